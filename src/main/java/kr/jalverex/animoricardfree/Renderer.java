/*
 * Drives the game loop on the GL thread. Each frame it updates the shared Time, clears the screen
 * and, when SceneManager has a current scene, renders that scene and then calls SceneChange. When
 * the surface size changes, it sets a projection in game units and reopens the current scene.
 */
package kr.jalverex.animoricardfree;

import android.opengl.GLSurfaceView;
import android.opengl.GLU;

import javax.microedition.khronos.egl.EGLConfig;
import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;

public class Renderer implements GLSurfaceView.Renderer{

	@Override
	public void onDrawFrame(GL10 gl) {		
		// 시간관련 업데이트
		Time.GetInstance().update();
				
		// 그리기
		gl.glClearColor(0, 0, 0, 0);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);

		// 이미지 그리기
		if(SceneManager.GetInstance().mNowScene != null)
		{			
			SceneManager.GetInstance().mNowScene.Render(gl);
			SceneManager.GetInstance().SceneChange(gl);
		}
	}

	@Override
	public void onSurfaceChanged(GL10 gl, int width, int height) {
			
		gl.glViewport(0, 0, width, height);
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadIdentity();
		// Top and bottom are swapped so that y grows downward from the top left, matching the
		// touch coordinates built in the activity, while the viewport still fills the whole
		// surface.
		GLU.gluOrtho2D(gl, 0, AnimoriCardfree.getgameWidth()
				, AnimoriCardfree.getgameHeight(), 0);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadIdentity();
		
		// BitmapManager is emptied and the clock is reset before the scene opens, so the first
		// frame afterwards does not count the time spent here.
		BitmapManager.GetInstance().AllRemove();
		
		Time.GetInstance().setrealTicks(System.currentTimeMillis());
		
		SceneManager.GetInstance().mNowScene.open(gl);
	}

	@Override
	public void onSurfaceCreated(GL10 gl, EGLConfig config) {
					
		// Init
		gl.glEnable(GL10.GL_TEXTURE_2D);
		gl.glEnableClientState(GL10.GL_VERTEX_ARRAY);
		gl.glEnableClientState(GL10.GL_TEXTURE_COORD_ARRAY);
		gl.glEnable(GL10.GL_BLEND);
		// GL_ONE with GL_ONE_MINUS_SRC_ALPHA blends colours as premultiplied alpha.
		gl.glBlendFunc(GL10.GL_ONE, GL10.GL_ONE_MINUS_SRC_ALPHA);
		gl.glClear(GL10.GL_COLOR_BUFFER_BIT | GL10.GL_DEPTH_BUFFER_BIT);
		gl.glClearColor(0.f, 0.f, 0.f, 1.f);
		gl.glClearDepthf(1.0f);
		gl.glEnable(GL10.GL_DEPTH_TEST);
		// LEQUAL lets a later draw at equal depth replace what is already there.
		gl.glDepthFunc(GL10.GL_LEQUAL);
		gl.glHint(GL10.GL_PERSPECTIVE_CORRECTION_HINT, GL10.GL_NICEST);
	}
}
