/*
 * Info screen. Each open reloads its background and back-button images, and the first open after
 * construction or close adds one InfoBack to the object manager.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.InfoBack;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;

public class InfoScene extends CScene {
	
	@Override
	public void open(GL10 gl) {
		// Bitmaps and sounds left by the previous scene are dropped before this scene loads its
		// three images.
		BitmapManager.GetInstance().AllRemove();
		SoundManager.GetInstance().AllRemove();
		
		BitmapManager.GetInstance().load(R.drawable.infoback, gl);
		BitmapManager.GetInstance().load(R.drawable.back, gl);
		BitmapManager.GetInstance().load(R.drawable.backclk, gl);

		if(!Opened)
		{			
			_tempBack = new InfoBack();
			ObjectManager.GetInstance().AddBack(_tempBack);
		}
		
		Opened = true;
	}

	@Override
	public void Update(long Ticks) {
		
	}

}
