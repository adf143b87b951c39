package fr.garrarix.network;

import androidx.annotation.NonNull;

public class StringUtil {
    /**
     * Remove the quotes in the beginning or end of the string if there are ones
     *
     * @param s : String
     * @return String
     */
    @NonNull
    public static String trimQuotes(String s) {
        // Null and empty input are returned unchanged, so a null argument comes back as null.
        if (!isEmpty(s)) {
            // Strips every leading quote, not just one: "\"\"ab\"" gives "ab\"" here and "ab"
            // after the next line.
            s = s.replaceAll("^\"*", "");
            s = s.replaceAll("\"*$", "");
        }
        return s;
    }

    /**
     * Check String is Empty
     *
     * @param str : String input
     * @return true if is empty
     */
    public static boolean isEmpty(CharSequence str) {
        return (str == null || str.toString().isEmpty());
    }
}
