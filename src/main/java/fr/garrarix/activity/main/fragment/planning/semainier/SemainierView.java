/*
 * Compound view that inflates the planner layout and forwards slot, listener and refresh calls to
 * its inner grid. It can also scroll the surrounding scroll view to the current hour.
 */
package fr.garrarix.activity.main.fragment.planning.semainier;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.garrarix.R;

import java.util.Calendar;

public class SemainierView extends LinearLayout {

    /**
     * Found once in the constructor; every public method delegates to it.
     */
    private final SemainierGridView mGridView;
    private ScrollView mScrollView;

    public SemainierView(Context context) {
        this(context, null);
    }

    public SemainierView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SemainierView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.layout_semainier, this);
        mGridView = findViewById(R.id.semainier_grid);
    }

    public void scrollToCurrentHour() {
        mScrollView = findViewById(R.id.semainier_scroll);
        // Runs after 500 ms and reads the grid height at that time, e.g. hour 9 on a 2400 px grid
        // scrolls to 9 * 2400 / 24 = 900.
        mScrollView.postDelayed(() -> {
            Calendar calendar = Calendar.getInstance();
            int hour = calendar.get(Calendar.HOUR_OF_DAY);
            int y = hour * mGridView.getHeight() / 24;
            mScrollView.smoothScrollTo(0, y);
        }, 500);
    }

    /**
     * The varargs arrive as the array that the grid stores and builds views from.
     */
    public void addSlots(SemainierSlots... slots) {
        mGridView.addSlots(slots);
    }

    public void setClickListener(SemainierClickListener listener) {
        mGridView.setClickListener(listener);
    }

    public void refreshSlots() {
        mGridView.refreshSlots();
    }

    public void removeSlots() {
        mGridView.removeSlots();
    }
}
