/*
 * Singleton holding the state that Stage 5 shares: the twelve hole coordinates, the tap-turn flags
 * and pair indices passed between Stage5Manager and the cards, the timers and the score. Init
 * resets it for a new round.
 */
package kr.jalverex.animoricardfree.Stage5;

public class Stage5Variable
{
	private static Stage5Variable singleton = null;
	
	public int laststage = 5;
	public int[] holeListX = new int[12];
	public int[] holeListY = new int[12];
	
	/**
	 * Cleared after the second tap, and set again when a card's flip-back timer or death timer
	 * runs out.
	 */
	public boolean touchOn = true;
	public long touchTime = 1000;
	
	public boolean gameStart = false;
	public long startTime = 1000;
	public boolean gameover;
	
	/**
	 * first and second mark which tap comes next; trueCheck marks that both taps are in and the
	 * comparison is due.
	 */
	public boolean first = true;
	public boolean second = false;
	
	public long popuptime = 2000;
	
	public int currentstage = 0;
	
	/**
	 * Starts at 100; each mismatched pair costs 2.
	 */
	public int TotalScore = 100;
	public boolean popOn = true;
	public boolean bOnce = true;
	public boolean blabelOn = true;
	
	public long overTime = 1000;
	public boolean overPop = false;
	public boolean bOver = false;
	public boolean totalLabel = true;
	public boolean trueCheck = false;
	public long clearTime = 0;
	public long failTime = 0;
	public boolean bClear = false;
	
	public boolean bFail = false;
	public float lasttime = 0;
	public boolean bCF = false;
	
	/**
	 * Pair indices of the two tapped cards, zeroed after each comparison; equal values mean a
	 * match.
	 */
	public int secondT = 0;
	public int firstT = 0;
	/**
	 * Set on a mismatch so both face-up cards start their flip-back countdown, and cleared by the
	 * next first tap.
	 */
	public boolean cardCheck;
	
	public boolean bdraw;
	public boolean insertOnce;
	
	public static Stage5Variable GetInstance()
	{
		if(singleton == null)
		{
			singleton = new Stage5Variable();		
		}
		return singleton;
	}
	
	public Stage5Variable()
	{
		// Holes form a 4-by-3 grid, with index k at column k % 4 and row k / 4; for example, hole
		// 6 is (400, 160).
		holeListX[0] = 0;
		holeListY[0] = 10;
		holeListX[1] = 200;
		holeListY[1] = 10;
		holeListX[2] = 400;
		holeListY[2] = 10;
		holeListX[3] = 600;
		holeListY[3] = 10;
		
		holeListX[4] = 0;
		holeListY[4] = 160;
		holeListX[5] = 200;
		holeListY[5] = 160;
		holeListX[6] = 400;
		holeListY[6] = 160;
		holeListX[7] = 600;
		holeListY[7] = 160;
		
		holeListX[8] = 0;
		holeListY[8] = 310;
		holeListX[9] = 200;
		holeListY[9] = 310;
		holeListX[10] = 400;
		holeListY[10] = 310;
		holeListX[11] = 600;
		holeListY[11] = 310;
	}
	
	public void Init()
	{
		touchOn = true;
		gameStart = false;
		startTime = 1000;
		popuptime = 2000;
		currentstage = 0;
		popOn = true;
		bOnce = true;
		TotalScore = 100;
		blabelOn = true;
		overTime = 1000;
		overPop = false;
		bOver = false;
		totalLabel = true;
		first = true;
		second = false;
		trueCheck = false;
		secondT = 0;
		firstT = 0;
		touchTime = 1000;
		clearTime = 0;
		failTime = 0;
		bClear = false;
		bFail = false;
		gameover = false;
		lasttime = 0;
		bCF = false;
		
		// Init places the rows at y 0, 160 and 320.
		holeListX[0] = 0;
		holeListY[0] = 0;
		holeListX[1] = 200;
		holeListY[1] = 0;
		holeListX[2] = 400;
		holeListY[2] = 0;
		holeListX[3] = 600;
		holeListY[3] = 0;
		
		holeListX[4] = 0;
		holeListY[4] = 160;
		holeListX[5] = 200;
		holeListY[5] = 160;
		holeListX[6] = 400;
		holeListY[6] = 160;
		holeListX[7] = 600;
		holeListY[7] = 160;
		
		holeListX[8] = 0;
		holeListY[8] = 320;
		holeListX[9] = 200;
		holeListY[9] = 320;
		holeListX[10] = 400;
		holeListY[10] = 320;
		holeListX[11] = 600;
		holeListY[11] = 320;
	}
	public void redisplay()
	{
		popuptime = 2000;
		popOn = true;
	}
	public int getTotalScore()
	{
		return TotalScore;
	}
}
