/*
 * Logo screen with one image and one LogoBack. A repeated open reloads the bitmap but skips the
 * background, because Opened stays true until close.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.LogoBack;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;

public class LogoScene extends CScene {
	
	@Override
	public void open(GL10 gl) {
		BitmapManager.GetInstance().AllRemove();
	    SoundManager.GetInstance().AllRemove();
		
		BitmapManager.GetInstance().load(R.drawable.logo, gl);

		if(!Opened)
		{
			_tempBack = new LogoBack();
			ObjectManager.GetInstance().AddBack(_tempBack);
		}
		
		Opened = true;
	}

	@Override
	public void Update(long Ticks) {
		
	}

}
