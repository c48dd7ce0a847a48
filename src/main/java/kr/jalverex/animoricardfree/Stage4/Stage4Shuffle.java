/*
 * Picks a random order for the ten holes and creates the stage 4 enemies in that order.
 * TargetEnemy fills lastlist with a permutation of 1 to 10 and appends 1 to 10 to Indexlist.
 * InsertEnemy then walks Indexlist; for each entry it sets holeNum from lastlist and asks
 * Stage4Manager to create an enemy, so TargetEnemy must run first. The single shared instance
 * keeps its lists between calls until Clear empties them.
 */
package kr.jalverex.animoricardfree.Stage4;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import kr.jalverex.animoricardfree.Texture.Texture;

public class Stage4Shuffle {
	
	private static Stage4Shuffle singleton = null;
	private Random rand = new Random();
	
	private ArrayList<Integer> Indexlist = new ArrayList<Integer>();
	private ArrayList<Integer> targetlist = new ArrayList<Integer>();
	private ArrayList<Integer> resetlist = new ArrayList<Integer>();
	private ArrayList<Texture> poplist = new ArrayList<Texture>();
	private int[] randlist = new int [10];   //랜덤으로 뽑힐 번호리스트.
	private int[] lastlist = new int [10];    //다뽑고 최종적으로 중복되지 않는 번호.
	/**
	 * Zero-based hole index, 0 to 9 after TargetEnemy, written just before each enemy is
	 * constructed.
	 */
	public int holeNum;
	
	public float y = 165;
	public float x = 325;
	
	public boolean check = true;
		
	public static Stage4Shuffle GetInstance() {
		if (singleton == null) {
			singleton = new Stage4Shuffle ();
		}
		return singleton;
	}
	
	public void TargetEnemy() {
		//랜덤번호를 뽑기위한 랜덤리스트 초기화.
		for(int i = 0 ; i < 10 ; i++)
			randlist[i] = i + 1;
		
		//최종적으로 지정될 랜덤번호를 차례로 랜덤리스트에서 뽑아본다.
		for(int i = 0 ; i < 10; i++)
		{
			check = true;
			// A slot already drawn holds 0, so the draw repeats until it hits a number still
			// present; with one number left, each try succeeds with chance 1 in 10.
			while(check)
			{
				int temp = rand.nextInt(10);
				
				if(randlist[temp] == 0);   //만일 이전에 뽑았던 번호라면 다시 뽑아야한다.
				   
				else			
				{
					lastlist[i] = randlist[temp];
					randlist[temp] = 0;
					check = false;
				}
			}
		}	

		// 1 2 3 4 5 6 7 8 9 10을 Indexlist에 입력한다.
		for (int i = 1; i < 11; i++) {
			// Appends rather than replaces, so a second call without Clear leaves twenty entries
			// and InsertEnemy creates twenty enemies.
			Indexlist.add(i);
		}
		
	}
	
	public void InsertEnemy() {
		
		for(int i = 0 ; i < Indexlist.size() ; i++)
		{
			switch(Indexlist.get(i))
			{
				case 1:
					// Example: lastlist[0] of 3 gives hole index 2. If TargetEnemy has not run,
					// lastlist holds zeros and holeNum becomes -1.
					holeNum = lastlist[0] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy01());
					Log.i("han", "case1Num : " + holeNum);
					break;
				case 2:
					holeNum = lastlist[1] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy02());
					break;
				case 3:
					holeNum = lastlist[2] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy03());
					break;
				case 4:
					holeNum = lastlist[3] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy04());
					break;
				case 5:
					holeNum = lastlist[4] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy05());
					break;
				case 6:
					holeNum = lastlist[5] - 1;
					// Values 6 to 10 use the five enemy classes again, in the same order as 1 to
					// 5.
					Stage4Manager.GetInstance().CreateEnemy(new Enemy01());
					Log.i("han", "case7Num : " + holeNum);
					break;
				case 7:
					holeNum = lastlist[6] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy02());
					break;
				case 8:
					holeNum = lastlist[7] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy03());
					break;
				case 9:
					holeNum = lastlist[8] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy04());
					break;
				case 10:
					holeNum = lastlist[9] - 1;
					Stage4Manager.GetInstance().CreateEnemy(new Enemy05());
					break;
			}
		}
	}
	
	public void Clear() {
		Indexlist.clear();
		targetlist.clear();
		resetlist.clear();
		poplist.clear();
	}
	
	public int getTarget() {
		int temp = 0;
		
		// Returns the head of targetlist, or 0 when it is empty.
		if(targetlist.size() != 0)
			temp = targetlist.get(0);
			
		return temp;
	}

	public void deleteTarget() {
		// Drops the head of Indexlist and does nothing when it is already empty.
		if(Indexlist.size() != 0)
			Indexlist.remove(0);
	}

	public int getTargetsize() {
		return Indexlist.size();
	}
	
	public void resetTaget() {
		// Rebuilds targetlist as an in-order copy of resetlist.
		targetlist.clear();

		for(int i = 0 ; i < resetlist.size() ; i++) {
			targetlist.add(resetlist.get(i));
		}
	}
}
