/*
 * Shows the logo full screen at 800x480. Once the Ticks passed to Update use up the logotime
 * budget of 2000, it asks the scene manager for a SplashScene.
 */
package kr.jalverex.animoricardfree.Background;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Scene.SplashScene;
import kr.jalverex.animoricardfree.Texture.Texture;

public class LogoBack extends CBackground {
	private long logotime=2000;

	public LogoBack(){
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.logo);
		PosX=0;
		PosY=0;
		fimgWidth=800;
		fimgHeight=480;
	}
	@Override
	public void Render(GL10 gl) {
		if (mTexture != BitmapManager.GetInstance().getTexture(R.drawable.logo)) {
			mTexture = new Texture();
			mTexture = BitmapManager.GetInstance().getTexture(R.drawable.logo);
		}
		mTexture.DrawTexture(gl, PosX, PosY, 0, 0, 0, fimgWidth, fimgHeight, 0f, 1.0f, 1.0f);
	}

	@Override
	public void Update(long Ticks) {
		// The check runs before the subtraction. With Ticks of 500, the budget reaches 0 on the
		// fourth call and the scene is set on the fifth; each later call assigns another new
		// SplashScene.
		if(logotime<=0){SceneManager.GetInstance().mNextScene = new SplashScene();}
		else logotime-=Ticks;
	}
	
	@Override
	public void Control(int action, float x, float y) {
	}

}
