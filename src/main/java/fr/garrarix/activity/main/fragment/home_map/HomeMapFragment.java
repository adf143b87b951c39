/*
 * Lets the user place a site on a map: the camera target becomes the new location when Save is
 * pressed. The map view is set up only when Google Play services are available, and mHasMap then
 * gates every forwarding of lifecycle calls to it. Without a map, onResume shows a warning dialog
 * instead. Once the map is ready, the view model publishes the stored or default location, which
 * centres the camera and adds a marker. After a save or the warning, installation mode continues
 * to the wifi screen, while edit mode goes back.
 */
package fr.garrarix.activity.main.fragment.home_map;

import android.Manifest;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.MarkerOptions;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.fragment.wifi.WifiFragment;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentHomeMapBinding;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

/**
 * Home Map fragment : change site location on google map
 */
public class HomeMapFragment extends BaseFragment<FragmentHomeMapBinding> implements OnMapReadyCallback {
    /**
     * Zoom used only for the first camera placement around the site.
     */
    private static final float INIT_ZOOM_LEVEL = 15f;

    @Inject ViewModelProvider.Factory mFactory;
    /**
     * Created in onAttach right after injection, so every later callback can use it.
     */
    HomeMapViewModel mViewModel;

    private GoogleMap mMap;
    /**
     * Set when state is being restored, so setSiteLocation leaves the camera where the map view
     * restored it instead of re-centring.
     */
    private boolean mRestoredActivity = false;
    /**
     * True only once the map view has received onCreate; every lifecycle forwarding and the resume
     * dialog branch on it.
     */
    private boolean mHasMap = false;

    public HomeMapFragment() {
        setToolbarBackButton(true);
    }

    /**
     * The site id picks the site to edit, and installation true selects the setup flow that
     * continues to the wifi screen.
     */
    public static HomeMapFragment newInstance(String siteId, boolean installation) {
        HomeMapFragment result = new HomeMapFragment();
        result.setExtraId(siteId);
        result.setExtraInstallation(installation);
        return result;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getApplication().getComponent().inject(this);
        mViewModel = new ViewModelProvider(this, mFactory).get(HomeMapViewModel.class);
        // The site id reaches the view model before the view exists, so the title and location it
        // later publishes belong to this site.
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentHomeMapBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentHomeMapBinding.inflate(inflater, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (WeenUtils.isGooglePlayServicesAvailable(mBaseActivity)) {
            // MapView needs onCreate with the saved state before getMapAsync; onMapReady arrives
            // later, once the map is loaded.
            mBinding.mapView.onCreate(savedInstanceState);
            mBinding.mapView.getMapAsync(this);
            mHasMap = true;
        }

        // Observe viewmodel
        observe();
    }

    private void observe() {
        // Location values are only published from onMapReady or after a save, both after mMap is
        // set, so setSiteLocation can use the map.
        mViewModel.getSiteLocation().observe(getViewLifecycleOwner(), location -> setSiteLocation(location.latitude, location.longitude));
        mViewModel.getSuccess().observe(getViewLifecycleOwner(), ok -> {
            if (getExtraInstallation()) {
                // On installation, go to wifi
                navigateToWifi();
            } else {
                // On edition, just go back
                super.navigateBack();
            }
        });
        // The base observer shows loading with the saving label and reports errors.
        super.observe(mViewModel, R.string.common_saving);
    }

    @Override
    public void onMapReady(GoogleMap googleMap) {
        mMap = googleMap;
        // The view model publishes the site location now, and the observer above centres the
        // camera and adds the marker.
        mViewModel.onMapReady();
        // The my-location layer is enabled only if fine location is already granted; no permission
        // is requested here.
        if (ContextCompat.checkSelfPermission(mBaseActivity, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            mMap.setMyLocationEnabled(true);
        }
        mBinding.editCursor.setVisibility(View.VISIBLE);
        mBinding.save.setVisibility(View.VISIBLE);
        // The cursor and Save button appear only once a map exists, so a save never runs without
        // mMap.
        mBinding.save.setOnClickListener(v -> {
            // The saved point is the camera target, the geographic position at the centre of the
            // current view.
            LatLng latLng = mMap.getCameraPosition().target;
            mViewModel.saveLocation(latLng.latitude, latLng.longitude);
        });
    }

    private void navigateToWifi() {
        navigateForward(WifiFragment.newInstance(getExtraId(), true));
    }

    @Override
    public void onResume() {
        super.onResume();
        // Without a map, each resume shows this dialog again until its positive button leaves the
        // screen.
        if(mHasMap) mBinding.mapView.onResume();
        else BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK)
            .setImage(R.drawable.ic_warning)
            .setMessage(R.string.home_map_google_play_error)
            .setPositiveListener(() -> {
                // Inside these lambdas super.navigateBack() calls the base class version, so edit
                // mode gets a plain back step and skips the override at the bottom of this class.
                if (getExtraInstallation()) {
                    // On installation, go to wifi
                    navigateToWifi();
                } else {
                    // On edition, just go back
                    super.navigateBack();
                }
            })
            .show();
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mHasMap) mBinding.mapView.onPause();
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // The map's own state is written into the bundle before the base class saves its part.
        if(mHasMap) mBinding.mapView.onSaveInstanceState(outState);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            mRestoredActivity = true;
        }
    }

    @Override
    public void onDestroyView() {
        // The map is destroyed before super.onDestroyView, while mBinding still refers to the
        // view.
        if(mHasMap) mBinding.mapView.onDestroy();
        super.onDestroyView();
    }

    private void setSiteLocation(double latitude, double longitude) {
        LatLng latLng = new LatLng(latitude, longitude);

        // For example, after a rotation the restored camera keeps the user's pan and zoom instead
        // of jumping back to the site at zoom 15.
        if (!mRestoredActivity) {
            // Only set up the camera on first creation, not after a restore
            mMap.setMapType(GoogleMap.MAP_TYPE_NORMAL);
            mMap.moveCamera(CameraUpdateFactory.newLatLngZoom(latLng, INIT_ZOOM_LEVEL));
        }

        // Add marker
        mMap.addMarker(new MarkerOptions().position(latLng));
    }

    @Override
    protected void navigateBack() {
        // In installation mode, backing out clears the whole back stack and asks MainActivity to
        // refresh the home page for this site, instead of returning to the previous setup step.
        if (getExtraInstallation()) {
            // We just clean the backstack here and refresh the home page
            mBaseActivity.clearBackStack();
            ((MainActivity)mBaseActivity).refresh(getExtraId());
        } else {
            // On edition, just go back
            super.navigateBack();
        }
    }
}
