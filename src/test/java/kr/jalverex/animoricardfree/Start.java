package kr.jalverex.animoricardfree;

import java.io.BufferedReader;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.LinkedHashMap;
import java.util.Map;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.RobolectricTestRunner;

/**
 * The start: launches AnimoriCardfree under Robolectric (800x480, robolectric.properties) and plays
 * the script named by -Dscript, one step a line: wait MS, tap X Y, press X Y, release X Y, back,
 * dialog Exit, dialog Cancel, pause, resume, surface; "pref NAME VALUE" lines before the first
 * step seed the "FightMole" preferences, and # starts a comment. After each step it prints the
 * scene, what the last frame drew and what the step set off. Exit ends the run through the app's
 * own System.exit. Steps are read one at a time, each run and reported before the next line is
 * read, so the script may be a named pipe that the user writes into; the run ends at its end.
 */
public class Start {

	public static void main(String[] args) {
		Result result = JUnitCore.runClasses(Run.class);
		for (Failure failure : result.getFailures())
			System.out.println(failure.getTrace());
		System.exit(result.wasSuccessful() ? 0 : 1);
	}

	@RunWith(RobolectricTestRunner.class)
	public static class Run {
		@Test
		public void play() throws Exception {
			BufferedReader reader = Files.newBufferedReader(Paths.get(System.getProperty("script")));
			Map<String, Long> seed = new LinkedHashMap<String, Long>();
			Driver driver = null;
			String line;
			for (int i = 0; (line = reader.readLine()) != null; i++) {
				line = line.trim();
				String[] w = line.split("\\s+");
				if (line.isEmpty() || line.startsWith("#"))
					continue;
				if (w[0].equals("pref") && driver == null) {
					seed.put(w[1], Long.parseLong(w[2]));
					continue;
				}
				if (driver == null)
					driver = report(new Driver(seed), "start");
				switch (w[0]) {
				case "wait": driver.waitMs(Long.parseLong(w[1])); break;
				case "tap": driver.tap(Float.parseFloat(w[1]), Float.parseFloat(w[2])); break;
				case "press": driver.touch(0, Float.parseFloat(w[1]), Float.parseFloat(w[2])); driver.frame(); break;
				case "release": driver.touch(1, Float.parseFloat(w[1]), Float.parseFloat(w[2])); driver.frame(); break;
				case "back": driver.back(); break;
				case "dialog": driver.dialog(w[1]); break;
				case "pause": driver.pause(); break;
				case "resume": driver.resume(); break;
				case "surface": driver.surface(); break;
				default: throw new IllegalArgumentException("line " + (i + 1) + ": " + line);
				}
				report(driver, line);
			}
			reader.close();
			if (driver == null)
				report(new Driver(seed), "start");
		}

		private static Driver report(Driver driver, String step) throws Exception {
			driver.frame();
			System.out.println("> " + step + "  [" + driver.scene() + "]");
			for (String line : driver.events())
				System.out.println("  " + line);
			System.out.println("  drew: " + String.join(" | ", driver.drawn()));
			return driver;
		}
	}
}
