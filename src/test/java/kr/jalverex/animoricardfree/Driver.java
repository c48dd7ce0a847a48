package kr.jalverex.animoricardfree;

import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Canvas;
import android.media.MediaPlayer;
import android.media.SoundPool;
import android.os.Looper;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.MotionEvent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.ShadowSoundPool;

import glstub.StandInGL;
import kr.jalverex.animoricardfree.Function.LabelMaker;
import kr.jalverex.animoricardfree.Function.NumericSprite;
import kr.jalverex.animoricardfree.Manager.BitmapManager;
import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;

/**
 * Runs AnimoriCardfree under Robolectric and plays the GL thread's part: Renderer is called with
 * the GL stand-in, a frame about every 16 ms of real time, the main looper idled after each frame.
 * Steps are taps, keys, the dialog's buttons, pause and resume, and a new surface; drawn() tells
 * what the last frame drew and events() what happened since its last call. Shared by Start and the
 * tests.
 */
public class Driver {
	private static final String[] SINGLETONS = { "Time", "Manager.SceneManager", "Manager.BitmapManager",
			"Manager.ObjectManager", "Manager.SoundManager", "Function.Variable", "Stage4.Stage4Manager",
			"Stage4.Stage4Shuffle", "Stage4.Stage4Variable", "Stage5.Stage5Manager", "Stage5.Stage5Shuffle",
			"Stage5.Stage5Variable", "Stage6.Stage6Manager", "Stage6.Stage6Shuffle", "Stage6.Stage6Variable" };

	public final StandInGL gl = new StandInGL();
	public final AnimoriCardfree activity;
	private final ActivityController<AnimoriCardfree> controller;
	private final Renderer renderer = new Renderer();
	private Map<String, ?> prefs;
	private String music = "";
	private AlertDialog dialog;
	private final Map<Integer, String> names = new HashMap<Integer, String>();

	/** seed: "FightMole" preferences written before the start. */
	public Driver(Map<String, Long> seed) throws Exception {
		// The game's singletons outlive a test in the same JVM: start each run from none.
		for (String name : SINGLETONS)
			singletonField(name).set(null, null);
		AnimoriCardfree.g_bpause = false;
		AnimoriCardfree.bloading = false;
		AnimoriCardfree.gameStart = false;
		// As the host, provide the media so that MediaPlayer.create gives a player.
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
		SharedPreferences.Editor editor = RuntimeEnvironment.getApplication().getSharedPreferences("FightMole", 0).edit();
		for (Map.Entry<String, Long> e : seed.entrySet()) {
			if (e.getKey().equals("savetime"))
				editor.putLong(e.getKey(), e.getValue());
			else
				editor.putInt(e.getKey(), e.getValue().intValue());
		}
		editor.commit();

		controller = Robolectric.buildActivity(AnimoriCardfree.class).setup();
		activity = controller.get();
		prefs = preferences().getAll();
		renderer.onSurfaceCreated(gl.gl, null);
		renderer.onSurfaceChanged(gl.gl, 800, 480);
		frame();
	}

	public SharedPreferences preferences() {
		return activity.getSharedPreferences("FightMole", 0);
	}

