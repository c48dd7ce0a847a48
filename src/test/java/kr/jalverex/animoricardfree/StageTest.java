/*
 * Plays the info screen, the map and stages 4 to 6 through Driver, reading the stage managers'
 * card lists by reflection to find where to tap. pick() taps a card's centre, two() finds a
 * matching or mismatching pair among the live cards, and clearAll() matches pairs until none is
 * left, which brings up the score board. Waits are in real time, because the game runs on the real
 * clock.
 */
package kr.jalverex.animoricardfree;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import kr.jalverex.animoricardfree.Background.Stage6Back;
import kr.jalverex.animoricardfree.Texture.AnimationInfo;

/** The info screen, the map and stages 4 to 6 played: through the start's Driver. */
@RunWith(RobolectricTestRunner.class)
public class StageTest {

	/**
	 * From the title, the tap at 400,300 on play opens the map. The extra frame lets the change
	 * land, and events() drops the map's music so that each test starts from an empty log.
	 */
	private static Driver map() throws Exception {
		Driver d = GameTest.title(new HashMap<String, Long>());
		d.tap(400, 300);
		d.frame();
		d.events();
		return d;
	}

	/**
	 * x, y is a point on the map's stage image; after the tap and one frame, the scene must be
	 * that stage's.
	 */
	private static Driver stage(int stage, float x, float y) throws Exception {
		Driver d = map();
		d.tap(x, y);
		d.frame();
		assertEquals("Stage" + stage + "Scene", d.scene());
		return d;
	}

	/**
	 * These are the stage manager's card objects; matched cards leave this list once their
	 * animation has run.
	 */
	private static List<?> cards(int stage) throws Exception {
		return (List<?>) Driver.field(Driver.singleton("Stage" + stage + ".Stage" + stage + "Manager"), "enemyList");
	}

	private static int get(Object card, String name) throws Exception {
		return ((Number) Driver.field(card, name)).intValue();
	}

	/**
	 * Taps the middle of the card, worked out from its top-left PosX, PosY and its image size.
	 */
	private static void pick(Driver d, Object card) throws Exception {
		d.tap(get(card, "PosX") + get(card, "fimgWidth") / 2, get(card, "PosY") + get(card, "fimgHeight") / 2);
	}

	/** Two live cards: a pair when match, else two of a different kind. */
	private static Object[] two(int stage, boolean match) throws Exception {
		// Checks every ordered pair of distinct cards whose life is 1, so a pair is found whenever
		// one exists; equal index means the same kind. Returns null when there is none, and that
		// ends clearAll.
		List<?> cards = cards(stage);
		for (Object a : cards)
			for (Object b : cards)
				if (a != b && get(a, "life") == 1 && get(b, "life") == 1
						&& (get(a, "index") == get(b, "index")) == match)
					return new Object[] { a, b };
		return null;
	}

	private static void clearAll(Driver d, int stage) throws Exception {
		// Waits 1150 ms after each pair, by which time a matched pair has left the card list, so
		// two() never offers it again; one more frame follows the last pair.
		for (Object[] pair; (pair = two(stage, true)) != null;) {
			pick(d, pair[0]);
			pick(d, pair[1]);
			d.waitMs(1150);
		}
		d.frame();
	}

	@Test
	public void infoScreenDrawsItsFourLabelsAndGoesBack() throws Exception {
		Driver d = GameTest.title(new HashMap<String, Long>());
		d.tap(760, 440);
		d.frame();
		List<String> drawn = d.drawn();
		assertEquals(Arrays.asList("infoback 0,0 800x480 z-0.3", "back 35,20 64x64"), drawn.subList(0, 2));
		assertEquals(6, drawn.size());
		// Labels are matched by text and x only, because their y, shown from the top-left, depends
		// on the font's metrics.
		assertTrue(drawn.get(2), drawn.get(2).startsWith("'Free v1.0' 310,"));
		assertTrue(drawn.get(3).startsWith("'Copyright 2012 by Example Studio All rights reserved.' 78,"));
		assertTrue(drawn.get(4).startsWith("'www.studio.example' 305,"));
		assertTrue(drawn.get(5).startsWith("'BGM Support Example Music' 220,"));
		d.tap(60, 40);
		d.frame();
		assertEquals("TitleScene", d.scene());
	}

