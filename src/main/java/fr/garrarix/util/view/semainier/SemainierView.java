/*
 * Hosts the planning grid inside a scroll view inflated from layout_semainier and exposes slot
 * selection and press callbacks to its owner. init inflates the layout, registers this view as the
 * grid's listener and schedules a scroll to the current hour. Presses reported by the grid are
 * passed on unchanged to the OnSimpleCellUnitListener, if one is set. The select and unselect
 * methods change flags on the grid's current cell list in place and then ask the grid to redraw,
 * so showPlanning must have been given a list first.
 */
package fr.garrarix.util.view.semainier;

import android.content.Context;
import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import fr.garrarix.R;

import java.util.Calendar;
import java.util.List;

public class SemainierView extends LinearLayout implements OnSemainierViewNotificationListener {

    private PixelGridView pixelGridView;
    private OnSimpleCellUnitListener onSimpleCellUnitListener;
    private ScrollView scrollView;

    public SemainierView(Context context) {
        super(context);
        init();
    }

    public SemainierView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public SemainierView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {

        // Inflating with this view as root attaches the layout's children to it, so the
        // findViewById lookups below find them.
        LayoutInflater.from(getContext()).inflate(R.layout.layout_semainier, this);
        //Default orientation
        setOrientation(LinearLayout.VERTICAL);
        //Layout params
        LayoutParams layoutParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
        setLayoutParams(layoutParams);
        //Background color
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.colorGreyLight));

        pixelGridView = findViewById(R.id.pixelGridViewID);
        pixelGridView.setOnSemainierViewNotificationListener(this);

        scrollToCurrentHour();
    }

    private void scrollToCurrentHour() {
        scrollView = findViewById(R.id.ScrollViewId);
        // The scroll runs 500 ms later rather than right away, and the grid height is read at that
        // moment; with a 2400 px grid at 14:00, y = 2400 * 14 / 24 = 1400.
        scrollView.postDelayed(() -> {
            Calendar now = Calendar.getInstance();
            int hour = now.get(Calendar.HOUR_OF_DAY);
            int y = (pixelGridView.getHeight() * hour) / 24;
            scrollView.smoothScrollTo(0, y);
        }, 500);
    }

    public void showPlanning(List<SlotCell> simpleCellUnitList) {
        pixelGridView.showSimpleCellUnitList(simpleCellUnitList);
    }

    @Override
    public void notifyClient(SlotCell simpleCellUnit, boolean longPress) {
        if (onSimpleCellUnitListener != null) {
            onSimpleCellUnitListener.onPress(simpleCellUnit, longPress);
        }
    }

    public interface OnSimpleCellUnitListener {

        void onPress(SlotCell simpleCellUnit, boolean longPress);
    }

    public void setOnSimpleCellUnitListener(OnSimpleCellUnitListener onSimpleCellUnitListener) {
        this.onSimpleCellUnitListener = onSimpleCellUnitListener;
    }

    /**
     * Retrieve the matching cell in the view and selected it
     */
    public void selectSlot(SlotCell slotCell) {
        // Every cell whose slot id equals the given one is selected, not only the passed instance,
        // and then the grid redraws.
        String id = slotCell.getSlot().getId();
        for (SlotCell simpleCellUnit : pixelGridView.getSimpleCellUnitList()) {
            if (id.equals(simpleCellUnit.getSlot().getId())) {
                simpleCellUnit.setSelected(true);
            }
        }
        pixelGridView.showSimpleCellUnitList();
    }

    public void unselectSlot(SlotCell slotCell) {
        String id = slotCell.getSlot().getId();
        for (SlotCell simpleCellUnit : pixelGridView.getSimpleCellUnitList()) {
            if (id.equals(simpleCellUnit.getSlot().getId())) {
                simpleCellUnit.setSelected(false);
            }
        }
        pixelGridView.showSimpleCellUnitList();
    }

    /**
     * Clears every flag in one pass and redraws once.
     */
    public void unselectAllSlots() {
        for (SlotCell cell : pixelGridView.getSimpleCellUnitList()) {
            cell.setSelected(false);
        }
        pixelGridView.showSimpleCellUnitList();
    }
}
