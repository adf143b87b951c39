/*
 * Exposes a site's advanced settings as LiveData for the bound layout and saves them through the
 * model. loadSite copies the model's values in. save reads them back, sends them, and sets the
 * inherited success flag when the request completes.
 */
package fr.garrarix.activity.main.fragment.settings_advanced;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SiteViewModel;
import fr.garrarix.base.viewmodel.UnsafeLiveData;
import fr.garrarix.util.common.RxCompose;

import javax.inject.Inject;

public class SettingsAdvancedViewModel extends SiteViewModel<SettingsAdvancedModel> {

    private final SafeLiveData<Float> mLedBrightness = new SafeLiveData<>();
    private final SafeLiveData<Float> mTemperatureOffset = new SafeLiveData<>();
    private final SafeLiveData<Boolean> mWindowDetection = new SafeLiveData<>();
    /**
     * These two can hold null, which the model returns when the setting doesn't apply to the site.
     */
    private final UnsafeLiveData<Float> mBangThreshold = new UnsafeLiveData<>();
    private final UnsafeLiveData<Boolean> mHeatingAnticipation = new UnsafeLiveData<>();

    @Inject
    SettingsAdvancedViewModel(SettingsAdvancedModel model) {
        super(model);
    }

    public SafeLiveData<Float> getLedBrightness() {
        return mLedBrightness;
    }
    public SafeLiveData<Float> getTemperatureOffset() {
        return mTemperatureOffset;
    }
    public SafeLiveData<Boolean> getWindowDetection() {
        return mWindowDetection;
    }
    public UnsafeLiveData<Float> getBangThreshold() {
        return mBangThreshold;
    }
    public UnsafeLiveData<Boolean> getHeatingAnticipation() {
        return mHeatingAnticipation;
    }

    @Override
    protected void loadSite() {
        mTemperatureOffset.setValue(mModel.getTemperatureOffset());
        // Brightness is kept as a float here and truncated back to an int in save, so 42.7 is sent
        // as 42.
        mLedBrightness.setValue((float)mModel.getLedBrightness());
        mBangThreshold.setValue(mModel.getBangThreshold());
        mWindowDetection.setValue(mModel.getWindowDetection());
        mHeatingAnticipation.setValue(mModel.getHeatingAnticipation());
    }

    public void save() {
        mLoading.setValue(true);
        // Offset, brightness and window detection are unboxed here, so loadSite must have set them
        // before save is called. A null threshold or anticipation passes through and leaves that
        // local setting unchanged.
        mSubscription = mModel.save(
                mTemperatureOffset.getValue(), mLedBrightness.getValue().intValue(),
                mBangThreshold.getValue(),
                mWindowDetection.getValue(), mHeatingAnticipation.getValue())
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    mLoading.setValue(false);
                    mSuccess.setValue(true);
                }, this::handleError);
    }

}
