/*
 * Draws the stage-select map: a full-screen map image, six stage buttons and a back button, each
 * with an idle and a pressed image. Control sets the per-button Current flags on a press and
 * clears them all on release, and Render reads those flags to choose each button's image. A
 * release on the back button or on stages 4 to 6 hands the scene manager a new scene. A release on
 * stages 1 to 3 starts an activity that opens a store page.
 */
package kr.jalverex.animoricardfree.Background;

import android.content.Intent;
import android.net.Uri;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.AnimoriCardfree;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Scene.Stage4Scene;
import kr.jalverex.animoricardfree.Scene.Stage5Scene;
import kr.jalverex.animoricardfree.Scene.Stage6Scene;
import kr.jalverex.animoricardfree.Scene.TitleScene;
import kr.jalverex.animoricardfree.Texture.Texture;

public class MapBack extends CBackground {

	private Texture stage1Texture;
	private Texture stage2Texture;
	private Texture stage3Texture;
	private Texture stage4Texture;
	private Texture stage5Texture;
	private Texture stage6Texture;
	private Texture backTexture;
	/**
	 * Each pair holds the idle image at index 0 and the pressed image at index 1. The matching
	 * Current field, 0 or 1, indexes into it.
	 */
	private int[] backIndex = { R.drawable.back, R.drawable.backclk };
	private int[] stage1Index = { R.drawable.stage1, R.drawable.stage1_1 };
	private int[] stage2Index = { R.drawable.stage2, R.drawable.stage2_1 };
	private int[] stage3Index = { R.drawable.stage3, R.drawable.stage3_1 };
	private int[] stage4Index = { R.drawable.stage4, R.drawable.stage4_1 };
	private int[] stage5Index = { R.drawable.stage5, R.drawable.stage5_1 };
	private int[] stage6Index = { R.drawable.stage6, R.drawable.stage6_1 };
	private int backCurrent;
	private int stage1Current;
	private int stage2Current;
	private int stage3Current;
	private int stage4Current;
	private int stage5Current;
	private int stage6Current;
	/**
	 * Each width and height is passed to DrawTexture as the drawn size and also bounds the
	 * button's touch area in Control.
	 */
	private int stage1Width;
	private int stage1Height;
	private int stage2Width;
	private int stage2Height;
	private int stage3Width;
	private int stage3Height;
	private int stage4Width;
	private int stage4Height;
	private int stage5Width;
	private int stage5Height;
	private int stage6Width;
	private int stage6Height;
	private int backWidth;
	private int backHeight;
	/**
	 * The WX and WY values are passed to DrawTexture next to the sizes. Control subtracts them
	 * from width and height, which shrinks each touch area at its far edges.
	 */
	private int stage1WX;
	private int stage1WY;
	private int stage2WX;
	private int stage2WY;
	private int stage3WX;
	private int stage3WY;
	private int stage4WX;
	private int stage4WY;
	private int stage5WX;
	private int stage5WY;
	private int stage6WX;
	private int stage6WY;
	/**
	 * Positions are in the 800x480 layout the map is drawn at; the buttons sit in two rows, near y
	 * 10 to 50 and at y 250.
	 */
	private float stage1Posx;
	private float stage1Posy;
	private float stage2Posx;
	private float stage2Posy;	
	private float stage3Posx;
	private float stage3Posy;
	private float stage4Posx;
	private float stage4Posy;
	private float stage5Posx;
	private float stage5Posy;
	private float stage6Posx;
	private float stage6Posy;
	private float backPosx;
	private float backPosy;
	
	
	public MapBack() {
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stagemap);
		stage1Texture = new Texture();
		stage1Texture = BitmapManager.GetInstance().getTexture(R.drawable.stage1);
		stage2Texture = new Texture();
		stage2Texture = BitmapManager.GetInstance().getTexture(R.drawable.stage2);
		stage3Texture = new Texture();
		stage3Texture = BitmapManager.GetInstance().getTexture(R.drawable.stage3);
		stage4Texture = new Texture();
		stage4Texture = BitmapManager.GetInstance().getTexture(R.drawable.stage4);
		stage5Texture = new Texture();
		stage5Texture = BitmapManager.GetInstance().getTexture(R.drawable.stage5);
		stage6Texture = new Texture();
		stage6Texture = BitmapManager.GetInstance().getTexture(R.drawable.stage6);
		backTexture = new Texture();
		backTexture = BitmapManager.GetInstance().getTexture(R.drawable.back);
		
		// All flags start at 0, so every button first shows its idle image.
		backCurrent=0;
		stage1Current=0;
		stage2Current=0;
		stage3Current=0;
		stage4Current=0;
		stage5Current=0;
		stage6Current=0;
			
