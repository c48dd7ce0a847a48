package kr.jalverex.animoricardfree.Texture;

/**
 * Frames of an animation laid out in one image, as AnimationInfo(sheetWidth, top, frameWidth,
 * frameHeight, frameTime): the still picture sits at 0,0, and the frames, each frameWidth x
 * frameHeight, start at y = top and run left to right, sheetWidth / frameWidth to a row, then on
 * to the next row. Each frame shows for frameTime ms. getSrcX and getSrcY give the
 * current frame's source x and y for Texture.DrawTexture.
 */
public class AnimationInfo {
	private int mSheetWidth;
	private int mTop;
	private int mFrameWidth;
	private int mFrameHeight;
	private int mFrameTime;
	private int mFrame = 0;
	private long mElapsed = 0;

	public AnimationInfo(int sheetWidth, int top, int frameWidth, int frameHeight, int frameTime) {
		mSheetWidth = sheetWidth;
		mTop = top;
		mFrameWidth = frameWidth;
		mFrameHeight = frameHeight;
		mFrameTime = frameTime;
	}

	/**
	 * Steps through the frames first..last, both included, and round again as ticks add up.
	 */
	public void Update(long ticks, int first, int last) {
		if (mFrame < first || mFrame > last) {
			mFrame = first;
		}
		for (mElapsed += ticks; mElapsed >= mFrameTime; mElapsed -= mFrameTime) {
			mFrame = mFrame < last ? mFrame + 1 : first;
		}
	}

	public int getSrcX() {
		return mFrame % (mSheetWidth / mFrameWidth) * mFrameWidth;
	}

	public int getSrcY() {
		return mTop + mFrame / (mSheetWidth / mFrameWidth) * mFrameHeight;
	}
}
