package fr.garrarix.base;

import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

/**
 * Custom AlertDialog Builder to manage the displayedDialog.
 * Indicate to the BaseActivity when the dialog is displayed and dismissed.
 */
public class BaseAlertDialog extends AlertDialog.Builder implements DialogInterface.OnDismissListener {

    /**
     * Cleared in onDismiss so the builder no longer holds the activity after the dialog closes.
     */
    private BaseActivity mBaseActivity;

    /**
     * A caller's dismiss listener, run before this builder's own instead of replacing it.
     */
    private DialogInterface.OnDismissListener mOnDismissListener;

    /**
     * Constructor
     * @param activity the base activity
     */
    private BaseAlertDialog(BaseActivity activity) {
        super(activity);
        mBaseActivity = activity;
        setOnDismissListener(this);
    }

    /**
     * Create a new instance of the BaseAlertDialog object.
     *
     * @param activity the base activity
     * @return the builder object
     */
    public static AlertDialog.Builder newInstance(BaseActivity activity) {
        return new BaseAlertDialog(activity);
    }

    @Override
    public AlertDialog.Builder setOnDismissListener(DialogInterface.OnDismissListener onDismissListener) {
        if (onDismissListener == this) return super.setOnDismissListener(this);
        mOnDismissListener = onDismissListener;
        return this;
    }

    /*
     * Indicate to the activity that this dialog is displayed
     */
    @Override
    public AlertDialog show() {
        AlertDialog alertDialog = super.show();
        // Registered after show; the activity dismisses whatever dialog was current before.
        mBaseActivity.setCurrentDialog(alertDialog);
        return alertDialog;
    }

    /**
     * Runs for every way the dialog closes: button, cancel or dismiss().
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        if (mOnDismissListener != null) mOnDismissListener.onDismiss(dialog);
        // Indicate to the activity that this dialog is no longer displayed
        mBaseActivity.unsetCurrentDialog((AlertDialog) dialog);
        mBaseActivity = null;
    }
}
