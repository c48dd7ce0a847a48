/*
 * Stage 4 card scene. It loads the map, back button, five character images, the card image and the
 * board, and puts the success sound in slot 0. On the first open it sets Variable.stage4, so
 * CScene sends input and per-frame render and update to Stage4Manager. It then initialises
 * Stage4Variable, adds Stage4Back and loops the stage music.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.Stage4Back;
import kr.jalverex.animoricardfree.Function.Variable;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Stage4.Stage4Variable;

public class Stage4Scene extends CScene {
	
	@Override
	public void open(GL10 gl) {
		BitmapManager.GetInstance().AllRemove();
		SoundManager.GetInstance().AllRemove();
		
		BitmapManager.GetInstance().load(R.drawable.stage4map, gl);
		BitmapManager.GetInstance().load(R.drawable.back, gl);
		BitmapManager.GetInstance().load(R.drawable.backclk, gl);
 		
		BitmapManager.GetInstance().load(R.drawable.stage3char1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage3char2, gl);
		BitmapManager.GetInstance().load(R.drawable.stage3char3, gl);
		BitmapManager.GetInstance().load(R.drawable.stage3char4, gl);
		BitmapManager.GetInstance().load(R.drawable.stage3char5, gl);

		BitmapManager.GetInstance().load(R.drawable.stage4card, gl);
		
		BitmapManager.GetInstance().load(R.drawable.board, gl);
		
		// Slot 0 is added again on every open, because SoundManager.AllRemove runs at the top of
		// open.
		SoundManager.GetInstance().AddSound(0, R.raw.stage4suc);

		if(!Opened)
		{			
			// This runs once per open/close cycle, so the state Init sets up is not reset when
			// open runs again.
			Variable.GetInstance().stage4 = true;
			Stage4Variable.GetInstance().Init();
			
			_tempBack = new Stage4Back();
			ObjectManager.GetInstance().AddBack(_tempBack);
			
			SoundManager.GetInstance().CreateMedia(R.raw.stage2_4bgm);
			SoundManager.GetInstance().PlayLoopMedia();
		}
		
		Opened = true;
	}

	@Override
	public void Update(long Ticks) {
		
	}

}
