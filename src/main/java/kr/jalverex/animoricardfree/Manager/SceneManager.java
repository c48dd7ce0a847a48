/*
 * Singleton holding the current scene, which starts as LogoScene, and an optional pending one.
 * Code asks for a switch by setting mNextScene, and SceneChange carries it out on the GL side.
 */
package kr.jalverex.animoricardfree.Manager;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.AnimoriCardfree;
import kr.jalverex.animoricardfree.Function.Variable;
import kr.jalverex.animoricardfree.Scene.CScene;
import kr.jalverex.animoricardfree.Scene.LogoScene;

public class SceneManager {
	
	private static SceneManager singleton=null;
	public CScene mNowScene=null;
	public CScene mNextScene=null;
	
	public SceneManager() {
		mNowScene=new LogoScene();
	}
	public static SceneManager GetInstance() {
		if(singleton==null){
			singleton=new SceneManager();
		}
		return singleton;
	}
	
	/**
	 * Does nothing unless a scene is pending. The old scene closes before the new one opens.
	 * mNextScene is cleared before open, so a request made during open survives until the next
	 * call. The handler receives message 0 only after open returns.
	 */
	public void SceneChange(GL10 gl){
		if(mNextScene != null){
			Variable.GetInstance().bdraw=false;
			AnimoriCardfree.bloading=true;
			mNowScene.close();
			mNowScene=mNextScene;
			mNextScene=null;
			mNowScene.open(gl);
			AnimoriCardfree.handler.sendEmptyMessage(0);
		}
	}
}
