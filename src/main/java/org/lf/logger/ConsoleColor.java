/*
 * Builds ANSI SGR escape sequences of the form ESC, '[', a number, 'm', and wraps text in them for
 * terminal output. getColorfulPrint layers the pieces by prepending: first the background code,
 * then the foreground code, then the modifier codes. The result therefore reads modifiers,
 * foreground, background, text, and is optionally followed by a reset code. Color constants are
 * the raw foreground numbers, while modifier constants are small selectors that processModify
 * translates into real codes.
 */
package org.lf.logger;

import java.util.ArrayList;
import java.util.List;

/**
 * Builds ANSI escape sequences for colored and styled console output.
 */
public class ConsoleColor {
    //color front
    public static final byte None = -1;
    /**
     * Foreground constants are the SGR numbers themselves; None (-1) is the sentinel that
     * getColorfulPrint checks to skip a color layer.
     */
    public static final byte Black = 30;
    public static final byte Red = 31;
    public static final byte Green = 32;
    public static final byte Yellow = 33;
    public static final byte Blue = 34;
    public static final byte Magenta = 35;
    public static final byte Cyan = 36;
    public static final byte LightGray = 37;
    public static final byte DarkGray = 90;
    public static final byte LightRed = 91;
    public static final byte LightGreen = 92;
    public static final byte LightYellow = 93;
    public static final byte LightBlue = 94;
    public static final byte LightMagenta = 95;
    public static final byte LightCyan = 96;
    public static final byte White = 97;
    //offset for background
    private static final byte BackgroundOffset = 10;
    //modifying var
    public static final byte Default = 0;
    /**
     * These are selectors only; processModify maps each one to the private escape value below, so
     * Underline 2 becomes code 4 and Negative 4 becomes code 7.
     */
    public static final byte Bold = 1;
    public static final byte Underline = 2;
    public static final byte NoUnderline = 3;
    public static final byte Negative = 4;
    public static final byte Positive = 5;
    //real escape values for modifiers
    private static final byte Bold_ = 1;
    private static final byte Underline_ = 4;
    private static final byte NoUnderline_ = 24;
    private static final byte Negative_ = 7;
    private static final byte Positive_ = 27;
    private static final byte Default_ = 0;
    /**
     * Filling in a number gives the full escape, so Red yields "\033[31m".
     */
    private static final String format = "\033[%dm";

    public static String getColorfulPrint(String raw, byte frontColor, byte backgroundColor, byte... modifies) {
        return getColorfulPrint(raw, frontColor, backgroundColor, true, modifies);
    }

    /**
     * Each step prepends, so Red foreground, Blue background and Bold give
     * "\033[1m\033[31m\033[44m" plus raw, then "\033[0m" when isEndOfDefault is true; an empty
     * modifies array adds nothing.
     */
    public static String getColorfulPrint(String raw, byte frontColor, byte backgroundColor, boolean isEndOfDefault, byte... modifies) {
        String out = raw;
        if(backgroundColor != None)
            out = getColorBackground(out, backgroundColor);
        if(frontColor != None)
            out = getColorFront(out, frontColor);
        if(modifies.length != 0)
            out = getModifyString(out, modifies);
        if(isEndOfDefault)
            return endOfDefault(out);
        return out;
    }

    public static  String getColorFront(String raw, byte frontColor) {
        return String.format(format, frontColor).concat(raw);
    }

    public static  String getColorBackground(String raw, byte backgroundColor) {
        // Background codes sit 10 above the foreground ones, so Blue 34 becomes 44.
        return String.format(format, backgroundColor + BackgroundOffset).concat(raw);
    }

    public static String getModifyString(String raw, byte... modifies) {
        return processModify(modifies).concat(raw);
    }

    public static  String endOfDefault(String raw) {
        return raw.concat(String.format(format, Default_));
    }

    private static String processModify(byte[] modify) {
        StringBuilder modifyString = new StringBuilder();
        List<Byte> mods = new ArrayList<>(modify.length);
        for(byte b : modify)
            mods.add(b);
        // Default overrides every other selector and yields the reset code alone.
        if(mods.contains(Default))
            return String.format(format, Default_);
        // Codes are appended in this fixed order whatever the argument order, and a repeated
        // selector is emitted once because only contains is checked.
        if(mods.contains(Bold))
            modifyString.append(String.format(format, Bold_));
        if(mods.contains(Underline))
            modifyString.append(String.format(format, Underline_));
        if(mods.contains(NoUnderline))
            modifyString.append(String.format(format, NoUnderline_));
        if(mods.contains(Negative))
            modifyString.append(String.format(format, Negative_));
        if(mods.contains(Positive))
            modifyString.append(String.format(format, Positive_));
        return modifyString.toString();
    }
}
