/*
 * Shows a battery icon whose background and image come from a status flag and a level. Tapping the
 * icon opens a dialog with a matching larger image and message. Every call makes the view visible
 * and replaces the icon, dialog image and message.
 */
package fr.garrarix.activity.main.fragment.ween_detail.view;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.ImageView;

import fr.garrarix.R;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.base.BaseDialog;

public class VoltageStatus {
    private final BaseActivity mBaseActivity;
    private final ImageView mImageView;

    public VoltageStatus(BaseActivity baseActivity, ImageView imageView) {
        mBaseActivity = baseActivity;
        mImageView = imageView;
    }

    /**
     * A status of 0 means the low battery warning, and value is then not used. Any other status
     * shows value as a level and picks one of four icons for it.
     */
    public void setStatus(int status, int value) {
        mImageView.setVisibility(View.VISIBLE);
        final String message;
        final int iconResource, dialogIconResource;
        if (status == 0) {
            mImageView.setBackgroundResource(R.drawable.background_actuator_error);
            message = mBaseActivity.getString(R.string.ween_detail_battery_low_warning);
            iconResource = R.drawable.ic_battery_low;
            dialogIconResource = R.drawable.ic_battery_dialog_low;
        } else {
            mImageView.setBackgroundResource(R.drawable.background_actuator);
            message = mBaseActivity.getString(R.string.ween_detail_battery_level, value);
            // The buckets are checked from the bottom up. For example, 55 fails the first check,
            // passes the second and gets the 60 icons, while 81 gets the 100 icons.
            if (value <= 40) {
                iconResource = R.drawable.ic_battery_40;
                dialogIconResource = R.drawable.ic_battery_dialog_40;
            } else if (value <= 60) {
                iconResource = R.drawable.ic_battery_60;
                dialogIconResource = R.drawable.ic_battery_dialog_60;
            } else if (value <= 80) {
                iconResource = R.drawable.ic_battery_80;
                dialogIconResource = R.drawable.ic_battery_dialog_80;
            } else {
                iconResource = R.drawable.ic_battery_100;
                dialogIconResource = R.drawable.ic_battery_dialog_100;
            }
        }
        // If the drawable is null, the image and the click listener stay as they were, even though
        // visibility and background have already changed.
        final Drawable drawable = mBaseActivity.getVectorDrawable(iconResource);
        if (drawable != null) {
            mImageView.setImageDrawable(drawable);
            // The message and dialog image are captured now, so the dialog shows what the latest
            // successful call set.
            mImageView.setOnClickListener(view -> BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK)
                    .setImage(dialogIconResource)
                    .setMessage(message)
                    .show());
        }
    }
}
