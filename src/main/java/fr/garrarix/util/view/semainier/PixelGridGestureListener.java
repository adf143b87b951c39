/*
 * Turns GestureDetector events into one press callback that carries the touch coordinates and
 * whether it was a long press.
 */
package fr.garrarix.util.view.semainier;

import androidx.annotation.NonNull;
import android.view.GestureDetector;
import android.view.MotionEvent;

public class PixelGridGestureListener extends GestureDetector.SimpleOnGestureListener {

    private PressListener mPressListener;

    public PixelGridGestureListener(@NonNull PressListener pressListener) {
        mPressListener = pressListener;
    }

    @Override
    public void onLongPress(MotionEvent e) {
        mPressListener.onPress(e.getX(), e.getY(), true);
    }

    @Override
    public boolean onSingleTapUp(MotionEvent e) {
        mPressListener.onPress(e.getX(), e.getY(), false);
        // Returning true marks the tap as consumed; a long press passes true as its flag and a tap
        // passes false.
        return true;
    }

    public interface PressListener {
        void onPress(float x, float y, boolean longPress);
    }
}
