/*
 * Caches OpenGL textures by drawable resource id. load creates each texture at most once,
 * getTexture looks it up, and AllRemove deletes every texture using the GL handle kept from the
 * first load, then empties the cache.
 */
package kr.jalverex.animoricardfree.Manager;

import java.util.ArrayList;
import java.util.HashMap;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Texture.Texture;

public class BitmapManager {
	private static BitmapManager singleton=null;
	private HashMap<Integer, Texture> mTextureMap=new HashMap<Integer, Texture>();
	/**
	 * Holds the ids in load order, the same keys as mTextureMap; AllRemove walks this list to
	 * delete each texture.
	 */
	private ArrayList<Integer>texturelist=new ArrayList<Integer>();
	private GL10 mGL=null;
	
	
	public static BitmapManager GetInstance(){
		if(singleton==null){
			singleton=new BitmapManager();
		}
		return singleton;
	}
	
	public void AllRemove(){
		if(!mTextureMap.isEmpty()){
			for(int i=0;i<texturelist.size();i++){
				mTextureMap.get(texturelist.get(i)).DeleteTexture(mGL);                          //텍스쳐 리스트에 있는 이미지들은 이제 다없애버린다.
			}
		}
		texturelist.clear();
		mTextureMap.clear();
	}
	public void load(int Id, GL10 gl){
		// Only the first GL handle is kept, and AllRemove always deletes with that handle, even if
		// later loads passed a different one.
		if(mGL==null){//초기화 할때 넣어놓는다.
			mGL=gl;
		}
		if(!mTextureMap.containsKey(Id)){//bitmap 이미 올라가있는 여부를 체크하는것
			texturelist.add(Id);
			Texture texture=new Texture();
			texture.LoadTexture(gl, Id);
			mTextureMap.put(Id,texture);
		}
	}
	
	/**
	 * Returns null for an id that has not been loaded, or has been loaded and then removed by
	 * AllRemove.
	 */
	public Texture getTexture(int Id){
		return mTextureMap.get(Id);
	}
	

}
