/*
 * A seek bar that works in float values between a min, max and step read from XML attributes,
 * which default to 0, 100 and 1. The integer progress of the base class counts steps from min.
 * setValue and onProgressChanged convert between steps and values. A registered listener hears
 * every progress change, including one caused by setValue when the progress actually moves.
 */
package fr.garrarix.util.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.SeekBar;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSeekBar;

import fr.garrarix.R;

public class Slider extends AppCompatSeekBar implements SeekBar.OnSeekBarChangeListener {
    private float mMin;
    private float mMax;
    private float mStep;
    private Float mValue;
    private boolean mAsFloat;
    private OnValueChangeListener mListener;

    public Slider(Context context) {
        super(context);
        init(context, null);
    }

    public Slider(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    public Slider(Context context, @Nullable AttributeSet attrs, int defAttrStyle) {
        super(context, attrs, defAttrStyle);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        TypedArray attributes = context.obtainStyledAttributes(attrs, R.styleable.Slider);

        mMin = attributes.getFloat(R.styleable.Slider_min, 0);
        mMax = attributes.getFloat(R.styleable.Slider_max, 100);
        mStep = attributes.getFloat(R.styleable.Slider_step, 1);
        // A whole step such as 1 gives false; a step such as 0.5 makes onProgressChanged round
        // values to one decimal.
        mAsFloat = mStep != (int) mStep;

        // The progress max is the number of steps: min 10, max 30 and step 0.5 give (30 - 10) /
        // 0.5 = 40.
        super.setMax((int) ((mMax - mMin) / mStep));

        attributes.recycle();
        super.setOnSeekBarChangeListener(this);
    }

    public void setValue(float value) {
        if (value < mMin) {
            value = mMin;
        } else if (value > mMax) {
            value = mMax;
        }

        // mValue is a boxed Float, so it is null until the first value is stored.
        if (mValue != null && mValue == value) {
            return;
        }

        mValue = value;

        // The underlying seek bar only works with int steps
        super.setProgress((int) ((value - mMin) / mStep));
    }

    public float getValue() {
        // Needs a prior setValue or progress change, because mValue starts null and unboxing null
        // throws.
        return mValue;
    }

    public void setValueChangeListener(OnValueChangeListener listener) {
        mListener = listener;
    }

    @Override
    public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
        // Turns a step count back into a value: with min 10 and step 0.5, progress 7 gives 13.5.
        mValue = mMin + (progress * mStep);

        if (mAsFloat) {
            // Round to one decimal
            mValue = Math.round(mValue * 10) / 10f;
        }

        if (mListener != null) {
            mListener.onValueChanged(this, mValue);
        }
    }

    @Override
    public void onStartTrackingTouch(SeekBar seekBar) {
    }

    @Override
    public void onStopTrackingTouch(SeekBar seekBar) {
    }

    public interface OnValueChangeListener {
        void onValueChanged(Slider slider, float value);
    }
}
