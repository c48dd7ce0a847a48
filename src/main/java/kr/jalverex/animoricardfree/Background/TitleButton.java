/*
 * Draws the title screen's play and info buttons and three toggles (sound effects, vibration,
 * background music), and turns touches on them into scene requests or flag changes. Render looks
 * up each button's texture from BitmapManager by its current state every frame, so Control only
 * changes state and never touches textures. Control marks play or info as pressed on ACTION_DOWN
 * and acts on ACTION_UP, depending on where the finger is lifted. Scene changes are only requested
 * through SceneManager.mNextScene, and the toggles flip the global flags in AnimoriCardfree. Every
 * drawable id used here must already be loaded into BitmapManager, because an unloaded id gives a
 * null texture.
 */
package kr.jalverex.animoricardfree.Background;

import android.os.Vibrator;
import android.view.MotionEvent;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.AnimoriCardfree;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.R;
import kr.jalverex.animoricardfree.Scene.InfoScene;
import kr.jalverex.animoricardfree.Scene.MapScene;
import kr.jalverex.animoricardfree.Texture.Texture;

public class TitleButton extends CBackground{
	/**
	 * Each array maps a state value to a drawable: entry 0 is released or off, entry 1 is pressed
	 * or on. The toggle arrays are indexed directly by the global flags, so those flags have to
	 * hold 0 or 1. Both entries of welIndex are the same drawable, so pressing info does not
	 * change how it looks.
	 */
	private int []startIndex={R.drawable.play,R.drawable.play2};
	private int []soundIndex={R.drawable.spoff,R.drawable.spon};
	private int []bgmIndex={R.drawable.bgmoff,R.drawable.bgmon};
	private int []vibIndex={R.drawable.viboff,R.drawable.vibon};
	private int []welIndex={R.drawable.info,R.drawable.info};
	
	private Texture startTexture;
	private Texture welTexture;
	
	/**
	 * Pressed state of the play and info buttons, 0 or 1, used as the index into startIndex and
	 * welIndex.
	 */
	private int startcurrent;
	private int welcurrent;
	
	private float startWidth;
	private float startHeight;
	private float welWidth;
	private float welHeight;
	
	/**
	 * Positions share the coordinate space of the touch x and y. Each hit area runs inclusively
	 * from Pos to Pos plus size; for example, play covers x 325..475 and y 240..390.
	 */
	private int startPosx;
	private int startPosy;
	private int welPosx;
	private int welPosy;
	
	private Texture soundTexture;
	private float soundWidth;
	private float soundHeight;
	private int soundPosx;
	private int soundPosy;
	
	private Texture vibTexture;
	private float vibWidth;
	private float vibHeight;
	private int vibPosx;
	private int vibPosy;
	
	private Texture bgmTexture;
	private float bgmWidth;
	private float bgmHeight;
	private float bgmPosx;
	private float bgmPosy;
	public TitleButton() {
		super();
		
		fimgWidth=150.0f;
		fimgHeight=50.0f;
		index=-1;
		startTexture=new Texture();
		startTexture=BitmapManager.GetInstance().getTexture(R.drawable.play);
		welTexture=new Texture();
		welTexture=BitmapManager.GetInstance().getTexture(R.drawable.info);
		
		startcurrent=0;
		welcurrent=0;
		
		startWidth=150.0f;
		startHeight=150.0f;
		welWidth=62.0f;
		welHeight=62.0f;
		
		startPosx=325;
		startPosy=240;
		welPosx=730;
		welPosy=410;
		
		soundTexture=new Texture();
		// The toggles start from the current global flags, so they show the stored state on the
		// very first frame.
		soundTexture=BitmapManager.GetInstance().getTexture(soundIndex[AnimoriCardfree.g_nSoundOn]);
		soundWidth=63.0f;
		soundHeight=63.0f;
		soundPosx=12;
		soundPosy=100;
		
		vibTexture=new Texture();
		vibTexture=BitmapManager.GetInstance().getTexture(vibIndex[AnimoriCardfree.g_nvib]);
		vibWidth=63.0f;
		vibHeight=63.0f;
		vibPosx=12;
		vibPosy=180;
		
		bgmTexture=new Texture();
		bgmTexture=BitmapManager.GetInstance().getTexture(bgmIndex[AnimoriCardfree.g_nvib]);
		bgmWidth=63.0f;
		bgmHeight=63.0f;
		bgmPosx=12;
		bgmPosy=20;
	}
	@Override
	public void Render(GL10 gl) {
		// The texture is fetched again every frame and replaced whenever it differs from the one
		// for the current state. A press or toggle therefore shows up on the next frame.
		if(startTexture!=BitmapManager.GetInstance().getTexture(startIndex[startcurrent])){
			startTexture=new Texture();
			startTexture=BitmapManager.GetInstance().getTexture(startIndex[startcurrent]);
		}
		startTexture.DrawTexture(gl, startPosx, startPosy, 0.0f,0.0f,0.0f, startWidth, startHeight, 0.0f, 1.0f, 1.0f);
		if(welTexture!=BitmapManager.GetInstance().getTexture(welIndex[welcurrent])){
			welTexture=new Texture();
			welTexture=BitmapManager.GetInstance().getTexture(welIndex[welcurrent]);
		}
		welTexture.DrawTexture(gl, welPosx, welPosy, 0.0f,0.0f,0.0f, welWidth, welHeight, 0.0f, 1.0f, 1.0f);
		// The toggle textures read the global flags directly, so a flag changed anywhere else is
		// also reflected here.
		if(soundTexture!=BitmapManager.GetInstance().getTexture(soundIndex[AnimoriCardfree.g_nSoundOn])){
			soundTexture=new Texture();
			soundTexture=BitmapManager.GetInstance().getTexture(soundIndex[AnimoriCardfree.g_nSoundOn]);
		}
		soundTexture.DrawTexture(gl, soundPosx, soundPosy, 0.0f,0.0f,0.0f, soundWidth,soundHeight, 0.0f, 1.0f, 1.0f);
		if(vibTexture!=BitmapManager.GetInstance().getTexture(vibIndex[AnimoriCardfree.g_nvib])){
			vibTexture=new Texture();
			vibTexture=BitmapManager.GetInstance().getTexture(vibIndex[AnimoriCardfree.g_nvib]);
		}
		vibTexture.DrawTexture(gl, vibPosx, vibPosy, 0.0f,0.0f,0.0f, vibWidth,vibHeight, 0.0f, 1.0f, 1.0f);
		if(bgmTexture!=BitmapManager.GetInstance().getTexture(bgmIndex[AnimoriCardfree.g_nBgmOn])){
			bgmTexture=new Texture();
			bgmTexture=BitmapManager.GetInstance().getTexture(bgmIndex[AnimoriCardfree.g_nBgmOn]);
		}
		bgmTexture.DrawTexture(gl, bgmPosx, bgmPosy, 0.0f,0.0f,0.0f, bgmWidth, bgmHeight, 0.0f, 1.0f, 1.0f);
		
	}

