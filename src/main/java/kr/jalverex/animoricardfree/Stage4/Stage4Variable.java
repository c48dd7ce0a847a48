/*
 * Holds the mutable state for stage 4 as one shared instance: timers, flags, the score and the
 * screen positions of the ten holes. Init restores the starting values, except that bdraw,
 * laststage, cardCheck and insertOnce keep whatever they hold.
 */
package kr.jalverex.animoricardfree.Stage4;

public class Stage4Variable {

	private static Stage4Variable singleton = null;
	public boolean touchOn = true;
	public long touchTime = 1000;
	public boolean gameStart = false;
	public long startTime = 1000;
	public boolean gameover;
	public boolean first = true;
	public boolean second = false;
	public long popuptime = 2000;
	public int currentstage = 0;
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
	public boolean bdraw;
	public float lasttime = 0;
	public boolean bCF = false;
	public int secondT = 0;
	public int firstT = 0;
	public int laststage = 5;
	
	/**
	 * The two arrays are parallel. Indices 0 to 4 form the top row at y 50, and 5 to 9 form the
	 * bottom row at y 260. In both rows x runs 7, 167, 327, 487, 647, which is 160 apart.
	 */
	public int [] holeListX = new int [10];
	public int [] holeListY = new int [10];

	public boolean cardCheck;
	public boolean insertOnce;
	
	/**
	 * The hole arrays have no initializers, so the table is filled here; Init writes the same
	 * values again.
	 */
	public Stage4Variable (){
		// 가장 윗쪽 첫번째 hole 리스트 부터.
		holeListX[0] = 7; holeListY[0] = 50;
		holeListX[1] = 167; holeListY[1] = 50;
		holeListX[2] = 327; holeListY[2] = 50;
		holeListX[3] = 487; holeListY[3] = 50;
		holeListX[4] = 647; holeListY[4] = 50;
		holeListX[5] = 7; holeListY[5] = 260;
		holeListX[6] = 167; holeListY[6] = 260;
		holeListX[7] = 327; holeListY[7] = 260;
		holeListX[8] = 487; holeListY[8] = 260;
		holeListX[9] = 647; holeListY[9] = 260;
	}
	
	public static Stage4Variable GetInstance(){
		if(singleton == null){
			singleton = new Stage4Variable();
		}
		return singleton;
	}

	public void Init(){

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
		//stage4
		touchTime = 1000;
		clearTime = 0;
		failTime = 0;
		bClear = false;
		bFail=  false;
		//stage4 time
		gameover = false;
		lasttime = 0;
		bCF = false;
				
		// Rewriting the table here undoes any change made to the arrays since construction.
		holeListX[0] = 7; holeListY[0] = 50;
		holeListX[1] = 167; holeListY[1] = 50;
		holeListX[2] = 327; holeListY[2] = 50;
		holeListX[3] = 487; holeListY[3] = 50;
		holeListX[4] = 647; holeListY[4] = 50;
		holeListX[5] = 7; holeListY[5] = 260;
		holeListX[6] = 167; holeListY[6] = 260;
		holeListX[7] = 327; holeListY[7] = 260;
		holeListX[8] = 487; holeListY[8] = 260;
		holeListX[9] = 647; holeListY[9] = 260;
	}

	public void redisplay() {
		// Restarts the popup state with the same values Init uses.
		popuptime = 2000;
		popOn = true;
	}
	
	public int getTotalScore() {
		return TotalScore;
	}
}
