/*
 * Hosts the game in a full-screen GLSurfaceView with an ad banner laid over it at the top right,
 * and acts as the shared hub for the rest of the game through static fields and getters. On
 * creation it records the screen size in pixels against a fixed 800x480 game space. It loads
 * sound, vibration, music, save time and best score from the private "FightMole" preferences into
 * statics, and stores itself so other code can reach it through getActivity. Touches are rescaled
 * into game space and passed to SceneManager's current scene. Pause and resume stop and restart
 * looped music, and Back asks for confirmation before saving the save time and exiting.
 */
package kr.jalverex.animoricardfree;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.media.AudioManager;
import android.opengl.GLSurfaceView;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import com.google.ads.AdRequest;
import com.google.ads.AdSize;
import com.google.ads.AdView;

import kr.jalverex.animoricardfree.Manager.SceneManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;

public class AnimoriCardfree extends Activity {
	
	private static AnimoriCardfree currentActivity;
	/**
	 * Filled by setGameSize from onCreate; they stay 0 until then, so touch scaling and the
	 * projection depend on onCreate having run.
	 */
	private static float widthPixel;
	private static float heightPixel;
	private static float gameWidth;
	private static float gameHeight;
	private GLSurfaceView m_glView = null;
	private DisplayMetrics displayMetrics;
	/**
	 * These flags hold 1 for on. Other code reads them directly, and the Set methods below only
	 * persist a value, so callers must update these fields as well.
	 */
	public static int g_nSoundOn = 1;
	public static int g_nvib = 1;
	public static int g_nBgmOn = 1;
	/**
	 * Set in onPause, and cleared in onResume only when music is restarted.
	 */
	public static boolean g_bpause = false;	
	public static boolean bloading = false;
	public static long savetime = 0;
	public static int bestscore = 0;
	public static boolean gameStart = false;
	
	private static AdView adView;
	private static RelativeLayout layout;
	private static RelativeLayout.LayoutParams admParams;
	
