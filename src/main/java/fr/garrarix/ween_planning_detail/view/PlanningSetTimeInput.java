/*
 * Keeps an hour and minute behind a text view, shows them as HH:mm and opens a 24-hour time picker
 * when the view is tapped. The current time at construction and each picked time are rounded up to
 * the next multiple of five minutes. setTime and getMinutes convert to and from minutes since
 * midnight.
 */
package fr.garrarix.ween_planning_detail.view;

import android.app.TimePickerDialog;
import android.content.Context;
import android.view.View;
import android.widget.TextView;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Locale;

public class PlanningSetTimeInput implements TimePickerDialog.OnTimeSetListener, View.OnClickListener {

  private int mHour;
  private int mMinute;
  private Context mContext;
  private TextView mText;

  private void getCurrentTime() {
    Calendar c = Calendar.getInstance();
    mHour = c.get(Calendar.HOUR_OF_DAY);
    mMinute = c.get(Calendar.MINUTE);
    // Rounds up to a multiple of five. For 7, (7+4)/5 gives 1, times 5 gives 5. For 57 it gives
    // 60, which rolls over to the next hour, so 23:57 becomes 00:00.
    mMinute = (mMinute + 4) / 5;
    mMinute *= 5;
    if (mMinute == 60) {
      mMinute = 0;
      mHour = mHour == 23 ? 0 : mHour + 1;
    }
  }

  /**
   * The view is registered before the time is shown. With addOneHour the displayed time is one
   * hour past the rounded current time, and 23 wraps to 0.
   */
  public PlanningSetTimeInput(Context context, TextView textViewInput, boolean addOneHour) {
    mContext = context;
    mText = textViewInput;
    mText.setOnClickListener(this);
    getCurrentTime();
    if (addOneHour) {
      mHour = mHour == 23 ? 0 : mHour + 1;
    }
    setEditText();
  }

  /**
   * Splits minutes since midnight, so 545 gives 09:05. Unlike the other setters, the minute is not
   * rounded here.
   */
  public void setTime(int minutes) {
    mHour = minutes / 60;
    mMinute = minutes - (mHour * 60);
    setEditText();
  }

  private void setEditText() {
    mText.setText(String.format(Locale.US, "%02d:%02d", mHour, mMinute));
  }

  @Override
  public void onClick(View v) {
    TimePickerDialog timePickerDialog = new TimePickerDialog(mContext, this, mHour, mMinute, true);
    timePickerDialog.show();
  }

  @Override
  public void onTimeSet(TimePicker timePicker, int hourOfDay, int minute) {
    this.mHour = hourOfDay;
    // Uses the same rounding as getCurrentTime, so a picked 14:58 is stored and shown as 15:00.
    this.mMinute = (minute + 4) / 5;
    this.mMinute *= 5;
    if (this.mMinute == 60) {
      this.mMinute = 0;
      this.mHour = this.mHour == 23 ? 0 : this.mHour + 1;
    }
    setEditText();
  }

  public int getMinutes() {
    return mHour * 60 + mMinute;
  }

}
