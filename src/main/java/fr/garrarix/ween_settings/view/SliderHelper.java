/*
 * Binds a SeekBar to a numeric value and a text label: progress maps to value = progress × step +
 * minValue, and the label shows that value in place of "xxx" in a string resource. setValue drives
 * the bar from code, while the listener updates the value only on user drags, so both paths share
 * mCurrentValue and refreshText.
 */
package fr.garrarix.ween_settings.view;

import android.content.Context;
import androidx.annotation.StringRes;
import android.widget.SeekBar;
import android.widget.TextView;

public class SliderHelper implements SeekBar.OnSeekBarChangeListener {
    private float mStep, mMinValue, mCurrentValue;
    private String mTextString;
    private TextView mValueText;
    private SeekBar mSeekBar;
    private boolean mShowFloat;

    private void init(Context context, SeekBar seekBar, TextView valueText, @StringRes int textStringResourceId, float minValue, float step) {
        mSeekBar = seekBar;
        mValueText = valueText;
        mTextString = context.getString(textStringResourceId);
        mMinValue = minValue;
        mStep = step;
        // Fractional steps switch the display to one decimal; e.g. step 0.5 gives (int) 0.5 = 0 ≠
        // 0.5, so true, while step 1.0 gives false.
        mShowFloat = ((int) step) != step;
        seekBar.setOnSeekBarChangeListener(this);
    }

    public SliderHelper(Context context, SeekBar seekBar, TextView valueText, @StringRes int textStringResourceId, float minValue) {
        init(context, seekBar, valueText, textStringResourceId, minValue, 1.0f);
    }

    public SliderHelper(Context context, SeekBar seekBar, TextView valueText, @StringRes int textStringResourceId, float minValue, float step) {
        init(context, seekBar, valueText, textStringResourceId, minValue, step);
    }

    public void setValue(float value) {
        // The value is stored before setProgress, whose callback arrives with fromUser false and
        // so leaves it unchanged; e.g. min 1, step 0.5, value 2.5 gives progress 3.
        mCurrentValue = value;
        mSeekBar.setProgress((int) ((value - mMinValue) / mStep));
        refreshText();
    }

    public float getValue() {
        return mCurrentValue;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progressValue, boolean fromUser) {
        if (fromUser) {
            mCurrentValue = (float) progressValue * mStep + mMinValue;
            // Rounds to one decimal to drop float noise, e.g. 2.4999998 × 10 rounds to 25, giving
            // 2.5.
            if (mShowFloat) mCurrentValue = (float) Math.round(mCurrentValue * 10) / 10;
            refreshText();
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
        refreshText();
    }

    private void refreshText() {
        String value;
        if (mShowFloat) value = Float.toString(mCurrentValue);
        else value = Integer.toString((int) mCurrentValue);
        String text = mTextString.replace("xxx", value);
        mValueText.setText(text);
    }
}
