/*
 * Accepts only cloud types 1 (TEST) and 2 (PROD); any other value is invalid.
 */
package fr.garrarix.background;

public class WeenCloud {
    public static final int TEST = 1;
    public static final int PROD = 2;

    public static boolean isValid(int cloudType) {
        return cloudType == TEST || cloudType == PROD;
    }
}
