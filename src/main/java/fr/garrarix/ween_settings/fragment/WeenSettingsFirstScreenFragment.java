/*
 * First step of the site settings form: it shows and collects the site name, zip code, house or
 * apartment type and heating area. On each resume it attaches itself to the presenter taken from
 * the host activity and asks it to fill the fields, and on pause it detaches. The continue button
 * sends the current field values to the presenter, which validates them and then calls back
 * navigateToSecondScreen or showError. The host must be a WeenSettingsScreenActivity, since
 * presenter, site id, errors and navigation all come from casting getActivity() to it.
 */
package fr.garrarix.ween_settings.fragment;

import android.os.Bundle;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.SeekBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import fr.garrarix.R;
import fr.garrarix.ween_settings.WeenSettings;
import fr.garrarix.ween_settings.WeenSettingsScreenActivity;
import fr.garrarix.ween_settings.WeenSettingsScreenContract;
import fr.garrarix.ween_settings.view.SliderHelper;

public class WeenSettingsFirstScreenFragment extends Fragment implements WeenSettingsScreenContract.ViewFirstScreen, IWeenSettingsFragment {

    /**
     * Used when the model reports no site type; "1" is the value that checks the house button.
     */
    private final static String DEFAULT_SITE_TYPE = "1";
    /**
     * Replaces a heating area of 0 when the presenter fills the slider.
     */
    private final static int DEFAULT_HEATING_AREA = 75;
    /**
     * Passed to SliderHelper together with the seek bar and its label.
     */
    private final static int MIN_HEATING_AREA = 15;

    private Unbinder mUnbinder;

    @BindView(R.id.ween_settings_ween_name)
    EditText mWeenNameText;
    @BindView(R.id.ween_settings_zip_code)
    EditText mZipCodeText;
    @BindView(R.id.ween_settings_check_position)
    LinearLayout mCheckPositionLayout;
    @BindView(R.id.ween_settings_dummy_check_position)
    View mDummyCheckPositionLayout;
    @BindView(R.id.ween_settings_site_type_house)
    RadioButton mHouseTypeButton;
    @BindView(R.id.ween_settings_site_type_apartment)
    RadioButton mApartmentTypeButton;
    @BindView(R.id.ween_settings_heating_area_text)
    TextView mHeatingAreaText;
    @BindView(R.id.ween_settings_heating_area_seekbar)
    SeekBar mHeatingAreaSeekBar;
    /**
     * Built in onActivityCreated around the bound seek bar and label, so it is null until then.
     */
    private SliderHelper mHeatingAreaSlider;
    @BindView(R.id.ween_settings_continue_button)
    Button mContinueButton;

    /**
     * Cached from the activity in onActivityCreated; onResume and onPause rely on it, which the
     * fragment lifecycle runs earlier.
     */
    private WeenSettingsScreenContract.Presenter presenter;

    private WeenSettingsScreenContract.Presenter getPresenter() {

        // Throws ClassCastException if the fragment is hosted by any other activity.
        return ((WeenSettingsScreenActivity) getActivity()).getPresenter();
    }

    private String getWeenSiteId() {

        return ((WeenSettingsScreenActivity) getActivity()).getWeenSiteId();
    }

    private void navigateToMaps() {

        ((WeenSettingsScreenActivity) getActivity()).navigateToMaps();
    }

    /*****************************************************************
     *                                                               *
     * Life cycle
     *                                                               *
     ****************************************************************/

    // Executed when the host activity is created
    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        // Views bound in onCreateView are already available here, and the slider setup and click
        // listeners below depend on them.
        super.onActivityCreated(savedInstanceState);

        // Presenter
        presenter = getPresenter();

        // Heating area seek bar init
        mHeatingAreaSlider = new SliderHelper(getActivity(), mHeatingAreaSeekBar, mHeatingAreaText, R.string.label_ween_settings_heating_area, MIN_HEATING_AREA);

        // If new ween, hide the "Check position" layout
        if (getWeenSiteId() == null) {
            // A null site id means a new site, which has no position to check, so the dummy view
            // is shown in place of the hidden layout.
            mCheckPositionLayout.setVisibility(View.GONE);
            mDummyCheckPositionLayout.setVisibility(View.VISIBLE);
        } // else click on the Check position button
        else {
            mCheckPositionLayout.setOnClickListener(v -> {
                navigateToMaps();
            });
        }

