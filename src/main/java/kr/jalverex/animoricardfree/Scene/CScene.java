/*
 * Base class for the game's screens. A subclass loads its assets in open. control forwards touch
 * input, Render updates and draws the shared object managers each frame, and close tears
 * everything down. Most state lives in singletons: ObjectManager, the three stage managers and the
 * flags in Variable. So a scene mostly registers backgrounds and sets flags, and the Opened field
 * lets open run again without repeating its one-time setup.
 */
package kr.jalverex.animoricardfree.Scene;

import javax.microedition.khronos.opengles.GL10;

import kr.jalverex.animoricardfree.AnimoriCardfree;
import kr.jalverex.animoricardfree.Background.CBackground;
import kr.jalverex.animoricardfree.Function.Variable;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.CObject;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SoundManager;
import kr.jalverex.animoricardfree.Stage4.Stage4Manager;
import kr.jalverex.animoricardfree.Stage4.Stage4Shuffle;
import kr.jalverex.animoricardfree.Stage5.Stage5Manager;
import kr.jalverex.animoricardfree.Stage5.Stage5Shuffle;
import kr.jalverex.animoricardfree.Stage6.Stage6Manager;
import kr.jalverex.animoricardfree.Stage6.Stage6Shuffle;
import kr.jalverex.animoricardfree.Time;

public abstract class CScene {
	public abstract void open(GL10 gl);

	/**
	 * Each event goes to the general object manager first. It then goes to every stage manager
	 * whose flag in Variable is set, so if two flags were set, both managers would get the same
	 * event.
	 */
	public void control(int action, float x, float y)
	{
		ObjectManager.GetInstance().ControlObject(action, x, y);
		if(Variable.GetInstance().stage4) Stage4Manager.GetInstance().ControlObject(action, x, y);
		if(Variable.GetInstance().stage5) Stage5Manager.GetInstance().ControlObject(action, x, y);
		if(Variable.GetInstance().stage6) Stage6Manager.GetInstance().ControlObject(action, x, y);
	}

	public void Render(GL10 gl)
	{
		// While bdraw is false, objects are drawn but not advanced. The render just below sets
		// bdraw, so from the next frame on an update comes before each draw.
		if(Variable.GetInstance().bdraw) ObjectManager.GetInstance().UpdateObject(Time.GetInstance().getTicks());
		if(!AnimoriCardfree.bloading)
		{
			ObjectManager.GetInstance().RenderObject(gl);
			Variable.GetInstance().bdraw = true;
		}
		if(Variable.GetInstance().stage4)
		{
			// Unlike the general manager, stage objects are drawn before they are updated, and
			// this does not wait for the loading flag.
			Stage4Manager.GetInstance().RenderObject(gl);
			Stage4Manager.GetInstance().UpdateObject(Time.GetInstance().getTicks());
		}
		if(Variable.GetInstance().stage5)
		{
			Stage5Manager.GetInstance().RenderObject(gl);
			Stage5Manager.GetInstance().UpdateObject(Time.GetInstance().getTicks());
		}
		if(Variable.GetInstance().stage6)
		{
			Stage6Manager.GetInstance().RenderObject(gl);
			Stage6Manager.GetInstance().UpdateObject(Time.GetInstance().getTicks());
		}
		// The subclass hook runs last, after every active manager has advanced for this frame's
		// tick count.
		Update(Time.GetInstance().getTicks());
	}

	public abstract void Update(long Ticks);

	/**
	 * Subclasses set this at the end of open, and close clears it. It guards one-time setup, so a
	 * repeated open only reloads bitmaps and sounds.
	 */
	protected boolean Opened = false;
	protected CObject _tempObject;
	protected CBackground _tempBack;

	public void close()
	{
		SoundManager.GetInstance().AllRemove();
		SoundManager.GetInstance().Removemedia();
		BitmapManager.GetInstance().AllRemove();
		ObjectManager.GetInstance().AllRemove();
		
		// The managers and shuffles of all three stages are cleared, whichever stage was active.
		Stage4Manager.GetInstance().Clear();
		Stage4Shuffle.GetInstance().Clear();
		Stage5Manager.GetInstance().Clear();
		Stage5Shuffle.GetInstance().Clear();
		Stage6Manager.GetInstance().Clear();
		Stage6Shuffle.GetInstance().Clear();
		AnimoriCardfree.getActivity().Setsavetime();
		Opened = false;
	}
}
