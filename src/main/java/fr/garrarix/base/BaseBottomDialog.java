/*
 * Makes bottom sheet dialogs open fully expanded, hide without stopping at the collapsed state,
 * and grow no wider than the maxWidth dimension on wide screens. The static setup method is run
 * from a show listener, once the dialog's window exists, so it can read the decor view width. Both
 * this class and BaseBottomFragment call it this way.
 */
package fr.garrarix.base;

import android.content.Context;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.google.android.material.bottomsheet.BottomSheetDialog;

import fr.garrarix.R;

import java.util.Objects;

public class BaseBottomDialog extends BottomSheetDialog {
    public static void setup(Context context, BottomSheetDialog dialog) {
        // Configure to always be full height
        dialog.getBehavior().setState(BottomSheetBehavior.STATE_EXPANDED);
        // Skip the collapsed state when hiding
        dialog.getBehavior().setSkipCollapsed(true);

        // Limit the sheet width on wide screens
        Window window = Objects.requireNonNull(dialog.getWindow());
        int screenWidth = window.getDecorView().getWidth();
        int maxWidth = context.getResources().getDimensionPixelSize(R.dimen.maxWidth);
        // For example, with a 1600 px decor view and a 900 px maxWidth, the sheet is narrowed to
        // 900 px; with an 800 px decor view, its width is left as it is.
        if (screenWidth > maxWidth) {
            View bottomSheet = window.findViewById(R.id.design_bottom_sheet);
            ViewGroup.LayoutParams params = bottomSheet.getLayoutParams();
            params.width = maxWidth;
            bottomSheet.setLayoutParams(params);

            // Below Android Q, the window itself is also resized to maxWidth wide and full height.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                window.setLayout(maxWidth, ViewGroup.LayoutParams.MATCH_PARENT);
            }
        }
    }

    public BaseBottomDialog(Context context, ViewDataBinding binding) {
        super(context);
        setContentView(binding.getRoot());
        // The lambda keeps the constructor's context so setup can resolve the dimension when the
        // dialog is shown.
        setOnShowListener(d -> setup(context, (BottomSheetDialog) d));
    }

}
