/*
 * Static helpers that format floats for display with a fixed English locale, so the decimal
 * separator is a dot.
 */
package fr.garrarix.util.view;

import java.util.Locale;

public class UnitStringFormatter {
    public static String getTemperature(float temp) {
        return String.format(Locale.ENGLISH, "%.1f", temp);
    }

    public static String getTemperatureWithUnit(float temp) {
        return getTemperature(temp) + "\u00b0C";
    }

    public static String getEuro(float euro) {
        // Two decimals, so 3.5 becomes "3.50" and 3.456 becomes "3.46".
        return String.format(Locale.ENGLISH, "%.2f", euro);
    }

    /**
     * The cast truncates toward zero, so 2.9 gives 2 and -2.9 gives -2.
     */
    public static int getInt(float value) {
        return (int) value;
    }
}
