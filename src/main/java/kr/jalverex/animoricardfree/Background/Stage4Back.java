/*
 * Draws the stage-four playfield, a back button in the top-left corner and, once the round ends, a
 * score board. It also advances the round's shared timers and ends the round. All round state
 * lives in the Stage4Variable singleton: Update writes it, and Render and Control read it, so the
 * three methods coordinate only through its flags. When Update finds the Stage4Manager enemy index
 * empty, it raises overPop. From then on Render draws the board with TotalScore, and any
 * touch-down returns to MapScene.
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
import kr.jalverex.animoricardfree.Stage4.Stage4Manager;
import kr.jalverex.animoricardfree.Stage4.Stage4Shuffle;
import kr.jalverex.animoricardfree.Stage4.Stage4Variable;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Stage4Back extends CBackground
{
	/**
	 * Resource ids for the back button, indexed by backCurrent: 0 is the idle image and 1 the
	 * pressed one.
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
	
	public Stage4Back()
	{
		backTexture = BitmapManager.GetInstance().getTexture(R.drawable.back);
		backCurrent = 0;
		
		backWidth = 48;
		backHeight = 30;
		
		backPosx = 0;
		backPosy = 0;
		
		// w keeps the raw screen width in pixels, while h is a ratio against a 480-pixel-high
		// layout; a 960-pixel-tall screen gives h = 2 and a text size of 160.
		w = AnimoriCardfree.getwidthPixel();
		h = AnimoriCardfree.getheightPixel() / 480f;
		
		fimgWidth = 800;
		fimgHeight = 480;
		
		PosX = 100;
		PosY = 40;
		
		overTexture = new Texture();
		overTexture = BitmapManager.GetInstance().getTexture(R.drawable.board);
		
		bgTexture = new Texture();
		bgTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4map);
		
		totalNumeric = new NumericSprite();
		
		tPaint = new Paint();
		Stage4Variable.GetInstance().blabelOn = true;
		
		mFace = Typeface.createFromAsset(AnimoriCardfree.getActivity().getAssets(), "font/font1.ttf");
		
		tPaint.setTextSize(h * 80);
		tPaint.setAntiAlias(true);
		tPaint.setARGB(255, 255, 255, 255);
		tPaint.setTypeface(mFace);
		
		// Enemies are shuffled in once per round: bOnce is cleared right after, so the same check
		// in Update does nothing unless bOnce is raised again.
		if (Stage4Variable.GetInstance().bOnce)
		{
			Stage4Shuffle.GetInstance().TargetEnemy();
			Stage4Shuffle.GetInstance().InsertEnemy();
			Stage4Variable.GetInstance().bOnce = false;
		}
		// Tells Render to initialize the numeric sprite on its next board draw, because initialize
		// needs the GL object that only Render receives.
		Stage4Variable.GetInstance().totalLabel = true;
	}
	
	public void Render(GL10 gl)
	{
		// Re-fetches whenever the manager returns a different object for this resource, so the
		// cached field always matches the manager's current one.
		if (bgTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage4map))
		{
			bgTexture = new Texture();
			bgTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage4map);
		}
		bgTexture.DrawTexture(gl, 0, 0, -0.3f, 0, 0, fimgWidth, fimgHeight, 0, 1f, 1f);
		if (backTexture != BitmapManager.GetInstance().getTexture(backIndex[backCurrent]))
		{
			backTexture = new Texture();
			backTexture = BitmapManager.GetInstance().getTexture(backIndex[backCurrent]);
		}
		backTexture.DrawTexture(gl, backPosx, backPosy, 0, 0, 0, backWidth, backHeight, 0, 1f, 1f);
		if (Stage4Variable.GetInstance().overPop)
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
			if (Stage4Variable.GetInstance().totalLabel)
			{
				totalNumeric.initialize(gl, tPaint);
				Stage4Variable.GetInstance().totalLabel = false;
			}
			totalNumeric.setValue(Stage4Variable.GetInstance().TotalScore);
			// With w = 800 and h = 1, the score is drawn at x = 340 and y = 150.
			totalNumeric.draw(gl, (w * 2.55f) / 6f, 150 * h, w / 16, h / 16);
		}
	}
	
	public void Update(long Ticks)
	{
		// startTime counts down by each frame's Ticks; once it is zero or below, gameStart is set
		// on every later update.
		if (Stage4Variable.GetInstance().startTime > 0)
		{
			Stage4Variable.GetInstance().startTime -= Ticks;
		}
		else
		{
			Stage4Variable.GetInstance().gameStart = true;
		}
		if (Stage4Variable.GetInstance().bOnce)
		{
			Stage4Shuffle.GetInstance().TargetEnemy();
			Stage4Shuffle.GetInstance().InsertEnemy();
			Stage4Variable.GetInstance().bOnce = false;
		}
		// This check repeats each frame, so while the index stays empty, gameover, overPop and
		// Clear are reapplied on every update, before RemoveEnemy runs.
		if (Stage4Manager.GetInstance().getIndexsize() <= 0)
		{
			Stage4Variable.GetInstance().gameover = true;
			Stage4Variable.GetInstance().overPop = true;
			Stage4Shuffle.GetInstance().Clear();
		}
		Stage4Manager.GetInstance().RemoveEnemy();
		
		// Counts popuptime down and clamps it: from 30 with Ticks = 50 it drops to -20, and the
		// next update sets it to 0 and turns popOn off.
		if (Stage4Variable.GetInstance().popuptime <= 0)
		{
			Stage4Variable.GetInstance().popOn = false;
			Stage4Variable.GetInstance().popuptime = 0;
		}
		else
			Stage4Variable.GetInstance().popuptime -= Ticks;
	}
	
	public void Control(int action, float x, float y)
	{
		if (action == MotionEvent.ACTION_DOWN)
		{
			// Bounds are inclusive, so the 48x30 button covers x 0..48 and y 0..30.
			if ((x >= backPosx && x <= backPosx + backWidth) && (y >= backPosy && y <= backPosy + backHeight))
			{
				backCurrent = 1;
			}
			// While the board is shown, any touch-down leaves for the map, whether or not it lands
			// on the button.
			if (Stage4Variable.GetInstance().overPop)
			{
				SceneManager.GetInstance().mNextScene = new MapScene();
			}
		}
		else if (action == MotionEvent.ACTION_UP)
		{
			// Every release restores the idle image, but only a release still inside the button
			// leaves for the map, so sliding off the button cancels it.
			backCurrent = 0;
			if ((x >= backPosx && x <= backPosx + backWidth) && (y >= backPosy && y <= backPosy + backHeight))
			{
				SceneManager.GetInstance().mNextScene = new MapScene();
			}
		}
	}
}
