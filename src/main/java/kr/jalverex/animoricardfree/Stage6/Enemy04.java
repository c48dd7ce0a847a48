/*
 * Pair-index-4 piece of the matching stage, built twice by Stage6Shuffle so that two pieces share
 * index 4. It shows a card layer and a character layer at its hole. Its Update counts down
 * appeartime, cardTime and deathTime by Ticks, so the manager's taps turn into timed covering and
 * removal.
 */
package kr.jalverex.animoricardfree.Stage6;

import android.util.Log;

import java.util.Random;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Texture.Texture;

public class Enemy04 extends Stage6Object {

	
	public Enemy04(){
		mTexture=new Texture();
		mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char4);
		cardTexture=new Texture();
		cardTexture=BitmapManager.GetInstance().getTexture(R.drawable.stage6card);
		rand=new Random();
		
		fimgWidth=134;
		fimgHeight=180;
		index=4;
		
		card=-0.3f;
		
		life=1;
		TotalTime=0;
		start=true;
		// Reads the hole that InsertEnemy stored in holeNum just before this constructor, so
		// construction order and hole choice are tied together.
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
		
		// The card layer is drawn only while life is 1. Its depth card moves between -0.3 and
		// -0.1, on either side of the character's -0.2.
		if(life==1){
			if(cardTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6card)){
				cardTexture=new Texture();
				cardTexture=BitmapManager.GetInstance().getTexture(R.drawable.stage6card);
			}
			cardTexture.DrawTexture(gl, PosX,PosY,card, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
			if(mTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6char4)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char4);
			}
			mTexture.DrawTexture(gl, PosX,PosY,-0.2f, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
		}else if(life==-1){
			if(mTexture!=BitmapManager.GetInstance().getTexture(R.drawable.stage6char4)){
				mTexture = new Texture();
				mTexture = BitmapManager.GetInstance().getTexture(R.drawable.stage6char4);
			}
			mTexture.DrawTexture(gl, PosX,PosY,-0.2f, 0, 0,fimgWidth, fimgHeight, 0, 1, 1);
		}
		
		
	}
	
	@Override
	public void Update(long Ticks) {
		
		// Life goes 1, then -1 on a match, then 0 when deathTime is spent. Setting touchOn here
		// lets play continue after the matched pair disappears.
		if(this.life==-1){
			if(this.deathTime>0){
				this.deathTime-=Ticks;
			}else{
				this.life=0;
				Stage6Variable.GetInstance().touchOn = true;
			}
		}
		
		if(this.life==1){
			
			if(this.start){
				if(this.appeartime>0){
					this.appeartime-=Ticks;
				}else{
					this.card=-0.1f;
					this.start=false;
				}
			}
			// Applies only while the card is revealed (-0.3) and after a mismatch. With cardTime
			// 500 and Ticks of 50, the card covers again on the 11th call.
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
