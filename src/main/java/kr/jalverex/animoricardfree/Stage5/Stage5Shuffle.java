/*
 * Singleton that deals the twelve Stage 5 cards. TargetEnemy shuffles hole numbers 1 to 12 and
 * queues index entries 1 to 12, then InsertEnemy creates one card per entry at its shuffled hole.
 * Each card type is created twice, forming six pairs. Stage5Manager removes one queue entry per
 * matched pair through deleteTarget, so getTargetsize reports how many remain.
 */
package kr.jalverex.animoricardfree.Stage5;

import android.util.Log;

import java.util.ArrayList;
import java.util.Random;

import kr.jalverex.animoricardfree.Texture.Texture;

public class Stage5Shuffle
{
	private static Stage5Shuffle singleton = null;
	private Random rand;
	private ArrayList<Integer> Indexlist;
	private ArrayList<Integer> targetlist;
	private ArrayList<Integer> resetlist;
	private ArrayList<Texture> poplist;
	private int[] randlist;
	private int[] lastlist;
	public int holeNum;
	public float y;
	public float x;
	public boolean check;
	
	public Stage5Shuffle()
	{
		rand = new Random();
		Indexlist = new ArrayList<Integer>();
		targetlist = new ArrayList<Integer>();
		resetlist = new ArrayList<Integer>();
		poplist = new ArrayList<Texture>();
		randlist = new int[12];
		lastlist = new int[12];
		y =  165;
		x =  325;
		check = true;
	}
	
	public static Stage5Shuffle GetInstance()
	{
		if(singleton == null)
		{
			singleton = new Stage5Shuffle();
		}
		return singleton;
	}
	
	public void TargetEnemy()
	{
		for(int n = 0; n < 12; n++)
		{
			randlist[n] = n + 1;
		}
		
		// shuffle the hole numbers 1..12 into lastlist
		for(int i = 0; i < 12; i++)
		{
			check = true;
			// A slot that was already zeroed is drawn again, so lastlist ends up as a permutation
			// of 1 to 12; for example, drawing 4 first stores 5 and zeroes randlist[4]. Later
			// slots need more draws, about 12 on average for the last one.
			while(check)
			{
				int temp = rand.nextInt(12);
				if(randlist[temp] != 0 )
				{
					lastlist[i] = randlist[temp];
					randlist[temp] = 0;
					check = false;
				}
			}
		}
		Log.i("han", "lastlist" + lastlist[0] + lastlist[1] + lastlist[2] + lastlist[3] + lastlist[4] + lastlist[5] + lastlist[6] + lastlist[7] + lastlist[8] + lastlist[9] + lastlist[10] + lastlist[11]);
		
		// Entries are appended, so calling this twice without Clear leaves 24 entries.
		for(int j = 1; j < 13; j++)
		{
			Indexlist.add(j);
		}
	}

	public void InsertEnemy()
	{
		for(int i=0 ; i<Indexlist.size();i++)
		{
			switch(Indexlist.get(i)) 
			{
				case 1 :
					// holeNum is set before the constructor runs because each card reads it there;
					// lastlist holds 1-based values, hence the -1.
					holeNum = lastlist[0]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy01());
					Log.i("han", "case1Num : " + holeNum);
					break;
					
				case 2 :
					holeNum = lastlist[1]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy02());
					break;
					
				case 3 :
					holeNum = lastlist[2]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy03());
					break;
					
				case 4 :
					holeNum = lastlist[3]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy04());
					break;
					
				case 5 :
					holeNum = lastlist[4]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy05());
					break;
					
				case 6 :
					holeNum = lastlist[5]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy06());
					break;
					
				case 7 :
					holeNum = lastlist[6]-1;
					// Cases 7 to 12 repeat the card types of cases 1 to 6, so each card gets its
					// twin.
					Stage5Manager.GetInstance().CreateEnemy(new Enemy01());
					Log.i("han", "case7Num : " + holeNum);
					break;
					
				case 8 :
					holeNum = lastlist[7]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy02());
					break;
					
				case 9 :
					holeNum = lastlist[8]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy03());
					break;
					
				case 10 :
					holeNum = lastlist[9]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy04());
					break;
					
				case 11 :
					holeNum = lastlist[10]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy05());
					break;
					
				case 12 :
					holeNum = lastlist[11]-1;
					Stage5Manager.GetInstance().CreateEnemy(new Enemy06());
					break;
			}
		}
	}
	
	public void Clear()
	{
		Indexlist.clear();
		targetlist.clear();
		resetlist.clear();
		poplist.clear();
	}
	
	public int getTarget()
	{
		// Returns 0 when targetlist is empty.
		if(targetlist.size() != 0)
		{
			return targetlist.get(0);
		}
		else
		{
			return 0;
		}
	}
	
	public void deleteTarget()
	{
		// The head of the queue is removed no matter which pair matched; an empty queue is left as
		// it is.
		if(Indexlist.size() != 0)
		{
			Indexlist.remove(0);
		}
	}
	
	public int getTargetsize()
	{
		return Indexlist.size();
	}
	
	public void resetTaget()
	{
		// Rebuilds targetlist as a copy of resetlist's entries, in the same order.
		targetlist.clear();
		for(int i=0; i<resetlist.size();i++)
		{
			targetlist.add(resetlist.get(i));
		}
	}
	
	
}
