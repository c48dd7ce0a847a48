/*
 * Stage 5 card scene. It loads the map, back button, six character images, the card image and the
 * board, and puts the success sound in slot 0. On the first open it sets Variable.stage5, so
 * CScene sends input and per-frame render and update to Stage5Manager. It then initialises
 * Stage5Variable, adds Stage5Back and loops the stage music.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.Stage5Back;
import kr.jalverex.animoricardfree.Function.Variable;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Stage5.Stage5Variable;

public class Stage5Scene extends CScene {
	
	@Override
	public void open(GL10 gl) {
		BitmapManager.GetInstance().AllRemove();
		SoundManager.GetInstance().AllRemove();
		
		BitmapManager.GetInstance().load(R.drawable.stage5map, gl);
		BitmapManager.GetInstance().load(R.drawable.back, gl);
		BitmapManager.GetInstance().load(R.drawable.backclk, gl);
		
		BitmapManager.GetInstance().load(R.drawable.stage5char1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage5char2, gl);
		BitmapManager.GetInstance().load(R.drawable.stage5char3, gl);
		BitmapManager.GetInstance().load(R.drawable.stage5char4, gl);
		BitmapManager.GetInstance().load(R.drawable.stage5char5, gl);
		BitmapManager.GetInstance().load(R.drawable.stage5char6, gl);
			         
		BitmapManager.GetInstance().load(R.drawable.stage5card, gl);

		BitmapManager.GetInstance().load(R.drawable.board, gl);
		
		// Slot 0 is added again on every open, because SoundManager.AllRemove runs at the top of
		// open.
		SoundManager.GetInstance().AddSound(0, R.raw.stage5suc);

		if(!Opened)
		{	
			// This runs once per open/close cycle, so the state Init sets up is not reset when
			// open runs again.
			Variable.GetInstance().stage5 = true;
			Stage5Variable.GetInstance().Init();
			
			_tempBack = new Stage5Back();
			ObjectManager.GetInstance().AddBack(_tempBack);
			
			SoundManager.GetInstance().CreateMedia(R.raw.stage1_3_5bgm);
			SoundManager.GetInstance().PlayLoopMedia();
		}
		
		Opened = true;
	}

	@Override
	public void Update(long Ticks) {
		
	}

}
