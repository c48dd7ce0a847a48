/*
 * Manages audio: a SoundPool for short effects, keyed by an index the caller chooses, and a single
 * MediaPlayer for background music. Effects play only when g_nSoundOn is 1, and music starts only
 * when g_nBgmOn is 1. The fields ask the activity for the AudioManager, so the first GetInstance
 * needs the activity to be available.
 */
package kr.jalverex.animoricardfree.Manager;

import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.util.Log;

import java.util.HashMap;
import java.util.Iterator;

import kr.jalverex.animoricardfree.AnimoriCardfree;

public class SoundManager {
	private static SoundManager singleton=null;
	private	HashMap<Integer, Integer> mSoundMap=new HashMap<Integer, Integer>();//여기서는 Id값을 index(자기가설정한 int)값으로 해슈맵에 넣는다
	private MediaPlayer mMedia=null;
	private SoundPool mSoundPool=new SoundPool(16, AudioManager.STREAM_MUSIC,0);//MaxSizes는 스트림 개수
	private AudioManager mAudioManager=(AudioManager)AnimoriCardfree.getActivity().getSystemService(Context.AUDIO_SERVICE);
	
	public static SoundManager GetInstance(){
		if(singleton==null){
			singleton=new SoundManager();
		}
		return singleton;
	}
	
	public void AddSound(int index,int Id){
		// SoundPool.load returns the sound id at once and loads in the background, so that id is
		// what gets stored under the index.
		mSoundMap.put(index, mSoundPool.load(AnimoriCardfree.getActivity(), Id,1));//Context, resid, 우선순위
	}
	
	public void SoundStop(int index){
		mSoundPool.stop(mSoundMap.get(index));
	}//index는 직접설정한 int값, 
	
	public void PlaySound(int index){
		if(AnimoriCardfree.g_nSoundOn==1){
			int streamvolume=mAudioManager.getStreamVolume(AudioManager.STREAM_MUSIC);
			// Uses the current music-stream volume for both channels, with priority 1, no loop and
			// normal rate 1f. An index that was never added gives null here, and unboxing it
			// throws NullPointerException.
			mSoundPool.play(mSoundMap.get(index), streamvolume, streamvolume, 1, 0, 1f);
		}
	}
	public void AllRemove(){
		Log.i("sound","사운드지움");
		if(mSoundMap!=null){
			Iterator<Integer> iterator;
			iterator=mSoundMap.values().iterator();
			while(iterator.hasNext()){
				int soundId=iterator.next();
				// Unloads each pooled sound by its sound id before the map is cleared.
				mSoundPool.unload(soundId);// 사운드 안에 id값 다떼어놓는다.
			}
		}
		if(!mSoundMap.isEmpty()){
			mSoundMap.clear();
		}
	}
	public void Removemedia(){
		if(mMedia!=null){
			mMedia.release();
			mMedia=null;
		}
	}
	public void CreateMedia(int Id){
		if(mMedia!=null){
			// The old player is released first, so only one player is held at a time.
			// MediaPlayer.create returns null on failure, and the null checks below then turn
			// every call into a no-op.
			mMedia.release(); //소리 지운다.  중복안되도록해준다.
		}
		mMedia=MediaPlayer.create(AnimoriCardfree.getActivity(), Id);
	}
	public void resetMedia(){
		if(mMedia!=null){
			mMedia.reset();
		}
	}
	public void PlayMedia(){
		if(mMedia!=null && AnimoriCardfree.g_nBgmOn==1){
			mMedia.setLooping(false);
			mMedia.start();
		}
	}
	
	public void PlayLoopMedia(){
		if(mMedia!=null && AnimoriCardfree.g_nBgmOn==1){
			// Looping is set before start, so the music repeats until it is paused or stopped.
			mMedia.setLooping(true);
			mMedia.start();
		}
	}
	
	public void pauseMedia(){
		if(mMedia!=null){
			// Pauses only while playing; a later start resumes from the same position.
			if(mMedia.isPlaying()){
				mMedia.pause();
			}
		}
	}
	public void stopMedia(){
		if(mMedia!=null){
			if(mMedia.isPlaying()){
				// A stopped MediaPlayer has to be prepared again before start, which CreateMedia
				// provides by building a fresh one.
				mMedia.stop();
			}
		}
	}
	
}
