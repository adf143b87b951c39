package fr.garrarix.base;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.Window;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.vectordrawable.graphics.drawable.VectorDrawableCompat;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplication;
import fr.garrarix.databinding.DialogLoadingBinding;
import fr.garrarix.ween_help.HelpScreenActivity;

import java.io.Serializable;

/**
 * Activity standard class.
 * Manage the fragments backstack and provide navigation methods.
 */
public abstract class BaseActivity extends AppCompatActivity {

    /**
     * Tag given to the root fragment by setRootNavigation, so getRootNavigation can find it with
     * findFragmentByTag.
     */
    private static final String BACK_STACK_ROOT_TAG = "BACK_STACK_ROOT_TAG";
    public static final String EXTRA_WEEN_SITE_ID = "EXTRA_WEEN_SITE_ID";
    /**
     * Keeps the overlay from flashing: a hide requested sooner than this after showLoading is
     * deferred until the time is up.
     */
    private static final long MIN_LOADING_SHOW_TIME_MS = 500;     // Minimum time in ms to display the loading overlay

    protected FragmentManager mFragmentManager;                 // Fragments manager
    protected int mFragmentPlaceHolder;                         // The layout placeholder to replace fragments in

    private Dialog mLoadingDialog;                              // Loading dialog
    private DialogLoadingBinding mLoadingDialogBinding;         // Associated binding
    private Dialog mCurrentDialog;                              // Current displayed dialog
    /**
     * Time in ms, on the getTimeMs clock, before which hideLoading defers the dismissal.
     */
    private long mLoadingMinEndTime;
    private final Handler mLoadingHandler = new Handler(Looper.getMainLooper());

