/*
 * Shows the view when the value is true and sets it to GONE otherwise, so it takes no layout
 * space.
 */
package fr.garrarix.util.view;

import android.view.View;

/**
 * General binding adapter
 */
public class AppBindingAdapter {
    public static void setVisibleGone(View v, boolean value) {
        v.setVisibility(value ? View.VISIBLE : View.GONE);
    }
}
