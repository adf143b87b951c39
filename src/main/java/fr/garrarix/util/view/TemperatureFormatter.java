/*
 * Formats a temperature with a dot as decimal separator and exactly one decimal digit, optionally
 * followed by the Celsius unit.
 */
package fr.garrarix.util.view;

import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

public class TemperatureFormatter {

    public static String getString(float setpoint) {
        DecimalFormatSymbols decimalFormatSymbols = DecimalFormatSymbols.getInstance();
        decimalFormatSymbols.setDecimalSeparator('.');
        DecimalFormat df = new DecimalFormat("##.#", decimalFormatSymbols);
        String string = df.format(setpoint);
        String[] splitString = string.split("\\.");
        // DecimalFormat drops a zero fraction, so 20.0 gives "20" with no dot and gets ".0"
        // appended, while 19.5 stays "19.5".
        if (splitString.length < 2) {
            string = string + ".0";
        }
        return string;
    }

    public static String getStringWithUnit(float setpoint) {
        return getString(setpoint) + "°C";
    }
}
