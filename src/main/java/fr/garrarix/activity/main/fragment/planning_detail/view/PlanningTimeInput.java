/*
 * Edits a time of day through a TextView that opens a 24-hour TimePickerDialog. The hour and
 * minute are kept as fields and shown as "HH:MM". Values are rounded up to the next multiple of
 * five minutes. The start-up default and picker results are handled here. The result goes to
 * ChangeListener as minutes since midnight.
 */
package fr.garrarix.activity.main.fragment.planning_detail.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class PlanningTimeInput implements TimePickerDialog.OnTimeSetListener, View.OnClickListener {
    private final Context mContext;
    private final TextView mText;
    private final ChangeListener mChangeListener;

    private int mHour;
    private int mMinute;

    public PlanningTimeInput(Context context, TextView text, ChangeListener listener, boolean isStartTimePickerInput) {
        mContext = context;
        mChangeListener = listener;
        mText = text;
        mText.setOnClickListener(this);
        getCurrentTime();

        // A start-time input begins one hour after the rounded current time, wrapping from hour 23
        // to 0.
        if (isStartTimePickerInput) {
            mHour = mHour == 23 ? 0 : mHour + 1;
        }

        setEditText();
    }

    /**
     * The argument is minutes since midnight. For example, 615 gives 10:15. 1440 gives hour 24,
     * which is shown as 00:00.
     */
    public void setTime(int minute) {
        int hour = minute / 60;
        mHour = hour;
        mMinute = minute - hour * 60;
        if (hour == 24) {
            mHour = 0;
        }
        setEditText();
    }

    private void setEditText() {
        mText.setText(String.format(Locale.US, "%02d:%02d", mHour, mMinute));
    }

    private void getCurrentTime() {
        Calendar calendar = Calendar.getInstance();
        mHour = calendar.get(Calendar.HOUR_OF_DAY);
        mMinute = calendar.get(Calendar.MINUTE);
        // Integer division rounds up to a multiple of five. For example, 57 becomes 61 / 5 * 5 =
        // 60, which rolls over to minute 0 of the next hour.
        mMinute = (mMinute + 4) / 5 * 5;
        if (mMinute == 60) {
            mMinute = 0;
            mHour = mHour == 23 ? 0 : mHour + 1;
        }
    }

    @Override
    public void onClick(View v) {
        // The picker opens on the current fields, so it reflects the last value set or shown.
        new TimePickerDialog(mContext, this, mHour, mMinute, true).show();
    }

    @Override
    public void onTimeSet(TimePicker view, int hour, int minute) {
        mHour = hour;
        // Same rounding as at start-up. For example, a pick of 23:58 becomes 00:00 and is reported
        // as 0.
        mMinute = (minute + 4) / 5 * 5;
        if (mMinute == 60) {
            mMinute = 0;
            mHour = hour == 23 ? 0 : hour + 1;
        }
        setEditText();
        mChangeListener.onChanged(mHour * 60 + mMinute);
    }

    public interface ChangeListener {
        void onChanged(int minute);
    }
}
