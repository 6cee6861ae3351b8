/*
 * Writes one line per log call after filtering its level against a global threshold. The line
 * comes from a global template whose placeholders are filled with time, date, thread, level, title
 * and content. It is printed to System.out colored by level, and also uncolored to a second stream
 * when one was set. The level helpers and format variants all funnel into log, and the static
 * template, stream and threshold are shared by every caller.
 */
package org.lf.logger;

import java.io.PrintStream;
import java.text.SimpleDateFormat;
import java.util.Date;

//a so ease logger
public class Log {
	//5 levels of log, each with its console color
	public enum Type {
		ERROR(ConsoleColor.LightRed),
		WARNING(ConsoleColor.LightYellow),
		INFO(ConsoleColor.None),
		DEBUG(ConsoleColor.Cyan),
		FINE(ConsoleColor.DarkGray);
		
		private byte frontColor;
		private Type(byte color) {
			setColor(color);
		}
		
		/**
		 * Changes the color of this level for every later log call, since enum constants are
		 * single shared instances.
		 */
		public void setColor(byte color) {
			this.frontColor = color;
		}
	}
	
	private static String format = "[${TIME}][${THREAD}]${TYPE_S}>${TITLE}: ${CONTENT}";
	private static PrintStream printer = System.out;
	/**
	 * Levels less severe than this threshold are dropped; with INFO, DEBUG and FINE lines are
	 * suppressed.
	 */
	private static Type typeOutput = Type.INFO;

  //extra output stream; colored output always goes to System.out as well
	public static  void setOutput(PrintStream stream) {
	    printer = stream;
  }
	public static void setFormat(String raw) {
		format = raw;
	}
	public static void setOutputType(Type type) {
		typeOutput = type;
	}

	public static void log(Type type, String title, String content) {
		// Cases fall through, so each level passes every check below its own: DEBUG under a
		// WARNING threshold clears the DEBUG check, then returns at the INFO check. ERROR reaches
		// only default and is never dropped.
		switch(type) {
			case FINE:
				if(typeOutput == Type.DEBUG) return;
			case DEBUG:
				if(typeOutput == Type.INFO) return;
			case INFO:
				if(typeOutput == Type.WARNING) return;
			case WARNING:
				if(typeOutput == Type.ERROR) return;
			default:
		}
		Date d = new Date();
		String time = new SimpleDateFormat("HH:mm:ss").format(d);
		String timeM = new SimpleDateFormat("HH:mm:ss.SSSS").format(d);
		String dateYMD = new SimpleDateFormat("yyyy/MM/dd").format(d);
		String dateMDY = new SimpleDateFormat("MM/dd/yyyy").format(d);
		String thread = Thread.currentThread().getName();
		String typeS = type.name();
		String typeC = typeS.charAt(0) + "";
		// Replacement runs in sequence, so a title containing "${CONTENT}" gets the content
		// substituted; a null title or content prints as "null". The default template gives lines
		// like "[10:15:02][main]W>Net: timeout".
		String out = format
		.replace("${TIME}", time)
			.replace("${TIME_M}", timeM)
			.replace("${DATE_YMD}", dateYMD)
			.replace("${DATE_MDY}", dateMDY)
			.replace("${THREAD}", thread)
			.replace("${TYPE}", typeS)
			.replace("${TYPE_S}", typeC)
			.replace("${TITLE}", String.valueOf(title))
			.replace("${CONTENT}", String.valueOf(content));
		// Skips the extra stream when it is System.out, so the line is not printed twice.
		if(!printer.equals(System.out))
			printer.println(out);
		// This call resolves to the overload that appends a reset, so even INFO, which has no
		// color, ends with "\033[0m".
		System.out.println(ConsoleColor.getColorfulPrint(out, type.frontColor, ConsoleColor.None));
	}

	public static void formatLog(Type type, String title, String format, Object... params) {
		// Formatting runs before the level check in log, so filtered messages still pay for
		// String.format.
		log(type, title, String.format(format, params));
	}
	
	public static void e(String title, String content) {
		log(Type.ERROR, title, content);
	}
	
	public static void w(String title, String content) {
		log(Type.WARNING, title, content);
	}
	
	public static void i(String title, String content) {
		log(Type.INFO, title, content);
	}
	
	public static void d(String title, String content) {
		log(Type.DEBUG, title, content);
	}
	
	public static void f(String title, String content) {
		log(Type.FINE, title, content);
	}

	public static void formatE(String title, String format, Object... params) {
		formatLog(Type.ERROR, title, format, params);
	}

	public static void formatW(String title, String format, Object... params) {
		formatLog(Type.WARNING, title, format, params);
	}

	public static void formatI(String title, String format, Object... params) {
		formatLog(Type.INFO, title, format, params);
	}

	public static void formatD(String title, String format, Object... params) {
		formatLog(Type.DEBUG, title, format, params);
	}

	public static void formatF(String title, String format, Object... params) {
		formatLog(Type.FINE, title, format, params);
	}
}
