/*
 * Fixes the exact output of getColorfulPrint: modifier codes, then foreground, then background,
 * then the text, then a reset unless false is passed.
 */
package org.lf.logger;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ConsoleColorTest {
	private static final String ESC = "\033[";

	@Test
	public void printsModifiersForegroundBackgroundTextThenReset() {
		assertEquals(ESC + "1m" + ESC + "31m" + ESC + "44m" + "hi" + ESC + "0m",
				ConsoleColor.getColorfulPrint("hi", ConsoleColor.Red, ConsoleColor.Blue, ConsoleColor.Bold));
		assertEquals(ESC + "97m" + ESC + "100m" + "hi",
				ConsoleColor.getColorfulPrint("hi", ConsoleColor.White, ConsoleColor.DarkGray, false));
	}

	@Test
	public void noneEmitsNothing() {
		// None for both colours emits no code, leaving just the text and the reset.
		assertEquals("hi" + ESC + "0m", ConsoleColor.getColorfulPrint("hi", ConsoleColor.None, ConsoleColor.None));
	}

	@Test
	public void modifiersComeInFixedOrderOnceAndDefaultWins() {
		// Modifiers come out once each in a fixed order, whatever order they are passed in, and
		// the byte 42 adds nothing.
		assertEquals(ESC + "1m" + ESC + "4m" + ESC + "24m" + ESC + "7m" + ESC + "27m" + "hi",
				ConsoleColor.getColorfulPrint("hi", ConsoleColor.None, ConsoleColor.None, false, ConsoleColor.Positive,
						ConsoleColor.Negative, (byte) 42, ConsoleColor.NoUnderline, ConsoleColor.Underline,
						ConsoleColor.Bold, ConsoleColor.Bold));
		// Default among the modifiers emits only the reset code and suppresses the others.
		assertEquals(ESC + "0m" + "hi",
				ConsoleColor.getColorfulPrint("hi", ConsoleColor.None, ConsoleColor.None, false, ConsoleColor.Bold,
						ConsoleColor.Default, ConsoleColor.Underline));
	}
}
