/*
 * Drives one stage-4 enemy placed on the hole that Stage4Shuffle currently names. It uses a larger
 * 160 by 158 frame than the other enemy types. It tracks life as 1 in play, -1 dying and 0
 * finished, and Update runs the reveal, re-reveal and death timers down by Ticks. Render draws the
 * card over the character while alive, and the animated character while dying. Stage4Manager
 * changes these fields on touch and later removes finished objects.
 */
package kr.jalverex.animoricardfree.Stage4;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.AnimationInfo;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy04 extends Stage4Object{

	public Enemy04()
	{
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char4);
		// The frame width and height given here match fimgWidth and fimgHeight below, which are
		// also the touch rectangle Stage4Manager tests.
		mAni = new AnimationInfo(600,158,160,158,200);
		cardTexture = new Texture();
		cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4card);
		rand = new Random();
		fimgWidth = 160.0f;
		fimgHeight = 158.0f;
		cardWidth = 147.0f;
		cardHeight = 176.0f;
		// Pairs are judged on index alone, so this value decides which other objects count as a
		// match.
		index = 4;
		life = 1;
		TotalTime = 0;
		start = true;
		bCard = false;
		// The constructor reads holeNum once, so Stage4Shuffle must be set to this enemy's hole
		// beforehand.
		PosX = Stage4Variable.GetInstance().holeListX[Stage4Shuffle.GetInstance().holeNum];
		PosY = Stage4Variable.GetInstance().holeListY[Stage4Shuffle.GetInstance().holeNum];
	}
	
	@Override
	public void Render(GL10 gl) 
	{
		// Drawing depends only on life and bCard; at life 0 nothing is drawn until RemoveEnemy
		// takes the object out.
		if(life ==1 ){
			if(bCard)
			{
				if(cardTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage4card)){
					cardTexture = new Texture();
					cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4card);
				}
				cardTexture.DrawTexture(gl,PosX, PosY, -0.1f,0f,0f,cardWidth, cardHeight,0f,1.0f,1.0f);
			}
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage3char4)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char4);
			}
			mTexture.DrawTexture(gl, PosX , PosY , -0.2f, 0.0f, 0.0f, fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);	
		}else if (life == -1){
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage3char4)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char4);
			}
			mTexture.DrawTexture(gl, PosX , PosY , -0.2f, mAni.getSrcX(), mAni.getSrcY(), fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);
		}
		
	}

	@Override
	public void Update(long Ticks) 
	{
		if(life == -1)
		{
			// The animation advances on every dying tick, including the last one.
			mAni.Update(Ticks, 0, 3);
			if(deathTime>0)
			{
				deathTime -= Ticks;
			}else{
				// When deathTime is used up, life goes to 0 and touch is reopened for the next
				// pick.
				life = 0;
				Stage4Variable.GetInstance().touchOn = true;
			}
		}
		if(life == 1)
		{
			if(start)
			{
				// The card first appears after appeartime runs below or to zero. For example, with
				// Ticks of 250, four updates reach 0 and the fifth shows it.
				if(appeartime>0)
				{
					appeartime -=Ticks;
				}else{
					bCard = true;
					start = false;
				}
			}
			// After a mismatch, cardCheck is true and this enemy has bCard false with cardTime
			// 500, so it re-shows its card once that runs out and sets touchOn again.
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
	 * Not used for input; Stage4Manager handles touches directly.
	 */
	@Override
	public void Control(int action, float x, float y) {
		
		
	}
	
	
}
