/*
 * Models one stage-4 enemy standing on a hole taken from Stage4Shuffle when it is built. It keeps
 * a life value of 1 while in play, -1 during its death animation and 0 when done. Update spends
 * Ticks on three countdowns: the first card reveal, the re-reveal after a wrong pair, and the
 * death time. Render shows the card and character according to the resulting state. Stage4Manager
 * drives the state changes from touches and removes objects at life 0.
 */
package kr.jalverex.animoricardfree.Stage4;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.AnimationInfo;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy03 extends Stage4Object{

	public Enemy03()
	{
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char3);
		mAni = new AnimationInfo(500,136,150,136,200);
		cardTexture = new Texture();
		cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4card);
		rand = new Random();
		fimgWidth = 150.0f;
		fimgHeight = 136.0f;
		cardWidth = 147.0f;
		cardHeight = 176.0f;
		// This value is the only thing compared when two picks are judged, so same-class objects
		// always match each other.
		index = 3;
		life = 1;
		TotalTime = 0;
		start = true;
		bCard = false;
		// Both coordinates come from one holeNum snapshot taken here, so the caller sets holeNum
		// per enemy before creating it.
		PosX = Stage4Variable.GetInstance().holeListX[Stage4Shuffle.GetInstance().holeNum];
		PosY = Stage4Variable.GetInstance().holeListY[Stage4Shuffle.GetInstance().holeNum];
	}
	
	@Override
	public void Render(GL10 gl) 
	{
		// The card, at depth -0.1, is drawn only in the live state while bCard holds; the
		// character, at -0.2, is drawn in both live and dying states.
		if(life ==1 ){
			if(bCard)
			{
				if(cardTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage4card)){
					cardTexture = new Texture();
					cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4card);
				}
				cardTexture.DrawTexture(gl,PosX, PosY, -0.1f,0f,0f,cardWidth, cardHeight,0f,1.0f,1.0f);
			}
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage3char3)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char3);
			}
			mTexture.DrawTexture(gl, PosX , PosY , -0.2f, 0.0f, 0.0f, fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);	
		}else if (life == -1){
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage3char3)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char3);
			}
			mTexture.DrawTexture(gl, PosX , PosY , -0.2f, mAni.getSrcX(), mAni.getSrcY(), fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);
		}
		
	}

	@Override
	public void Update(long Ticks) 
	{
		if(life == -1)
		{
			// Frames advance only while time remains; once deathTime is 0 or below, this call ends
			// the death in a single tick.
			if(deathTime>0)
			{
				mAni.Update(Ticks, 0, 3);
				deathTime -= Ticks;
			}else{
				life = 0;
				// Reopening touchOn here releases the input lock that was set on the second pick
				// of the matched pair.
				Stage4Variable.GetInstance().touchOn = true;
			}
		}
		if(life == 1)
		{
			if(start)
			{
				// start guards the first reveal so it happens once; after appeartime runs out,
				// bCard goes true and start stays false.
				if(appeartime>0)
				{
					appeartime -=Ticks;
				}else{
					bCard = true;
					start = false;
				}
			}
			// cardTime counts down only when the card is hidden and cardCheck is set. With
			// Stage4Manager's 500 and Ticks of 50, the card shows on the eleventh update.
			if(!bCard && Stage4Variable.GetInstance().cardCheck)
			{
				if(cardTime>0)
				{
					cardTime -=Ticks;
				}
				else{
					bCard = true;
					Stage4Variable.GetInstance().touchOn =true;
				}
				}
		}
	}

	/**
	 * Left empty because Stage4Manager hit-tests enemies itself.
	 */
	@Override
	public void Control(int action, float x, float y) {
		
		
	}
	
	
}