	@Test
	public void mapShowsPressedImagesGoesBackSendsStagesOneToThreeToTheStore() throws Exception {
		Driver d = map();
		// Pressing on stage 4 shows its pressed image; releasing far from it at 700,20 restores
		// the plain image and opens nothing.
		d.touch(0, 100, 300);
		d.frame();
		assertTrue(d.drawn().contains("stage4_1 50,250 231x255"));
		d.touch(1, 700, 20);
		d.frame();
		assertTrue(d.drawn().contains("stage4 50,250 231x255"));
		// These are points on the stage 1 to 3 images. They show no pressed image and, on release,
		// send a view intent to the store while the map stays.
		for (float[] at : new float[][] { { 100, 100 }, { 400, 100 }, { 650, 150 } }) {
			d.touch(0, at[0], at[1]);
			d.frame();
			assertFalse(d.drawn().toString().contains("_1 "));
			d.touch(1, at[0], at[1]);
			d.frame();
			assertEquals(Arrays.asList("intent android.intent.action.VIEW market://details?id=com.example.cardgame"),
					d.events());
			assertEquals("MapScene", d.scene());
		}
		d.tap(60, 40);
		d.frame();
		assertEquals("TitleScene", d.scene());
		// Each call builds a fresh Driver to check where stages 5 and 6 open.
		stage(5, 400, 350);
		stage(6, 650, 350);
	}

	@Test
	public void stageFourPlayedToTheBoard() throws Exception {
		Driver d = stage(4, 100, 300);
		assertTrue(d.events().contains("music stage2_4bgm playing"));
		assertEquals(10, cards(4).size());
		// The cards are dealt at once but are not drawn until a little over a second has passed;
		// after that, each is drawn at its position at z -0.1.
		assertFalse(d.drawn().toString().contains("stage4card"));
		d.waitMs(1100);
		assertEquals(22, d.drawn().size());
		assertTrue(d.drawn().contains("stage4card " + get(cards(4).get(0), "PosX") + ","
				+ get(cards(4).get(0), "PosY") + " 147x176 z-0.1"));

		// Two rounds of a wrong guess. Tapping the same card twice costs nothing, and the second,
		// different card costs 2 points. Both cards' bCard goes false and is true again 600 ms
		// later, and no event is logged for any of it.
		Object[] wrong = two(4, false);
		for (int round = 1; round <= 2; round++) {
			pick(d, wrong[0]);
			pick(d, wrong[0]);
			assertEquals(100 - 2 * (round - 1), Driver.field(Driver.singleton("Stage4.Stage4Variable"), "TotalScore"));
			pick(d, wrong[1]);
			assertEquals(100 - 2 * round, Driver.field(Driver.singleton("Stage4.Stage4Variable"), "TotalScore"));
			assertFalse((Boolean) Driver.field(wrong[0], "bCard"));
			assertFalse((Boolean) Driver.field(wrong[1], "bCard"));
			d.waitMs(600);
			assertTrue((Boolean) Driver.field(wrong[0], "bCard"));
			assertTrue((Boolean) Driver.field(wrong[1], "bCard"));
		}
		assertTrue(d.events().isEmpty());

		Object[] pair = two(4, true);
		pick(d, pair[0]);
		pick(d, pair[1]);
		assertEquals(Arrays.asList("sound stage4suc"), d.events());
		AnimationInfo death = (AnimationInfo) Driver.field(pair[0], "mAni");
		// Folds the frame's source x and y into one number, to see the matched card's animation
		// move within 500 ms while the card is still listed.
		int still = death.getSrcX() * 1000 + death.getSrcY();
		d.waitMs(500);
		assertNotEquals(still, death.getSrcX() * 1000 + death.getSrcY());
		assertTrue(cards(4).contains(pair[0]));
		d.waitMs(650);
		// By 1150 ms after the second pick, both cards are gone, taking the count from 10 to 8.
		assertEquals(8, cards(4).size());

		clearAll(d, 4);
		// Two wrong guesses at 2 points each leave 96. The number is drawn one label per digit, as
		// the last quads of the frame, starting at x 340.
		assertTrue(d.events().contains("board score 96"));
		List<String> drawn = d.drawn();
		assertTrue(drawn.contains("board 112,60 580x357 z-0.2"));
		assertTrue(drawn.get(drawn.size() - 2).startsWith("'9' 340,"));
		assertTrue(drawn.get(drawn.size() - 1).startsWith("'6' "));
		d.tap(400, 240);
		d.frame();
		assertEquals("MapScene", d.scene());
	}

