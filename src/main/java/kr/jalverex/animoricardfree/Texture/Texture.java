package kr.jalverex.animoricardfree.Texture;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.opengl.GLUtils;

import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.FloatBuffer;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.AnimoriCardfree;

/**
 * One drawable held as a GL texture. DrawTexture draws a part of the image, given in its pixels,
 * as a quad in Renderer's 800x480 projection, where y grows downward. z is the depth: with the
 * depth test on, a quad at -0.1 covers one at -0.2, which covers one at -0.3.
 */
public class Texture {
	private int[] mTextureID = new int[1];
	private float mWidth;
	private float mHeight;
	private FloatBuffer mVertexBuffer = newBuffer();
	private FloatBuffer mTexBuffer = newBuffer();

	private static FloatBuffer newBuffer() {
		return ByteBuffer.allocateDirect(8 * 4).order(ByteOrder.nativeOrder()).asFloatBuffer();
	}

	public void LoadTexture(GL10 gl, int id) {
		// Unscaled, so that the source offsets the callers give stay in the image's own pixels.
		BitmapFactory.Options options = new BitmapFactory.Options();
		options.inScaled = false;
		Bitmap bitmap = BitmapFactory.decodeResource(AnimoriCardfree.getActivity().getResources(), id, options);
		mWidth = bitmap.getWidth();
		mHeight = bitmap.getHeight();

		gl.glGenTextures(1, mTextureID, 0);
		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID[0]);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MIN_FILTER, GL10.GL_LINEAR);
		gl.glTexParameterf(GL10.GL_TEXTURE_2D, GL10.GL_TEXTURE_MAG_FILTER, GL10.GL_LINEAR);
		GLUtils.texImage2D(GL10.GL_TEXTURE_2D, 0, bitmap, 0);
		bitmap.recycle();
	}

	public void DeleteTexture(GL10 gl) {
		gl.glDeleteTextures(1, mTextureID, 0);
	}

	/**
	 * Draws the width x height part of the image whose top-left pixel is (srcX, srcY), with its
	 * top-left corner at (x, y), turned by angle degrees and scaled by scaleX and scaleY about that
	 * corner.
	 */
	public void DrawTexture(GL10 gl, float x, float y, float z, float srcX, float srcY, float width, float height,
			float angle, float scaleX, float scaleY) {
		mVertexBuffer.put(new float[] { 0, 0, width, 0, 0, height, width, height }).position(0);
		float left = srcX / mWidth;
		float top = srcY / mHeight;
		float right = (srcX + width) / mWidth;
		float bottom = (srcY + height) / mHeight;
		mTexBuffer.put(new float[] { left, top, right, top, left, bottom, right, bottom }).position(0);

		gl.glBindTexture(GL10.GL_TEXTURE_2D, mTextureID[0]);
		gl.glPushMatrix();
		gl.glTranslatef(x, y, z);
		gl.glRotatef(angle, 0, 0, 1);
		gl.glScalef(scaleX, scaleY, 1);
		gl.glVertexPointer(2, GL10.GL_FLOAT, 0, mVertexBuffer);
		gl.glTexCoordPointer(2, GL10.GL_FLOAT, 0, mTexBuffer);
		gl.glDrawArrays(GL10.GL_TRIANGLE_STRIP, 0, 4);
		gl.glPopMatrix();
	}
}
