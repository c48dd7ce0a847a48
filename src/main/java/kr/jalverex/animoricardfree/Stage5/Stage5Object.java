/*
 * Abstract base for each Stage 5 card. It holds the public position, size, card depth, life and
 * pair index that Stage5Manager reads and writes directly, plus the countdowns that subclasses
 * spend in Update.
 */
package kr.jalverex.animoricardfree.Stage5;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Texture.Texture;

public abstract class Stage5Object
{
	public int PosX;
	public int PosY;
	public float card;
	public float fimgWidth;
	public float fimgHeight;
	protected Texture mTexture;
	protected Texture cardTexture;
	protected Texture sadTexture;
	protected Random rand;
	protected long TotalTime;
	public boolean start;
	protected float deathTime = 1000;
	protected int appeartime = 1000;
	protected float cardTime = 1000;
	public int index = -1;
	/**
	 * 1 in play, -1 matched and fading, 0 ready for removal.
	 */
	public int life;
	
	
	public abstract void Render(GL10 gl);
	
	public abstract void Update(long Ticks);
	
	public abstract void Control(int action , float x , float y);
}
