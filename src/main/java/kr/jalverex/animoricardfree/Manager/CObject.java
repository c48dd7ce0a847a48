/*
 * Base class for game objects. ObjectManager calls the subclass's Render, Update and Control each
 * frame or on each touch, and the shared fields hold image size, index (starting at -1), life and
 * position.
 */
package kr.jalverex.animoricardfree.Manager;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Texture.AnimationInfo;
import kr.jalverex.animoricardfree.Texture.Texture;

public abstract class CObject {
	protected Texture mTexture;
	protected AnimationInfo mAni;
	/**
	 * Static, so a single counter is shared by every instance of every subclass.
	 */
	public static int counter;
	public float fimgWidth; // 이미지 폭
	public float fimgHeight; // 이미지높이.
	public int index;
	public int life;
	public float PosX;
	public float PosY;
	
	/**
	 * Not created in this constructor; a subclass has to assign it before using it.
	 */
	protected Random rand;
	public abstract void Render(GL10 gl);
	public abstract void Update(long Ticks);
	public abstract void Control(int action, float x, float y);
	
	public CObject() {
		
		index=-1;
	}
}
