/*
 * Drives the two-step site settings flow: the first screen collects name, zip code, site type and
 * heating area, the second collects heating and device values, and all input is written into the
 * model before a final save. subscribe must run first, since it passes the site id to the model
 * and records whether the site is new. That flag later decides which second-screen fields are
 * filled and where the app goes after saving. Each screen view is attached by its subscribe method
 * and cleared by its unsubscribe method, and every call into a view checks that it is still
 * attached.
 */
package fr.garrarix.ween_settings;

import androidx.annotation.Nullable;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Subscriber;
import rx.Subscription;

public class WeenSettingsScreenPresenter implements WeenSettingsScreenContract.Presenter {

    private WeenSettingsScreenContract.Model model;

    /**
     * Holds the pending save started by onValidateButtonClicked so that unSubscribeSecondScreen
     * can cancel it.
     */
    private Subscription mSaveWeenSiteSubscription;

    /**
     * Either view may be null between its unsubscribe call and its next subscribe call, which is
     * why every use below is null-checked.
     */
    private WeenSettingsScreenContract.ViewFirstScreen viewFirstScreen;
    private WeenSettingsScreenContract.ViewSecondScreen viewSecondScreen;

    /**
     * True when subscribe received a null site id, meaning a site is being created rather than
     * edited.
     */
    private boolean mIsNewWeen = false;

    /*****************************************************************
     *                                                               *
     * Constructor
     *                                                               *
     ****************************************************************/

    WeenSettingsScreenPresenter(WeenSettingsScreenContract.Model model) {
        this.model = model;
    }


    /*****************************************************************
     *                                                               *
     * Life cycle
     *                                                               *
     ****************************************************************/

    @Override
    public void subscribe(WeenSettingsScreenContract.View view, String weenSiteId) {

        // The model receives the id before anything is read from it; a null id marks a new site,
        // which gets an empty title.
        model.setWeenSiteId(weenSiteId);

        if (weenSiteId == null) {
            this.mIsNewWeen = true;
            view.setTitle("");
        }
        else {
            this.mIsNewWeen = false;
            view.setTitle(model.getCurrentWeenName());
        }
    }

    @Override
    public WeenSettings setCurrentSettings(@Nullable WeenSettings weenSiteSettings) {

        return model.setCurrentSettings(weenSiteSettings);
    }

    @Override
    public void unSubscribe() {
        // Not used
    }

    /*****************************************************************
     *                                                               *
     * First screen functions
     *                                                               *
     ****************************************************************/

    @Override
    public void subscribeFirstScreen(WeenSettingsScreenContract.ViewFirstScreen view) {
        this.viewFirstScreen = view;
    }

    // Provide data to the first screen
    @Override
    public void provideFirstScreenWeenData() {

        if (viewFirstScreen != null) {
            viewFirstScreen.setWeenName(model.getWeenName());
            viewFirstScreen.setZipCode(model.getZipCode());
            viewFirstScreen.setSiteType(model.getSiteType());
            viewFirstScreen.setHeatingArea(model.getHeatingArea());
        }
    }

    @Override
    public void onContinueButtonClicked(String weenName, String zipCode, String siteType, int heatingArea) {

        // Both strings must be non-null and only emptiness is tested, so a name of a single space
        // passes. For example, name "Home" with zip "" shows MISSING_INPUT and leaves the model
        // unchanged.
        if (weenName.length() == 0 || zipCode.length() == 0) {

            if (viewFirstScreen != null) {
                viewFirstScreen.showError(new WeenErrorException(WeenError.MISSING_INPUT));
            }
        }
        else {
            // Values reach the model before navigation, so the second screen's final save includes
            // them.
            model.saveWeenSiteFirstSettings(weenName, zipCode, siteType, heatingArea);

            if (viewFirstScreen != null) {
                viewFirstScreen.navigateToSecondScreen();
            }
        }
    }

    @Override
    public void unSubscribeFirstScreen() {
        viewFirstScreen = null;
    }


    /*****************************************************************
     *                                                               *
     * Second screen functions
     *                                                               *
     ****************************************************************/

    @Override
    public void subscribeSecondScreen(WeenSettingsScreenContract.ViewSecondScreen view) {
        this.viewSecondScreen = view;
    }

    // Provide data to the second screen
    @Override
    public void provideSecondScreenWeenData() {

        if (viewSecondScreen != null) {
            viewSecondScreen.setHeatingType(model.getHeatingType());
            viewSecondScreen.setMinHeatingTemperature(model.getMinHeatingTemperature());
            viewSecondScreen.setHeatingControl(model.getHeatingControl());

            // A new site only gets the three heating fields; LED brightness, temperature offset
            // and bang threshold are filled only when editing.
            if (!this.mIsNewWeen) {
                viewSecondScreen.setLedBrightness(model.getLedBrightness());
                viewSecondScreen.setInternalTemperatureOffset(model.getInternalTemperatureOffset());

                float bangThreshold = model.getBangThreshold();
                // A threshold of 0.0 or below hides the control: 0.0 hides it, while 1.5 is shown.
                if (bangThreshold > 0.0f) {
                    viewSecondScreen.setBangThreshold(bangThreshold);
                }
                else {
                    viewSecondScreen.hideBangThreshold();
                }
            }
        }
    }

    // Validate button clicked, save the ween site
    @Override
    public void onValidateButtonClicked(String heatingType, int minHeatingTemperature, int ledBrightness, float internalTemperatureOffset, float bangThreshold) {

        // Save the parameters in the model
        model.saveWeenSiteSecondSettings(heatingType, minHeatingTemperature, ledBrightness, internalTemperatureOffset, bangThreshold);

        // Loading is shown before subscribing and hidden in both onNext and onError, so the
        // indicator clears whichever way the save ends.
        if (viewSecondScreen != null) { viewSecondScreen.showSaveWeenSiteLoading(); }

        // Keeping the subscription lets unSubscribeSecondScreen cancel the save if the screen goes
        // away first.
        mSaveWeenSiteSubscription = model.saveWeenSite()
                .compose(RxCompose.mySchedulers())
                .subscribe(
                    new Subscriber<String>() {
                        @Override
                        public void onCompleted() {
                            // Not used
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (viewSecondScreen != null) {
                                viewSecondScreen.hideSaveWeenSiteLoading();
                                viewSecondScreen.showError(e);
                            }
                        }

                        @Override
                        public void onNext(String weenSiteId) {
                            if (viewSecondScreen != null) {
                                viewSecondScreen.hideSaveWeenSiteLoading();
                            }

                            // Navigation uses the id emitted by the save, which the new-site path
                            // forwards to the map screen.
                            navigateToNextScreen(weenSiteId);
                        }
                    }
                );
    }

    /**
     * New sites go to the home map with a dialog for the saved id, and edited sites return to the
     * config screen. Nothing happens if the second view is detached.
     */
    private void navigateToNextScreen(String weenSiteId) {
        if (viewSecondScreen != null) {
            if (this.mIsNewWeen) {
                viewSecondScreen.navigateToHomeMapScreenWithDialog(weenSiteId);
            } else {
                viewSecondScreen.navigateBackToConfigScreen();
            }
        }
    }

    
    @Override
    public void unSubscribeSecondScreen() {
        // Cancels any pending save so its callbacks no longer reach this presenter, then detaches
        // the view.
        WeenUtils.unSubscribe(mSaveWeenSiteSubscription);
        mSaveWeenSiteSubscription = null;
        viewSecondScreen = null;
    }

}
