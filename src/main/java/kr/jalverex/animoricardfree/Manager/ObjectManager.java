/*
 * Singleton that keeps two lists, backgrounds and objects, and passes each frame's render, update
 * and touch to every entry. Rendering draws all backgrounds first, so objects appear on top.
 * Update and Control visit objects first and then backgrounds. Every touch reaches every entry,
 * and each entry does its own hit test.
 */
package kr.jalverex.animoricardfree.Manager;

import java.util.ArrayList;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.Background.CBackground;

public class ObjectManager {
	private static ObjectManager singleton;
	private ArrayList<CObject> mObjectlist=new ArrayList<CObject>();
	private ArrayList<CBackground> mBacklist=new ArrayList<CBackground>();
	
	public static ObjectManager GetInstance() {
		if(singleton==null){
			singleton=new ObjectManager();
		}
		return singleton;
	}
	public void AddBack(CBackground object){
		mBacklist.add(object);
	}
	/**
	 * Removal uses equals and drops only the first matching entry.
	 */
	public void RemoveBack(CBackground object){
		mBacklist.remove(object);
	}  //push 해놓고 사용, 이런저런 배경,버튼...
	public void AddObject(CObject object){
		mObjectlist.add(object);
	}
	public void RemoveObject(CObject object){
		mObjectlist.remove(object);
	}
	public void AllRemove(){
		mObjectlist.clear();
		mBacklist.clear();
	}
	public void RenderObject(GL10 gl){
		// The loop reads size() again on each step, so an entry added during a pass is also
		// visited in that same pass.
		for(int k=0;k<mBacklist.size();k++){
			mBacklist.get(k).Render(gl);
		}
		for(int i=0;i<mObjectlist.size();i++){
			mObjectlist.get(i).Render(gl);
			}
	}
	
	public void UpdateObject(long Ticks){
		for(int i=0;i<mObjectlist.size();i++){
			mObjectlist.get(i).Update(Ticks);
		}
		for(int k=0;k<mBacklist.size();k++){
			mBacklist.get(k).Update(Ticks);
		}
	}
	
	public void ControlObject(int action, float x, float y) {
		for(int i=0;i<mObjectlist.size();i++){
			mObjectlist.get(i).Control(action, x, y);
		}
		for(int k=0;k<mBacklist.size();k++){
			mBacklist.get(k).Control(action, x, y);
		}
	}
	
	
}
