/*
 * Draws the third character kind over a card at the hole chosen by Stage5Shuffle.holeNum at
 * construction time. The value of life decides each frame's work. At 1, the card is drawn, then
 * the character, and the appear and card timers tick. At -1, only the character shows until
 * deathTime runs out. At 0, nothing happens. Stage5Variable.touchOn is set back to true when the
 * card timer or the death countdown ends.
 */
package kr.jalverex.animoricardfree.Stage5;

import android.util.Log;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy03 extends Stage5Object {

	public Enemy03() {

		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5char3);
		cardTexture = new Texture();
		cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5card);
		
		rand = new Random();
		
		fimgWidth = 195;
		fimgHeight = 158;
		index = 3;
		// Update checks for exactly this value, and both timers move card away from it to -0.1f.
		card = -0.3f;
		life = 1;
		TotalTime = 0;
		start = true;
		
		// Reads holeNum once, so it must be 0 to 9 and already set when the object is built.
		PosX = Stage5Variable.GetInstance().holeListX[Stage5Shuffle.GetInstance().holeNum];
		PosY = Stage5Variable.GetInstance().holeListY[Stage5Shuffle.GetInstance().holeNum];
		
		Log.i("han", "case1X : " + PosX);
		Log.i("han", "case1X : " + PosY);
	}

	@Override
	public void Control(int action, float x, float y) {
	}

	@Override
	public void Render(GL10 gl) {

		if(life == 1)
		{
			if(cardTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage5card)){
				cardTexture = new Texture();
				cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5card);
			}
			cardTexture.DrawTexture(gl, PosX, PosY, card, 0, 0, fimgWidth, fimgHeight, 0, 1, 1);
			
			// Re-fetches the character texture when the stored reference no longer matches what
			// BitmapManager returns.
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage5char3)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5char3);
			}
			
			mTexture.DrawTexture(gl, PosX, PosY, -0.2f, 0, 0, fimgWidth, fimgHeight, 0, 1, 1);
		}
		
		else if(life == -1)
		{
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage5char3)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5char3);
			}
			
			mTexture.DrawTexture(gl, PosX, PosY, -0.2f, 0, 0, fimgWidth, fimgHeight, 0, 1, 1);
		}
	}

	@Override
	public void Update(long Ticks) {

		if(life == -1)
		{
			// Example: deathTime 50 with 50 ticks per frame reaches 0 on the first frame, and life
			// becomes 0 on the second.
			if(deathTime > 0)
				deathTime -= Ticks;
			else
			{
				life = 0;
				Stage5Variable.GetInstance().touchOn = true;
			}
		}

		if(life == 1)
		{
			//초기 등장시 create 후 시간 소비
			if(start)
			{
				// appeartime falls by Ticks each frame; the first frame it is 0 or below, card
				// flips to -0.1f and the appear phase ends.
				if(appeartime > 0)
				{
					appeartime -= Ticks;
				}
				else
				{
					card = -0.1f;
					start = false;
				}
			}

			if(card == -0.3f && Stage5Variable.GetInstance().cardCheck)
			{
				if(cardTime > 0)
				{
					cardTime -= Ticks;
				}
				else
				{
					card = -0.1f;
					Stage5Variable.GetInstance().touchOn = true;
				}
			}
		}
	}
}
