/*
 * Groups the three roles of the detail screen. Model holds one site's data and returns writes and
 * the chart as rx Observables. View is what the activity implements to display values and loading
 * states. Presenter receives lifecycle and user events from the view. The activity calls subscribe
 * and then provideWeenData on resume and unSubscribe on pause, and the presenter pushes data back
 * through the View methods.
 */
package fr.garrarix.ween_detail;

import fr.garrarix.base.BaseContract;
import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.ween_detail.view.SetpointType;

import rx.Observable;

interface WeenDetailScreenContract {
  interface Model {
    void setWeenSiteId(final String weenId);

    Observable<Boolean> setCurrentPlanningSetpoint(float currentPlanningSetpoint);

    Observable<Boolean> setSetpointTemperature(float setpointTemperature);

    Observable<Boolean> setHibernationTemperature(float hibernationTemperature);

    Observable<Boolean> setCommandMode(int commandMode);

    boolean isValidInternalTemperature();

    boolean isValidInternalHumidity();

    /**
     * The activity reads -1, 0 and -2 as unknown battery, low battery and no actuator; any other
     * value hides the status icon.
     */
    int getVoltageStatus();

    int getInternalHumidity();

    /**
     * The activity treats 2 as hibernation.
     */
    int getWeenCommandMode();

    String getWeenName();

    float getHibernationTemperature();

    float getComfortSetpoint();

    /**
     * The view treats a value above zero as a planning setpoint to show.
     */
    float getCurrentPlanningSetpoint();

    float getInternalTemperature();

    float getExternalTemperature();

    int getExternalHumidity();

    String getWeather();

    Observable<WeenChartsCollection> getInternalTemperatureChart();
  }

  // --------------------------------------------> End of model

  // --------------------------------------------> View
  interface View extends BaseContract.View {
    void setTitle(final String weenName);

    void setVoltageStatus(int status);

    /**
     * Asked for after onSetCommandModeClicked. The dialog's answer returns through
     * onSetCommandModeConfirmed.
     */
    void showSetCommandModeConfirmDialog(int mode);

    void setSetpoint(int commandMode, float comfortSetpoint, float planningSetpoint,
        float hibernationSetpoint);

    void setInternalExternalValues(boolean isValidInternalTemperature, float internalTemperature,
        boolean isValidInternalHumidity, int internalHumidity,
        float externalTemperature, int externalHumidity, String weather);

    void showSetCommandModeLoading();

    void hideSetCommandModeLoading();

    void showSetSetpointLoading();

    void hideSetSetpointLoading();

    void setInternalTemperatureChart(WeenChartsCollection weenChart);
  }

  // -----------------------------------> End of view

  // -----------------------------------> Presenter
  interface Presenter {
    /**
     * The view and site id are given before provideWeenData is called.
     */
    void subscribe(final View view, final String weenId);

    void unSubscribe();

    void provideWeenData();

    /**
     * Called with the page's type and its new value whenever a setpoint page changes.
     */
    void onSetpointChanged(SetpointType type, float setpoint);

    void onSetCommandModeClicked(int mode);

    void onSetCommandModeConfirmed(int mode, boolean confirmed);
  }
  // ------------------------------------> End of presenter
}
