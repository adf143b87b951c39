/*
 * Drives a temperature setpoint with plus and minus buttons and a text label. The value starts at
 * DEFAULT_SETPOINT_VALUE and moves in 0.5 steps. Each button click refreshes the label through
 * UnitStringFormatter and passes the current value to ChangeListener.
 */
package fr.garrarix.activity.main.fragment.planning_detail.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import fr.garrarix.util.view.UnitStringFormatter;

public class PlanningSetpointInput implements View.OnClickListener {
    private final ImageButton mPlusButton;
    private final ImageButton mMinusButton;
    private final TextView mText;
    private final ChangeListener mChangeListener;
    private static final float DEFAULT_SETPOINT_VALUE = 21.f;

    private float mSetpoint = DEFAULT_SETPOINT_VALUE;

    public PlanningSetpointInput(ImageButton plusButton, ImageButton minusButton, TextView text,
                                 ChangeListener changeListener) {
        mPlusButton = plusButton;
        mMinusButton = minusButton;
        mText = text;
        mChangeListener = changeListener;
        mPlusButton.setOnClickListener(this);
        mMinusButton.setOnClickListener(this);
        // The label shows 21 until setSetpoint is called. setSetpoint changes the label but does
        // not notify the listener.
        setTextSetpoint();
    }

    public void setSetpoint(float setpoint) {
        mSetpoint = setpoint;
        setTextSetpoint();
    }

    private void setTextSetpoint() {
        mText.setText(UnitStringFormatter.getTemperatureWithUnit(mSetpoint));
    }

    @Override
    public void onClick(View view) {
        if (view.equals(mPlusButton)) {
            // Steps are only taken while below 35 or above 5, so a start of 21 stops at 35.0 after
            // 28 plus clicks.
            if (mSetpoint < 35.0f) {
                mSetpoint += 0.5;
                setTextSetpoint();
            }
        } else if (view.equals(mMinusButton)) {
            if (mSetpoint > 5.0f) {
                mSetpoint -= 0.5;
                setTextSetpoint();
            }
        }
        // This runs on every click, even when a limit blocked the change, so the listener can get
        // the same value again.
        mChangeListener.onChanged(mSetpoint);
    }

    public interface ChangeListener {
        void onChanged(float setpoint);
    }
}