	/**
	 * Lets other code drive UI state by message number: 0 clears bloading, 1 shows the banner and
	 * 2 hides it; any other value is ignored.
	 */
	public static Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			switch(msg.what)
			{
			case 0:
				bloading = false;
				break;
			case 1:
				adView.setVisibility(View.VISIBLE);
				break;
				
			case 2:
				adView.setVisibility(View.GONE);
				break;
			}
		}
	};
	
	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
				
		// Window features must be requested before setContentView adds content, which is why these
		// steps come first.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
		getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FORCE_NOT_FULLSCREEN);
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		setVolumeControlStream(AudioManager.STREAM_MUSIC);
		m_glView = new GLSurfaceView(this);
		m_glView.setRenderer(new Renderer());
		//set size
		setGameSize(800, 480, this);
		
		SharedPreferences pref = getSharedPreferences("FightMole",MODE_PRIVATE);
		g_nSoundOn = pref.getInt("sound", 1);
		g_nvib = pref.getInt("vib",1);
		g_nBgmOn = pref.getInt("bgm", 1);
		savetime = pref.getLong("savetime", 0);
		bestscore = pref.getInt("bestscore", 0);
		
		// Set before the view is shown so that getActivity works once rendering and input start.
		currentActivity = this;
		
		adView = new AdView(this, AdSize.BANNER, "YOUR_AD_UNIT_ID");
		layout = new RelativeLayout(this);
		
		admParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
		admParams.addRule(RelativeLayout.ALIGN_PARENT_TOP);
		admParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
		
		// The GL view is added first so that the banner, added second, draws above it, pinned to
		// the top right by admParams.
		layout.addView(m_glView);
		layout.addView(adView, admParams);
		
		adView.loadAd(new AdRequest());		
		
		setContentView(layout);
	}
	
	@Override
	public void onDestroy(){
		Log.i("HMT", "onDestroy");
		
		// Nulls the static reference so the destroyed view is not reused.
		if(adView != null){
			adView.destroy();
			adView = null;
		}
		
		super.onDestroy();
	}
	
	/**
	 * Persists the music flag synchronously with commit; g_nBgmOn itself is not changed here.
	 */
	public void SetBgmOn(int n)
	{
		SharedPreferences pref = getSharedPreferences("FightMole",MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("bgm", n);
		editor.commit();
	}
	
	public void SetSoundOn(int n)
	{
		SharedPreferences pref = getSharedPreferences("FightMole",MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("sound", n);
		editor.commit();
	}
	
	public void SetVib(int n)
	{
		SharedPreferences pref = getSharedPreferences("FightMole",MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("vib",n);
		editor.commit();
	}
	
	/**
	 * Writes the current static savetime, so callers must assign savetime first; Setscore works
	 * the same way for bestscore.
	 */
	public void Setsavetime()
	{
		SharedPreferences pref = getSharedPreferences("FightMole",MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putLong("savetime", savetime);
		editor.commit();
	}
	public void Setscore()
	{
		SharedPreferences pref = getSharedPreferences("FightMole",MODE_PRIVATE);
		SharedPreferences.Editor editor = pref.edit();
		editor.putInt("bestscore", bestscore);
		editor.commit();
	}
	
	/**
	 * Stores the raw screen size in pixels next to the chosen game size; onTouchEvent uses the
	 * ratio between the two to map touches.
	 */
	private void setGameSize(float width, float height,Activity activity)
	{	
		displayMetrics = new DisplayMetrics();
		activity.
		getWindowManager()
		.getDefaultDisplay().getMetrics(displayMetrics);

		//get screen size
		widthPixel = displayMetrics.widthPixels;
		heightPixel = displayMetrics.heightPixels;

		//set game size
		gameHeight = height;
		gameWidth = width;	
	}
	
	public static AnimoriCardfree getActivity() 
	{
		return currentActivity;
	}
	
	public static float getgameWidth()
	{
		return gameWidth;
	}
	public static float getgameHeight()
	{
		return gameHeight;
	}
	public static float getwidthPixel()
	{
		return widthPixel;
	}
	public static float getheightPixel()
	{
		return heightPixel;
	}
	
	@Override
	protected void onPause()
	{
		super.onPause();
		// Music is paused only when it is enabled, but g_bpause is set either way.
		if(g_nBgmOn == 1)SoundManager.GetInstance().pauseMedia();
		g_bpause = true;
	}
	@Override
	protected void onResume()
	{
		super.onResume();
		// Restarts the looped music only after onPause has run and only if music is on; otherwise
		// g_bpause stays set.
		if(g_bpause && g_nBgmOn ==1)
		{
			Log.i("HMT", "음악 재생");
			SoundManager.GetInstance().PlayLoopMedia();
			g_bpause = false;
		}
	}	
		
	@Override
	public boolean onTouchEvent(MotionEvent event)
	{			
		boolean bReturn = true;
		float fx, fy;	

		int action = event.getAction();
		// Maps screen pixels to the 800x480 game space: on a 1280x720 screen, a touch at (640,
		// 360) becomes (400, 240).
		fx = event.getX() * (gameWidth/widthPixel);
		fy = event.getY() * (gameHeight/heightPixel);				

		// With no current scene, the event is consumed without going any further.
		if(SceneManager.GetInstance().mNowScene == null)
		{
			return bReturn;
		}

		SceneManager.GetInstance().mNowScene.control(action, fx, fy);

		// The scene has already handled the touch; the return value comes from the Activity's
		// default handling.
		bReturn = super.onTouchEvent(event);
	
		return bReturn;
	}
	
	@Override 
	public boolean onKeyDown(int keyCode, KeyEvent event) {
    	switch (keyCode) {
        	// When Touch Button
        case KeyEvent.KEYCODE_BACK:
                // Back is consumed and opens a confirmation dialog; Cancel has no listener, so it
                // only closes the dialog.
                new AlertDialog.Builder(this)
                .setTitle(R.string.app_name)
                .setPositiveButton("Exit",new DialogInterface.OnClickListener() {

        			@Override
        			public void onClick(DialogInterface dialog, int which) {
        				// Saves the save time before finish, and System.exit then ends the whole
        				// process, not just this screen.
        				AnimoriCardfree.getActivity().Setsavetime();
        				finish();
        				System.exit(0);
        			}
                })
                .setNegativeButton("Cancel", null)
                .show();
                return true;
    	}
    
    	// All other keys get the default handling.
    	return super.onKeyDown(keyCode, event);
	}
}
