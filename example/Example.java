/*
 * Walks through the logger: level calls, lowering the threshold to FINE, a custom template, an
 * extra stream, recolouring a level and a direct coloured print.
 */
import org.lf.logger.ConsoleColor;
import org.lf.logger.Log;

public class Example {
	public static void main(String[] args) {
		Log.e("App", "disk full");
		Log.w("App", "low memory");
		Log.i("App", "started");
		Log.d("App", "hidden: the filter starts at INFO");

		Log.setOutputType(Log.Type.FINE);
		Log.formatD("App", "%d items loaded", 3);
		Log.f("App", "shown now that the filter is FINE");

		Log.setFormat("${DATE_YMD} ${TIME_M} ${TYPE} [${TITLE}] ${CONTENT}");
		// The extra stream gets the line uncoloured, while the console keeps its coloured copy.
		Log.setOutput(System.err);
		Log.Type.INFO.setColor(ConsoleColor.Green);
		Log.i("App", "green on System.out, plain on System.err");

		System.out.println(ConsoleColor.getColorfulPrint("bold white on blue", ConsoleColor.White, ConsoleColor.Blue, ConsoleColor.Bold));
	}
}
