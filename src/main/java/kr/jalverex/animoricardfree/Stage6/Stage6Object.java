/*
 * Abstract base of the stage pieces. Stage6Manager reads its public fields directly. life is 1
 * while playable, -1 while deathTime runs down after a match, and 0 once removable. The timers
 * start at 1000 and each subclass's Update reduces them by Ticks.
 */
package kr.jalverex.animoricardfree.Stage6;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Texture.Texture;

public abstract class Stage6Object {
	
	public int PosX, PosY;

	protected Random rand;
	protected float deathTime=1000;
	protected int appeartime=1000;
	protected float cardTime=1000;
	protected long TotalTime;
	
	public boolean start;
	
	public float fimgWidth,fimgHeight,card;
	public int index=-1;
	
	public int life;
	protected Texture mTexture; 
	protected Texture cardTexture; 

	public abstract void Render(GL10 gl);
	
	public abstract void Update(long Ticks);
	
	public abstract void Control(int action, float x, float y);
}
