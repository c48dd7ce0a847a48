/*
 * Stage 6 card scene. It loads the map, back button, five character images, the card image and the
 * board, and puts the success sound in slot 0. On the first open it sets Variable.stage6, so
 * CScene sends input and per-frame render and update to Stage6Manager. It then initialises
 * Stage6Variable, adds Stage6Back and loops the stage music.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.Stage6Back;
import kr.jalverex.animoricardfree.Function.Variable;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Stage6.Stage6Variable;

public class Stage6Scene extends CScene {
	
	@Override
	public void open(GL10 gl) {
		BitmapManager.GetInstance().AllRemove();
		SoundManager.GetInstance().AllRemove();
		
		BitmapManager.GetInstance().load(R.drawable.stage6map, gl);
		BitmapManager.GetInstance().load(R.drawable.back, gl);
		BitmapManager.GetInstance().load(R.drawable.backclk, gl);
		
		BitmapManager.GetInstance().load(R.drawable.stage6char1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage6char2, gl);
		BitmapManager.GetInstance().load(R.drawable.stage6char3, gl);
		BitmapManager.GetInstance().load(R.drawable.stage6char4, gl);
		BitmapManager.GetInstance().load(R.drawable.stage6char5, gl);
		
		BitmapManager.GetInstance().load(R.drawable.stage6card, gl);
		
		BitmapManager.GetInstance().load(R.drawable.board, gl);

		// Slot 0 is added again on every open, because SoundManager.AllRemove runs at the top of
		// open.
		SoundManager.GetInstance().AddSound(0, R.raw.stage6suc);

		if(!Opened)
		{	
			// This runs once per open/close cycle, so the state Init sets up is not reset when
			// open runs again.
			Variable.GetInstance().stage6 = true;
			Stage6Variable.GetInstance().Init();
			
			_tempBack = new Stage6Back();
			ObjectManager.GetInstance().AddBack(_tempBack);
			
			SoundManager.GetInstance().CreateMedia(R.raw.stage6bgm);
			SoundManager.GetInstance().PlayLoopMedia();
		}
		
		Opened = true;
	}

	@Override
	public void Update(long Ticks) {
		
	}

}
