/*
 * Holds a temperature setpoint that starts at 21 and is shown in a text view through
 * TemperatureFormatter. The plus and minus buttons step it by 0.5 and stay within 5 to 35.
 */
package fr.garrarix.ween_planning_detail.view;

import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import fr.garrarix.util.view.TemperatureFormatter;

public class PlanningSetpointInput implements View.OnClickListener {

  private ImageButton mPlusButton;
  private ImageButton mMinusButton;
  private TextView mText;
  /**
   * DEFAULT_SETPOINT_VALUE is a compile-time constant, so its value is already 21 here even though
   * it is declared below.
   */
  private float mSetpoint = DEFAULT_SETPOINT_VALUE;

  private static final float DEFAULT_SETPOINT_VALUE = 21;

  public PlanningSetpointInput(ImageButton plusButton, ImageButton minusButton, TextView textView) {
    mPlusButton = plusButton;
    mMinusButton = minusButton;
    mPlusButton.setOnClickListener(this);
    mMinusButton.setOnClickListener(this);
    mText = textView;
    setTextSetpoint();
  }

  public void setSetpoint(float setpoint) {
    mSetpoint = setpoint;
    setTextSetpoint();
  }

  private void setTextSetpoint() {
    mText.setText(TemperatureFormatter.getStringWithUnit(mSetpoint));
  }

  @Override
  public void onClick(View v) {
    // The bound is tested before stepping, so from 34.5 plus reaches 35 and then stops.
    // setSetpoint applies no bound at all.
    if (v.equals(mPlusButton) && mSetpoint < 35) {
      mSetpoint += 0.5;
      setTextSetpoint();
    } else if (v.equals(mMinusButton) && mSetpoint > 5) {
      mSetpoint -= 0.5;
      setTextSetpoint();
    }
  }

  public float getSetpoint() {
    return mSetpoint;
  }
}
