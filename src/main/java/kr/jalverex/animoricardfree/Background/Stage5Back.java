/*
 * Runs the stage-five screen: it draws the stage5map background and the back button, and after the
 * round the score board. Update drives the round from the Stage5Variable singleton's timers and
 * flags. Once Stage5Manager reports no enemies left, it raises overPop, which switches Render to
 * the board and makes Control treat any touch-down as a return to MapScene.
 */
package kr.jalverex.animoricardfree.Background;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.AnimoriCardfree;
import kr.jalverex.animoricardfree.Function.NumericSprite;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Scene.MapScene;
import kr.jalverex.animoricardfree.Stage5.Stage5Manager;
import kr.jalverex.animoricardfree.Stage5.Stage5Shuffle;
import kr.jalverex.animoricardfree.Stage5.Stage5Variable;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Stage5Back extends CBackground
{
	/**
	 * backCurrent picks between these two ids, idle at 0 and pressed at 1, and Render swaps the
	 * texture to match.
	 */
	private int[]				backIndex		= new int[] { R.drawable.back, R.drawable.backclk };
	private Texture				backTexture		= new Texture();
	private int					backCurrent;
	private int					backWidth;
	private int					backHeight;
	private float				backPosx;
	
	private float				backPosy;
	private float				w, h;
	private Texture				overTexture;
	private Texture				bgTexture;
	private NumericSprite		totalNumeric;
	private Paint				tPaint;
	private Typeface			mFace;
	
	public Stage5Back()
	{
		backTexture = BitmapManager.GetInstance().getTexture(R.drawable.back);
		backCurrent = 0;
		
		backWidth = 48;
		backHeight = 30;
		
		backPosx = 0;
		backPosy = 0;
		
		w = AnimoriCardfree.getwidthPixel();
		// h scales layout values written for a 480-pixel height; on a 720-pixel-tall screen h =
		// 1.5, so the score text is 120 pixels.
		h = AnimoriCardfree.getheightPixel() / 480f;
		
		fimgWidth = 800;
		fimgHeight = 480;
		
		PosX = 100;
		PosY = 40;
		
		overTexture = new Texture();
		overTexture = BitmapManager.GetInstance().getTexture(R.drawable.board);
		
		bgTexture = new Texture();
		bgTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5map);
		
		totalNumeric = new NumericSprite();
		
		tPaint = new Paint();
		Stage5Variable.GetInstance().blabelOn = true;
		mFace = Typeface.createFromAsset(AnimoriCardfree.getActivity().getAssets(), "font/font1.ttf");
		tPaint.setTextSize(h * 80);
		tPaint.setAntiAlias(true);
		tPaint.setARGB(255, 255, 255, 255);
		tPaint.setTypeface(mFace);
		// Runs TargetEnemy then InsertEnemy only while bOnce is set, then clears it so Update's
		// identical block is skipped.
		if (Stage5Variable.GetInstance().bOnce)
		{
			Stage5Shuffle.GetInstance().TargetEnemy();
			Stage5Shuffle.GetInstance().InsertEnemy();
			Stage5Variable.GetInstance().bOnce = false;
		}
		// Raised here and cleared by Render after the numeric sprite is initialized with the GL
		// context.
		Stage5Variable.GetInstance().totalLabel = true;
	}
	
	public void Render(GL10 gl)
	{
		// The cached texture is compared by reference with the manager's current object for
		// stage5map and replaced when they differ.
		if (bgTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage5map))
		{
			bgTexture = new Texture();
			bgTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage5map);
		}
		bgTexture.DrawTexture(gl, 0, 0, -0.3f, 0, 0, fimgWidth, fimgHeight, 0, 1f, 1f);
		if (backTexture != BitmapManager.GetInstance().getTexture(backIndex[backCurrent]))
		{
			backTexture = new Texture();
			backTexture = BitmapManager.GetInstance().getTexture(backIndex[backCurrent]);
		}
		backTexture.DrawTexture(gl, backPosx, backPosy, 0, 0, 0, backWidth, backHeight, 0, 1f, 1f);
		
		if (Stage5Variable.GetInstance().overPop)
		{
			if (overTexture != BitmapManager.GetInstance().getTexture(R.drawable.board))
			{
				overTexture = new Texture();
				overTexture = BitmapManager.GetInstance().getTexture(R.drawable.board);
			}
			overTexture.DrawTexture(gl, 112, 60, -0.2f, 0, 0, 580, 357, 0, 1, 1);
			
			if (totalNumeric == null)
			{
				totalNumeric = new NumericSprite();
			}
			// Initialization runs once per raise of totalLabel; on later frames only the value is
			// set before drawing.
			if (Stage5Variable.GetInstance().totalLabel)
			{
				totalNumeric.initialize(gl, tPaint);
				Stage5Variable.GetInstance().totalLabel = false;
			}
			totalNumeric.setValue(Stage5Variable.GetInstance().TotalScore);
			// The x offset is 2.55/6 of the screen width, e.g. 544 pixels on a 1280-pixel-wide
			// screen.
			totalNumeric.draw(gl, (w * 2.55f) / 6f, 150 * h, w / 16, h / 16);
		}
	}
	
	public void Update(long Ticks)
	{
		// The round starts only after startTime has been worn down to zero or below by the frame
		// ticks.
		if (Stage5Variable.GetInstance().startTime > 0)
		{
			Stage5Variable.GetInstance().startTime -= Ticks;
		}
		else
		{
			Stage5Variable.GetInstance().gameStart = true;
		}
		if (Stage5Variable.GetInstance().bOnce)
		{
			Stage5Shuffle.GetInstance().TargetEnemy();
			Stage5Shuffle.GetInstance().InsertEnemy();
			Stage5Variable.GetInstance().bOnce = false;
		}
		// An empty or negative index size ends the round; because nothing here clears the
		// condition, the three assignments repeat on each update.
		if (Stage5Manager.GetInstance().getIndexsize() <= 0)
		{
			Stage5Variable.GetInstance().gameover = true;
			Stage5Variable.GetInstance().overPop = true;
			Stage5Shuffle.GetInstance().Clear();
		}
		Stage5Manager.GetInstance().RemoveEnemy();
		
		// When popuptime has run out, the popup is hidden and the counter is pinned at 0 rather
		// than left negative.
		if (Stage5Variable.GetInstance().popuptime <= 0)
		{
			Stage5Variable.GetInstance().popOn = false;
			Stage5Variable.GetInstance().popuptime = 0;
		}
		else
			Stage5Variable.GetInstance().popuptime -= Ticks;
	}
	
	public void Control(int action, float x, float y)
	{
		if (action == MotionEvent.ACTION_DOWN)
		{
			// A press inside the inclusive 48x30 box at the origin shows the pressed image.
			if ((x >= backPosx && x <= backPosx + backWidth) && (y >= backPosy && y <= backPosy + backHeight))
			{
				backCurrent = 1;
			}
			// During the score board, any touch-down schedules MapScene, even outside the button.
			if (Stage5Variable.GetInstance().overPop)
			{
				SceneManager.GetInstance().mNextScene = new MapScene();
			}
		}
		else if (action == MotionEvent.ACTION_UP)
		{
			// The release always un-presses the button, and it navigates only when lifted inside
			// the box.
			backCurrent = 0;
			if ((x >= backPosx && x <= backPosx + backWidth) && (y >= backPosy && y <= backPosy + backHeight))
			{
				SceneManager.GetInstance().mNextScene = new MapScene();
			}
		}
	}
}
