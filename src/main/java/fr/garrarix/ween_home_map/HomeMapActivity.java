/*
 * Shows a site's stored location on a Google map and lets the user save the map's current centre
 * as the new location. setupView injects the presenter, binds the views and starts the map only
 * when Play services are available; otherwise mMapView is nulled and onResume shows an error that
 * leaves the screen. onResume subscribes the presenter, which sets the title, and onMapReady asks
 * it to place the camera and marker through setSitePosition. The save button sends the camera
 * target to the presenter, and showSuccess moves the marker and leaves through the Wi-Fi screen or
 * back, depending on whether a parent activity name was supplied.
 */
package fr.garrarix.ween_home_map;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.util.common.WeenUtils;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_settings.WeenSettingsScreenActivity;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenActivity;

import javax.inject.Inject;

/**
 * Activity that displays and update Ween site's location on a map
 */
@ParentActivity(WeenSettingsScreenActivity.class)
public class HomeMapActivity extends BaseActivityWithBackNavigation implements HomeMapContract.View,
        OnMapReadyCallback {

    /**
     * Zoom used only for the first camera placement in setSitePosition, and skipped after a state
     * restore.
     */
    private static final float INIT_ZOOM_LEVEL = 15f;
    /**
     * After setupView this is null when Play services are missing, and each lifecycle method
     * checks that null before forwarding calls to the map.
     */
    @BindView(R.id.home_map_layout) MapView mMapView;
    @BindView(R.id.home_map_edit_cursor) ImageView mEditPositionCursor;
    @BindView(R.id.home_map_save_button) Button mSaveButton;

    @Inject
    HomeMapContract.Presenter presenter;
    private Marker mMapMarker;
    private GoogleMap mMap;
    /**
     * Camera target read when save is clicked, and read again by showSuccess to move the marker
     * there.
     */
    private LatLng mNewPosition;

    private boolean mRestoredActivity = false;

    /**
     * Name of the parent's activity (can be {@code null} if no parent's activity)
     */
    private String mParentActivityName;

    /**
     * Passed to the presenter on every resume and forwarded to the Wi-Fi screen.
     */
    private String mWeenSiteId;

    /**
     * Injection comes first so the presenter exists before any later callback uses it, and
     * ButterKnife.bind must follow setContentView because it looks the views up in the inflated
     * layout.
     */
    @Override
    protected void setupView() {
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);

        mWeenSiteId = getWeenSiteId();
        mParentActivityName = getParentActivityName();

        setContentView(R.layout.activity_home_map);
        ButterKnife.bind(this);

        if (WeenUtils.isGooglePlayServicesAvailable(this)) {
            // MapView needs the activity lifecycle forwarded to it, starting with onCreate, before
            // getMapAsync can deliver the map.
            mMapView.onCreate(getSavedInstanceState());
            mMapView.getMapAsync(this);
        } else { // no map without Google Play services, onResume() shows the error
            // Nulling the view is the flag that onResume, onPause, onSaveInstanceState and
            // onDestroy test.
            mMapView = null;
        }
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        // Stored before the presenter call because presenter.onMapReady calls back into
        // setSitePosition, which uses mMap.
        mMap = googleMap;

        presenter.onMapReady();

        // display buttons
        mEditPositionCursor.setVisibility(View.VISIBLE);
        // The cursor and save button appear only once a map exists, so the click handler never
        // reads the camera of a null map.
        mSaveButton.setVisibility(View.VISIBLE);

        // set My Ween update position button
        mSaveButton.setOnClickListener((view) -> {
            // get the new position
            mNewPosition = mMap.getCameraPosition().target;
            // update the ween position
            presenter.onUpdatePositionClicked(mNewPosition.latitude, mNewPosition.longitude);
        });
    }

    @Override
    public void navigateBack() {
        // With no parent name the screen simply finishes with a slide animation; otherwise it goes
        // to the home screen.
        if (mParentActivityName == null) {
            overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
            finish();
        } else {
            navigateBackToHomeScreen();
        }
    }

    private void navigateToWiFiScreen() {
        // The Wi-Fi screen receives the same site id and the home screen's simple name as its
        // parent.
        navigateForward(WeenWifiConfigScreenActivity.class,
                "EXTRA_WEEN_SITE_ID", mWeenSiteId,
                "EXTRA_PARENT_ACTIVITY_NAME", HomeScreenActivity.class.getSimpleName());
    }


    /********************************
     * lifecycle methods
     **************************/

    @Override
    protected void onResume() {
        super.onResume();

        if (mMapView != null) { // google play service ok
            // subscribe to presenter
            presenter.subscribe(this, mWeenSiteId);
            // resume map view
            mMapView.onResume();
        } else { // google play service error --> leave screen
            // Dismissing the error follows the same rule as showSuccess, in reverse: no parent
            // name goes back, a parent name goes to the Wi-Fi screen.
            showError(getString(R.string.label_home_map_google_play_error), (dialogInterface, i) -> {
                if (mParentActivityName == null) {
                    navigateBack();
                } else {
                    navigateToWiFiScreen();
                }
            });
        }
    }

    @Override
    public void onSaveInstanceState(Bundle bundle) {
        if (mMapView != null)
            mMapView.onSaveInstanceState(bundle);
        super.onSaveInstanceState(bundle);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstance) {
        super.onRestoreInstanceState(savedInstance);
        // remember that we're restoring so that setSitePosition() keeps the
        // current camera position instead of moving it back to the site
        mRestoredActivity = true;
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mMapView != null) {
            mMapView.onPause();
            // Cancels any pending position update and detaches the view, so results arriving while
            // paused are not delivered here.
            presenter.unSubscribe();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mMapView != null)
            mMapView.onDestroy();
    }


    /********************************
     * HomeMapContract.View implementation
     **********************************/


    @Override
    public void setTitle(String weenName) {
        super.setTitle(weenName);
    }

    @Override
    public void setSitePosition(double latitude, double longitude) {
        // display map position
        LatLng mapPosition = new LatLng(latitude, longitude);
        // After a restore the camera keeps its saved position, but a marker is still added at the
        // stored site location.
        if (!mRestoredActivity) {
            // restore map type
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);

            // set the camera in the site location
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(mapPosition, INIT_ZOOM_LEVEL));
        }
        // add a marker at the site location
        mMapMarker = mMap.addMarker(new MarkerOptions().position(mapPosition));
    }

    /**
     * Runs after a successful update, or at once when the chosen position equals the stored one,
     * because the model then emits true without a network call.
     */
    @Override
    public void showSuccess() {
        // display new marker position
        mMapMarker.setPosition(mNewPosition);

        if (mParentActivityName != null) {
            navigateToWiFiScreen();
        } else {
            navigateBack();
        }
    }

    @Override
    public void showUpdateLoading() {
        showLoading(R.string.label_common_saving);
    }

    @Override
    public void hideUpdateLoading() {
        hideLoading();
    }

}
