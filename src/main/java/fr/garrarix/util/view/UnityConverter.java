package fr.garrarix.util.view;

import android.content.res.Resources;

/**
 * Unit conversions of the older screens' views.
 */
public class UnityConverter {

    /**
     * Uses the system display density and truncates, e.g. 2 dp at density 2.75 gives 5 px.
     */
    public static int dpToPx(int dp) {
        return (int) (dp * Resources.getSystem().getDisplayMetrics().density);
    }
}
