/*
 * Splash screen. It clears bitmaps and sounds, loads five splash images in sequence, and adds one
 * SplashBack on the first open after construction or close. No music is started here.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.SplashBack;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;

public class SplashScene extends CScene {
	
	@Override
	public void open(GL10 gl) {
		BitmapManager.GetInstance().AllRemove();
		SoundManager.GetInstance().AllRemove();
		
		// The five images are loaded on every open, even when Opened is already true, because
		// AllRemove above has just run.
		BitmapManager.GetInstance().load(R.drawable.splash1, gl);
		BitmapManager.GetInstance().load(R.drawable.splash2, gl);
		BitmapManager.GetInstance().load(R.drawable.splash3, gl);
		BitmapManager.GetInstance().load(R.drawable.splash4, gl);
		BitmapManager.GetInstance().load(R.drawable.splash5, gl);
		
		if(!Opened)
		{
			_tempBack = new SplashBack();
			ObjectManager.GetInstance().AddBack(_tempBack);
		}
		Opened = true;
	}

	@Override
	public void Update(long Ticks) {
		
	}

}
