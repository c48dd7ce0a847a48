/*
 * Lazily created singleton holding shared game flags. Init clears the six stage flags,
 * SceneManager sets bdraw to false on each scene change, and holeX stays null until some caller
 * assigns it.
 */
package kr.jalverex.animoricardfree.Function;

public class Variable {
	private static Variable singleton=null;
	public int []holeX;
	public boolean bdraw;
	public boolean stage1=false;
	public boolean stage2=false;
	public boolean stage3= false;
	public boolean stage4 = false;
	public boolean stage5 = false;
	public boolean stage6=false;
	
	public static Variable GetInstance(){
		if(singleton==null){
			singleton=new Variable();
		}
		return singleton;
	}
	public void Init(){
		stage1=false;
		stage2=false;
		stage3=false;
		stage4=false;
		stage5=false;
		stage6=false;
	}
}
