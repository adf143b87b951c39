/*
 * Supplies up to two setpoint pages to a ViewPager. Page 0 is comfort or hibernation, chosen by
 * the current command mode, and page 1 is planning. Each page is inflated with its own
 * SetpointHelper, and its debounced changes go to the listener with the type that its position
 * maps to. Setpoints and the mode received through showSetpoint are cached, so a page created
 * later shows them. A mode change also refreshes page 0's background icon. updateCount(1) makes
 * getItemPosition drop the planning page.
 */
package fr.garrarix.ween_detail.view;

import android.content.Context;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.LayerDrawable;
import androidx.viewpager.widget.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import fr.garrarix.R;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.util.common.WeenUtils;

import rx.Observer;
import rx.Subscription;

public class SetpointPagerAdapter extends PagerAdapter
{
    public interface OnSetpointChangedListener
    {
        public void onSetpointChanged(final SetpointType type, final float setpoint);
    }

    private static final int SETPOINT_COMFORT_HIBERNATION_POSITION = 0;
    private static final int SETPOINT_PLANNING_POSITION = 1;
    /**
     * Highest page index; the per-page arrays are sized SETPOINT_MAX_POSITION + 1 = 2.
     */
    private static final int SETPOINT_MAX_POSITION = 1;

    private Context mContext;
    private int mPageCount;
    private OnSetpointChangedListener mOnSetpointChangedListener;
    /**
     * -1 until the first showSetpoint. Until then page 0 shows neither the comfort nor the
     * hibernation icon, and getType reports COMFORT.
     */
    private int mCommandMode = -1;

    private SetpointHelper[] mSetpointHelpers = new SetpointHelper[SETPOINT_MAX_POSITION + 1];
    private Subscription[] mSetpointSubscription = new Subscription[SETPOINT_MAX_POSITION + 1];
    /**
     * 0.0 means no value has been received for that page yet; instantiateItem replays only values
     * above zero.
     */
    private float[] mSetpoints = new float[] {0.0f, 0.0f};
    private View[] mViews = new View[SETPOINT_MAX_POSITION + 1];

    public SetpointPagerAdapter(Context context, int count,
            OnSetpointChangedListener onSetpointChangedListener)
    {
        mContext = context;
        mPageCount = count;
        mOnSetpointChangedListener = onSetpointChangedListener;
    }

    private void setBackgroundIcon(View view)
    {
        // The layout background has to be a LayerDrawable with the three bitmap layers, or these
        // casts throw.
        LayerDrawable layerDrawable = (LayerDrawable) view.getBackground();
        BitmapDrawable planningDrawable = (BitmapDrawable) layerDrawable.findDrawableByLayerId(
                R.id.background_ween_detail_planning);
        BitmapDrawable comfortDrawable = (BitmapDrawable) layerDrawable.findDrawableByLayerId(
                R.id.background_ween_detail_comfort);
        BitmapDrawable hibernationDrawable = (BitmapDrawable) layerDrawable.findDrawableByLayerId(
                R.id.background_ween_detail_hibernation);

        // The planning layer is always hidden on page 0, whatever the mode.
        planningDrawable.setAlpha(0);

        // Command mode 1 shows the comfort icon, 2 the hibernation icon
        if (mCommandMode == 1)
        {
            comfortDrawable.setAlpha(255);
            hibernationDrawable.setAlpha(0);
        }
        else if (mCommandMode == 2)
        {
            comfortDrawable.setAlpha(0);
            hibernationDrawable.setAlpha(255);
        }
        else
        {
            comfortDrawable.setAlpha(0);
            hibernationDrawable.setAlpha(0);
        }
    }

