/*
 * Title screen. It loads the title map, an info image and two-image pairs for play, sound effects,
 * vibration and background music. The first open after construction or close adds TitleBack, then
 * TitleButton, and starts the main music looping.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.TitleBack;
import kr.jalverex.animoricardfree.Background.TitleButton;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;

public class TitleScene extends CScene {
	
	@Override
	public void open(GL10 gl) {
		BitmapManager.GetInstance().AllRemove();
		SoundManager.GetInstance().AllRemove();
		
		BitmapManager.GetInstance().load(R.drawable.titlemap, gl);
		BitmapManager.GetInstance().load(R.drawable.play, gl);
		BitmapManager.GetInstance().load(R.drawable.play2, gl);
		BitmapManager.GetInstance().load(R.drawable.spon, gl);
		BitmapManager.GetInstance().load(R.drawable.spoff, gl);
		BitmapManager.GetInstance().load(R.drawable.vibon, gl);
		BitmapManager.GetInstance().load(R.drawable.viboff, gl);
		BitmapManager.GetInstance().load(R.drawable.info, gl);
		BitmapManager.GetInstance().load(R.drawable.bgmon, gl);
		BitmapManager.GetInstance().load(R.drawable.bgmoff, gl);
			
		if(!Opened)
		{
			// _tempBack is reused for both objects, so after this block the field refers only to
			// the TitleButton, while ObjectManager holds both, TitleBack added first.
			_tempBack = new TitleBack();
			ObjectManager.GetInstance().AddBack(_tempBack);
					
			_tempBack = new TitleButton();
			ObjectManager.GetInstance().AddBack(_tempBack);
			
			SoundManager.GetInstance().CreateMedia(R.raw.bgm_main);
			SoundManager.GetInstance().PlayLoopMedia();
		}
		
		Opened = true;
	}

	@Override
	public void Update(long Ticks) {
		
	}

}
