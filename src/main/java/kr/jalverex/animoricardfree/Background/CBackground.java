/*
 * Base type for full-screen scene layers: subclasses keep a texture and position and answer
 * Render, Update and Control calls.
 */
package kr.jalverex.animoricardfree.Background;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Texture.AnimationInfo;
import kr.jalverex.animoricardfree.Texture.Texture;

public abstract class CBackground {
	protected Texture mTexture;
	protected AnimationInfo mAni;
	public float PosX, PosY;
	public float fimgWidth,fimgHeight;
	public int index=-1;

	public abstract void Render(GL10 gl);
	public abstract void Update(long Ticks);
	public abstract void Control(int action, float x, float y);

}