	@Test
	public void backButtonLeavesAStageAtAnyTime() throws Exception {
		Driver d = stage(4, 100, 300);
		// The back button in the top-left corner works before the cards have even appeared.
		d.tap(20, 15);
		d.frame();
		assertEquals("MapScene", d.scene());
	}

	@Test
	public void stageFivePlayedToTheBoardTurnsItsCardsByDepth() throws Exception {
		Driver d = stage(5, 400, 350);
		assertEquals(12, cards(5).size());
		Object first = cards(5).get(0);
		String card = "stage5card " + get(first, "PosX") + "," + get(first, "PosY") + " 195x158";
		// The card is first drawn at z -0.3, behind quads at -0.1 and -0.2, and after the deal at
		// -0.1, in front. With no wrong guess, the board shows the full 100.
		assertTrue(d.drawn().contains(card + " z-0.3"));
		d.waitMs(1100);
		assertTrue(d.drawn().contains(card + " z-0.1"));
		clearAll(d, 5);
		assertTrue(d.events().contains("board score 100"));
	}

	@Test
	public void stageSixGrowsItsCharacterAfterEachPair() throws Exception {
		Driver d = stage(6, 650, 350);
		assertEquals(8, cards(6).size());
		assertTrue(d.drawn().contains("stage6char5 -30,170 159x135 z-0.3"));
		d.waitMs(1100);
		// One wrong guess before the pairs costs 2 points, hence 98. Each pair then adds 0.1 to
		// Stage6Back.scale once the 1150 ms wait is over, from 0.5 after the first pair to 0.8
		// after the fourth.
		Object[] wrong = two(6, false);
		pick(d, wrong[0]);
		pick(d, wrong[1]);
		d.waitMs(600);
		for (int pairs = 1; pairs <= 4; pairs++) {
			Object[] pair = two(6, true);
			pick(d, pair[0]);
			pick(d, pair[1]);
			d.waitMs(1150);
			assertEquals(0.4f + 0.1f * pairs, Stage6Back.scale, 0.001f);
		}
		d.frame();
		assertTrue(d.events().contains("board score 98"));
	}

	@Test
	public void animationStepsThroughItsFramesRowByRowAndRoundAgain() {
		// 500 / 150 gives 3 frames a row, so frames 0 to 3 sit at (0,136), (150,136), (300,136)
		// and (0,272), and frame 3 wraps to 0. Each loop feeds in 150 ms and then 50 ms; 150 alone
		// is under the 200 ms frame time, so exactly one frame passes per loop.
		AnimationInfo ani = new AnimationInfo(500, 136, 150, 136, 200);
		int[][] expected = { { 0, 136 }, { 150, 136 }, { 300, 136 }, { 0, 272 }, { 0, 136 } };
		for (int[] frame : expected) {
			assertEquals(frame[0], ani.getSrcX());
			assertEquals(frame[1], ani.getSrcY());
			ani.Update(150, 0, 3);
			ani.Update(50, 0, 3);
		}
		// After five steps the frame is 1. 400 ms over the range 1..2 takes two steps, 1 to 2 and
		// back to 1, so x is 150; 250 ms more takes one step to 2 with 50 ms left over, so x is
		// 300.
		ani.Update(400, 1, 2);
		assertEquals(150, ani.getSrcX());
		ani.Update(250, 1, 2);
		assertEquals(300, ani.getSrcX());
	}
}
