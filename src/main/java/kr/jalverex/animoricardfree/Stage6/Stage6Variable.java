package kr.jalverex.animoricardfree.Stage6;

/**
 * Shared stage 6 state, read and written by the manager, the cards, the shuffle and Stage6Back.
 */
public class Stage6Variable {

	private static Stage6Variable singleton = null;
	public boolean touchOn = true;
	public boolean gameStart = false;
	public long startTime = 1000;
	public boolean gameover;
	public boolean first = true;
	public boolean second = false;
	public long popuptime = 2000;
	public int TotalScore = 100;
	public boolean popOn = true;
	public boolean bOnce = true;
	public boolean blabelOn = true;
	public boolean overPop = false;
	public boolean totalLabel = true;
	public boolean trueCheck = false;
	public int secondT = 0;
	public int firstT = 0;
	public boolean cardCheck;
	/**
	 * Set by a matched pair: the character animates for pigTime ms, then grows.
	 */
	public boolean bAnswer = false;
	public long pigTime = 0;

	/**
	 * Hole positions indexed 0 to 7 for the 134x180 cards: two rows of four, x stepping by 138
	 * from 250, rows at y 40 and 260, right of the character and clear of the back button.
	 */
	public int[] holeListX = { 250, 388, 526, 664, 250, 388, 526, 664 };
	public int[] holeListY = { 40, 40, 40, 40, 260, 260, 260, 260 };

	public static Stage6Variable GetInstance() {
		if (singleton == null) {
			singleton = new Stage6Variable();
		}
		return singleton;
	}

	/**
	 * Leaves cardCheck as it is, like the other stages.
	 */
	public void Init() {
		touchOn = true;
		gameStart = false;
		startTime = 1000;
		popuptime = 2000;
		popOn = true;
		bOnce = true;
		TotalScore = 100;
		blabelOn = true;
		overPop = false;
		totalLabel = true;
		first = true;
		second = false;
		trueCheck = false;
		secondT = 0;
		firstT = 0;
		gameover = false;
		bAnswer = false;
		pigTime = 0;
	}
}
