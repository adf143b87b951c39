/*
 * Drives one setpoint display with plus and minus controls. Each press steps the value by 0.5, and
 * holding a control repeats the step, first after 500 ms and then every 300 ms, until release or a
 * limit. Raising stops once the value reaches 20 in hibernation or 35 otherwise, and lowering
 * stops at 5. The mode comes from show. Each accepted step updates the text and is pushed into a
 * subject. Subscribers get a value only after a second with no further steps, and it is delivered
 * on the main thread.
 */
package fr.garrarix.ween_detail.view;

import android.os.Handler;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.util.view.TemperatureFormatter;

import java.util.concurrent.TimeUnit;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class SetpointHelper implements View.OnTouchListener
{
    private final static float SETPOINT_STEP = 0.5f;
    private final static int LONG_PRESS_FIRST_STEP_MS = 500;
    private static final int LONG_PRESS_STEP_MS = 300;
    private static final int SETPOINT_DEBOUNCE_MS = 1000;

    /**
     * Receives every stepped value immediately; the debounce is applied per subscriber in
     * subscribe.
     */
    private final PublishSubject<Float> mOnSetpointChangedSubject = PublishSubject.create();

    private TextView mSetpointText;
    private TextView mSetpointPlusText;
    private TextView mSetpointMinusText;

    private float mCurrentSetpoint;
    private boolean mIsHibernation;
    /**
     * Both repeat runnables post through this handler, and removeCallbacks on it cancels them on
     * release.
     */
    private Handler mHandler;

    private Runnable mIncreaseSetpointRunnable;
    /**
     * True while plus is held, so a pending repeat may still run; it also keeps a second
     * ACTION_DOWN from stepping again.
     */
    private boolean mIncreaseLongPress = false;

    private Runnable mDecreaseSetpointRunnable;
    private boolean mDecreaseLongPress = false;

    SetpointHelper(LinearLayout setpointLayout)
    {
        mSetpointText = ButterKnife.findById(setpointLayout, R.id.ween_detail_setpoint_text);

        mSetpointPlusText = ButterKnife.findById(setpointLayout, R.id.ween_detail_setpoint_plus);
        mSetpointPlusText.setOnTouchListener(this);
        mIncreaseSetpointRunnable = () -> {
            // Repeats only while the flag is still set and the step succeeded; at the upper limit
            // increaseSetpoint returns false and the chain ends.
            if (mIncreaseLongPress && increaseSetpoint())
            {
                mHandler.postDelayed(mIncreaseSetpointRunnable, LONG_PRESS_STEP_MS);
            }
        };

        mSetpointMinusText = ButterKnife.findById(setpointLayout, R.id.ween_detail_setpoint_minus);
        mSetpointMinusText.setOnTouchListener(this);
        mDecreaseSetpointRunnable = () -> {
            if (mDecreaseLongPress && decreaseSetpoint())
            {
                mHandler.postDelayed(mDecreaseSetpointRunnable, LONG_PRESS_STEP_MS);
            }
        };

        // The runnables read mHandler only when they run, which happens after this assignment.
        mHandler = new Handler();
    }

    private void setSetpointText(float setpoint)
    {
        mSetpointText.setText(TemperatureFormatter.getStringWithUnit(setpoint));
    }

    public void show(float setpoint, int mode)
    {
        // Resets the value that later steps start from; it does not emit to subscribers.
        mCurrentSetpoint = setpoint;
        // Command mode 2 is hibernation
        mIsHibernation = mode == 2;
        setSetpointText(setpoint);
    }

    private boolean increaseSetpoint()
    {
        boolean setpointChanged = false;

        // Example: in hibernation, 19.5 steps to 20.0, and the next press is refused because 20.0
        // is not below 20.
        if (mIsHibernation && mCurrentSetpoint < 20.0f)
        {
            mCurrentSetpoint += SETPOINT_STEP;
            setpointChanged = true;
        }
        else if (!mIsHibernation && mCurrentSetpoint < 35.0f)
        {
            mCurrentSetpoint += SETPOINT_STEP;
            setpointChanged = true;
        }

        if (setpointChanged)
        {
            setSetpointText(mCurrentSetpoint);
            // Emitted on every step, so a long press produces a burst of values that the debounce
            // collapses.
            mOnSetpointChangedSubject.onNext(mCurrentSetpoint);
        }

        return setpointChanged;
    }

    private boolean decreaseSetpoint()
    {
        boolean setpointChanged = false;

        // The lower limit is 5 in both modes; at 5.0 the press is refused and no value is emitted.
        if (mIsHibernation && mCurrentSetpoint > 5.0f)
        {
            mCurrentSetpoint -= SETPOINT_STEP;
            setpointChanged = true;
        }
        else if (!mIsHibernation && mCurrentSetpoint > 5.0f)
        {
            mCurrentSetpoint -= SETPOINT_STEP;
            setpointChanged = true;
        }

        if (setpointChanged)
        {
            setSetpointText(mCurrentSetpoint);
            mOnSetpointChangedSubject.onNext(mCurrentSetpoint);
        }

        return setpointChanged;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        int touchAction = event.getAction();
        boolean hasConsumedTouchEvent = true;

        if (touchAction == MotionEvent.ACTION_DOWN)
        {
            if (v.equals(mSetpointPlusText))
            {
                // Pressing one control clears the other's flag, so a repeat of the other that is
                // still pending does nothing when it fires.
                mDecreaseLongPress = false;

                if (!mIncreaseLongPress)
                {
                    // The repeat is armed only if this first step succeeded; at a limit nothing is
                    // scheduled.
                    if (increaseSetpoint())
                    {
                        mIncreaseLongPress = true;
                        mHandler.postDelayed(mIncreaseSetpointRunnable, LONG_PRESS_FIRST_STEP_MS);
                    }
                }
            }
            else if (v.equals(mSetpointMinusText))
            {
                mIncreaseLongPress = false;

                if (!mDecreaseLongPress)
                {
                    if (decreaseSetpoint())
                    {
                        mDecreaseLongPress = true;
                        mHandler.postDelayed(mDecreaseSetpointRunnable, LONG_PRESS_FIRST_STEP_MS);
                    }
                }
            }
            else
            {
                hasConsumedTouchEvent = false;
            }
        }
        else if (touchAction == MotionEvent.ACTION_CANCEL || touchAction == MotionEvent.ACTION_UP)
        {
            // At most one flag is true here, because each ACTION_DOWN clears the other one.
            if (mIncreaseLongPress)
            {
                mHandler.removeCallbacks(mIncreaseSetpointRunnable);
            }
            else if (mDecreaseLongPress)
            {
                mHandler.removeCallbacks(mDecreaseSetpointRunnable);
            }

            mIncreaseLongPress = false;
            mDecreaseLongPress = false;
        }
        else
        {
            // Moves and other actions are not consumed, so they pass on to other handlers.
            hasConsumedTouchEvent = false;
        }

        return hasConsumedTouchEvent;
    }

    public Subscription subscribe(Observer<Float> observer)
    {
        // Example: steps at 0, 300 and 600 ms reach the observer as a single value, the last one,
        // about 1600 ms after the first.
        return mOnSetpointChangedSubject.debounce(SETPOINT_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(observer);
    }
}
