/*
 * Controls one stage-4 enemy on a hole chosen through Stage4Shuffle at construction. It moves
 * through life 1 (in play), -1 (dying animation) and 0 (ready to be removed). Update spends Ticks
 * on the first card reveal, on re-showing a card after a wrong pair, and on the death delay.
 * Render picks what to draw from life and bCard. Stage4Manager sets these fields from touches, so
 * the order is: a touch changes state, Update times it out, and Render shows it.
 */
package kr.jalverex.animoricardfree.Stage4;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.AnimationInfo;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy05 extends Stage4Object{

	public Enemy05()
	{
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char5);
		mAni = new AnimationInfo(500,136,150,136,200);
		cardTexture = new Texture();
		cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4card);
		rand = new Random();
		fimgWidth = 150.0f;
		fimgHeight = 136.0f;
		cardWidth = 147.0f;
		cardHeight = 176.0f;
		// Another instance with index 5 forms a matching pair with this one.
		index = 5;
		life = 1;
		TotalTime = 0;
		start = true;
		bCard = false;
		// The same holeNum indexes both coordinate lists, and it is read only now, not on later
		// frames.
		PosX = Stage4Variable.GetInstance().holeListX[Stage4Shuffle.GetInstance().holeNum];
		PosY = Stage4Variable.GetInstance().holeListY[Stage4Shuffle.GetInstance().holeNum];
	}
	
	@Override
	public void Render(GL10 gl) 
	{
		// A live enemy draws its card only while bCard is true, over the character drawn from
		// offset 0,0; a dying enemy draws the animated frame instead.
		if( life == 1){
			if(bCard)
			{
				if(cardTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage4card)){
					cardTexture = new Texture();
					cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4card);
				}
				cardTexture.DrawTexture(gl,PosX, PosY, -0.1f,0f,0f,cardWidth, cardHeight,0f,1.0f,1.0f);
			}
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage3char5)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char5);
			}
			mTexture.DrawTexture(gl, PosX , PosY , -0.2f, 0.0f, 0.0f, fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);	
		}else if (life == -1){
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage3char5)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char5);
			}
			mTexture.DrawTexture(gl, PosX , PosY , -0.2f, mAni.getSrcX(), mAni.getSrcY(), fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);
		}
		
	}

	@Override
	public void Update(long Ticks) 
	{
		if(life ==-1){
			// The animation steps on every tick of the dying state, whether or not deathTime is
			// still positive.
			mAni.Update(Ticks, 0, 3);
			if(deathTime>0)
			{
				deathTime -= Ticks;
			}else{
				// Finishing the death sets life 0, so RemoveEnemy can drop this object, and lets
				// the player pick again.
				life = 0;
				Stage4Variable.GetInstance().touchOn = true;
				}
		}
		
		if(life ==1){
			
			// The first reveal fires once, after appeartime (1000) is no longer positive; start
			// then stays false for the life of the object.
			if(start)
			{
				if(appeartime>0)
				{
					appeartime -=Ticks;
				}else{
					bCard = true;
					start = false;
				}
			}
			// This countdown only runs after Stage4Manager hid this card and a mismatch set
			// cardCheck. With cardTime 500 and Ticks of 125, the card returns on the fifth update.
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
	 * Empty because ControlObject in Stage4Manager performs all touch handling.
	 */
	@Override
	public void Control(int action, float x, float y) {
		
		
	}
	
	
}
