/*
 * Keeps the single list of stage pieces and runs the two-tap matching turn on it. RenderObject and
 * UpdateObject forward each frame to every piece. ControlObject reads and writes the flags in
 * Stage6Variable (first, second, touchOn, trueCheck and cardCheck) to move from first pick to
 * second pick to scoring. Touch stays off after a second pick until the pieces' own Update turns
 * it back on.
 */
package kr.jalverex.animoricardfree.Stage6;

import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Function.Collision;
import kr.jalverex.animoricardfree.Manager.SoundManager;

public class Stage6Manager {

	private static Stage6Manager singleton = null;
	ArrayList<Stage6Object> enemyList = new ArrayList<Stage6Object>();
	private Collision mCollision = new Collision();
	/**
	 * Etemp and Stemp keep the first and second picks between ControlObject calls.
	 */
	Stage6Object Etemp = null;
	Stage6Object Stemp = null;

	public static Stage6Manager GetInstance() {
		if (singleton == null)
			singleton = new Stage6Manager();
		return singleton;
	}
	public void CreateEnemy(Stage6Object object) {
		enemyList.add(object);
	}

	/**
	 * Removing at index 0 repeatedly, with i-- holding i at 0, removes every entry; the result is
	 * the same as Clear.
	 */
	public void DeleteEnemy() {
		for (int i = 0; i < enemyList.size(); i++) {
			enemyList.remove(i);
			i--;
		}
	}

	public void Clear() {
		enemyList.clear();
	}

	public void RenderObject(GL10 gl) {
		for (int j = 0; j < enemyList.size(); j++) {
			enemyList.get(j).Render(gl);
		}
	}

	public void UpdateObject(long Ticks) {
		for (int j = 0; j < enemyList.size(); j++) {
			enemyList.get(j).Update(Ticks);
		}
	}

	/**
	 * Nothing happens before gameStart. While touchOn is true, taps pick cards. Once a second pick
	 * turns touchOn off, the next event of any action, not only ACTION_DOWN, scores the pair.
	 */
	public void ControlObject(int action, float x, float y) {
		if(Stage6Variable.GetInstance().gameStart){
		if(Stage6Variable.GetInstance().touchOn){
			if (action == MotionEvent.ACTION_DOWN && Stage6Variable.GetInstance().first) {
				Log.i("anicard", "first");
				for (int j = 0; j < enemyList.size(); j++) {
					Etemp = enemyList.get(j);
					// Takes the first live piece in list order whose rectangle holds the point.
					// Setting cardCheck to false keeps its revealed card from timing out while the
					// second pick is awaited.
					if (mCollision.RectCollision(x, y, Etemp.PosX, Etemp.PosY,
							Etemp.fimgWidth, Etemp.fimgHeight)&&Etemp.life==1) {
						Stage6Variable.GetInstance().firstT = Etemp.index;
						Stage6Variable.GetInstance().second = true;
						Stage6Variable.GetInstance().first = false;
						Stage6Variable.GetInstance().cardCheck=false;
						Etemp.card = -0.3f;
						Etemp.cardTime=500;
						break;
					}

				}
			} else if (action == MotionEvent.ACTION_DOWN && Stage6Variable.GetInstance().second == true) {
				Log.i("anicard", "second");
				for (int j = 0; j < enemyList.size(); j++) {
					Stemp = enemyList.get(j);
					if (mCollision.RectCollision(x, y, Stemp.PosX, Stemp.PosY,
							Stemp.fimgWidth, Stemp.fimgHeight)&&Stemp.life==1) {
						Stemp.card = -0.3f;
						Stemp.cardTime=500;
						// Tapping the first card again reveals it again but does not stop the
						// loop, so a later live piece under the same point can still become the
						// second pick.
						if(Stemp!=Etemp){
							Stage6Variable.GetInstance().secondT = Stemp.index;
							Stage6Variable.GetInstance().trueCheck = true;
							Stage6Variable.GetInstance().touchOn = false;
							break;
						}
					}
				}
			}
		}else{
			// Each pick pair is scored once. Matching indices set both lives to -1, so their
			// deathTime runs down and removes them, and deleteTarget shrinks the shuffle's index
			// list. Different indices set cardCheck, so both cardTime timers cover the cards and
			// reopen touch, and the score drops by 2.
			if(Stage6Variable.GetInstance().trueCheck){
				Stage6Variable.GetInstance().first=true;
				Stage6Variable.GetInstance().second=false;
				Log.i("anicard", "firstIndex : " + Etemp.index);
				Log.i("anicard", "secondIndex : " + Stemp.index);
				if(Stemp!=Etemp){
					if(Stage6Variable.GetInstance().secondT==Stage6Variable.GetInstance().firstT){
						SoundManager.GetInstance().PlaySound(0);
						Stage6Variable.GetInstance().bAnswer=true;
						Stage6Variable.GetInstance().pigTime=800;
						Etemp.life=-1;
						Stemp.life=-1;
						Log.i("anicard", "firstLife : " + Etemp.life);
						Log.i("anicard", "secondLife : " + Stemp.life);
						Stage6Shuffle.GetInstance().deleteTarget();
					}else if(Stage6Variable.GetInstance().secondT!=Stage6Variable.GetInstance().firstT){
						Stage6Variable.GetInstance().cardCheck=true;
						Stage6Variable.GetInstance().TotalScore -=2;
					}
				}
				// Cleared so the next pair starts fresh and the same pair is not scored again on a
				// later event.
				Stage6Variable.GetInstance().firstT=0;
				Stage6Variable.GetInstance().secondT=0;
				Stage6Variable.GetInstance().trueCheck=false;
			
			}
		}
		}
	}
	
	public void AllRemoveEnemy(){
		 enemyList.clear();
	}
	
	public int getIndexsize()
	{
		return enemyList.size();
	}
	
	public void RemoveEnemy()
	{
		for(int i = 0; i<enemyList.size(); i++)
		{
			// 죽었으면 삭제
			if(enemyList.get(i).life == 0)
			{
				// i-- makes up for the shift after remove, so the entry that moved into slot i is
				// still checked.
				enemyList.remove(i);
				i--;
			}
		}
	}
}
