package kr.jalverex.animoricardfree.Stage5;

import android.util.Log;
import android.view.MotionEvent;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Function.Collision;
import kr.jalverex.animoricardfree.Manager.SoundManager;

/**
 * Holds every stage 5 card and runs the two-touch matching.
 */
public class Stage5Manager
{
	private static Stage5Manager singleton = null;
	ArrayList<Stage5Object> enemyList = new ArrayList<Stage5Object>();
	private Collision mCollision = new Collision();
	/**
	 * These are kept between calls because the comparison step on a later event reads the cards
	 * picked by the first and second touch.
	 */
	Stage5Object Etemp = null;
	Stage5Object Stemp = null;
	
	public static Stage5Manager GetInstance()
	{
		if(singleton==null)
		{
			singleton = new Stage5Manager();
		}
		return singleton;
		
	}

	public void CreateEnemy(Stage5Object enemy)
	{
		enemyList.add(enemy);
	}

	public void DeleteEnemy()
	{
		// Walks backwards so removing by index never shifts an unvisited element. The result is
		// the same as clear().
		for(int i = enemyList.size() - 1 ; i >= 0 ; i--)
		{
			enemyList.remove(i);
		}
	}

	public void Clear()
	{
		enemyList.clear();
	}

	public void RenderObject(GL10 gl )
	{
		for(int j = 0; j < enemyList.size(); j++)
		{
			enemyList.get(j).Render(gl);
		}
	}

	public void UpdateObject(long Ticks)
	{
		for(int j = 0; j < enemyList.size(); j++)
		{
			enemyList.get(j).Update(Ticks);
		}
	}

	/**
	 * Sequence: the first touch picks a live card, and the second picks a different live card and
	 * clears touchOn. The next event while touchOn is false compares them.
	 */
	public void ControlObject(int action, float x, float y)// x는 터치 x , y는 터치 y
	{
		if(Stage5Variable.GetInstance().gameStart) // gameStart : true
		{
			if(Stage5Variable.GetInstance().touchOn)// touchOn : true
			{
				if(action == MotionEvent.ACTION_DOWN) // ACTION_DOWN : 0      //   case 1.  화면 터치
				{	
					if(Stage5Variable.GetInstance().first) // first : true
					{
						Log.i("anicard", "first");
						for(int j = 0; j < enemyList.size(); j++) // enemy list size 만큼의 한마리 한마리 to do
						{
							Etemp = enemyList.get(j);
							
							if(mCollision.RectCollision(x, y, Etemp.PosX, Etemp.PosY, Etemp.fimgWidth, Etemp.fimgHeight)) // 적사이즈를 구해서 터치지점과 적사이즈를 충돌판정한다,,
							{
								if(Etemp.life == 1) // 살아있다면
								{
									Stage5Variable.GetInstance().firstT = Etemp.index; // 터치지점의 몬스터 인덱스를 (firstT)에 넣는다
									Stage5Variable.GetInstance().second = true; // 터치한후에  second는 ture
									Stage5Variable.GetInstance().first = false; // first는 false
									Stage5Variable.GetInstance().cardCheck = false;
									Etemp.card = -0.3f;
									Etemp.cardTime = 500;	
									return; // 밑에 내용을 실행하지 않고 탈출!
								}
							}
						}
					}
					else if(Stage5Variable.GetInstance().second) // first터치 이후
					{
						Log.i("anicard", "second");
						for(int j = 0; j < enemyList.size(); j++)
						{
							Stemp = enemyList.get(j);
							if(mCollision.RectCollision(x, y, Stemp.PosX, Stemp.PosY, Stemp.fimgWidth, Stemp.fimgHeight)) // 터치지점과 적사이즈 구한다 (두번째터치시)
							{
								if(Stemp.life == 1)
								{
									Stemp.card = -0.3f;
									Stemp.cardTime = 500;
									
									// Touching the first card again only keeps it shown. Nothing
									// is recorded and the loop goes on.
									if(Stemp != Etemp) // 첫 터치 한 녀석과 두번째 터치한 녀석이 다를때
									{
										Stage5Variable.GetInstance().secondT = Stemp.index; // 두번째터치하여 나온 녀석의 인덱스를 secondT에
										Stage5Variable.GetInstance().trueCheck = true;	// 터치 다 했어요! 하고 트루체크. 밑에쪽 조건을 트루로 돌리겠다.
										Stage5Variable.GetInstance().touchOn = false;
										return;
									}
								}
							}
						}
					}
				}
			}
			else if(Stage5Variable.GetInstance().trueCheck) // 두 번째 터치까지 끝나면 두 카드를 비교한다
			{
				// Runs on the first control event after touchOn was cleared, whatever its action.
				// touchOn comes back through a card's Update: after deathTime on a match, after
				// cardTime on a mismatch.
				Stage5Variable.GetInstance().first = true;
				Stage5Variable.GetInstance().second = false;
				Log.i("anicard", "firstIndex : " + Etemp.index);
				Log.i("anicard", "secondIndex : " + Stemp.index);
				if(Stemp != Etemp) // 두 카드가 서로 다른 객체일 때
				{
					// Pairs match by index, not by object, since each type is created twice.
					if(Stage5Variable.GetInstance().secondT == Stage5Variable.GetInstance().firstT) // secondT가 firstT의 값과 같다! 
					{
						SoundManager.GetInstance().PlaySound(0);
						Etemp.life = -1;
						Stemp.life = -1;
						Log.i("anicard", "firstLife : " + Etemp.life);
						Log.i("anicard", "secondLife : " + Stemp.life);
						Stage5Shuffle.GetInstance().deleteTarget();
					}
					else if(Stage5Variable.GetInstance().secondT != Stage5Variable.GetInstance().firstT)
					{
						Stage5Variable.GetInstance().cardCheck = true;
						// Each mismatch costs 2 points from the starting 100.
						Stage5Variable.GetInstance().TotalScore -= 2;
					}
				}
				Stage5Variable.GetInstance().firstT = 0;
				Stage5Variable.GetInstance().secondT = 0;
				Stage5Variable.GetInstance().trueCheck = false; // 조건 일단 false하고 ...!
			}
		}
	}
	
	public void AllRemoveEnemy()
	{
		enemyList.clear();
	}
	
	public int getIndexsize()
	{
		return enemyList.size();
	}
	
	/**
	 * Drops only cards whose death delay has finished (life 0). Walks backwards for the same index
	 * reason.
	 */
	public void RemoveEnemy()
	{
		for(int i = enemyList.size() - 1 ; i >= 0 ; i--)
		{
			if(enemyList.get(i).life == 0)
			{
				enemyList.remove(i);
			}
		}
	}
}