		fimgWidth=800;
		fimgHeight=480;
		
		stage1Width=327;
		stage1Height=239;
		
		stage2Width=220;
		stage2Height=255;
		
		stage3Width=257;
		stage3Height=243;
		
		stage4Width=231;
		stage4Height=255;
		
		stage5Width=273;
		stage5Height=251;
		
		stage6Width=248;
		stage6Height=249;
		
		backWidth=64;
		backHeight=64;

		stage1WX=14;
		stage1WY=51;
		
		stage2WX=16;
		stage2WY=0;
		
		stage3WX=5;
		stage3WY=16;
		
		stage4WX=0;
		stage4WY=0;
		
		stage5WX=7;
		stage5WY=26;
		
		stage6WX=7;
		stage6WY=38;

		stage1Posx=10;
		stage1Posy=50;
		
		stage2Posx=330;
		stage2Posy=10;
		
		stage3Posx=550;
		stage3Posy=30;
		
		stage4Posx=50;
		stage4Posy=250;
		
		stage5Posx=300;
		stage5Posy=250;
		
		stage6Posx=550;
		stage6Posy=250;
		
		backPosx=35;
		backPosy=20;
	}

	@Override
	public void Render(GL10 gl) {

		// Each texture below follows the same pattern: if the manager now returns a different
		// object for the current id, the field is re-pointed to it before drawing.
		if (mTexture != BitmapManager.GetInstance().getTexture(R.drawable.stagemap)) {
			mTexture = new Texture();
			mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stagemap);
		}
		mTexture.DrawTexture(gl, 0, 0, 0, 0, 0, fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);

		// The id comes from the pair chosen by stage1Current, so a flag change in Control switches
		// the image on the next Render call.
		if (stage1Texture != BitmapManager.GetInstance().getTexture(stage1Index[stage1Current])) {
			stage1Texture = new Texture();
			stage1Texture = BitmapManager.GetInstance().getTexture(stage1Index[stage1Current]);
		}
		stage1Texture.DrawTexture(gl, stage1Posx,stage1Posy,0,stage1WX,stage1WY,stage1Width,stage1Height, 0f,1.0f, 1.0f);
		
		if (stage2Texture != BitmapManager.GetInstance().getTexture(stage2Index[stage2Current])) {
			stage2Texture = new Texture();
			stage2Texture = BitmapManager.GetInstance().getTexture(stage2Index[stage2Current]);
		}
		stage2Texture.DrawTexture(gl, stage2Posx,stage2Posy,0,stage2WX,stage2WY,stage2Width,stage2Height, 0f,1.0f, 1.0f);
		
		if (stage3Texture != BitmapManager.GetInstance().getTexture(stage3Index[stage3Current])) {
			stage3Texture = new Texture();
			stage3Texture = BitmapManager.GetInstance().getTexture(stage3Index[stage3Current]);
		}
		stage3Texture.DrawTexture(gl, stage3Posx,stage3Posy,0,stage3WX,stage3WY,stage3Width,stage3Height, 0f,1.0f, 1.0f);

		if (stage4Texture != BitmapManager.GetInstance().getTexture(stage4Index[stage4Current])) {
			stage4Texture = new Texture();
			stage4Texture = BitmapManager.GetInstance().getTexture(stage4Index[stage4Current]);
		}
		stage4Texture.DrawTexture(gl, stage4Posx,stage4Posy,0,stage4WX,stage4WY,stage4Width,stage4Height, 0f,1.0f, 1.0f);
		
		if (stage5Texture != BitmapManager.GetInstance().getTexture(stage5Index[stage5Current])) {
			stage5Texture = new Texture();
			stage5Texture = BitmapManager.GetInstance().getTexture(stage5Index[stage5Current]);
		}
		stage5Texture.DrawTexture(gl, stage5Posx,stage5Posy,0,stage5WX,stage5WY,stage5Width,stage5Height, 0f,1.0f, 1.0f);
		
		if (stage6Texture != BitmapManager.GetInstance().getTexture(stage6Index[stage6Current])) {
			stage6Texture = new Texture();
			stage6Texture = BitmapManager.GetInstance().getTexture(stage6Index[stage6Current]);
		}
		stage6Texture.DrawTexture(gl, stage6Posx,stage6Posy,0,stage6WX,stage6WY,stage6Width,stage6Height, 0f,1.0f, 1.0f);
		
		if (backTexture != BitmapManager.GetInstance().getTexture(backIndex[backCurrent])) {
			backTexture = new Texture();
			backTexture = BitmapManager.GetInstance().getTexture(backIndex[backCurrent]);
		}
		backTexture.DrawTexture(gl, backPosx,backPosy,0,0,0,backWidth,backHeight, 0f,1.0f, 1.0f);
	}

	@Override
	public void Update(long Ticks) {
	}

	@Override
	public void Control(int action, float x, float y) {
		// Only the back button and stages 4 to 6 get a pressed image; a press on stages 1 to 3
		// leaves their flags at 0. These are separate ifs, so a point inside two overlapping areas
		// highlights both.
		if (action == MotionEvent.ACTION_DOWN) {
			if ((x >= backPosx && x <= backPosx + backWidth)&&(y >= backPosy && y <= backPosy + backHeight)){backCurrent = 1;}
			// Stage 4's area spans x 50 to 281 (50+231-0) and y 250 to 505. Stage 5's spans x 300
			// to 566 (300+273-7) and y 250 to 475 (250+251-26).
			if ((x>=stage4Posx&&x<=stage4Posx+stage4Width-stage4WX)&&(y >= stage4Posy && y <= stage4Posy + stage4Height-stage4WY)){stage4Current=1;}	
			if ((x>=stage5Posx&&x<=stage5Posx+stage5Width-stage5WX)&&(y >= stage5Posy && y <= stage5Posy + stage5Height-stage5WY)){stage5Current=1;}	
			if ((x>=stage6Posx&&x<=stage6Posx+stage6Width-stage6WX)&&(y >= stage6Posy && y <= stage6Posy + stage6Height-stage6WY)){stage6Current=1;}
		} else if (action == MotionEvent.ACTION_UP) {
			// Every flag is cleared on any release, wherever it lands, so a press that slides off
			// a button leaves nothing highlighted.
			backCurrent = 0;
			stage1Current = 0;
			stage2Current = 0;
			stage3Current = 0;
			stage4Current=0;
			stage5Current=0;
			stage6Current=0;
			// In this else-if chain the first match wins: back first, then stages 1 to 6 in order.
			// The back area (35 to 99 by 20 to 84) overlaps stage 1 (10 to 323 by 50 to 238), so a
			// release at 50,60 returns to the title. Stage 2 (330 to 534 by 10 to 265) overlaps
			// stage 5, so a release at 400,260 matches stage 2 even though the press highlighted
			// stage 5.
			if ((x >= backPosx && x <= backPosx + backWidth)&&(y >= backPosy && y <= backPosy + backHeight))
				SceneManager.GetInstance().mNextScene = new TitleScene();
			// stages 1-3 are not in the free version; open the store page instead
			else if((x>=stage1Posx&&x<=stage1Posx+stage1Width-stage1WX)&&(y >= stage1Posy && y <= stage1Posy + stage1Height-stage1WY)){
					// A market URI wrapped in an ACTION_VIEW intent is started from the activity,
					// and mNextScene is left unchanged.
					Uri uri = Uri.parse("market://details?id=com.example.cardgame");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					AnimoriCardfree.getActivity().startActivity(intent);
			}else if((x>=stage2Posx&&x<=stage2Posx+stage2Width-stage2WX)&&(y >= stage2Posy && y <= stage2Posy + stage2Height-stage2WY)){
					Uri uri = Uri.parse("market://details?id=com.example.cardgame");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					AnimoriCardfree.getActivity().startActivity(intent);
			}else if((x>=stage3Posx&&x<=stage3Posx+stage3Width-stage3WX)&&(y >= stage3Posy && y <= stage3Posy + stage3Height-stage3WY)){
					Uri uri = Uri.parse("market://details?id=com.example.cardgame");
					Intent intent = new Intent(Intent.ACTION_VIEW, uri);
					AnimoriCardfree.getActivity().startActivity(intent);
			}else if(x>=stage4Posx&&x<=stage4Posx+stage4Width-stage4WX&&y >= stage4Posy && y <= stage4Posy + stage4Height-stage4WY){
				// Stages 4 to 6 switch scenes through mNextScene and start no activity.
				SceneManager.GetInstance().mNextScene = new Stage4Scene();
			}else if((x>=stage5Posx&&x<=stage5Posx+stage5Width-stage5WX)&&(y >= stage5Posy && y <= stage5Posy + stage5Height-stage5WY)){
				SceneManager.GetInstance().mNextScene = new Stage5Scene();
			}else if((x>=stage6Posx&&x<=stage6Posx+stage6Width-stage6WX)&&(y >= stage6Posy && y <= stage6Posy + stage6Height-stage6WY)){
				SceneManager.GetInstance().mNextScene = new Stage6Scene();
			}
			
		}
	}
}
