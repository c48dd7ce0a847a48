/*
 * Drives the app through Driver from a cold start and checks the intro timing, the title's setting
 * toggles, the play button, the back-key exit dialog, pause and resume, and a new GL surface.
 * title() jumps straight to the title scene so that most tests skip the intro. Each test builds
 * its own Driver, which clears the game's singletons, while preferences written by one Driver are
 * read by the next within the same test.
 */
package kr.jalverex.animoricardfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.opengl.GLSurfaceView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import com.google.ads.AdView;

import kr.jalverex.animoricardfree.Manager.ObjectManager;
import kr.jalverex.animoricardfree.Manager.SceneManager;
import kr.jalverex.animoricardfree.Scene.TitleScene;

/** Start, intro, title, back key, pause and resume, a new surface: through the start's Driver. */
@RunWith(RobolectricTestRunner.class)
public class GameTest {

	/**
	 * Skips the logo and splash by setting the next scene by hand. Two frames are run because a
	 * scene change can land after a frame's drawing; events() then drops everything the start
	 * produced, so a test sees only what its own steps cause.
	 */
	static Driver title(Map<String, Long> seed) throws Exception {
		Driver d = new Driver(seed);
		SceneManager.GetInstance().mNextScene = new TitleScene();
		d.frame();
		d.frame();
		d.events();
		return d;
	}

