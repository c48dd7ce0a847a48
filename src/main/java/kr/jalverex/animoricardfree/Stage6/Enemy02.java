/*
 * Piece with pair index 2 for the stage's memory game: a card layer and a character layer share
 * one hole position. Its own timers decide when the card covers the character and when the piece
 * disappears. Stage6Manager reveals it by setting card to -0.3 and cardTime, and sets life to -1
 * on a match.
 */
package kr.jalverex.animoricardfree.Stage6;

import android.util.Log;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy02 extends Stage6Object {

	
	public Enemy02(){
		mTexture=new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char2);
		cardTexture=new Texture();
		cardTexture=BitmapManager.GetInstance().getTexture(R.drawable.stage6card);
		rand=new Random();
		
		fimgWidth=134;
		fimgHeight=180;
		index=2;
		
		card=-0.3f;
		
		life=1;
		TotalTime=0;
		start=true;
		// The hole comes from Stage6Shuffle.holeNum, which InsertEnemy assigns right before this
		// constructor runs, so the position is fixed once here.
		PosX = Stage6Variable.GetInstance().holeListX[Stage6Shuffle.GetInstance().holeNum];
		PosY = Stage6Variable.GetInstance().holeListY[Stage6Shuffle.GetInstance().holeNum];
		
		Log.i("dev", "case1X : "+PosX);
		Log.i("dev", "case1X : "+PosY);
	}
	@Override
	public void Control(int action, float x, float y) {

	}
	@Override
	public void Render(GL10 gl) {
		
		// Depths -0.3 and -0.1 lie on opposite sides of the character's fixed -0.2, which is how
		// the card layer swaps sides. A dying piece (life -1) draws only the character.
		if(life==1){
			if(cardTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6card)){
				cardTexture=new Texture();
				cardTexture=BitmapManager.GetInstance().getTexture(R.drawable.stage6card);
			}
			cardTexture.DrawTexture(gl, PosX,PosY,card, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
			// A texture is fetched again whenever BitmapManager returns a different instance than
			// the one held.
			if(mTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6char2)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char2);
			}
			mTexture.DrawTexture(gl, PosX,PosY,-0.2f, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
		}else if(life==-1){
			if(mTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6char2)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char2);
			}
			mTexture.DrawTexture(gl, PosX,PosY,-0.2f, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
		}
		
		
	}
	
	@Override
	public void Update(long Ticks) {
		
		if(this.life==-1){
			if(this.deathTime>0){
				this.deathTime-=Ticks;
			}else{
				this.life=0;
				Stage6Variable.GetInstance().touchOn = true;
			}
		}
		
		if(this.life==1){
			
			// The opening phase runs once. With Ticks of 16, appeartime of 1000 is still 8 after
			// 62 calls and -8 after the 63rd, and card flips to -0.1 on the 64th.
			if(this.start){
				if(this.appeartime>0){
					this.appeartime-=Ticks;
				}else{
					this.card=-0.1f;
					this.start=false;
				}
			}
			// Counting only starts once the manager sets cardCheck after a mismatch. Reaching zero
			// covers the card and hands touch back to the player.
			if(this.card==-0.3f && Stage6Variable.GetInstance().cardCheck){
				if(this.cardTime>0){
					this.cardTime-=Ticks;
				}else{
					this.card=-0.1f;
					Stage6Variable.GetInstance().touchOn = true;
				}
			}
		}
		
		
	}
	
	

}
