/*
 * Measures the milliseconds between frames. A lazily created shared instance keeps the last
 * wall-clock reading, and update, called once per frame, stores the gap since the previous call
 * for getTicks to return.
 */
package kr.jalverex.animoricardfree;

public class Time {
	
	private static Time singleton = null;

	// 지난 시간 누적용
	private long lastTicks;
	// 현재 시간 누적용
	private long realTicks;
	// 틱카운트 누적용
	private long ticks;
	// 총 지난시간
	private long TotalTime;

	// Singleton Start
	public static Time GetInstance() {
		if (singleton == null) {
			singleton = new Time();
		}

		return singleton;
	}

	// Singleton End

	public Time() {
		lastTicks = 0;		
		realTicks = System.currentTimeMillis();
		ticks = 0;
		TotalTime = 0;
	}

	public void update() {
		lastTicks = realTicks;
		realTicks = System.currentTimeMillis();

		// If the previous reading was 1000 and the current one is 1016, ticks becomes 16.
		ticks = realTicks - lastTicks;
		TotalTime = ticks;

		if (TotalTime >= 1000) {
			TotalTime -= 1000;
		}

	}

	public long getTicks() {
		return this.ticks;
	}

	/**
	 * Resets the reference point so that the next update measures from this moment.
	 */
	public void setrealTicks(long temp) {
		this.realTicks = temp;
	}
}
