/*
 * Shows the title screen's static 800x480 background image and ignores updates and touches.
 */
package kr.jalverex.animoricardfree.Background;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.Texture;

public class TitleBack extends CBackground
{
	
	public TitleBack()
	{
		mTexture = new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.titlemap);
		fimgWidth = 800;
		fimgHeight = 480;
		index = -1;
	}
	
	@Override
	public void Render(GL10 gl)
	{
		// Re-fetches titlemap whenever the manager returns a different object, so the cached
		// texture always matches the manager's.
		if (mTexture != BitmapManager.GetInstance().getTexture(R.drawable.titlemap))
		{
			mTexture = new Texture();
			mTexture = BitmapManager.GetInstance().getTexture(R.drawable.titlemap);
		}
		
		mTexture.DrawTexture(gl, 0, 0, 0, 0, 0, fimgWidth, fimgHeight, 0, 1, 1);
	}
	
	/**
	 * No timers or animation to advance.
	 */
	@Override
	public void Update(long Ticks)
	{
		
	}
	
	/**
	 * Touches are deliberately not handled by this background.
	 */
	@Override
	public void Control(int action, float x, float y)
	{
		
	}
	
}
