/*
 * Places eight stage pieces, two of each of the four kinds, on a random order of the eight holes,
 * and tracks the list that matches shrink. TargetEnemy must run before InsertEnemy because it
 * fills lastlist and Indexlist. InsertEnemy then sets holeNum before each constructor, which reads
 * it.
 */
package kr.jalverex.animoricardfree.Stage6;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import kr.jalverex.animoricardfree.Texture.Texture;

public class Stage6Shuffle {

	private static Stage6Shuffle singleton = null;
	private Random rand = new Random();
	private ArrayList<Integer> Indexlist = new ArrayList<Integer>();
	private ArrayList<Integer> targetlist = new ArrayList<Integer>();
	private ArrayList<Integer> resetlist = new ArrayList<Integer>();
	private ArrayList<Texture> poplist = new ArrayList<Texture>();
	private int[] randlist = new int[8];
	private int[] lastlist = new int[8];

	public int holeNum;
	public float y = 165, x = 325;
	public boolean check = true;

	
	
	public static Stage6Shuffle GetInstance() {
		if (singleton == null)
			singleton = new Stage6Shuffle();
		return singleton;
	}
	public void TargetEnemy() {
		// randlist starts as 1..8, and each slot of lastlist draws indices until it hits one not
		// yet zeroed, giving a random permutation of 1..8. The last slot has one free entry out of
		// eight, so it averages eight draws.
		for(int i=0;i<8;i++){
			randlist[i]=i+1;
		}
		for(int i=0;i<8;i++){
			check=true;
			while(check){
				int temp=rand.nextInt(8);
				if(randlist[temp]!=0){
					lastlist[i]=randlist[temp];
					randlist[temp]=0;
					check=false;
				}
			}
		}
		// Indexlist is appended to, not replaced, so Clear must run before TargetEnemy is called
		// again.
		for (int i = 1; i < 9; i++) {
			Indexlist.add(i);
		}
	}

	public void InsertEnemy() {
		for (int i = 0; i < Indexlist.size(); i++) {
			switch (Indexlist.get(i)) {
			case 1:
				// Hole numbers are 1..8 in lastlist and are made 0-based here. Entries k and k+4
				// build the same kind; for example, entries 1 and 5 both build Enemy01, forming a
				// pair.
				holeNum=lastlist[0]-1;
				Stage6Manager.GetInstance().CreateEnemy(new Enemy01());
				Log.i("dev", "case1Num : "+holeNum);
				break;
			case 2:
				holeNum=lastlist[1]-1;
				Stage6Manager.GetInstance().CreateEnemy(new Enemy02());
				break;
			case 3:
				holeNum=lastlist[2]-1;
				Stage6Manager.GetInstance().CreateEnemy(new Enemy03());
				break;
			case 4:
				holeNum=lastlist[3]-1;
				Stage6Manager.GetInstance().CreateEnemy(new Enemy04());
				break;
			case 5:
				holeNum=lastlist[4]-1;
				Stage6Manager.GetInstance().CreateEnemy(new Enemy01());
				Log.i("dev", "case7Num : "+holeNum);
				break;
			case 6:
				holeNum=lastlist[5]-1;
				Stage6Manager.GetInstance().CreateEnemy(new Enemy02());
				break;
			case 7:
				holeNum=lastlist[6]-1;
				Stage6Manager.GetInstance().CreateEnemy(new Enemy03());
				break;
			case 8:
				holeNum=lastlist[7]-1;
				Stage6Manager.GetInstance().CreateEnemy(new Enemy04());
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
	/**
	 * Returns 0 when targetlist is empty.
	 */
	public int getTarget() {
		if (targetlist.size() != 0) {
			return targetlist.get(0);
		}
		return 0;
	}

	/**
	 * Stage6Manager calls this on each match, so getTargetsize falls by one per matched pair from
	 * the 8 that TargetEnemy adds.
	 */
	public void deleteTarget() {
		if (Indexlist.size() != 0) {
			Indexlist.remove(0);
		}
	}

	public int getTargetsize() {
		return Indexlist.size();
	}

	public void resetTaget() {
		targetlist.clear();
		for (int i = 0; i < resetlist.size(); i++) {
			targetlist.add(resetlist.get(i));
		}
	}
}
