package utils;

import java.util.regex.Pattern;

public class Utils {

    /**
     * Signs other than minus are not matched: ".5" reads as 5 and "+3" as 3. Text without digits
     * gives an empty array.
     */
    private static final Pattern NUMBER = Pattern.compile("-?\\d+(\\.\\d+)?([eE][-+]?\\d+)?");

    /**
     * Reads back, in order, every number written in the text (such as a location's coordinates).
     */
    public static double[] parseNumberArray(String text) {
        return NUMBER.matcher(text).results().mapToDouble(number -> Double.parseDouble(number.group())).toArray();
    }
}
