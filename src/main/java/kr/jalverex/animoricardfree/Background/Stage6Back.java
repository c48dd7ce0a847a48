/*
 * Runs the stage-six screen: it draws the stage6map background, the back button, and an animated
 * character that grows after answers, plus the score board at round end. Update reads and writes
 * the Stage6Variable singleton. bAnswer and pigTime drive the character's animation and growth. An
 * empty Stage6Manager index raises overPop, which Render and Control then use to show the score
 * and return to MapScene. The character's size and position are public static fields, so every
 * instance shares them and each constructor resets them.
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
import kr.jalverex.animoricardfree.Stage6.Stage6Manager;
import kr.jalverex.animoricardfree.Stage6.Stage6Shuffle;
import kr.jalverex.animoricardfree.Stage6.Stage6Variable;
import kr.jalverex.animoricardfree.Texture.AnimationInfo;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Stage6Back extends CBackground
{
	/**
	 * Index 0 is the idle back-button image and index 1 the pressed one, chosen through
	 * backCurrent.
	 */
	private int[]				backIndex		= new int[] { R.drawable.back, R.drawable.backclk };
	private Texture				backTexture		= new Texture();
	private int					backCurrent;
	private int					backWidth;
	private int					backHeight;
	private float				backPosx;
	private float				backPosy;
	
	/**
	 * Shared draw scale for the character; it starts at 0.4 and Update raises it by 0.1 each time
	 * an answer sequence finishes.
	 */
	public static float			scale;
	public static float			pigWidth;
	public static float			pigHeight;
	public static float			pigX;
	public static float			pigY;
	
	private float				w, h;
	
	private Texture				pigTexture;
	private Texture				bgTexture;
	private Texture				overTexture;
	
	private NumericSprite		totalNumeric;
	private Paint				tPaint;
	private Typeface			mFace;
	
	public Stage6Back()
	{
		backTexture = BitmapManager.GetInstance().getTexture(R.drawable.back);
		backCurrent = 0;
		backWidth = 48;
		backHeight = 30;
		backPosx = 0;
		backPosy = 0;
		// w is the full screen width in pixels; h is the height divided by 480, e.g. 1.0 on a
		// 480-pixel-tall screen.
		w = AnimoriCardfree.getwidthPixel();
		h = AnimoriCardfree.getheightPixel() / 480f;
		
		fimgWidth = 800;
		fimgHeight = 480;
		scale = 0.4f;
		pigWidth = 397;
		pigHeight = 338;
		pigX = -30;
		pigY = 170;
		PosX = 100;
		PosY = 40;
		
		// mAni supplies the source rectangle Render uses for the character frame.
		mAni = new AnimationInfo(2000, 338, 397, 338, 200);
		
		pigTexture = new Texture();
		pigTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char5);
		
		bgTexture = new Texture();
		bgTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6map);
		
		overTexture = new Texture();
		overTexture = BitmapManager.GetInstance().getTexture(R.drawable.board);
		
		bgTexture = new Texture();
		bgTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6map);
		
		totalNumeric = new NumericSprite();
		
		tPaint = new Paint();
		Stage6Variable.GetInstance().blabelOn = true;
		mFace = Typeface.createFromAsset(AnimoriCardfree.getActivity().getAssets(), "font/font1.ttf");
		tPaint.setTextSize(h * 80);
		tPaint.setAntiAlias(true);
		tPaint.setARGB(255, 255, 255, 255);
		tPaint.setTypeface(mFace);
		
		// Enemy setup happens once; bOnce is cleared so the matching block in Update stays idle.
		if (Stage6Variable.GetInstance().bOnce)
		{
			Stage6Shuffle.GetInstance().TargetEnemy();
			Stage6Shuffle.GetInstance().InsertEnemy();
			
			Stage6Variable.GetInstance().bOnce = false;
		}
		// Marks the numeric sprite for initialization inside Render, where the GL object is
		// available.
		Stage6Variable.GetInstance().totalLabel = true;
	}
	
	public void Render(GL10 gl)
	{
		// Each texture field is re-read when the manager's current object for that resource
		// differs from the cached reference.
		if (bgTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage6map))
		{
			bgTexture = new Texture();
			bgTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6map);
		}
		bgTexture.DrawTexture(gl, 0, 0, -0.3f, 0, 0, fimgWidth, fimgHeight, 0, 1f, 1f);
		if (backTexture != BitmapManager.GetInstance().getTexture(backIndex[backCurrent]))
		{
			backTexture = new Texture();
			backTexture = BitmapManager.GetInstance().getTexture(backIndex[backCurrent]);
		}
		backTexture.DrawTexture(gl, backPosx, backPosy, 0, 0, 0, backWidth, backHeight, 0, 1f, 1f);
		if (pigTexture != BitmapManager.GetInstance().getTexture(R.drawable.stage6char5))
		{
			pigTexture = new Texture();
			pigTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char5);
		}
		// The character frame is cut at mAni's source offset, sized pigWidth by pigHeight and
		// scaled on both axes by scale; at 0.4 the 397x338 frame covers about 159x135.
		pigTexture.DrawTexture(gl, pigX, pigY, -0.3f, mAni.getSrcX(), mAni.getSrcY(), pigWidth, pigHeight, 0, scale, scale);
		
		if (Stage6Variable.GetInstance().overPop)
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
			// The sprite is initialized once per raise of totalLabel, then only its value changes.
			if (Stage6Variable.GetInstance().totalLabel)
			{
				totalNumeric.initialize(gl, tPaint);
				Stage6Variable.GetInstance().totalLabel = false;
			}
			totalNumeric.setValue(Stage6Variable.GetInstance().TotalScore);
			totalNumeric.draw(gl, (w * 2.55f) / 6f, 150 * h, w / 16, h / 16);
		}
	}
	
	public void Update(long Ticks)
	{
		// gameStart becomes true once startTime has been counted down to zero or below.
		if (Stage6Variable.GetInstance().startTime > 0)
		{
			Stage6Variable.GetInstance().startTime -= Ticks;
		}
		else
		{
			Stage6Variable.GetInstance().gameStart = true;
		}
		
		// While bAnswer is set, the character animates across frames 0..3 and pigTime counts down.
		// When pigTime is used up, the character grows by 0.1 (0.4 becomes 0.5) and bAnswer is
		// cleared, so each answer sequence adds exactly one step.
		if (Stage6Variable.GetInstance().bAnswer)
		{
			mAni.Update(Ticks, 0, 3);
			
			if (Stage6Variable.GetInstance().pigTime > 0)
			{
				Stage6Variable.GetInstance().pigTime -= Ticks;
				
			}
			else
			{
				scale += 0.1f;
				Stage6Variable.GetInstance().bAnswer = false;
			}
		}
		if (Stage6Variable.GetInstance().bOnce)
		{
			Stage6Shuffle.GetInstance().TargetEnemy();
			Stage6Shuffle.GetInstance().InsertEnemy();
			Stage6Variable.GetInstance().bOnce = false;
		}
		// With no enemies left, the round ends and the board is raised; this repeats every update
		// while the index stays empty.
		if (Stage6Manager.GetInstance().getIndexsize() <= 0)
		{
			Stage6Variable.GetInstance().gameover = true;
			Stage6Variable.GetInstance().overPop = true;
			Stage6Shuffle.GetInstance().Clear();
		}
		Stage6Manager.GetInstance().RemoveEnemy();
		// popuptime counts down by Ticks; at zero or below, the popup is hidden and the counter is
		// clamped to 0.
		if (Stage6Variable.GetInstance().popuptime <= 0)
		{
			Stage6Variable.GetInstance().popOn = false;
			Stage6Variable.GetInstance().popuptime = 0;
		}
		else
			Stage6Variable.GetInstance().popuptime -= Ticks;
	}
	
	public void Control(int action, float x, float y)
	{
		if (action == MotionEvent.ACTION_DOWN)
		{
			// Hit test uses inclusive bounds on the 48x30 button anchored at the origin.
			if ((x >= backPosx && x <= backPosx + backWidth) && (y >= backPosy && y <= backPosy + backHeight))
			{
				backCurrent = 1;
			}
			// While the board is up, any touch-down goes to the map.
			if (Stage6Variable.GetInstance().overPop)
			{
				SceneManager.GetInstance().mNextScene = new MapScene();
			}
		}
		else if (action == MotionEvent.ACTION_UP)
		{
			// Release always restores the idle image; only a release inside the button navigates,
			// so dragging off it cancels.
			backCurrent = 0;
			if ((x >= backPosx && x <= backPosx + backWidth) && (y >= backPosy && y <= backPosy + backHeight))
			{
				SceneManager.GetInstance().mNextScene = new MapScene();
			}
		}
	}
}
