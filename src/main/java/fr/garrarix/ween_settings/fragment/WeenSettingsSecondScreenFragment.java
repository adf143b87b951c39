/*
 * Shows and edits the second page of the settings: heating type and minimum heating temperature,
 * plus LED brightness, internal temperature offset and bang threshold when the host activity
 * supplies a site id. Views are bound in onCreateView, and onActivityCreated builds the sliders
 * and click handlers from them. Each onResume subscribes to the activity's presenter and asks it
 * for data, which comes back through the set... callbacks that fill the widgets. Values go back
 * out through the private getters, either to the presenter when Save is tapped or into a
 * WeenSettings object through saveSettings.
 */
package fr.garrarix.ween_settings.fragment;

import android.os.Bundle;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.ScrollView;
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

public class WeenSettingsSecondScreenFragment extends Fragment implements WeenSettingsScreenContract.ViewSecondScreen, IWeenSettingsFragment {

    /**
     * Used when the presenter passes a null heating type; "2" checks the electric button in
     * setHeatingType.
     */
    private static final String DEFAULT_HEATING_TYPE = "2";
    private static final int DEFAULT_MIN_HEATING_TEMPERATURE = 10;
    /**
     * These bounds clamp incoming values in setBangThreshold and setInternalTemperatureOffset; the
     * minimums are also passed to the matching sliders.
     */
    private static final float MIN_BANG_THRESHOLD = 0.1f;
    private static final float MAX_BANG_THRESHOLD = 1.0f;
    private static final float MIN_INTERNAL_TEMPERATURE_OFFSET = -3f;
    private static final float MAX_INTERNAL_TEMPERATURE_OFFSET = 3f;
    /**
     * Passed to the minimum heating temperature slider; separate from
     * DEFAULT_MIN_HEATING_TEMPERATURE, which replaces an incoming 0.
     */
    private static final int MIN_MIN_HEATING_TEMPERATURE = 5;

    @BindView(R.id.ween_settings_type_elec)
    RadioButton mElecButton;
    @BindView(R.id.ween_settings_type_wood)
    RadioButton mWoodButton;
    @BindView(R.id.ween_settings_type_gaz)
    RadioButton mGazButton;
    @BindView(R.id.ween_settings_type_fuel)
    RadioButton mFuelButton;
    @BindView(R.id.settings_screen_heating_control)
    TextView mHeatingControlText;
    @BindView(R.id.ween_settings_min_heating_temperature_text)
    TextView mMinHeatingTemperatureText;
    @BindView(R.id.ween_settings_min_heating_temp_seekbar)
    SeekBar mMinHeatingTemperatureSeekBar;
    @BindView(R.id.ween_settings_save_button)
    Button mSaveButton;

    @BindView(R.id.ween_settings_show_advanced_settings)
    LinearLayout mShowAdvancedSettingsLayout;
    @BindView(R.id.ween_settings_advanced)
    LinearLayout mAdvancedSettingsLayout;
    @BindView(R.id.ween_settings_scrollview)
    ScrollView mScrollView;

    @BindView(R.id.ween_settings_temperature_offset_seekbar)
    SeekBar mTemperatureOffsetSeekBar;
    @BindView(R.id.ween_settings_led_brightness_seekbar)
    SeekBar mLedBrightnessSeekBar;
    @BindView(R.id.ween_settings_bang_threshold_seekbar)
    SeekBar mBangThresholdSeekBar;

    @BindView(R.id.ween_settings_led_brightness_text)
    TextView mLedBrightnessText;
    @BindView(R.id.ween_settings_temperature_offset_text)
    TextView mTemperatureOffsetText;
    @BindView(R.id.ween_settings_bang_threshold_text)
    TextView mBangThresholdText;

    /**
     * Only mMinHeatingTemperatureSlider is always built; the other three stay null when there is
     * no site id, so the getters check mWeenSiteId before reading them.
     */
    private SliderHelper mInternalTemperatureOffsetSlider;
    private SliderHelper mMinHeatingTemperatureSlider;
    private SliderHelper mLedBrightnessSlider;
    private SliderHelper mBangThresholdSlider;

    private WeenSettingsScreenContract.Presenter presenter;

    private Unbinder mUnbinder;

    /**
     * Read once in onActivityCreated; null switches the screen to its reduced form and makes the
     * getters return fixed defaults.
     */
    private String mWeenSiteId;

    /**
     * Casts the host activity, so this fragment works only inside WeenSettingsScreenActivity; any
     * other host throws ClassCastException.
     */
    private WeenSettingsScreenContract.Presenter getPresenter() {
        return ((WeenSettingsScreenActivity) getActivity()).getPresenter();
    }

