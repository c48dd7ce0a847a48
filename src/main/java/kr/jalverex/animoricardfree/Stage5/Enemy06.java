/*
 * A single matching card with pair index 6. It draws a card image and a character image at the
 * hole Stage5Shuffle picked, and Update steps it through timed phases while Stage5Manager sets its
 * fields on taps. A life of 1 means in play, -1 means matched and still drawn until deathTime runs
 * out, and 0 lets Stage5Manager.RemoveEnemy drop it.
 */
package kr.jalverex.animoricardfree.Stage5;

import android.util.Log;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy06 extends Stage5Object
{
	public Enemy06()
	{
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5char6);
		cardTexture = new Texture();
		cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5card);
		rand = new Random();
		fimgWidth = 195;
		fimgHeight = 158;
		index = 6;
		card = -0.3f;
		life = 1;
		TotalTime = 0;
		start = true;
		// holeNum is read here during construction, so Stage5Shuffle.InsertEnemy must set it
		// first; for example, hole 5 gives (200, 160).
		PosX = Stage5Variable.GetInstance().holeListX[Stage5Shuffle.GetInstance().holeNum];
		PosY = Stage5Variable.GetInstance().holeListY[Stage5Shuffle.GetInstance().holeNum];
		Log.i("han", "case1X : " + PosX);
		Log.i("han", "case1X : " + PosY);
	}

	@Override
	public void Render(GL10 gl)
	{
		if(life == 1)
		{
			// Comparing references re-fetches the texture whenever BitmapManager hands back a
			// different instance.
			if(cardTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage5card))
			{
				cardTexture = new Texture();
				cardTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5card);
			}
			// The card is drawn at depth card while the character stays at -0.2, so switching card
			// between -0.3 and -0.1 moves it to either side of the character.
			cardTexture.DrawTexture(gl, PosX, PosY, card, 0, 0, fimgWidth, fimgHeight, 0, 1,1);
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage5char6))
			{
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5char6);
			}
			mTexture.DrawTexture(gl, PosX, PosY, -0.2f, 0, 0, fimgWidth, fimgHeight, 0, 1,1);
		}
		else if(life ==-1)
		{
			if(mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage5char6))
			{
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5char6);
			}
			mTexture.DrawTexture(gl, PosX, PosY, -0.2f, 0, 0, fimgWidth, fimgHeight, 0, 1,1);
		}
	}

	@Override
	public void Update(long Ticks)
	{
		if(life == -1)
		{
			if(deathTime > 0)
			{
				deathTime -= Ticks;
			}
			else
			{
				life = 0;
				Stage5Variable.GetInstance().touchOn = true;
			}
		}
		if(life == 1)
		{
			if(start)
			{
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

			// turn a wrongly matched card back over after cardTime
			if(card == -0.3f && Stage5Variable.GetInstance().cardCheck)
			{
				// Each tap sets cardTime to 500; at 16 ticks a frame this lasts about 32 frames
				// before touch is enabled again.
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

	@Override
	public void Control(int action, float x , float y)
	{
		
	}

}
