package fr.garrarix.base;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import fr.garrarix.R;
import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.databinding.DialogBaseBinding;

import java.io.IOException;

/**
 * BaseDialog class
 */
public class BaseDialog implements DialogInterface.OnClickListener,
        DialogInterface.OnCancelListener,
        DialogInterface.OnDismissListener
{

    /** Types of Dialog */
    public enum Type {
        /**
         * In each two-button name the first word is the negative button and the second the
         * positive: DELETE_OK shows Delete as negative and OK as positive.
         */
        OK,
        CANCEL_CONFIRM,
        IGNORE_CONFIGURE,
        /**
         * The only type that cannot be cancelled, so onCancel never runs for it.
         */
        CANCEL_RETRY,
        /**
         * Cancelling this type runs the positive listener, as if OK had been pressed.
         */
        DELETE_OK,
        CANCEL_DELETE
    }

    /**
     * Needed only until show() finishes and cleared there, so setters that read resources must be
     * called before show().
     */
    private BaseActivity mBaseActivity;                                                     // The base activity
    private OnClickedListener mPositiveOnClickedListener;                                   // What to do with the ok button
    private OnClickedListener mNegativeOnClickedListener;                                   // What to do with the cancel button
    /**
     * Runs on every dismissal, after the button or cancel listener.
     */
    private OnClickedListener mDismissListener;                                             // What to do when dialog is dismissed
    private final Type mType;                                                                            // The kind of dialog
    /**
     * Null hides the title view.
     */
    private String mTitle;                                                                  // Optional title
    private CharSequence mMessage;                                                          // Description
    private Drawable mDrawable;                                                             // Optional image


    /** Constructor */
    private BaseDialog(BaseActivity activity, Type type) {
        mBaseActivity = activity;
        mType = type;
    }


    /**
     * Create new instance
     * @param activity the activity
     * @param type the type
     * @return the newly created object
     */
    public static BaseDialog newInstance(BaseActivity activity, Type type) {
        return new BaseDialog(activity, type);
    }


    /**
     * Set dialog title
     *
     * @param resTitle the ressource title
     * @return this for chaining
     */
    public BaseDialog setTitle(int resTitle) {
        mTitle = mBaseActivity.getString(resTitle);
        return this;
    }


    /**
     * Set dialog title
     *
     * @param title the title
     * @return this for chaining
     */
    public BaseDialog setTitle(String title) {
        mTitle = title;
        return this;
    }


    /**
     * Set dialog message
     *
     * @param resMessage the ressource message
     * @return this for chaining
     */
    public BaseDialog setMessage(int resMessage) {
        // getText keeps styled spans from the resource, which desc shows as spannable text.
        mMessage = mBaseActivity.getText(resMessage);
        return this;
    }


    /**
     * Set dialog message
     *
     * @param message the message
     * @return this for chaining
     */
    public BaseDialog setMessage(String message) {
        mMessage = message;
        return this;
    }


    /**
     * Set dialog image
     *
     * @param resImage the image to display
     * @return this for chaining
     */
    public BaseDialog setImage(int resImage) {
        mDrawable = mBaseActivity.getVectorDrawable(resImage);
        return this;
    }


    /**
     * Automatically format dialog with a throwable and display
     * the error icon.
     *
     * @param throwable the throwable
     * @return this for chaining
     */
    public BaseDialog setError(Throwable throwable) {
        // Parse error to a human readable format
        WeenErrorException error;
        // A WeenErrorException passes through, an IOException maps to NETWORK_ERROR, and anything
        // else is wrapped generically.
        if (throwable instanceof WeenErrorException) {
            error = (WeenErrorException) throwable;
        }
        else if (throwable instanceof IOException) {
            error = new WeenErrorException(WeenError.NETWORK_ERROR, throwable);
        }
        else {
            error = new WeenErrorException(throwable);
        }
        // Replaces any image, title or message set earlier.
        mDrawable = mBaseActivity.getVectorDrawable(R.drawable.ic_warning);
        mTitle = error.getTitle(mBaseActivity);
        mMessage = error.getMessage(mBaseActivity);
        return this;
    }


    /**
     * Set error dialog message
     *
     * @param resMessage the ressource message
     * @return this for chaining
     */
    public BaseDialog setError(int resMessage) {
        // Leaves the title as it was; only the image and message change.
        mDrawable = mBaseActivity.getVectorDrawable(R.drawable.ic_warning);
        mMessage = mBaseActivity.getText(resMessage);
        return this;
    }


    /**
     * Set the listener for positive button
     *
     * @param listener the listener
     * @return this for chaining
     */
    public BaseDialog setPositiveListener(OnClickedListener listener) {
        // With a null listener the button only closes the dialog.
        mPositiveOnClickedListener = listener;
        return this;
    }


    /**
     * Set the listener for negative button
     *
     * @param listener the listener
     * @return this for chaining
     */
    public BaseDialog setNegativeListener(OnClickedListener listener) {
        mNegativeOnClickedListener = listener;
        return this;
    }


    /**
     * Set the listener for dismissing dialog
     *
     * @param dismissListener the listener
     * @return this for chaining
     */
    public BaseDialog setDismissListener(OnClickedListener dismissListener) {
        mDismissListener = dismissListener;
        return this;
    }


    /**
     * Display dialog to user.
     */
    public void show() {
        // Inflate Binding
        DialogBaseBinding binding = DialogBaseBinding.inflate(LayoutInflater.from(mBaseActivity));
        // Create AlertDialog builder
        AlertDialog.Builder dialogBuilder = BaseAlertDialog.newInstance(mBaseActivity)
                .setView(binding.getRoot())
                .setOnDismissListener(this);

        // Every type but CANCEL_RETRY is cancelable and routes cancel to onCancel.
        if (mType == Type.OK) {
            // Single OK button, cancelable
            dialogBuilder
                    .setPositiveButton(R.string.common_ok, this)
                    .setCancelable(true)
                    .setOnCancelListener(this);
        }
        else if (mType == Type.IGNORE_CONFIGURE) {
            // Configure / Ignore buttons, cancelable
            dialogBuilder
                    .setPositiveButton(R.string.common_configure, this)
                    .setNegativeButton(R.string.common_ignore, this)
                    .setCancelable(true)
                    .setOnCancelListener(this);
        }
        else if (mType == Type.CANCEL_CONFIRM) {
            // Confirm / Cancel buttons, cancelable
            dialogBuilder
                    .setPositiveButton(R.string.common_confirm, this)
                    .setNegativeButton(R.string.common_cancel, this)
                    .setCancelable(true)
                    .setOnCancelListener(this);
        }
        else if (mType == Type.CANCEL_RETRY) {
            // Retry / Cancel buttons, not cancelable
            dialogBuilder
                    .setPositiveButton(R.string.common_retry, this)
                    .setNegativeButton(R.string.common_cancel, this)
                    .setCancelable(false);
        }
        else if (mType == Type.DELETE_OK) {
            // OK / Delete buttons, cancelable
            dialogBuilder
                    .setPositiveButton(R.string.common_ok, this)
                    .setNegativeButton(R.string.common_delete, this)
                    .setCancelable(true)
                    .setOnCancelListener(this);
        }
        else if (mType == Type.CANCEL_DELETE) {
            // Delete / Cancel buttons, cancelable
            dialogBuilder
                    .setPositiveButton(R.string.common_delete, this)
                    .setNegativeButton(R.string.common_cancel, this)
                    .setCancelable(true)
                    .setOnCancelListener(this);
        }
        // BaseAlertDialog.show registers the dialog as the activity's current one. Buttons exist
        // only after show, so the colouring must follow it.
        AlertDialog dialog = dialogBuilder.show();

        if (mType == Type.DELETE_OK) {
            // Display the delete in red
            Button button = dialog.getButton(AlertDialog.BUTTON_NEGATIVE);
            // Delete is the negative button for this type, see Type.
            button.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.red));
        } else  if (mType == Type.CANCEL_DELETE) {
            // Display the delete in red
            Button button = dialog.getButton(AlertDialog.BUTTON_POSITIVE);
            // Delete is the positive button for this type.
            button.setTextColor(ContextCompat.getColor(mBaseActivity, R.color.red));
        }

        // Set title
        if (mTitle != null) {
            // Views are filled after show; they are part of the shown view, so the changes still
            // appear.
            binding.title.setText(mTitle);
        }
        else {
            binding.title.setVisibility(View.GONE);
        }

        // Set message
        binding.desc.setText(mMessage, TextView.BufferType.SPANNABLE);

        // Set image
        if (mDrawable != null) {
            // titlePadding is shown and hidden together with the image.
            binding.image.setVisibility(View.VISIBLE);
            binding.titlePadding.setVisibility(View.VISIBLE);
            binding.image.setImageDrawable(mDrawable);
        }
        // If image is null, we remove the image and its padding view
        else {
            binding.image.setVisibility(View.GONE);
            binding.titlePadding.setVisibility(View.GONE);
        }

        // Remove reference to the activity, we do not need it anymore
        mBaseActivity = null;
    }


    // OnClickedListener
    public interface OnClickedListener {
        void onClicked();
    }



    //------------------------------
    // DialogInterface overrides
    //------------------------------

    /** {@inheritDoc} */
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Launch the callback
        if (which == DialogInterface.BUTTON_POSITIVE) {
            if (mPositiveOnClickedListener != null) mPositiveOnClickedListener.onClicked();
        }
        else {
            // Any button other than the positive one, including a neutral one, goes to the
            // negative listener.
            if (mNegativeOnClickedListener != null) mNegativeOnClickedListener.onClicked();
        }
    }


    /** {@inheritDoc} */
    @Override
    public void onCancel(DialogInterface dialog) {
        // Only reached for types registered with setOnCancelListener, which is all but
        // CANCEL_RETRY.
        if (mType == Type.DELETE_OK) {
            // If dialog is OK-Delete type, cancel = ok
            if (mPositiveOnClickedListener != null) mPositiveOnClickedListener.onClicked();
        }
        else {
            // Launch the callback
            if (mNegativeOnClickedListener != null) mNegativeOnClickedListener.onClicked();
        }
    }


    /** {@inheritDoc} */
    @Override
    public void onDismiss(DialogInterface dialog) {
        // Launch the callback
        if (mDismissListener != null) mDismissListener.onClicked();
    }
}
