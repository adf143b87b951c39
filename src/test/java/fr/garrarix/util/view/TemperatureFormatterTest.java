/*
 * Checks that TemperatureFormatter prints one decimal with a dot even under the French locale,
 * whose decimal separator is a comma, and restores the previous default locale in a finally block.
 */
package fr.garrarix.util.view;

import static org.junit.Assert.assertEquals;

import java.util.Locale;

import org.junit.Test;

public class TemperatureFormatterTest {

    @Test
    public void alwaysOneDecimalWithDotWhateverTheLocale() {
        Locale before = Locale.getDefault();
        Locale.setDefault(Locale.FRANCE);
        try {
            assertEquals("20.0", TemperatureFormatter.getString(20f));
            assertEquals("19.5", TemperatureFormatter.getString(19.5f));
            assertEquals("7.5°C", TemperatureFormatter.getStringWithUnit(7.5f));
        } finally {
            Locale.setDefault(before);
        }
    }
}
