/*
 * Draws the info screen: a full-screen background, a back button, and four text labels with the
 * app version and credits, all rebuilt through a LabelMaker on each Render call. Control sets
 * backcurrent on touch, and Render uses it to pick the normal or pressed button image. A release
 * on the button hands the scene manager a new TitleScene.
 */
package kr.jalverex.animoricardfree.Background;

import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.AnimoriCardfree;
import kr.jalverex.animoricardfree.Function.LabelMaker;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Scene.TitleScene;
import kr.jalverex.animoricardfree.Texture.Texture;

public class InfoBack extends CBackground {
	private Texture bTexture;
	private int bWidth;
	private int bHeight;
	private float bPosx;
	private float bPosy;
	private Paint mPaint;
	private Paint mPaint2;
	private Typeface mFace;
	private PackageInfo pi = null;
	private LabelMaker mLabels;
	private int mLabel1,mLabel3,mLabel4,mLabel5;
	/**
	 * Index 0 is the idle back-button image and index 1 the pressed one; backcurrent selects
	 * between them.
	 */
	private int[] backIndex = { R.drawable.back, R.drawable.backclk };
	private int backcurrent;
	/**
	 * Scale factors from an 800x480 layout to the real screen. On a 1600x960 screen both are 2, so
	 * a label placed at x 310 lands at 620.
	 */
	private float w=AnimoriCardfree.getwidthPixel()/800f;
	private float h=AnimoriCardfree.getheightPixel()/480f;
	
	public InfoBack() {
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.infoback);
		bTexture = new Texture();
		bTexture = BitmapManager.GetInstance().getTexture(R.drawable.back);
		backcurrent=0;
		bWidth=64;
		bHeight=64;
		bPosx=35;
		bPosy=20;
		try {
			pi = AnimoriCardfree.getActivity().getPackageManager().getPackageInfo(AnimoriCardfree.getActivity().getPackageName(), 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
		}
		mPaint = new Paint();
		mPaint2 = new Paint();
		mFace = Typeface.createFromAsset(AnimoriCardfree.getActivity().getAssets(),"font/font1.ttf");
		// The version paint is 40 layout units tall and the other paint 30. Both are scaled by the
		// vertical factor only, so text keeps its height relative to the screen.
		mPaint2.setTextSize(40*h);
		mPaint2.setAntiAlias(true);
		mPaint2.setARGB(0xff, 0x6d, 0x3e, 0x00);
		mPaint2.setTypeface(mFace);
		mPaint.setTextSize(30*h);
		mPaint.setAntiAlias(true);
		mPaint.setARGB(0xff, 0x6d, 0x3e, 0x00);
		mPaint.setTypeface(mFace);
	}

	@Override
	public void Render(GL10 gl) {

		// Whenever the manager returns a different object for the same id, the cached field is
		// re-pointed to it, so drawing always uses the manager's current texture.
		if (mTexture != BitmapManager.GetInstance().getTexture(R.drawable.infoback)) {
			mTexture = new Texture();
			mTexture = BitmapManager.GetInstance().getTexture(R.drawable.infoback);
		}
		mTexture.DrawTexture(gl, 0, 0, -0.3f, 0, 0, 800, 480, 0f, 1.0f, 1.0f);

		if (bTexture != BitmapManager.GetInstance().getTexture(backIndex[backcurrent])) {
			bTexture = new Texture();
			bTexture = BitmapManager.GetInstance().getTexture(backIndex[backcurrent]);
		}
		bTexture.DrawTexture(gl, bPosx, bPosy, 0, 0, 0, bWidth, bWidth, 0f,	1.0f, 1.0f);
		
		// The label set is built from scratch on each Render call. An existing maker is shut down
		// and then re-initialized, and the first call creates one with a 1024x512 surface.
		if (mLabels != null) {
            mLabels.shutdown(gl);
        } else {
            mLabels = new LabelMaker(true, 1024, 512);
        }
        
        mLabels.initialize(gl);
        mLabels.beginAdding(gl);
        
        // Each add returns an id that draw uses later. Every add must sit between beginAdding and
        // endAdding.
        mLabel1 = mLabels.add(gl, "Free v"+pi.versionName, mPaint2);
        mLabel3 = mLabels.add(gl, "Copyright 2012 by Example Studio All rights reserved.", mPaint);
        mLabel4 = mLabels.add(gl, "www.studio.example", mPaint);
        mLabel5 = mLabels.add(gl, "BGM Support Example Music", mPaint);
        mLabels.endAdding(gl);

        // Label positions are layout coordinates times w and h, so they follow the screen size.
        mLabels.beginDrawing(gl, 0, 0);
        mLabels.draw(gl, 310*w, 152*h, mLabel1);
        mLabels.draw(gl, 78*w, 98*h, mLabel3);
        mLabels.draw(gl, 305*w,65*h,mLabel4);
        mLabels.draw(gl, 220*w, 32*h, mLabel5);
        mLabels.endDrawing(gl);

	}

	@Override
	public void Update(long Ticks) {
	}

	@Override
	public void Control(int action, float x, float y) {
		// A press only highlights the button. On release the highlight is always cleared, and
		// the scene changes only if the release lands inside the button.
		if (action == MotionEvent.ACTION_DOWN) {
			// The bounds are inclusive. With the button at 35,20 and 64 wide, a press at x 99, y
			// 84 still counts.
			if ((x >= bPosx && x <= bPosx + bWidth)&&(y >= bPosy && y <= bPosy + bHeight)){backcurrent = 1;}
		} else if (action == MotionEvent.ACTION_UP) {
			if (backcurrent == 1)backcurrent = 0;
			if ((x >= bPosx && x <= bPosx + bWidth)&&(y >= bPosy && y <= bPosy + bHeight)){
				SceneManager.GetInstance().mNextScene = new TitleScene();}
		}
	}
}