	public void frame() throws Exception {
		// The textures' names as this frame draws them; a scene change after its drawing replaces them.
		names.clear();
		Map<?, ?> textures = (Map<?, ?>) field(BitmapManager.GetInstance(), "mTextureMap");
		for (Map.Entry<?, ?> e : textures.entrySet())
			names.put(((int[]) field(e.getValue(), "mTextureID"))[0],
					activity.getResources().getResourceEntryName((Integer) e.getKey()));
		gl.drawn.clear();
		renderer.onDrawFrame(gl.gl);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Frames for ms of real time; the game's clock is the real one. */
	public void waitMs(long ms) throws Exception {
		long end = System.currentTimeMillis() + ms;
		do {
			Thread.sleep(16);
			frame();
		} while (System.currentTimeMillis() < end);
	}

	/** Screen pixels; the display is 800x480, so they equal game units. */
	public void touch(int action, float x, float y) {
		long now = SystemClock.uptimeMillis();
		MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
		activity.dispatchTouchEvent(event);
		event.recycle();
	}

	public void tap(float x, float y) throws Exception {
		touch(MotionEvent.ACTION_DOWN, x, y);
		frame();
		touch(MotionEvent.ACTION_UP, x, y);
		frame();
	}

	/** The down reaches the activity; the up goes to the dialog it opened, as on a device. */
	public void back() {
		activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		KeyEvent up = new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK);
		if (shown != null && shown.isShowing())
			shown.dispatchKeyEvent(up);
		else
			activity.dispatchKeyEvent(up);
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** "Exit" or "Cancel" on the dialog that is showing. */
	public void dialog(String button) {
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		int which = button.equals("Exit") ? DialogInterface.BUTTON_POSITIVE : DialogInterface.BUTTON_NEGATIVE;
		shown.getButton(which).performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	public void pause() {
		controller.pause();
	}

	public void resume() {
		controller.resume();
	}

	public void surface() throws Exception {
		renderer.onSurfaceChanged(gl.gl, 800, 480);
		frame();
	}

	public String scene() {
		return SceneManager.GetInstance().mNowScene.getClass().getSimpleName();
	}

	/** The drawable or text label of each quad of the last frame: "name x,y wxh". */
	public List<String> drawn() throws Exception {
		List<String> lines = new ArrayList<String>();
		for (StandInGL.Quad q : gl.drawn) {
			// A label is placed in window pixels from the bottom-left corner; shown from the top-left.
			String quad = q.crop == null ? names.get(q.texture) + String.format(" %.0f,%.0f", q.x, q.y)
					: String.format("'%s' %.0f,%.0f", label(q), q.x, 480 - q.y - q.height);
			lines.add(quad + String.format(" %.0fx%.0f", q.width, q.height) + (q.z == 0 ? "" : " z" + q.z));
		}
		return lines;
	}

	/** The text of a label quad, found in the LabelMaker of a background that drew it. */
	private String label(StandInGL.Quad q) throws Exception {
		for (Object back : (List<?>) field(ObjectManager.GetInstance(), "mBacklist")) {
			for (Field f : back.getClass().getDeclaredFields()) {
				f.setAccessible(true);
				Object maker = f.get(back);
				if (maker instanceof NumericSprite)
					maker = field(maker, "mLabelMaker");
				if (!(maker instanceof LabelMaker) || ((int[]) field(maker, "mTextureID"))[0] != q.texture)
					continue;
				List<?> labels = (List<?>) field(maker, "mLabels");
				for (int i = 0; i < labels.size(); i++)
					if (Arrays.equals((int[]) labels.get(i), q.crop))
						return shadowOf((Canvas) field(maker, "mCanvas")).getDrawnTextEvent(i).text;
			}
		}
		return "?";
	}

	/** What happened since the last call: music, sounds, vibration, intents, dialogs, preferences, score. */
	public List<String> events() throws Exception {
		List<String> lines = new ArrayList<String>();
		Object sounds = singleton("Manager.SoundManager");
		MediaPlayer media = sounds == null ? null : (MediaPlayer) field(sounds, "mMedia");
		String now = media == null ? "" : activity.getResources().getResourceEntryName(
				shadowOf(media).getSourceResId()) + (media.isPlaying() ? " playing" : " " + shadowOf(media).getState().name().toLowerCase());
		if (!now.equals(music))
			lines.add("music " + (now.isEmpty() ? "released" : now));
		music = now;
		if (sounds != null) {
			ShadowSoundPool pool = shadowOf((SoundPool) field(sounds, "mSoundPool"));
			for (Field f : R.raw.class.getFields())
				if (pool.wasResourcePlayed(f.getInt(null)))
					lines.add("sound " + f.getName());
			pool.clearPlayed();
		}
		Vibrator vibrator = activity.getSystemService(Vibrator.class);
		if (shadowOf(vibrator).isVibrating()) {
			lines.add("vibrate " + shadowOf(vibrator).getMilliseconds() + " ms");
			vibrator.cancel();
		}
		for (Intent i; (i = shadowOf(activity).getNextStartedActivity()) != null;)
			lines.add("intent " + i.getAction() + " " + i.getData());
		AlertDialog shown = ShadowAlertDialog.getLatestAlertDialog();
		if (shown != dialog && shown != null && shown.isShowing())
			lines.add("dialog '" + shadowOf(shown).getTitle() + "' [" + shown.getButton(DialogInterface.BUTTON_POSITIVE).getText()
					+ "] [" + shown.getButton(DialogInterface.BUTTON_NEGATIVE).getText() + "]");
		else if (dialog != null && !dialog.isShowing() && shown == dialog)
			lines.add("dialog closed");
		dialog = shown != null && shown.isShowing() ? shown : null;
		Map<String, ?> written = preferences().getAll();
		for (Map.Entry<String, ?> e : written.entrySet())
			if (!e.getValue().equals(prefs.get(e.getKey())))
				lines.add("pref " + e.getKey() + "=" + e.getValue());
		prefs = written;
		for (int stage = 4; stage <= 6; stage++) {
			Object variable = singleton("Stage" + stage + ".Stage" + stage + "Variable");
			if (variable != null && scene().equals("Stage" + stage + "Scene") && (Boolean) field(variable, "overPop"))
				lines.add("board score " + field(variable, "TotalScore"));
		}
		return lines;
	}

	public static Object singleton(String name) throws Exception {
		return singletonField(name).get(null);
	}

	private static Field singletonField(String name) throws Exception {
		Field f = Class.forName("kr.jalverex.animoricardfree." + name).getDeclaredField("singleton");
		f.setAccessible(true);
		return f;
	}

	public static Object field(Object target, String name) throws Exception {
		for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
			try {
				Field f = c.getDeclaredField(name);
				f.setAccessible(true);
				return f.get(target);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(name);
	}
}
