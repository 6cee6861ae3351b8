/*
 * Checks Log's console output by redirecting System.out into a buffer and matching captured lines
 * with regular expressions, because time and thread name vary. Each test starts with Log writing
 * to that buffer. Each test ends by restoring System.out, Log's output, the INFO threshold and the
 * default template, since these settings persist between calls. A default line is a colour code,
 * [hh:mm:ss][thread], the level's first letter, >title: content, and a reset.
 */
package org.lf.logger;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;
import java.util.regex.Pattern;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class LogTest {
	private static final String ESC = "\033[";
	private static final String RESET = ESC + "0m";
	private final PrintStream originalOut = System.out;
	private final ByteArrayOutputStream console = new ByteArrayOutputStream();
	private final String thread = Pattern.quote(Thread.currentThread().getName());

	@Before
	public void captureConsole() {
		System.setOut(new PrintStream(console, true));
		Log.setOutput(System.out);
	}

	@After
	public void restore() {
		System.setOut(originalOut);
		Log.setOutput(originalOut);
		Log.setOutputType(Log.Type.INFO);
		Log.setFormat("[${TIME}][${THREAD}]${TYPE_S}>${TITLE}: ${CONTENT}");
	}

	private String[] lines() {
		String out = console.toString();
		console.reset();
		// An empty capture must give zero lines: "".split returns one empty element, which would
		// break the length checks.
		return out.isEmpty() ? new String[0] : out.split(System.lineSeparator());
	}

	private String plainLine(String letter, String content) {
		// Regex for the default template with the title fixed as App; the thread name and content
		// are quoted so their characters match literally.
		return "\\[\\d\\d:\\d\\d:\\d\\d\\]\\[" + thread + "\\]" + letter + ">App: " + Pattern.quote(content);
	}

	private void assertLine(String colour, String letter, String content, String line) {
		// Colour and reset are quoted because escape sequences contain '[', a regex metacharacter;
		// an empty colour matches a line with no prefix.
		assertTrue(line, Pattern.matches(Pattern.quote(colour) + plainLine(letter, content) + Pattern.quote(RESET), line));
	}

	// lines 0-4 are ERROR, WARNING, INFO, DEBUG, FINE in their default colours
	private void assertLevelLines(String[] lines, String... contents) {
		// colours[i] pairs with Log.Type.values()[i], so this depends on the enum's declaration
		// order; INFO's default is no code at all.
		String[] colours = {ESC + "91m", ESC + "93m", "", ESC + "36m", ESC + "90m"};
		for (int i = 0; i < colours.length; i++)
			assertLine(colours[i], Log.Type.values()[i].name().substring(0, 1), contents[i], lines[i]);
	}

	@Test
	public void eachLevelPrintsTheDefaultLineInItsColour() {
		Log.setOutputType(Log.Type.FINE);
		Log.e("App", "a");
		Log.w("App", "b");
		Log.i("App", "c");
		Log.d("App", "d");
		Log.f("App", "e");
		Log.log(Log.Type.ERROR, "App", "f");
		String[] lines = lines();
		assertEquals(6, lines.length);
		assertLevelLines(lines, "a", "b", "c", "d", "e");
		assertLine(ESC + "91m", "E", "f", lines[5]);
	}

	@Test
	public void formatVariantsBuildTheContentWithStringFormat() {
		Log.setOutputType(Log.Type.FINE);
		Log.formatE("App", "%d-%s", 1, "a");
		Log.formatW("App", "%d-%s", 2, "b");
		Log.formatI("App", "%d-%s", 3, "c");
		Log.formatD("App", "%d-%s", 4, "d");
		Log.formatF("App", "%d-%s", 5, "e");
		Log.formatLog(Log.Type.INFO, "App", "%.1f%%", 2.5);
		String[] lines = lines();
		assertEquals(6, lines.length);
		assertLevelLines(lines, "1-a", "2-b", "3-c", "4-d", "5-e");
		assertLine("", "I", "2.5%", lines[5]);
	}

	@Test
	public void filterDropsLevelsLessSevereThanTheThreshold() {
		// With only ${TYPE}, each line is just the level name, so the check can tell the levels
		// apart.
		Log.setFormat("${TYPE}");
		for (Log.Type threshold : Log.Type.values()) {
			Log.setOutputType(threshold);
			for (Log.Type type : Log.Type.values())
				Log.log(type, "App", "x");
			String[] lines = lines();
			// Levels at or before the threshold in enum order pass: WARNING, ordinal 1, lets ERROR
			// and WARNING through, giving two lines.
			assertEquals(threshold.name(), threshold.ordinal() + 1, lines.length);
			for (int i = 0; i < lines.length; i++)
				assertTrue(lines[i], lines[i].contains(Log.Type.values()[i].name()));
		}
	}

	@Test
	public void customTemplateFillsEveryPlaceholderAndKeepsUnknownOnes() {
		// ${OTHER} is not a known placeholder and must survive verbatim; TIME_M adds a four-digit
		// fraction to the seconds.
		Log.setFormat("${TYPE}|${TYPE_S}|${THREAD}|${TITLE}|${CONTENT}|${DATE_YMD}|${DATE_MDY}|${TIME_M}|${TIME}|${OTHER}");
		Log.w("App", "hi");
		String line = lines()[0];
		String expected = "WARNING\\|W\\|" + thread + "\\|App\\|hi\\|\\d{4}/\\d\\d/\\d\\d\\|\\d\\d/\\d\\d/\\d{4}\\|"
				+ "\\d\\d:\\d\\d:\\d\\d\\.\\d{4}\\|\\d\\d:\\d\\d:\\d\\d\\|\\$\\{OTHER\\}";
		assertTrue(line, Pattern.matches(Pattern.quote(ESC + "93m") + expected + Pattern.quote(RESET), line));
	}

	@Test
	public void extraStreamGetsThePlainLineOnceAndConsoleTheColouredOne() {
		ByteArrayOutputStream extra = new ByteArrayOutputStream();
		Log.setOutput(new PrintStream(extra, true));
		Log.e("App", "boom");
		String[] plain = extra.toString().split(System.lineSeparator());
		assertEquals(1, plain.length);
		assertTrue(plain[0], Pattern.matches(plainLine("E", "boom"), plain[0]));
		String[] coloured = lines();
		assertEquals(1, coloured.length);
		assertLine(ESC + "91m", "E", "boom", coloured[0]);
	}

	@Test
	public void setColorChangesTheLevelsColourAndNoneEmitsNoCode() {
		// setColor changes shared enum state, so finally restores the INFO and ERROR defaults even
		// if a log call throws.
		try {
			Log.Type.INFO.setColor(ConsoleColor.Green);
			Log.i("App", "a");
			Log.Type.ERROR.setColor(ConsoleColor.None);
			Log.e("App", "b");
		} finally {
			Log.Type.INFO.setColor(ConsoleColor.None);
			Log.Type.ERROR.setColor(ConsoleColor.LightRed);
		}
		String[] lines = lines();
		assertLine(ESC + "32m", "I", "a", lines[0]);
		// With None no escape code comes before the line, but the reset still ends it.
		assertLine("", "E", "b", lines[1]);
	}
}
