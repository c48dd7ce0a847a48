/*
 * Pair-index-3 piece drawn at a hole chosen by Stage6Shuffle, made of a card layer over or under a
 * character layer. Stage6Manager changes card, cardTime and life on taps. Update turns those
 * values into timed steps: covering after the opening, covering after a mismatch, and removal
 * after a match. Each step that ends a wait sets Stage6Variable.touchOn.
 */
package kr.jalverex.animoricardfree.Stage6;

import android.util.Log;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy03 extends Stage6Object {

	
	public Enemy03(){
		mTexture=new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char3);
		cardTexture=new Texture();
		cardTexture=BitmapManager.GetInstance().getTexture(R.drawable.stage6card);
		rand=new Random();
		
		fimgWidth=134;
		fimgHeight=180;
		index=3;
		
		card=-0.3f;
		
		life=1;
		TotalTime=0;
		start=true;
		// Depends on InsertEnemy having set holeNum to the hole for this piece immediately before
		// construction.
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
		
		// life 1 shows both layers, life -1 keeps only the character while deathTime runs, and
		// life 0 draws nothing.
		if(life==1){
			if(cardTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6card)){
				cardTexture=new Texture();
				cardTexture=BitmapManager.GetInstance().getTexture(R.drawable.stage6card);
			}
			cardTexture.DrawTexture(gl, PosX,PosY,card, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
			if(mTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6char3)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char3);
			}
			mTexture.DrawTexture(gl, PosX,PosY,-0.2f, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
		}else if(life==-1){
			if(mTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6char3)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char3);
			}
			mTexture.DrawTexture(gl, PosX,PosY,-0.2f, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
		}
		
		
	}
	
	@Override
	public void Update(long Ticks) {
		
		// With deathTime at 1000 and Ticks of 20, the count reaches 0 on the 50th call. life
		// becomes 0 on the 51st, after which RemoveEnemy drops the piece.
		if(this.life==-1){
			if(this.deathTime>0){
				this.deathTime-=Ticks;
			}else{
				this.life=0;
				Stage6Variable.GetInstance().touchOn = true;
			}
		}
		
		if(this.life==1){
			
			// start is true from construction. The card stays at -0.3 until appeartime is used up,
			// then moves to -0.1 once.
			if(this.start){
				if(this.appeartime>0){
					this.appeartime-=Ticks;
				}else{
					this.card=-0.1f;
					this.start=false;
				}
			}
			// The card only covers again after a mismatch sets cardCheck. While a first pick is
			// pending, cardCheck is false, so the revealed card stays put.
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
