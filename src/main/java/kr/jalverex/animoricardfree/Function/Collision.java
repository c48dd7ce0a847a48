/*
 * Point-in-rectangle test; the rectangle's edges count as inside.
 */
package kr.jalverex.animoricardfree.Function;

public class Collision {

	public boolean RectCollision(float px,float py,float ex,float ey, float ew,float eh){
		if(px>=ex && px<=ex+ew && py>=ey && py<=ey+eh){
			return true;
		}else{
			return false;
		}
	}
}
