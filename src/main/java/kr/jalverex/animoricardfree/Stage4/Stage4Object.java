/*
 * Holds the shared state for every stage-4 enemy: textures, the animation, the three countdowns,
 * and the public fields Stage4Manager reads and writes when touches arrive. Subclasses supply
 * Render, Update and Control.
 */
package kr.jalverex.animoricardfree.Stage4;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Texture.AnimationInfo;
import kr.jalverex.animoricardfree.Texture.Texture;

public abstract class Stage4Object 
{
	protected Texture mTexture;
	protected Texture sadTexture;
	protected Texture cardTexture;
	protected AnimationInfo mAni;
	protected long TotalTime ;
	/**
	 * These are the starting countdowns: deathTime for dying, appeartime for the first reveal and
	 * cardTime for re-showing a card. Stage4Manager overwrites cardTime with 500 whenever a card
	 * is picked.
	 */
	protected float deathTime = 1000.0f;
	protected int appeartime = 1000;
	protected float cardTime = 1000.0f;
	
	public int index = -1;
	public int life;
	public float fimgWidth;
	public float fimgHeight;
	public float cardWidth;
	public float cardHeight;
	public int PosX;
	public int PosY;
	public float card;
	public boolean start;
	public boolean bCard;
	
	protected Random rand;

	public abstract void Render(GL10 gl);
	public abstract void Update(long Ticks);
	public abstract void Control(int _action, float _X,float _Y);

}