	@Override
	public void Control(int action, float x, float y) {
		switch (action) {
		case MotionEvent.ACTION_DOWN:
			// Only play and info get a pressed image on ACTION_DOWN; the toggles react only on
			// ACTION_UP.
			if(x>=startPosx && x<=startPosx+startWidth && y>=startPosy && y<=startPosy+startHeight){
				startcurrent=1;
			}else if(x>=welPosx && x<=welPosx+welWidth && y>=welPosy && y<=welPosy+welHeight){
				welcurrent=1;
			}
			break;
		case MotionEvent.ACTION_UP:
			// The pressed image is cleared wherever the finger is lifted, even outside the button.
			if(startcurrent==1){
				startcurrent=0;
			}else if(welcurrent==1){
				welcurrent=0;
			}
			// The action depends only on where the finger is lifted, not where it went down.
			// Example: press on play and lift at (500,300); the pressed image clears, but 500 >
			// 475, so nothing starts. The new scene only takes effect when
			// SceneManager.SceneChange runs later.
			if(x>=startPosx && x<=startPosx+startWidth && y>=startPosy && y<=startPosy+startHeight){
				AnimoriCardfree.gameStart=true;
				SceneManager.GetInstance().mNextScene=new MapScene();
			}else if(x>=welPosx && x<=welPosx+welWidth && y>=welPosy && y<=welPosy+welHeight){
				SceneManager.GetInstance().mNextScene =new InfoScene();
			}else if(x>=soundPosx && x<=soundPosx+soundWidth && y>=soundPosy && y<=soundPosy+soundHeight){
				// The flag flips between 0 and 1, and any other value is reset to 1 (on). The
				// result is then handed to the activity.
				if(AnimoriCardfree.g_nSoundOn==0){//off상태 -> on
					AnimoriCardfree.g_nSoundOn=1;
				}else if(AnimoriCardfree.g_nSoundOn==1){//on상태 -> off
					AnimoriCardfree.g_nSoundOn=0;
				}else{
					AnimoriCardfree.g_nSoundOn=1;
				}
				
				AnimoriCardfree.getActivity().SetSoundOn(AnimoriCardfree.g_nSoundOn);
			}else if(x>=vibPosx && x<=vibPosx+vibWidth && y>=vibPosy && y<=vibPosy+vibHeight){
				
				if(AnimoriCardfree.g_nvib==0){//off상태 -> on
					AnimoriCardfree.g_nvib=1;
					// A 100 ms vibration plays only when vibration is switched on, as feedback.
					Vibrator vi=(Vibrator)AnimoriCardfree.getActivity().getSystemService(AnimoriCardfree.VIBRATOR_SERVICE);
					vi.vibrate(100);
				}else if(AnimoriCardfree.g_nvib==1){//on상태 -> off
					AnimoriCardfree.g_nvib=0;
				}else{
					AnimoriCardfree.g_nvib=1;
				}
				AnimoriCardfree.getActivity().SetVib(AnimoriCardfree.g_nvib);
			}else if(x>=bgmPosx && x<=bgmPosx+bgmWidth && y>=bgmPosy && y<=bgmPosy+bgmHeight){
				
				// The flag must be set before PlayLoopMedia, because that method starts playback
				// only when g_nBgmOn is 1. pauseMedia keeps the playback position for a later
				// resume. The fallback branch sets the flag without starting playback.
				if(AnimoriCardfree.g_nBgmOn==0){//off상태 -> on
					AnimoriCardfree.g_nBgmOn=1;
					SoundManager.GetInstance().PlayLoopMedia();
				}else if(AnimoriCardfree.g_nBgmOn==1){//on상태 -> off
					AnimoriCardfree.g_nBgmOn=0;
					SoundManager.GetInstance().pauseMedia();
				}else{
					AnimoriCardfree.g_nBgmOn=1;
				}
				AnimoriCardfree.getActivity().SetBgmOn(AnimoriCardfree.g_nBgmOn);
			}
			break;
		}   
	}

	/**
	 * Buttons have no time-based behaviour, so Update does nothing.
	 */
	@Override
	public void Update(long Ticks) {
		
	}
}