    /** {@inheritDoc} */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Get the FragmentManager
        mFragmentManager = getSupportFragmentManager();
        // Support pre-Lollipop vector drawables
        AppCompatDelegate.setCompatVectorFromResourcesEnabled(true);
    }


    /** {@inheritDoc} */
    @Override
    protected void onDestroy() {
        // Dismisses the loading dialog so it does not outlive the activity; doHideLoading does
        // nothing if it is not showing.
        super.onDestroy();
        // Hide loading if needed
        doHideLoading();
    }


    /**
     * Check if a dialog is displayed
     *
     * @param removeLoading if true, remove the loading dialog before checking
     * @return true if a dialog is displayed
     */
    public boolean hasCurrentDialog(boolean removeLoading) {
        // Hide loading if needed
        if (removeLoading) doHideLoading();
        // A dialog that is still referenced but no longer showing counts as none.
        return mCurrentDialog != null && mCurrentDialog.isShowing();
    }


    /**
     * Check if a dialog is displayed (including the Loading dialog)
     *
     * @return true if a dialog is displayed
     */
    public boolean hasCurrentDialog() {
        // With false, a showing loading dialog counts as a current dialog.
        return hasCurrentDialog(false);
    }


    /**
     * Set the current displayed Dialog
     *
     * @param dialog the dialog
     */
    public void setCurrentDialog(Dialog dialog) {
        // If one is already displayed, dismiss it
        if (hasCurrentDialog() && mCurrentDialog != dialog) mCurrentDialog.dismiss();
        // keep a reference to the new dialog
        mCurrentDialog = dialog;
    }


    /**
     * Remove the reference to the current dialog
     *
     * @param dialog the dialog
     */
    public void unsetCurrentDialog(Dialog dialog) {
        // Identity check: a late dismissal of a dialog that was already replaced leaves the newer
        // reference untouched.
        if (mCurrentDialog == dialog) mCurrentDialog = null;
    }


    /** {@inheritDoc} */
    @Override
    public void onBackPressed() {
        navigateBack();
    }


    //------------------------------
    // Navigation methods
    //------------------------------

    /**
     * Navigate to the activity with a backward animation.
     *
     * @param toActivityClass activity to return to
     */
    public void navigateBack(Class<?> toActivityClass) {
        navigateWithAnimation(toActivityClass, true, null, null);
    }


    /**
     * Navigate to the activity, placing in back stack so the current one can be return to.
     *
     * @param toActivityClass activity to go to
     */
    public void navigateForward(Class<?> toActivityClass) {
        navigateWithAnimation(toActivityClass, false, null, null);
    }


    /**
     * Navigate to the activity, placing in back stack so the current one can be return to.
     *
     * @param toActivityClass activity to go to
     * @param transferedObjectKey key of the object to transfer to the new activity
     * @param transferedObjectValue object to transfer to the new activity
     */
    public void navigateForward(Class<?> toActivityClass, String transferedObjectKey, Serializable transferedObjectValue) {
        navigateWithAnimation(toActivityClass, false, transferedObjectKey, transferedObjectValue);
    }


    /**
     * Navigate to the activity with two objects, placing in back stack so the current one can be return to.
     */
    public void navigateForward(Class<?> toActivityClass, String transferedObjectKey, Serializable transferedObjectValue,
                                String transferedObjectKey2, Serializable transferedObjectValue2) {
        navigateWithAnimation(toActivityClass, false, transferedObjectKey, transferedObjectValue,
                transferedObjectKey2, transferedObjectValue2);
    }


    /**
     * Navigate to the help screen, which shows the pages of the screen it is opened from.
     */
    public void navigateToHelpScreen() {
        navigateForward(HelpScreenActivity.class, HelpScreenActivity.EXTRA_PARENT_CLASS, getClass());
    }


    /**
     * Navigate to an activity, with animation (go back or go forward).
     *
     * @param toActivityClass activity to go to
     * @param backward is it a backward navigation
     * @param transferedObjectKey key of the object to transfer to the new activity
     * @param transferedObjectValue object to transfer to the new activity
     */
    protected void navigateWithAnimation(Class<?> toActivityClass, boolean backward, String transferedObjectKey,
                                       Serializable transferedObjectValue) {
        navigateWithAnimation(toActivityClass, backward, transferedObjectKey, transferedObjectValue, null, null);
    }

    protected void navigateWithAnimation(Class<?> toActivityClass, boolean backward) {
        navigateWithAnimation(toActivityClass, backward, null, null, null, null);
    }

    /**
     * Navigate to an activity with up to two objects, with animation (go back or go forward).
     */
    protected void navigateWithAnimation(Class<?> toActivityClass, boolean backward, String transferedObjectKey,
                                       Serializable transferedObjectValue, String transferedObjectKey2,
                                       Serializable transferedObjectValue2) {

        Intent createdIntent = new Intent(this, toActivityClass);
        // Add object to the intent
        if (transferedObjectKey != null && transferedObjectValue != null) {
            // The extra is only added when both key and value are non-null; otherwise the activity
            // starts without it.
            createdIntent.putExtra(transferedObjectKey, transferedObjectValue);
        }
        if (transferedObjectKey2 != null && transferedObjectValue2 != null) {
            createdIntent.putExtra(transferedObjectKey2, transferedObjectValue2);
        }
        startActivity(createdIntent);

        if (backward) {
            // Must follow startActivity to replace the default transition; backward slides the new
            // screen in from the left.
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        }
        else {
            overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
    }


    //------------------------------
    // Fragment navigation methods
    //------------------------------

    /**
     * Pop the back stack down to its root, then navigate forward to the given fragment
     *
     * @param baseFragment fragment to display on top of the backstack root
     */
    protected void setNextRootNavigation(Fragment baseFragment) {
        // Check back stack actually exists
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            // Remove all backstack above the root entry
            FragmentManager.BackStackEntry backStackEntry = mFragmentManager.getBackStackEntryAt(0);
            // Flag 0 pops every entry above the root but keeps the root itself; it runs
            // immediately so the next transaction lands on top of it.
            mFragmentManager.popBackStackImmediate(backStackEntry.getId(), 0);
        }
        // Create fragment transition
        navigateForward(baseFragment);
    }


    /**
     * Get the backstack root fragment
     *
     * @return the backstack root
     */
    protected Fragment getRootNavigation() { return mFragmentManager.findFragmentByTag(BACK_STACK_ROOT_TAG); }


    /**
     * Clear the back stack and replace it with the given fragment
     *
     * @param baseFragment new backstack root fragment
     */
    protected void setRootNavigation(Fragment baseFragment) {
        // Clear the back stack
        clearBackStack();
        // Create fragment transition
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Replace fragment
        transaction.replace(mFragmentPlaceHolder, baseFragment, BACK_STACK_ROOT_TAG);
        // Add fragment to the stack
        transaction.addToBackStack(baseFragment.getClass().getName());
        // Commit transaction
        transaction.commit();
    }


    /**
     * Clear the back stack (remove all fragments)
     */
    public void clearBackStack() {
        // Check back stack actually exists
        if (mFragmentManager.getBackStackEntryCount() > 0) {
            // Remove all backstack, root entry included
            FragmentManager.BackStackEntry backStackEntry = mFragmentManager.getBackStackEntryAt(0);
            // POP_BACK_STACK_INCLUSIVE also pops entry 0, leaving the stack empty.
            mFragmentManager.popBackStackImmediate(backStackEntry.getId(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
        }
    }


    /**
     * Navigate forward, meaning, replace the current fragment by a new one and add the new one to the back stack.
     *
     * @param baseFragment the new fragment
     */
    public void navigateForward(Fragment baseFragment) {
        // Create fragment transition
        FragmentTransaction transaction = mFragmentManager.beginTransaction();
        // Add animations
        transaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left,
                R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        // Replace fragment
        transaction.replace(mFragmentPlaceHolder, baseFragment, baseFragment.getClass().getName());
        // Add fragment to the stack
        transaction.addToBackStack(baseFragment.getClass().getName());
        // Commit transaction
        transaction.commit();
    }


    /**
     * Navigate back, meaning, go back to the last fragment added to the
     * backstack, or finish the activity if empty.
     */
    public void navigateBack() {
        // If we are at the back stack root,
        if (mFragmentManager.getBackStackEntryCount() <= 1) {
            // A count of 1 is the root added by setRootNavigation, so going back from the root
            // closes the activity instead of leaving an empty placeholder.
            clearBackStack();
            // Also finishes the activities below this one in the task that share its affinity.
            finishAffinity();
            finish();
        }

        // Simply pop the back stack. (pop animations are set in navigateForward).
        else {
            // Asynchronous pop; its reverse slide comes from the pop animations set in
            // navigateForward.
            mFragmentManager.popBackStack();
        }
    }


    /**
     * Display a bottom dialog
     *
     * @param baseBottomFragment the fragment
     */
    public void showBottomFragment(BaseBottomFragment baseBottomFragment) {
        baseBottomFragment.show(mFragmentManager, "BOTTOM_FRAGMENT");
    }

    /**
     * The same listener is set for the OK button and for dismissal, so it also runs when the
     * dialog is cancelled or dismissed.
     */
    public void showError(Throwable throwable, BaseDialog.OnClickedListener listener) {
        BaseDialog.newInstance(this, BaseDialog.Type.OK)
                .setError(throwable)
                .setPositiveListener(listener)
                .setDismissListener(listener)
                .show();
    }

    public void showError(Throwable throwable) {
        showError(throwable, (BaseDialog.OnClickedListener) null);
    }

    //------------------------------
    // Dialogs of the older screens: their listeners are handed the dialog shown and the button
    //------------------------------

    private BaseDialog.OnClickedListener toClickedListener(DialogInterface.OnClickListener listener, int which) {
        return listener == null ? null : () -> listener.onClick(mCurrentDialog, which);
    }

    public void showError(Throwable throwable, DialogInterface.OnClickListener listener) {
        BaseDialog.newInstance(this, BaseDialog.Type.OK)
                .setError(throwable)
                .setDismissListener(toClickedListener(listener, DialogInterface.BUTTON_POSITIVE))
                .show();
    }

    public void showError(String message) {
        showError(message, null);
    }

    public void showError(String message, DialogInterface.OnClickListener listener) {
        BaseDialog.newInstance(this, BaseDialog.Type.OK)
                .setImage(R.drawable.ic_warning)
                .setMessage(message)
                .setDismissListener(toClickedListener(listener, DialogInterface.BUTTON_POSITIVE))
                .show();
    }

    public void showRetryError(Throwable throwable, DialogInterface.OnClickListener retryListener) {
        BaseDialog.newInstance(this, BaseDialog.Type.CANCEL_RETRY)
                .setError(throwable)
                .setPositiveListener(toClickedListener(retryListener, DialogInterface.BUTTON_POSITIVE))
                .show();
    }

    public void showConfirmDialog(int image, int message, DialogInterface.OnClickListener confirmListener,
                                  DialogInterface.OnClickListener cancelListener) {
        BaseDialog.newInstance(this, BaseDialog.Type.CANCEL_CONFIRM)
                .setImage(image)
                .setMessage(message)
                .setPositiveListener(toClickedListener(confirmListener, DialogInterface.BUTTON_POSITIVE))
                .setNegativeListener(toClickedListener(cancelListener, DialogInterface.BUTTON_NEGATIVE))
                .show();
    }

    public void showConfigureDialog(int image, int message, DialogInterface.OnClickListener configureListener) {
        BaseDialog.newInstance(this, BaseDialog.Type.IGNORE_CONFIGURE)
                .setImage(image)
                .setMessage(message)
                .setPositiveListener(toClickedListener(configureListener, DialogInterface.BUTTON_POSITIVE))
                .show();
    }

    public void showInformationDialog(int message) {
        showInformationDialog(message, (DialogInterface.OnClickListener) null);
    }

    public void showInformationDialog(int message, DialogInterface.OnClickListener listener) {
        BaseDialog.newInstance(this, BaseDialog.Type.OK)
                .setMessage(message)
                .setPositiveListener(toClickedListener(listener, DialogInterface.BUTTON_POSITIVE))
                .show();
    }

    public void showInformationDialog(int image, int message) {
        showInformationDialog(image, message, null);
    }

    public void showInformationDialog(int image, int message, DialogInterface.OnClickListener listener) {
        BaseDialog.newInstance(this, BaseDialog.Type.OK)
                .setImage(image)
                .setMessage(message)
                .setPositiveListener(toClickedListener(listener, DialogInterface.BUTTON_POSITIVE))
                .show();
    }

    public void showInformationDialog(int image, String title, String message) {
        BaseDialog.newInstance(this, BaseDialog.Type.OK)
                .setImage(image)
                .setTitle(title)
                .setMessage(message)
                .show();
    }

    public void hideActionBar() {
        if (getSupportActionBar() != null) getSupportActionBar().hide();
    }

    //------------------------------
    // MARK: - loading Dialog
    //------------------------------

    private long getTimeMs() { return System.nanoTime() / 1000 / 1000; }

    /**
     * True from showLoading until doHideLoading clears the field, including while a deferred hide
     * is pending.
     */
    public boolean isLoading() { return mLoadingDialog != null; }


    /**
     * Show loading indicator
     */
    public void showLoading(int message) {
        // An existing loading dialog is dismissed and then reused below rather than rebuilt; only
        // its text changes.
        mLoadingHandler.removeCallbacksAndMessages(null);
        if (mLoadingDialog != null) mLoadingDialog.dismiss();

        if (mLoadingDialog == null) {
            // Init binding
            mLoadingDialogBinding = DialogLoadingBinding.inflate(getLayoutInflater());
            // Lets the binding observe LiveData with this activity's lifecycle.
            mLoadingDialogBinding.setLifecycleOwner(this);

            mLoadingDialog = new Dialog(this);
            mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            mLoadingDialog.setContentView(mLoadingDialogBinding.getRoot());
            // Not cancelable: back cannot remove it, only hideLoading or onDestroy.
            mLoadingDialog.setCancelable(false);
            if (mLoadingDialog.getWindow() != null) {
                // Transparent window background so only the layout content is drawn.
                mLoadingDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        // The message is a string resource id, not text.
        mLoadingDialogBinding.loadingText.setText(message);
        // getTimeMs turns the monotonic nanoTime into ms: shown at 1000 ms, the overlay is not
        // hidden before 1500 ms.
        mLoadingMinEndTime = getTimeMs() + MIN_LOADING_SHOW_TIME_MS;
        mLoadingDialog.show();
        // Registering dismisses any other dialog that is currently showing.
        setCurrentDialog(mLoadingDialog);
    }


    /**
     * Hide the loading indicator
     */
    public void hideLoading() {
        long currentTime = getTimeMs();
        // Example: end time 1500 ms and a hide at 1200 ms posts the dismissal 300 ms later on the
        // main thread.
        if (currentTime < mLoadingMinEndTime) {
            mLoadingHandler.postDelayed(this::doHideLoading, mLoadingMinEndTime - currentTime);
        }
        else {
            doHideLoading();
        }
    }


    private void doHideLoading() {
        // Does nothing when no loading dialog is showing. Clearing the field makes the next
        // showLoading build a new dialog.
        if (mLoadingDialog != null && mLoadingDialog.isShowing()) {
            mLoadingDialog.dismiss();
            unsetCurrentDialog(mLoadingDialog);
            mLoadingDialog = null;
        }
    }

    //------------------------------
    // Getter Setter
    //------------------------------

    public Drawable getVectorDrawable(int resource) {
        return VectorDrawableCompat.create(getResources(), resource, null);
    }

    /**
     * The cast requires the application class to be WeenApplication, or a ClassCastException is
     * thrown.
     */
    public boolean isPhone() { return ((WeenApplication)getApplication()).isPhone(); }

    private String firstToUppercase(String string) {
        // Upper-cases the first char with the default locale: "my phone" becomes "My phone". An
        // empty string throws StringIndexOutOfBoundsException.
        return string.substring(0, 1).toUpperCase() + string.substring(1);
    }

    public String getMyDeviceString(boolean inSentence) {
        String text = getString(isPhone() ? R.string.common_my_device_phone : R.string.common_my_device_tablet);
        // When inSentence is true, the capitalized form is returned.
        return inSentence ? firstToUppercase(text) : text;
    }

    public String getYourDeviceString() {
        return getString(isPhone() ? R.string.common_your_device_phone : R.string.common_your_device_tablet);
    }
}
