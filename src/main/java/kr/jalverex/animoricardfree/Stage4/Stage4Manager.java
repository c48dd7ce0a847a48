/*
 * Keeps the single list of stage-4 enemies and passes each frame's Render and Update to every
 * entry in list order. ControlObject turns touches into a pick-two-cards round using flags in
 * Stage4Variable. The first touch records one enemy, the second records another and closes touch.
 * The next call, made while touch is closed, judges the pair: a match sends both enemies to the
 * dying state, and a mismatch costs 2 points and lets their cards reappear. Enemies switch touch
 * back on when their timers end, and RemoveEnemy drops those whose life has reached 0.
 */
package kr.jalverex.animoricardfree.Stage4;

import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Function.Collision;
import kr.jalverex.animoricardfree.Manager.SoundManager;

public class Stage4Manager 
{
	private static Stage4Manager singleton = null;
	ArrayList<Stage4Object> enemyList = new ArrayList<Stage4Object>();
	private Collision mCollision = new Collision();
	
	/**
	 * Etemp and Stemp hold the first and second pick across separate ControlObject calls, because
	 * the pair is judged on a later call than the one that picked it.
	 */
	Stage4Object Etemp = null;
	Stage4Object Stemp = null;
	public static Stage4Manager GetInstance(){
		
		if( singleton == null){
			
			singleton = new Stage4Manager();
			
		}
		return singleton;
	}
	
	public void CreateEnemy(Stage4Object _index)
	{
		enemyList.add(_index);
	}
	/**
	 * Removing index 0 and stepping back each time leaves the list empty, the same result as
	 * Clear.
	 */
	public void DeleteEnemy()
	{
		for (int i = 0; i < enemyList.size(); i++) 
		{
			enemyList.remove(i);
			i--;
		}
	}
	public void Clear()
	{
		enemyList.clear();
	}
	
	public void RenderObject(GL10 gl) 
	{
		for (int i = 0; i < enemyList.size(); i++) 
		{
			enemyList.get(i).Render(gl);
		}
	}
	public void UpdateObject(final long Ticks) 
	{
		for (int i = 0; i < enemyList.size(); i++) 
		{
			enemyList.get(i).Update(Ticks);
		}
	}
	public void ControlObject(int _action, float _X,float _Y)
	{
		if(Stage4Variable.GetInstance().gameStart)
		{
			if(Stage4Variable.GetInstance().touchOn){
				// A first pick hides the touched live enemy's card, records its index as firstT
				// and sets cardCheck false, so no hidden card can re-show until the pair is
				// judged.
				if(_action == MotionEvent.ACTION_DOWN && Stage4Variable.GetInstance().first) 
				{
					Log.i("anicard","first");
					for(int i=0;i <enemyList.size();i++){
						Etemp = enemyList.get(i);
						if(mCollision.RectCollision(_X, _Y,
								Etemp.PosX, Etemp.PosY,
								Etemp.fimgWidth, Etemp.fimgHeight) && Etemp.life==1){
							Stage4Variable.GetInstance().firstT = Etemp.index; // 처음에 터치한 객체의 인덱스값 가지고 있어야됨
							Stage4Variable.GetInstance().second= true;
							Stage4Variable.GetInstance().first= false;
							Stage4Variable.GetInstance().cardCheck=false;
							Etemp.bCard = false;
    						Etemp.cardTime =500; 
							break;
						}
					}
				}
				else if(_action == MotionEvent.ACTION_DOWN && Stage4Variable.GetInstance().second){
					Log.i("anicard","second");
					for(int i=0 ; i<enemyList.size(); i++){
						Stemp = enemyList.get(i);
						if(mCollision.RectCollision(_X, _Y,
								Stemp.PosX, Stemp.PosY,
								Stemp.fimgWidth, Stemp.fimgHeight) && Stemp.life==1){
							Stemp.bCard = false;
							Stemp.cardTime = 500;
							// Touching the first pick again only re-hides its card and resets its
							// cardTime; no second pick is recorded, and the loop goes on to later
							// overlapping enemies.
							if(Stemp != Etemp ){
								Stage4Variable.GetInstance().secondT = Stemp.index;
								Stage4Variable.GetInstance().trueCheck = true;
								// Closing touchOn routes the next ControlObject call, of any
								// action, to the judging branch below.
								Stage4Variable.GetInstance().touchOn=false;
								break;
							}
						}
					}
				}
			}else{
				// trueCheck makes the judging run once per pair; the first and second flags are
				// reset before the result so the next round starts with a first pick.
				if(Stage4Variable.GetInstance().trueCheck){
					Stage4Variable.GetInstance().first = true;
					Stage4Variable.GetInstance().second = false;
					Log.i("anicard", "firstIndex : " + Etemp.index);
					Log.i("anicard", "secondIndex : " + Stemp.index);
					if(Stemp != Etemp )
					{
						// Matching is by index, so two different objects of the same enemy class
						// count as a pair. Both start dying, and their death timers later reopen
						// touch.
						if(Stage4Variable.GetInstance().secondT == Stage4Variable.GetInstance().firstT)
						{
							SoundManager.GetInstance().PlaySound(0);
							Etemp.life = -1;
							Stemp.life = -1;
							Log.i("anicard", "firstLife : " + Etemp.life);
							Log.i("anicard", "secondLife : " + Stemp.life);
							Stage4Shuffle.GetInstance().deleteTarget();
						}else if(Stage4Variable.GetInstance().secondT != Stage4Variable.GetInstance().firstT){
							Stage4Variable.GetInstance().cardCheck =true;
							Stage4Variable.GetInstance().TotalScore -=2;
						}
					}
					// Zeroing both indices clears the judged pair; touch itself stays closed until
					// an enemy's timer reopens it.
					Stage4Variable.GetInstance().firstT=0;
					Stage4Variable.GetInstance().secondT = 0;
					Stage4Variable.GetInstance().trueCheck = false;
				}
			}
		}
	}
	
	public void AllRemoveEnemy()
	{
		enemyList.clear();
	}
	public int getIndexsize(){
		return enemyList.size();
	}
	/**
	 * Stepping i back after each removal keeps the following entry from being skipped when the
	 * list shifts left.
	 */
	public void RemoveEnemy()
	{
		for(int i=0; i<enemyList.size(); i++)
		{
			if(enemyList.get(i).life ==0)
			{
				enemyList.remove(i);
				i--;
			}
		}
	}
	
}