        // Click on the Continue button
        mContinueButton.setOnClickListener(v -> {
            // Field values are read at click time, so the presenter gets whatever the user has
            // entered by then.
            presenter.onContinueButtonClicked(getWeenName(), getZipCode(), getSiteType(), getHeatingArea());
        });
    }

    // Executed when fragment's view is created
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ween_settings_first_screen, container, false);

        // The unbinder is kept so that onDestroyView can clear the bound fields.
        mUnbinder = ButterKnife.bind(this, view);
        return view;
    }

    // Executed when fragment's view is destroyed
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this, the bound view fields stay null until onCreateView runs again.
        mUnbinder.unbind();
    }

    @Override
    public void saveSettings(WeenSettings weenSiteSettings) {

        // Writes the current field values straight into the given settings object without going
        // through the presenter; the argument must be non-null.
        weenSiteSettings.saveFirstSettings(getWeenName(), getZipCode(), getSiteType(), getHeatingArea());
    }

    // Executed when fragment is visible
    @Override
    public void onResume() {
        super.onResume();

        // Subscribe to presenter and provide data to the view
        presenter.subscribeFirstScreen(this);
        // Subscribing comes first because provideFirstScreenWeenData skips the view when none is
        // attached. Every resume refills the fields from the model, overwriting what they held.
        presenter.provideFirstScreenWeenData();
    }

    // Executed when fragment is hidden
    @Override
    public void onPause() {
        super.onPause();

        // Once detached, presenter calls aimed at the first view are skipped.
        presenter.unSubscribeFirstScreen();
    }


    /*****************************************************************
     *                                                               *
     * Interface: ViewFirstScreen
     *                                                               *
     ****************************************************************/

    // When presenter wants to set the Ween name
    @Override
    public void setWeenName(String weenSiteName) {

        mWeenNameText.setText(weenSiteName);
    }

    // Ween name entered by the user
    private String getWeenName() {

        return mWeenNameText.getText().toString();
    }


    // When presenter wants to set the Zip code
    @Override
    public void setZipCode(String zipCode) {

        mZipCodeText.setText(zipCode);
    }

    // Zip code entered by the user
    private String getZipCode() {

        return mZipCodeText.getText().toString();
    }


    // When presenter wants to set the Site type
    @Override
    public void setSiteType(String weenSiteType) {

        // Null falls back to "1"; then "1" checks house, and any other value, such as "2", checks
        // apartment.
        if (weenSiteType == null) {
            weenSiteType = DEFAULT_SITE_TYPE;
        }

        if (weenSiteType.equals("1")) {
            mHouseTypeButton.setChecked(true);
            mApartmentTypeButton.setChecked(false);
        }
        else {
            mHouseTypeButton.setChecked(false);
            mApartmentTypeButton.setChecked(true);
        }
    }

    // Site type selected by the user
    private String getSiteType() {

        // House type: 1
        return (mHouseTypeButton.isChecked()) ? "1" : "2";
    }


    // When presenter wants to set the Heating area
    @Override
    public void setHeatingArea(int heatingArea) {

        // Only exactly 0 is replaced by 75; any other value, including negatives, goes to the
        // slider unchanged.
        if (heatingArea == 0) {
            heatingArea = DEFAULT_HEATING_AREA;
        }

        mHeatingAreaSlider.setValue(heatingArea);
    }

    // Heating area selected by the user
    private int getHeatingArea() {

        // The slider value is cast to int, the type that the presenter and WeenSettings take.
        return (int) mHeatingAreaSlider.getValue();
    }


    // Show error
    @Override
    public void showError(Throwable error) {

        WeenSettingsScreenActivity activity = (WeenSettingsScreenActivity) getActivity();
        activity.showError(error);
    }

    @Override
    public void navigateToSecondScreen() {

        // The activity performs the switch to the second fragment.
        WeenSettingsScreenActivity activity = (WeenSettingsScreenActivity) getActivity();
        activity.navigateToTheSecondFragment();
    }


}
