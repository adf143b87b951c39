/*
 * Declares the parts of the two-screen settings flow. It has a View for the host activity, one
 * view interface per settings screen, a Presenter that the activity and both screens subscribe to,
 * and a Model that holds the WeenSettings being edited and saves the site. The Presenter's button
 * handlers take the same values, in the same order, as the Model's two save methods.
 */
package fr.garrarix.ween_settings;

import androidx.annotation.Nullable;

import fr.garrarix.base.BaseContract;

import rx.Observable;

public interface WeenSettingsScreenContract {

  interface View {

    void setTitle(String newTitle);
  }

  interface ViewFirstScreen extends BaseContract.View {

    void setWeenName(String weenName);

    void setZipCode(String zipCode);

    void setSiteType(String siteType);

    void setHeatingArea(int heatingArea);

    void navigateToSecondScreen();
  }

  interface ViewSecondScreen extends BaseContract.View {

    void setHeatingType(String heatingType);

    void setMinHeatingTemperature(int temperature);

    void setLedBrightness(int ledBrightness);

    void setInternalTemperatureOffset(float internalTemperatureOffset);

    void setBangThreshold(float bangThreshold);

    void setHeatingControl(String heatingControl);

    void navigateBackToConfigScreen();

    void navigateToHomeMapScreenWithDialog(String weenSiteId);

    void hideBangThreshold();

    void showSaveWeenSiteLoading();

    void hideSaveWeenSiteLoading();
  }

  interface Presenter {

    /**
     * The activity calls this in onResume with its site id, which is null for a new site, and
     * calls unSubscribe in onPause.
     */
    void subscribe(View view, String weenSiteId);

    void subscribeFirstScreen(ViewFirstScreen view);

    void subscribeSecondScreen(ViewSecondScreen view);

    void provideFirstScreenWeenData();

    void provideSecondScreenWeenData();

    /**
     * The activity keeps whatever this returns as its current settings object.
     */
    WeenSettings setCurrentSettings(@Nullable WeenSettings weenSettings);

    void onContinueButtonClicked(String weenName, String zipCode, String siteType, int heatingArea);

    void onValidateButtonClicked(String heatingType, int minHeatingTemperature, int ledBrightness, float internalTemperatureOffset, float bangThreshold);

    void unSubscribe();

    void unSubscribeFirstScreen();

    void unSubscribeSecondScreen();
  }

  interface Model {

    void setWeenSiteId(String weenSiteId);

    /**
     * In the Model shown, null builds new settings from the site item, and any other object is
     * adopted as it is.
     */
    WeenSettings setCurrentSettings(@Nullable WeenSettings weenSettings);

    /**
     * Unlike getWeenName, this reads the stored site and not the edits.
     */
    String getCurrentWeenName();

    String getWeenName();

    String getZipCode();

    String getSiteType();

    int getHeatingArea();

    String getHeatingType();

    String getHeatingControl();

    /**
     * Returns an int although WeenSettings stores the value as a float.
     */
    int getMinHeatingTemperature();

    int getLedBrightness();

    float getInternalTemperatureOffset();

    float getBangThreshold();

    void saveWeenSiteFirstSettings(String weenName, String zipCode, String siteType, int heatingArea);

    void saveWeenSiteSecondSettings(String heatingType, int minHeatingTemperature, int ledBrightness, float internalTemperatureOffset, float bangThreshold);

    /**
     * The Model shown emits the new site id when it creates a site.
     */
    Observable<String> saveWeenSite();
  }
}
