package kr.jalverex.animoricardfree.Function;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.opengl.GLUtils;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;
import javax.microedition.khronos.opengles.GL11;
import javax.microedition.khronos.opengles.GL11Ext;

/**
 * Text labels painted into one texture atlas of width x height pixels: add them between
 * beginAdding and endAdding, then draw them between beginDrawing and endDrawing. draw places a
 * label in window pixels with the origin at the bottom-left corner (glDrawTexfOES), whatever the
 * projection.
 */
public class LabelMaker {
	private boolean mFullColor;
	private int mWidth;
	private int mHeight;
	private int[] mTextureID = new int[1];
	private Bitmap mBitmap;
	private Canvas mCanvas;
	private int mU;
	private int mV;
	private int mLineHeight;
	/** Each label's crop rectangle in the atlas: u, v of its bottom row, width, -height. */
	private ArrayList<int[]> mLabels = new ArrayList<int[]>();

	public LabelMaker(boolean fullColor, int width, int height) {
		mFullColor = fullColor;
		mWidth = width;
		mHeight = height;
	}

	public void initialize(GL10 gl) {
		gl.glGenTextures(1, mTextureID, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_NEAREST);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
	}

	public void shutdown(GL10 gl) {
		gl.glDeleteTextures(1, mTextureID, 0);
	}

	public void beginAdding(GL10 gl) {
		mBitmap = Bitmap.createBitmap(mWidth, mHeight, mFullColor ? Bitmap.Config.ARGB_8888 : Bitmap.Config.ALPHA_8);
		mCanvas = new Canvas(mBitmap);
		mLabels.clear();
		mU = 0;
		mV = 0;
		mLineHeight = 0;
	}

	/**
	 * Paints text into the atlas with paint and returns the label's handle for draw.
	 */
	public int add(GL10 gl, String text, Paint paint) {
		Paint.FontMetricsInt metrics = paint.getFontMetricsInt();
		int width = (int) Math.ceil(paint.measureText(text));
		int height = metrics.bottom - metrics.top;
		if (mU + width > mWidth) {
			mU = 0;
			mV += mLineHeight;
			mLineHeight = 0;
		}
		mCanvas.drawText(text, mU, mV - metrics.top, paint);
		mLabels.add(new int[] { mU, mV + height, width, -height });
		mU += width;
		mLineHeight = Math.max(mLineHeight, height);
		return mLabels.size() - 1;
	}

	public void endAdding(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID[0]);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, mBitmap, 0);
	}

	public int getWidth(int label) {
		return mLabels.get(label)[2];
	}

	public void beginDrawing(GL10 gl, float viewWidth, float viewHeight) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID[0]);
	}

	public void draw(GL10 gl, float x, float y, int label) {
		int[] crop = mLabels.get(label);
		((GL11) gl).glTexParameteriv(GL10.GL_TEXTURE_2D, GL11Ext.GL_TEXTURE_CROP_RECT_OES, crop, 0);
		((GL11Ext) gl).glDrawTexfOES(x, y, 0, crop[2], -crop[3]);
	}

	public void endDrawing(GL10 gl) {
		gl.glBindTexture(GL10.GL_TEXTURE_2D, 0);
	}
}
