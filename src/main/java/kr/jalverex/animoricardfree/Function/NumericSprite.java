package kr.jalverex.animoricardfree.Function;

import android.graphics.Paint;

import javax.microedition.khronos.opengles.GL10;

/**
 * Draws a number from one label per character, painted once by initialize. draw places it like
 * LabelMaker.draw, in window pixels from the bottom-left corner; its last two arguments are the
 * view size handed on to LabelMaker.beginDrawing.
 */
public class NumericSprite {
	private static final String CHARS = "0123456789-";
	private LabelMaker mLabelMaker;
	private int[] mLabelId = new int[CHARS.length()];
	private int mValue;

	public void initialize(GL10 gl, Paint paint) {
		if (mLabelMaker != null) {
			mLabelMaker.shutdown(gl);
		}
		mLabelMaker = new LabelMaker(true, 512, 256);
		mLabelMaker.initialize(gl);
		mLabelMaker.beginAdding(gl);
		for (int i = 0; i < CHARS.length(); i++) {
			mLabelId[i] = mLabelMaker.add(gl, CHARS.substring(i, i + 1), paint);
		}
		mLabelMaker.endAdding(gl);
	}

	public void setValue(int value) {
		mValue = value;
	}

	public void draw(GL10 gl, float x, float y, float viewWidth, float viewHeight) {
		String text = Integer.toString(mValue);
		mLabelMaker.beginDrawing(gl, viewWidth, viewHeight);
		for (int i = 0; i < text.length(); i++) {
			int label = mLabelId[CHARS.indexOf(text.charAt(i))];
			mLabelMaker.draw(gl, x, y, label);
			x += mLabelMaker.getWidth(label);
		}
		mLabelMaker.endDrawing(gl);
	}
}
