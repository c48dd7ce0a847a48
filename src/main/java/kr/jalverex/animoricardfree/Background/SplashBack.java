/*
 * Plays five splash images full screen as a flipbook, one step per 200 accumulated Ticks. It then
 * holds the last image until splshtime runs out and asks the scene manager for a TitleScene.
 */
package kr.jalverex.animoricardfree.Background;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Scene.TitleScene;
import kr.jalverex.animoricardfree.Texture.Texture;

public class SplashBack extends CBackground {
	
	private int[] spIndex = { R.drawable.splash1, R.drawable.splash2, R.drawable.splash3, R.drawable.splash4, R.drawable.splash5 };
	private int spcurrent;
	private int totaltime;
	/**
	 * This is the hold left on the last frame, counted down by the Ticks passed to Update.
	 */
	private long splshtime=2000;

	public SplashBack(){
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.splash1);
		PosX=0;
		PosY=0;
		fimgWidth=800;
		fimgHeight=480;
		spcurrent=0;
		totaltime=0;
	}
	@Override
	public void Render(GL10 gl) {
		if (mTexture != BitmapManager.GetInstance().getTexture(spIndex[spcurrent])) {
			mTexture = new Texture();
			mTexture = BitmapManager.GetInstance().getTexture(spIndex[spcurrent]);
		}
		mTexture.DrawTexture(gl, PosX, PosY, 0.0f, 0, 0, fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);
	}

	@Override
	public void Update(long Ticks) {
		// At most one image advances per call, and Ticks are not added on a call that advances.
		// With Ticks of 16, totaltime reaches 208 after 13 calls, and the 14th call advances and
		// leaves 8. On the last image totaltime stops growing and the hold counts down instead.
		// Once the hold is at or below 0, each call assigns another new TitleScene.
		if(totaltime>=200){
			if(spcurrent<spIndex.length-1){spcurrent++;totaltime-=200;}
			else {
				if(splshtime<=0)SceneManager.GetInstance().mNextScene = new TitleScene();
				else splshtime-=Ticks;
			}
		}
		else totaltime+=Ticks;
	}
	
	@Override
	public void Control(int action, float x, float y) {
		
	}

}