    private String getWeenSiteId() {
        return ((WeenSettingsScreenActivity) getActivity()).getWeenSiteId();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the bound views used below already exist, and before
        // onResume, so the sliders exist when the presenter starts calling the setters.
        mWeenSiteId = getWeenSiteId();
        presenter = getPresenter();

        mMinHeatingTemperatureSlider = new SliderHelper(getActivity(), mMinHeatingTemperatureSeekBar, mMinHeatingTemperatureText, R.string.label_ween_settings_min_heating_temperature, MIN_MIN_HEATING_TEMPERATURE);

        // Without a site id the link that opens the advanced section is hidden, so that section
        // and its three sliders never appear.
        if (mWeenSiteId == null)
            mShowAdvancedSettingsLayout.setVisibility(View.GONE);
        else {
            mLedBrightnessSlider = new SliderHelper(getActivity(), mLedBrightnessSeekBar, mLedBrightnessText, R.string.label_ween_settings_led_brightness, 0, 10);
            mInternalTemperatureOffsetSlider = new SliderHelper(getActivity(), mTemperatureOffsetSeekBar, mTemperatureOffsetText, R.string.label_ween_settings_temperature_offset, MIN_INTERNAL_TEMPERATURE_OFFSET, 0.1f);
            mBangThresholdSlider = new SliderHelper(getActivity(), mBangThresholdSeekBar, mBangThresholdText, R.string.label_ween_settings_bang_threshold, MIN_BANG_THRESHOLD, 0.1f);

            // The first tap swaps the link for the advanced section and then scrolls down to it.
            mShowAdvancedSettingsLayout.setOnClickListener(v -> {
                mShowAdvancedSettingsLayout.setVisibility(View.GONE);
                mAdvancedSettingsLayout.setVisibility(View.VISIBLE);

                ViewTreeObserver viewTreeObserver = mAdvancedSettingsLayout.getViewTreeObserver();

                // A dead observer throws IllegalStateException on addOnGlobalLayoutListener, hence
                // the isAlive check before registering.
                if (viewTreeObserver.isAlive())
                    viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                        @Override
                        public void onGlobalLayout() {
                            // Removed on the first pass so the scroll happens once, not on every
                            // later layout; getTop is read only after layout because the section
                            // had just been GONE and its position was not yet set.
                            mAdvancedSettingsLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                            int y = mAdvancedSettingsLayout.getTop();
                            mScrollView.smoothScrollTo(0, y);
                        }
                    });

            });
        }

        // All five values are read at tap time, so the presenter gets whatever the widgets show at
        // that moment.
        mSaveButton.setOnClickListener(v -> presenter.onValidateButtonClicked(getHeatingType(), getMinHeatingTemperature(), getLedBrightness(), getInternalTemperatureOffset(), getBangThreshold()));
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_ween_settings_second_screen, container, false);
        mUnbinder = ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sets the bound view fields back to null; the fragment instance can outlive its view.
        mUnbinder.unbind();
    }

    @Override
    public void saveSettings(WeenSettings settings) {
        // Collects the same five values as the Save button, using the same defaults when there is
        // no site id.
        settings.saveSecondSettings(getHeatingType(), getMinHeatingTemperature(), getLedBrightness(), getInternalTemperatureOffset(), getBangThreshold());
    }

    @Override
    public void onResume() {
        super.onResume();
        // Subscribes before requesting data so the presenter's callbacks reach this view; onPause
        // undoes the subscription.
        presenter.subscribeSecondScreen(this);
        presenter.provideSecondScreenWeenData();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.unSubscribeSecondScreen();
    }

    @Override
    public void setHeatingType(String heatingType) {
        // Codes map to buttons: "1" gas, "2" electric, "3" fuel, "4" wood; any other code leaves
        // every button as it was.
        heatingType = heatingType == null ? DEFAULT_HEATING_TYPE : heatingType;
        switch (heatingType) {
            case "1":
                mGazButton.setChecked(true);
                break;
            case "2":
                mElecButton.setChecked(true);
                break;
            case "3":
                mFuelButton.setChecked(true);
                break;
            case "4":
                mWoodButton.setChecked(true);
                break;

        }
    }

    private String getHeatingType() {
        // Reverse of setHeatingType's mapping, checked in the order electric, wood, gas, fuel;
        // returns "" when no button is checked.
        return mElecButton.isChecked() ? "2" : mWoodButton.isChecked() ? "4" : mGazButton.isChecked() ? "1" : mFuelButton.isChecked() ? "3" : "";
    }

    @Override
    public void setHeatingControl(String heatingControl) {
        // With no site id the heating control line is hidden and the code is not read.
        if (mWeenSiteId == null)
            mHeatingControlText.setVisibility(View.GONE);
        else {
            String textValue = getText(R.string.label_ween_settings_heating_control).toString();

            String strValue = "";
            switch (heatingControl) {
                case "0":
                    strValue = getText(R.string.label_ween_settings_heating_control_on_off).toString();
                    break;
                case "1":
                    strValue = getText(R.string.label_ween_settings_heating_control_pilot_wire).toString();
                    break;
                case "2":
                    strValue = getText(R.string.label_ween_settings_heating_control_bsb_bus).toString();
                    break;
            }

            // The label's "xxx" placeholder is replaced by the mode name, for example "1" gives
            // the pilot wire label; an unlisted code replaces it with an empty string.
            textValue = textValue.replace("xxx", strValue);

            mHeatingControlText.setText(textValue);
        }
    }

    @Override
    public void setMinHeatingTemperature(int minHeatingTemperature) {
        // 0 is treated as unset, so 0 shows 10 and any other value is passed through as given.
        minHeatingTemperature = minHeatingTemperature == 0 ? DEFAULT_MIN_HEATING_TEMPERATURE : minHeatingTemperature;
        mMinHeatingTemperatureSlider.setValue(minHeatingTemperature);
    }

    private int getMinHeatingTemperature() {
        // The slider value is truncated to an int, so 12.9 would give 12.
        return (int) mMinHeatingTemperatureSlider.getValue();
    }

    @Override
    public void setLedBrightness(int ledBrightness) {
        mLedBrightnessSlider.setValue(ledBrightness);
    }

    private int getLedBrightness() {
        // Returns 0 without a site id, because the brightness slider was never built.
        return mWeenSiteId != null ? (int) mLedBrightnessSlider.getValue() : 0;
    }

    @Override
    public void setInternalTemperatureOffset(float internalTemperatureOffset) {
        // Clamped to the range -3 to 3 before display, so 4.5 shows as 3 and -7 as -3.
        if (internalTemperatureOffset < MIN_INTERNAL_TEMPERATURE_OFFSET)
            internalTemperatureOffset = MIN_INTERNAL_TEMPERATURE_OFFSET;
        else if (internalTemperatureOffset > MAX_INTERNAL_TEMPERATURE_OFFSET)
            internalTemperatureOffset = MAX_INTERNAL_TEMPERATURE_OFFSET;

        mInternalTemperatureOffsetSlider.setValue(internalTemperatureOffset);
    }

    private float getInternalTemperatureOffset() {
        // Returns 0 without a site id, because the offset slider was never built.
        return mWeenSiteId != null ? mInternalTemperatureOffsetSlider.getValue() : 0;
    }

    @Override
    public void setBangThreshold(float bangThreshold) {
        // Clamped to the range 0.1 to 1.0, so 0.05 shows as 0.1 and 2 as 1.0.
        if (bangThreshold < MIN_BANG_THRESHOLD)
            bangThreshold = MIN_BANG_THRESHOLD;
        else if (bangThreshold > MAX_BANG_THRESHOLD)
            bangThreshold = MAX_BANG_THRESHOLD;

        mBangThresholdSlider.setValue(bangThreshold);
    }

    private float getBangThreshold() {
        // Returns -1 when there is no site id or when hideBangThreshold has hidden the seekbar;
        // otherwise returns the slider value.
        return mWeenSiteId != null && mBangThresholdSeekBar.getVisibility() != View.GONE ? mBangThresholdSlider.getValue() : -1;
    }

    @Override
    public void hideBangThreshold() {
        // Hiding the seekbar also makes getBangThreshold return -1 from now on.
        mBangThresholdText.setVisibility(View.GONE);
        mBangThresholdSeekBar.setVisibility(View.GONE);
    }

    @Override
    public void navigateToHomeMapScreenWithDialog(String weenSiteId) {
        WeenSettingsScreenActivity activity = (WeenSettingsScreenActivity) getActivity();

        // Navigation waits for the dialog's button; the lambda captures weenSiteId and passes it
        // to the map screen.
        activity.showInformationDialog(R.drawable.ic_position_blue, R.string.label_ween_settings_map_dialog_desc, (dialogInterface, which) -> activity.navigateToHomeMapScreen(weenSiteId));
    }

    @Override
    public void navigateBackToConfigScreen() {
        WeenSettingsScreenActivity activity = (WeenSettingsScreenActivity) getActivity();
        activity.navigateBackToConfigScreen();
    }

    @Override
    public void showSaveWeenSiteLoading() {
        WeenSettingsScreenActivity activity = (WeenSettingsScreenActivity) getActivity();
        activity.showLoading(R.string.label_common_saving);
    }

    @Override
    public void hideSaveWeenSiteLoading() {
        WeenSettingsScreenActivity activity = (WeenSettingsScreenActivity) getActivity();
        activity.hideLoading();
    }

    @Override
    public void showError(Throwable e) {
        WeenSettingsScreenActivity activity = (WeenSettingsScreenActivity) getActivity();
        activity.showError(e);
    }
}
