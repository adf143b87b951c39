/*
 * Shows which of three operating modes is active by highlighting one of three buttons, and reports
 * button clicks to a listener as site mode values. Site modes are turned into array indices by
 * fromSiteMode and back by toSiteMode. The same index picks the title, message and image for the
 * confirm and info dialogs. Clicking a button does not move the highlight itself: the caller must
 * call show with the new mode, and show skips the work when the mode has not changed. Dialog
 * answers go to a separate confirmation listener.
 */
package fr.garrarix.activity.main.fragment.ween_detail.view;

import android.view.View;
import android.widget.Button;

import fr.garrarix.R;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.base.BaseDialog;

public class ModeSelector implements View.OnClickListener {

    public interface OnSelectedListener {
        void onSelected(int mode);
    }
    public interface OnConfirmedListener {
        void onConfirmed(boolean confirmed);
    }

    private final BaseActivity mActivity;
    private final Button[] mButtons;
    private final OnSelectedListener mOnSelectedListener;
    private final OnConfirmedListener mOnConfirmedListener;
    /**
     * The loops go from MODE_MIN to MODE_MAX inclusive, so the buttons array must hold at least
     * three entries, in smart, basic, hibernation order.
     */
    private final int MODE_MIN = 0;
    private final int MODE_MAX = 2;
    private static final int MODE_UNKNOWN = -1;
    private static final int MODE_SMART = 0;
    private static final int MODE_BASIC = 1;
    private static final int MODE_HIBERNATION = 2;
    /**
     * These dialog resource tables are indexed by the local mode, and the constructor fills all
     * three slots of each.
     */
    private final int[] mDialogTitles = new int[3];
    private final int[] mDialogMessages = new int[3];
    private final int[] mDialogDrawables = new int[3];
    /**
     * Starts at MODE_UNKNOWN, so the first call to show always differs from it and selects a
     * button.
     */
    private int mCurrentMode = MODE_UNKNOWN;

    public ModeSelector(BaseActivity activity, Button[] buttons, OnSelectedListener onSelectedListener, OnConfirmedListener onConfirmedListener) {
        mActivity = activity;
        mButtons = buttons;
        mOnSelectedListener = onSelectedListener;
        mOnConfirmedListener = onConfirmedListener;
        // Clears any selected state left on the buttons, so none is highlighted until show is
        // first called.
        unselectAll();
        for (int i = MODE_MIN; i <= MODE_MAX; i++) {
            mButtons[i].setOnClickListener(this);
        }
        mDialogTitles[MODE_SMART] = R.string.ween_detail_mode_smart;
        mDialogTitles[MODE_BASIC] = R.string.ween_detail_mode_basic;
        mDialogTitles[MODE_HIBERNATION] = R.string.ween_detail_mode_hibernation;
        mDialogMessages[MODE_SMART] = R.string.ween_detail_mode_smart_desc;
        mDialogMessages[MODE_BASIC] = R.string.ween_detail_mode_basic_desc;
        mDialogMessages[MODE_HIBERNATION] = R.string.ween_detail_mode_hibernation_desc;
        mDialogDrawables[MODE_SMART] = R.drawable.ic_mode_smart;
        mDialogDrawables[MODE_BASIC] = R.drawable.ic_mode_basic;
        mDialogDrawables[MODE_HIBERNATION] = R.drawable.ic_mode_hibernation;
    }

    private void unselectAll() {
        for (int i = MODE_MIN; i <= MODE_MAX; i++) {
            mButtons[i].setSelected(false);
        }
    }

    /**
     * The positive button reports true and the negative button reports false to the confirmation
     * listener.
     */
    public void showConfirmDialog(int siteMode) {
        int mode = fromSiteMode(siteMode);
        BaseDialog.newInstance(mActivity, BaseDialog.Type.CANCEL_CONFIRM)
                .setTitle(mDialogTitles[mode])
                .setImage(mDialogDrawables[mode])
                .setMessage(mDialogMessages[mode])
                .setPositiveListener(() -> mOnConfirmedListener.onConfirmed(true))
                .setNegativeListener(() -> mOnConfirmedListener.onConfirmed(false))
                .show();
    }

    /**
     * Closing this dialog reports false, which is the same callback a cancelled confirmation
     * gives.
     */
    public void showInfoDialog(int siteMode) {
        int mode = fromSiteMode(siteMode);
        BaseDialog.newInstance(mActivity, BaseDialog.Type.OK)
                .setTitle(mDialogTitles[mode])
                .setImage(mDialogDrawables[mode])
                .setMessage(mDialogMessages[mode])
                .setDismissListener(() -> mOnConfirmedListener.onConfirmed(false))
                .show();
    }

    @Override
    public void onClick(final View view) {
        // Only reports the clicked mode. The highlight stays where it is until show is called with
        // that mode.
        for (int i = MODE_MIN; i <= MODE_MAX; i++) {
            if (view.equals(mButtons[i])) {
                mOnSelectedListener.onSelected(toSiteMode(i));
            }
        }
    }

    public void show(int siteMode) {
        int mode = fromSiteMode(siteMode);
        // fromSiteMode only returns 0 to 2, so in practice only the change check decides whether
        // the buttons are updated.
        if (mCurrentMode != mode && mode >= MODE_MIN && mode <= MODE_MAX) {
            mCurrentMode = mode;
            unselectAll();
            mButtons[mCurrentMode].setSelected(true);
        }
    }

    /**
     * Any value other than 1 or 2 falls back to smart. For example, -1 or 7 both give 0, so the
     * dialog arrays are never indexed out of range.
     */
    private int fromSiteMode(int siteMode) {
        if (siteMode == MODE_BASIC) return MODE_BASIC;
        if (siteMode == MODE_HIBERNATION) return MODE_HIBERNATION;
        return MODE_SMART;
    }

    /**
     * Reverses fromSiteMode for indices 0 to 2. Any other index gives 2.
     */
    private int toSiteMode(int mode) {
        if (mode == MODE_BASIC) return 1;
        if (mode == MODE_SMART) return 0;
        return 2;
    }
}
