/*
 * Explains location use and asks for location permissions before moving on to the main screen. The
 * continue button launches the permission request, or, when WeenUtils reports the always-on
 * permission is already held, goes straight to an info dialog. The permission callback also shows
 * that dialog whatever the user chose. Dismissing the dialog opens MainActivity with the
 * smartphone flag set and finishes this activity, so back does not return here.
 */
package fr.garrarix.activity.location;

import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.databinding.ActivityLocationUsageBinding;
import fr.garrarix.util.common.WeenUtils;

public class LocationUsageActivity extends BaseActivity {

    // Register the permissions callback, which handles the user's response to the
    // system permissions dialog.
    private final ActivityResultLauncher<String[]> mRequestPermissionLauncher =
            registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(),
                    isGranted -> {
                        // Whether or not the permissions are granted
                        showPermissionsInfo();
                    });

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Inflate view
        final ActivityLocationUsageBinding binding = ActivityLocationUsageBinding.inflate(LayoutInflater.from(this));
        setContentView(binding.getRoot());

        // Setup views
        binding.continueButton.setOnClickListener(v -> {
            if (!WeenUtils.checkAlwaysLocationPermission(this)) {
                requestLocationPermission();
            } else {
                showPermissionsInfo();
            }
        });

        // Opens the privacy page, whose address comes from a string resource, in whatever app
        // handles ACTION_VIEW for that URI.
        binding.privacyButton.setOnClickListener(v ->
                startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(getString(R.string.location_usage_privacy_url)))));

        final Toolbar toolbar = findViewById(R.id.toolbar);
        // The layout may have no toolbar view, so the title is only set when one is found.
        if (toolbar != null) {
            toolbar.setTitle(R.string.location_usage_top_title);
        }
    }

    private void requestLocationPermission() {

        final String[] permissions;
        // From Android 10 (Q) background location is a separate permission, so it is asked for
        // together with fine and coarse; older versions are asked for fine location only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            permissions = new String[]{
                    "android.permission.ACCESS_FINE_LOCATION"
                    , "android.permission.ACCESS_COARSE_LOCATION"
                    , "android.permission.ACCESS_BACKGROUND_LOCATION"
            };
        } else {
            permissions = new String[]{
                    "android.permission.ACCESS_FINE_LOCATION"
            };
        }

        mRequestPermissionLauncher.launch(permissions);
    }

    private void showPermissionsInfo() {
        // Both confirming and dismissing the dialog move on to the main screen: OK also closes
        // the dialog, so the dismiss listener alone moves on, once.
        BaseDialog.newInstance(this, BaseDialog.Type.OK)
                .setImage(R.drawable.ic_info)
                .setMessage(R.string.location_usage_permissions_info)
                .setDismissListener(this::navigateNext)
                .show();
    }

    private void navigateNext() {
        // The true extra makes MainActivity push the smartphone screen on top of its first root
        // screen.
        navigateForward(MainActivity.class,
                MainActivity.EXTRA_USER_SMARTPHONE, true);
        finish();
    }
}