	@Test
	public void startReadsTheSettingsAndLaysTheBannerOverTheGlView() throws Exception {
		// Sound and bgm are seeded off and vib is left out, to check both a read value and the
		// value used when a key is absent; savetime goes in as a long, the rest as ints.
		Map<String, Long> seed = new HashMap<String, Long>();
		seed.put("sound", 0L);
		seed.put("bgm", 0L);
		seed.put("savetime", 77L);
		seed.put("bestscore", 12L);
		Driver d = new Driver(seed);
		assertEquals(0, AnimoriCardfree.g_nSoundOn);
		assertEquals(1, AnimoriCardfree.g_nvib);
		assertEquals(0, AnimoriCardfree.g_nBgmOn);
		assertEquals(77, AnimoriCardfree.savetime);
		assertEquals(12, AnimoriCardfree.bestscore);
		// The content view's first child is a RelativeLayout that holds the GL view under the
		// banner, and the banner is pinned to the top-right corner.
		RelativeLayout layout = (RelativeLayout) ((android.view.ViewGroup) d.activity.findViewById(android.R.id.content)).getChildAt(0);
		assertTrue(layout.getChildAt(0) instanceof GLSurfaceView);
		assertTrue(layout.getChildAt(1) instanceof AdView);
		int[] rules = ((RelativeLayout.LayoutParams) layout.getChildAt(1).getLayoutParams()).getRules();
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_TOP]);
		assertEquals(RelativeLayout.TRUE, rules[RelativeLayout.ALIGN_PARENT_RIGHT]);
		assertEquals(800f, AnimoriCardfree.getwidthPixel(), 0);
		assertEquals(Arrays.asList("logo 0,0 800x480"), d.drawn());
		// Message 2 to the main handler hides the banner; frame() idles the main looper, which is
		// what runs it.
		AnimoriCardfree.handler.sendEmptyMessage(2);
		d.frame();
		assertEquals(View.GONE, layout.getChildAt(1).getVisibility());
	}

	@Test
	public void introShowsTheLogoTwoSecondsThenTheSplashFramesThenTheTitle() throws Exception {
		Driver d = new Driver(new HashMap<String, Long>());
		d.waitMs(1500);
		assertEquals("LogoScene", d.scene());
		List<String> seen = new ArrayList<String>();
		// Samples the first quad's image on every frame for 2.8 s and keeps each name once, in
		// first-seen order, so the list checks the order of the intro's images but not how long
		// each one shows.
		for (long end = System.currentTimeMillis() + 2800; System.currentTimeMillis() < end;) {
			d.waitMs(16);
			String image = d.drawn().get(0).split(" ")[0];
			if (!seen.contains(image))
				seen.add(image);
		}
		assertEquals(Arrays.asList("logo", "splash1", "splash2", "splash3", "splash4", "splash5"), seen);
		assertEquals("SplashScene", d.scene());
		d.waitMs(1700);
		assertEquals("TitleScene", d.scene());
		assertTrue(d.events().contains("music bgm_main playing"));
	}

	@Test
	public void titleTogglesSwitchTheirSettingAndImageAndSurviveARestart() throws Exception {
		Driver d = title(new HashMap<String, Long>());
		// Each toggle is a 63x63 image at x 12, so taps at x 40 hit bgm (y 20 to 83), sound (100
		// to 163) and vib (180 to 243).
		assertTrue(d.drawn().containsAll(Arrays.asList("spon 12,100 63x63", "vibon 12,180 63x63", "bgmon 12,20 63x63")));
		d.tap(40, 130);
		assertEquals(Arrays.asList("pref sound=0"), d.events());
		d.tap(40, 210);
		assertEquals(Arrays.asList("pref vib=0"), d.events());
		d.tap(40, 50);
		// Turning bgm off pauses the title music as well as writing the setting.
		assertEquals(Arrays.asList("music bgm_main paused", "pref bgm=0"), d.events());
		assertTrue(d.drawn().containsAll(Arrays.asList("spoff 12,100 63x63", "viboff 12,180 63x63", "bgmoff 12,20 63x63")));

		d.tap(40, 210);
		// Turning vibration back on vibrates once for 100 ms.
		assertEquals(Arrays.asList("vibrate 100 ms", "pref vib=1"), d.events());
		d.tap(40, 50);
		assertEquals(Arrays.asList("music bgm_main playing", "pref bgm=1"), d.events());

		// A new Driver reads the preferences the first one wrote: sound, which was left off,
		// starts off, while vib and bgm, which were turned back on, start on.
		Driver again = title(new HashMap<String, Long>());
		assertEquals(0, AnimoriCardfree.g_nSoundOn);
		assertTrue(again.drawn().containsAll(Arrays.asList("spoff 12,100 63x63", "vibon 12,180 63x63", "bgmon 12,20 63x63")));
	}

	@Test
	public void playShowsItsPressedImageAndOpensTheMap() throws Exception {
		Driver d = title(new HashMap<String, Long>());
		// 0 and 1 are MotionEvent's ACTION_DOWN and ACTION_UP. The press alone shows the pressed
		// image, and the release opens the map after two frames.
		d.touch(0, 400, 300);
		d.frame();
		assertTrue(d.drawn().contains("play2 325,240 150x150"));
		d.touch(1, 400, 300);
		d.frame();
		d.frame();
		assertEquals("MapScene", d.scene());
		assertTrue(AnimoriCardfree.gameStart);
		assertTrue(d.events().contains("music mapbgm playing"));
	}

	@Test
	public void backKeyAsksToExitCancelKeepsTheGameAndExitSavesAndEnds() throws Exception {
		Driver d = title(new HashMap<String, Long>());
		d.back();
		assertEquals(Arrays.asList("dialog 'AnimoriCard Free' [Exit] [Cancel]"), d.events());
		d.dialog("Cancel");
		assertEquals(Arrays.asList("dialog closed"), d.events());
		assertFalse(d.activity.isFinishing());
		// A release that reaches the activity, before the dialog takes the focus, ends nothing either.
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		d.activity.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(d.activity.isFinishing());
		// That down opened the dialog again; once it is cancelled, the tap that follows reaches
		// the title.
		d.dialog("Cancel");
		d.tap(40, 130);
		assertEquals("pref sound=0", d.events().get(0));

		d.back();
		AnimoriCardfree.savetime = 4321;
		// System.exit would end the test JVM. A SecurityManager whose checkExit throws turns the
		// exit into an exception that carries its status, and its empty checkPermission lets every
		// other check pass, including the one that restores the old manager.
		SecurityManager none = System.getSecurityManager();
		System.setSecurityManager(new SecurityManager() {
			@Override
			public void checkPermission(Permission perm) {
			}

			@Override
			public void checkExit(int status) {
				throw new SecurityException("exit " + status);
			}
		});
		try {
			d.dialog("Exit");
			fail("Exit did not end the app");
		} catch (SecurityException e) {
			assertEquals("exit 0", e.getMessage());
		} finally {
			System.setSecurityManager(none);
		}
		// The stored value is the one set just before Exit, so Exit writes savetime before it
		// tries to end the process.
		assertEquals(4321, d.preferences().getLong("savetime", 0));
		assertTrue(d.activity.isFinishing());
	}

	@Test
	public void pauseStopsTheMusicAndResumePlaysItAgainWhenItIsOn() throws Exception {
		Driver d = title(new HashMap<String, Long>());
		// With bgm on, pause pauses the title music and resume restarts it.
		d.pause();
		assertEquals(Arrays.asList("music bgm_main paused"), d.events());
		d.resume();
		assertEquals(Arrays.asList("music bgm_main playing"), d.events());

		// With bgm switched off, a pause and a resume leave the music paused; the only events are
		// the ones from the toggle itself.
		d.tap(40, 50);
		d.pause();
		d.resume();
		d.frame();
		assertEquals(Arrays.asList("music bgm_main paused", "pref bgm=0"), d.events());
	}

	@Test
	public void aNewSurfaceReloadsTheTexturesAndReopensTheSceneOnce() throws Exception {
		Driver d = title(new HashMap<String, Long>());
		List<String> before = d.drawn();
		List<?> backs = (List<?>) Driver.field(ObjectManager.GetInstance(), "mBacklist");
		// surface() repeats onSurfaceChanged, as happens when the GL surface is recreated. The
		// backgrounds list read before it still holds two entries, the frame draws the same quads,
		// and nothing new is played or written.
		d.surface();
		assertEquals(2, backs.size());
		assertEquals(before, d.drawn());
		assertTrue(d.events().isEmpty());
	}
}
