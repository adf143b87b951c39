/*
 * Makes three mode buttons act as a single-choice group and converts between each button's array
 * index and the external command mode number. A click on an unselected button selects only that
 * button and reports its external mode with canUpdate true. A click on the button that is already
 * selected reports the same mode with false. show(mode) syncs the selection from outside without
 * calling any listener. Both dialog methods look up an icon and a description by the same index.
 * Only the confirm dialog reports back: true from its first action and false from its second.
 */
package fr.garrarix.ween_detail.view;

import android.view.View;
import android.widget.ImageButton;

import fr.garrarix.R;
import fr.garrarix.base.BaseActivity;

public class CommandModeHelper implements View.OnClickListener
{
    /**
     * These indexes are used for mButtons and for both dialog arrays, so the buttons array passed
     * in needs at least three entries in comfort, auto, hibernation order.
     */
    private static final int MODE_COMFORT = 0;
    private static final int MODE_AUTO = 1;
    private static final int MODE_HIBERNATION = 2;
    /**
     * Sentinel held by mCurrentMode before any selection; it lies outside MIN..MAX, so the first
     * call to show always applies.
     */
    private static final int MODE_UNKNOWN = -1;

    private final int MODE_MIN = MODE_COMFORT;
    private final int MODE_MAX = MODE_HIBERNATION;

    private BaseActivity mActivity;
    private ImageButton[] mButtons;
    private OnSelectedListener mOnSelectedListener;
    private OnConfirmedListener mOnConfirmedListener;
    /**
     * Sized MODE_MAX + 1 = 3, one slot per button index; filled at the end of the constructor.
     */
    private int[] mDialogMessages = new int[MODE_MAX + 1];
    private int[] mDialogDrawables = new int[MODE_MAX + 1];
    private int mCurrentMode = MODE_UNKNOWN;

    public interface OnSelectedListener
    {
        public void onSelected(int mode, boolean canUpdate);
    }

    public interface OnConfirmedListener
    {
        public void onConfirmed(int mode, boolean canUpdate);
    }

    public CommandModeHelper(BaseActivity activity, ImageButton[] buttons,
            OnSelectedListener onSelectedListener,
            OnConfirmedListener onConfirmedListener)
    {
        mActivity = activity;
        mButtons = buttons;
        mOnSelectedListener = onSelectedListener;
        mOnConfirmedListener = onConfirmedListener;

        // Clears any selected state that comes from the layout, so no mode looks chosen until show
        // or a click sets one.
        unselectAll();

        for (int position = MODE_MIN; position <= MODE_MAX; position++)
        {
            mButtons[position].setOnClickListener(this);
        }

        mDialogMessages[MODE_COMFORT] = R.string.label_ween_detail_mode_comfort_desc;
        mDialogMessages[MODE_AUTO] = R.string.label_ween_detail_mode_auto_desc;
        mDialogMessages[MODE_HIBERNATION] = R.string.label_ween_detail_mode_hibernation_desc;
        mDialogDrawables[MODE_COMFORT] = R.drawable.ic_mode_comfort_selected;
        mDialogDrawables[MODE_AUTO] = R.drawable.ic_mode_auto_selected;
        mDialogDrawables[MODE_HIBERNATION] = R.drawable.ic_mode_hibernation_selected;
    }

    private void unselectAll()
    {
        for (int position = MODE_MIN; position <= MODE_MAX; position++)
        {
            mButtons[position].setSelected(false);
        }
    }

    // Maps a button index to the site item command mode (0 = auto, 1 = comfort, 2 = hibernation)
    private int toWeenSiteItemMode(int mode)
    {
        int modeOut;

        switch (mode)
        {
            case MODE_COMFORT:
                modeOut = 1;
                break;

            case MODE_AUTO:
                modeOut = 0;
                break;

            default:
                modeOut = 2;
                break;
        }

        return modeOut;
    }

    // Maps a site item command mode to a button index; unknown modes fall back to auto
    private int fromWeenSiteItemMode(int mode)
    {
        int modeOut;

        switch (mode)
        {
            case 1:
                modeOut = MODE_COMFORT;
                break;

            case 2:
                modeOut = MODE_HIBERNATION;
                break;

            default:
                modeOut = MODE_AUTO;
                break;
        }

        return modeOut;
    }

    public void showConfirmDialog(int mode)
    {
        // Example: external 2 gives MODE_HIBERNATION, so the hibernation icon and description are
        // shown; an unrecognised value shows the auto entries.
        int internalMode = fromWeenSiteItemMode(mode);
        mActivity.showConfirmDialog(mDialogDrawables[internalMode],
                mDialogMessages[internalMode],
                (dialog, id) -> {
                    dialog.dismiss();
                    // Converts back so the listener receives the external number, e.g.
                    // MODE_COMFORT is reported as 1.
                    mOnConfirmedListener.onConfirmed(toWeenSiteItemMode(internalMode), true);
                },
                (dialog, id) -> {
                    dialog.dismiss();
                    mOnConfirmedListener.onConfirmed(toWeenSiteItemMode(internalMode), false);
                }
        );
    }

    public void showInformationDialog(int mode)
    {
        int internalMode = fromWeenSiteItemMode(mode);
        mActivity.showInformationDialog(mDialogDrawables[internalMode], mDialogMessages[internalMode]);
    }

    @Override
    public void onClick(View v)
    {
        // Finds which button was clicked by comparing views; a view outside the array triggers no
        // callback.
        for (int position = MODE_MIN; position <= MODE_MAX; position++)
        {
            if (v.equals(mButtons[position]))
            {
                if (!mButtons[position].isSelected())
                {
                    unselectAll();
                    mButtons[position].setSelected(true);
                    // Recorded so that a later show with the same mode skips redrawing.
                    mCurrentMode = position;

                    mOnSelectedListener.onSelected(toWeenSiteItemMode(position), true);
                }
                else
                {
                    // Re-tapping the current mode still notifies, with false, so the listener can
                    // tell it apart from a real change.
                    mOnSelectedListener.onSelected(toWeenSiteItemMode(position), false);
                }
            }
        }
    }

    public void show(int mode)
    {
        int internalMode = fromWeenSiteItemMode(mode);

        // A click also updates mCurrentMode, so show with the mode just clicked changes nothing.
        if (mCurrentMode != internalMode)
        {
            if (internalMode >= MODE_MIN && internalMode <= MODE_MAX)
            {
                mCurrentMode = internalMode;
                unselectAll();
                mButtons[mCurrentMode].setSelected(true);
            }
        }
    }
}