    @Override
    public Object instantiateItem(ViewGroup collection, final int position)
    {
        View view = ((BaseActivity) mContext).getLayoutInflater().inflate(R.layout.item_setpoint, null);

        if (position == SETPOINT_PLANNING_POSITION)
        {
            LayerDrawable layerDrawable = (LayerDrawable) view.getBackground();
            // Works on a mutated copy made from the constant state, so the alpha changes here stay
            // on this page's background.
            LayerDrawable layerDrawableCopy = (LayerDrawable) layerDrawable.getConstantState()
                    .newDrawable()
                    .mutate();

            BitmapDrawable planningDrawable = (BitmapDrawable) layerDrawableCopy.findDrawableByLayerId(
                    R.id.background_ween_detail_planning);
            BitmapDrawable comfortDrawable = (BitmapDrawable) layerDrawableCopy.findDrawableByLayerId(
                    R.id.background_ween_detail_comfort);
            BitmapDrawable hibernationDrawable = (BitmapDrawable) layerDrawableCopy.findDrawableByLayerId(
                    R.id.background_ween_detail_hibernation);

            planningDrawable.setAlpha(255);
            comfortDrawable.setAlpha(0);
            hibernationDrawable.setAlpha(0);

            view.setBackground(layerDrawableCopy);
        }
        else if (position == SETPOINT_COMFORT_HIBERNATION_POSITION)
        {
            setBackgroundIcon(view);
        }

        collection.addView(view);
        // Kept so that getItemPosition and showSetpoint can reach the created page.
        mViews[position] = view;

        SetpointHelper setpointHelper = new SetpointHelper((LinearLayout) view);
        // The subscription is stored by position so destroyItem can unsubscribe it. onNext calls
        // getType when a value arrives, so page 0 reports HIBERNATION if mode 2 is current at that
        // moment.
        mSetpointSubscription[position] = setpointHelper.subscribe(new Observer<Float>()
        {
            @Override
            public void onCompleted()
            {
            }

            @Override
            public void onError(Throwable e)
            {
            }

            @Override
            public void onNext(Float setpoint)
            {
                mOnSetpointChangedListener.onSetpointChanged(getType(position), setpoint);
            }
        });

        mSetpointHelpers[position] = setpointHelper;

        // Replays a cached value. Because mCommandMode is passed back in, commandModeChanged is
        // false and only this page's helper is updated.
        if (mSetpoints[position] > 0.0f)
        {
            showSetpoint(position, mSetpoints[position], mCommandMode);
        }

        return view;
    }

    @Override
    public void destroyItem(ViewGroup collection, int position, Object view)
    {
        // Stops the debounced stream for the page being removed, so its helper no longer reaches
        // the listener.
        WeenUtils.unSubscribe(mSetpointSubscription[position]);
        mSetpointSubscription[position] = null;
        collection.removeView((View) view);
    }

    @Override
    public int getCount()
    {
        return mPageCount;
    }

    @Override
    public boolean isViewFromObject(View view, Object object)
    {
        return view == object;
    }

    @Override
    public int getItemPosition(Object object)
    {
        // With count 1, the planning page's view returns POSITION_NONE, so the pager removes it
        // after notifyDataSetChanged; every other view keeps its place.
        return mPageCount == 1 && mViews[SETPOINT_MAX_POSITION] == object ?
                POSITION_NONE : POSITION_UNCHANGED;
    }

    public void updateCount(int count)
    {
        mPageCount = count;
        notifyDataSetChanged();
    }

    private int getPosition(SetpointType type)
    {
        int position;

        switch (type)
        {
            // COMFORT and HIBERNATION share page 0; only PLANNING maps to page 1.
            case COMFORT:
            case HIBERNATION:
                position = SETPOINT_COMFORT_HIBERNATION_POSITION;
                break;

            default:
                position = SETPOINT_PLANNING_POSITION;
                break;
        }

        return position;
    }

    private SetpointType getType(int position)
    {
        SetpointType type;
        
        if (position == SETPOINT_COMFORT_HIBERNATION_POSITION)
        {
            // Mode 2 gives HIBERNATION; any other value, including -1, gives COMFORT.
            type = mCommandMode == 2 ?
                    SetpointType.HIBERNATION : SetpointType.COMFORT;
        }
        else
        {
            type = SetpointType.PLANNING;
        }

        return type;
    }

    private void showSetpoint(int position, float setpoint, int mode)
    {
        SetpointHelper setpointHelper = mSetpointHelpers[position];
        // Compared before storing, because the stored mode is overwritten on the next line.
        boolean commandModeChanged = mCommandMode != mode;
        mCommandMode = mode;

        mSetpoints[position] = setpoint;

        // Null when the page has not been created yet; the value is still cached for
        // instantiateItem.
        if (setpointHelper != null)
        {
            setpointHelper.show(setpoint, mode);
        }

        if (commandModeChanged && mViews[SETPOINT_COMFORT_HIBERNATION_POSITION] != null)
        {
            // Page 0's icon and helper depend on the mode, so they are refreshed even when the
            // planning page is the one updated.
            setBackgroundIcon(mViews[SETPOINT_COMFORT_HIBERNATION_POSITION]);

            SetpointHelper comfortHelper = mSetpointHelpers[SETPOINT_COMFORT_HIBERNATION_POSITION];
            // Example: a planning update that changes the mode from 1 to 2 while page 0 holds 19.0
            // re-shows 19.0 with mode 2, so page 0's limits switch to hibernation. Skipped when
            // page 0 itself is the one updated, since it was just shown above.
            if (position != SETPOINT_COMFORT_HIBERNATION_POSITION && comfortHelper != null
                    && mSetpoints[SETPOINT_COMFORT_HIBERNATION_POSITION] > 0.0f)
            {
                comfortHelper.show(mSetpoints[SETPOINT_COMFORT_HIBERNATION_POSITION], mode);
            }
        }
    }

    public void showSetpoint(SetpointType type, float setpoint, int mode)
    {
        int position = getPosition(type);
        
        showSetpoint(position, setpoint, mode);
    }
}
