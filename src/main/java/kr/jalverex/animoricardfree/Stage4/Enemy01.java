/*
 * Runs one stage-4 enemy at the hole picked by Stage4Shuffle through three life values: 1 while in
 * play, -1 while its death animation plays, and 0 once it is finished. Update runs timers down by
 * Ticks to decide when the card is shown. Render draws the card and the character at PosX, PosY
 * from those flags. Stage4Manager writes life, bCard and cardTime when the player touches, so the
 * timers here resume from whatever it sets.
 */
package kr.jalverex.animoricardfree.Stage4;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.AnimationInfo;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy01 extends Stage4Object{

	public Enemy01()
	{
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char1);
		mAni = new AnimationInfo(500,136,150,136,200);
		cardTexture = new Texture();
		cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4card);
		rand = new Random();
		fimgWidth = 150.0f;
		fimgHeight = 136.0f;
		cardWidth = 147.0f;
		cardHeight = 176.0f;
		// Stage4Manager matches picks by this value, so any two objects of this class count as a
		// pair.
		index = 1;
		life = 1;
		TotalTime = 0;
		start = true;
		bCard = false;
		// holeNum is read only here, so Stage4Shuffle must point at the wanted hole before this
		// constructor runs; both coordinate arrays use the same index.
		PosX = Stage4Variable.GetInstance().holeListX[Stage4Shuffle.GetInstance().holeNum];
		PosY = Stage4Variable.GetInstance().holeListY[Stage4Shuffle.GetInstance().holeNum];
	}
	
	@Override
	public void Render(GL10 gl) 
	{
		// While alive, the card is drawn at depth -0.1 and the character at -0.2 from source
		// offset 0,0. While dying, only the character is drawn, with the source offset taken from
		// mAni.
		if(life == 1){
			if(bCard)
			{
				if(cardTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage4card)){
					cardTexture = new Texture();
					cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4card);
				}
				cardTexture.DrawTexture(gl,PosX, PosY, -0.1f,0f,0f,cardWidth, cardHeight,0f,1.0f,1.0f);
			}
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage3char1)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char1);
			}
			mTexture.DrawTexture(gl, PosX , PosY , -0.2f, 0.0f, 0.0f, fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);		
		}else if (life == -1){
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage3char1)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage3char1);
			}
			mTexture.DrawTexture(gl, PosX , PosY , -0.2f, mAni.getSrcX(), mAni.getSrcY(), fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);
		}
		
	}

	@Override
	public void Update(long Ticks) 
	{
		if(life == -1)
		{
			// The animation advances on every tick of the dying state, including the tick that
			// sets life to 0.
			mAni.Update(Ticks, 0, 3);
			if(deathTime>0)
			{
				deathTime -= Ticks;
			}else{
				// Life 0 lets Stage4Manager.RemoveEnemy drop this object, and reopening touchOn
				// lets the next pair be picked.
				life = 0;
				Stage4Variable.GetInstance().touchOn = true;
			}
		}
		if(life == 1)
		{
			if(start)
			{
				// The card first shows when appeartime has run out. For example, at 16 per tick,
				// 63 updates take 1000 down to -8 and the 64th update sets bCard.
				if(appeartime>0)
				{
					appeartime -=Ticks;
				}else{
					bCard = true;
					start = false;
				}
			}
			// After a wrong pair, Stage4Manager has set cardCheck, hidden this card and given it
			// cardTime 500; this countdown shows the card again and reopens touch.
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
	 * Stage4Manager.ControlObject does its own hit tests and never calls this, so it has no body.
	 */
	@Override
	public void Control(int action, float x, float y) {
		
		
	}
	
	
}
