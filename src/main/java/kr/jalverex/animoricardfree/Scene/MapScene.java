/*
 * Stage-selection map. It loads the map image, the back-button pair and two images for each of six
 * stages. The first open after construction or close also adds a MapBack and starts looping
 * background music.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.MapBack;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;

public class MapScene extends CScene {
	
	@Override
	public void open(GL10 gl) {
		BitmapManager.GetInstance().AllRemove();
		SoundManager.GetInstance().AllRemove();
		
		BitmapManager.GetInstance().load(R.drawable.stagemap, gl);
		BitmapManager.GetInstance().load(R.drawable.back, gl);
		BitmapManager.GetInstance().load(R.drawable.backclk, gl);
		// Each stage has a pair, stageN and stageN_1, loaded in stage order from 1 to 6.
		BitmapManager.GetInstance().load(R.drawable.stage1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage1_1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage2, gl);
		BitmapManager.GetInstance().load(R.drawable.stage2_1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage3, gl);
		BitmapManager.GetInstance().load(R.drawable.stage3_1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage4, gl);
		BitmapManager.GetInstance().load(R.drawable.stage4_1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage5, gl);
		BitmapManager.GetInstance().load(R.drawable.stage5_1, gl);
		BitmapManager.GetInstance().load(R.drawable.stage6, gl);
		BitmapManager.GetInstance().load(R.drawable.stage6_1, gl);
		
		// The music is created inside the guard, so a repeated open keeps the current track
		// instead of creating another. close calls Removemedia before the next scene creates its
		// own track.
		if(!Opened)
		{				
			_tempBack = new MapBack();
			ObjectManager.GetInstance().AddBack(_tempBack);
		
			SoundManager.GetInstance().CreateMedia(R.raw.mapbgm);
			SoundManager.GetInstance().PlayLoopMedia();
		}
		Opened = true;
	}

	@Override
	public void Update(long Ticks) {
		
	}
}
