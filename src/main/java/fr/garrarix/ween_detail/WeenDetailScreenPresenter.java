/*
 * Drives the detail screen between a view and the Model. subscribe must come first: it attaches
 * the view and makes the model load the site. After that, provideWeenData pushes all current
 * values to the view and starts the chart load. Edits go through onSetCommandModeConfirmed and
 * onSetpointChanged, which show a loading state and run the model call. On success or error they
 * redraw the setpoints from the model, so the view matches the cached state. unSubscribe cancels
 * the tracked subscriptions and drops the view, and callbacks that touch the view check it for
 * null first.
 */
package fr.garrarix.ween_detail;

import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;
import fr.garrarix.ween_detail.view.SetpointType;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

public class WeenDetailScreenPresenter implements WeenDetailScreenContract.Presenter {

    private WeenDetailScreenContract.View view;
    private WeenDetailScreenContract.Model model;
    /**
     * There is one field per kind of operation. Starting a second operation of the same kind
     * overwrites the reference, and only the newest one is cancelled by unSubscribe.
     */
    private Subscription mSetCommandModeSubscription;
    private Subscription mSetSetpointSubscription;
    private Subscription mGetChartSubscription;

    WeenDetailScreenPresenter(WeenDetailScreenContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(WeenDetailScreenContract.View weenDetailView, String siteId) {
        this.view = weenDetailView;
        // The site is loaded before any getter runs, and provideWeenData relies on this.
        model.setWeenSiteId(siteId);
    }

    @Override
    public void provideWeenData() {
        if (view != null) {
            final int commandMode = model.getWeenCommandMode();

            view.setTitle(model.getWeenName());
            view.setSetpoint(commandMode, model.getComfortSetpoint(), model.getCurrentPlanningSetpoint(), model.getHibernationTemperature());
            view.setInternalExternalValues(
                    model.isValidInternalTemperature(),
                    model.getInternalTemperature(),
                    model.isValidInternalHumidity(),
                    model.getInternalHumidity(),
                    model.getExternalTemperature(),
                    model.getExternalHumidity(),
                    model.getWeather()
            );

            view.setVoltageStatus(model.getVoltageStatus());

            // The chart request starts only when a view is attached.
            getInternalTemperatureChart();
        }
    }

    @Override
    public void onSetCommandModeClicked(int commandMode) {
        if (view != null) {
            // This only asks for confirmation; the actual change waits for
            // onSetCommandModeConfirmed.
            view.showSetCommandModeConfirmDialog(commandMode);
        }
    }

    @Override
    public void onSetCommandModeConfirmed(int commandMode, boolean isConfirmed) {
        if (isConfirmed) {
            if (view != null) {
                view.showSetCommandModeLoading();
            }

            // The model updates its cache in doOnCompleted, which runs before this observer's
            // onCompleted. So the getters below already see the new mode.
            mSetCommandModeSubscription = model.setCommandMode(commandMode)
                    .compose(RxCompose.mySchedulers())
                    .subscribe(new Observer<Boolean>() {
                        @Override
                        public void onCompleted() {
                            if (view != null) {
                                view.hideSetCommandModeLoading();
                                view.setSetpoint(commandMode,
                                        model.getComfortSetpoint(),
                                        model.getCurrentPlanningSetpoint(),
                                        model.getHibernationTemperature());
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            if (view != null) {
                                view.hideSetCommandModeLoading();
                                view.showError(e);
                                // The cache was not updated on failure, so reading the mode back
                                // from the model returns the view to the previous selection.
                                view.setSetpoint(
                                        model.getWeenCommandMode(),
                                        model.getComfortSetpoint(),
                                        model.getCurrentPlanningSetpoint(),
                                        model.getHibernationTemperature());
                            }
                        }

                        @Override
                        public void onNext(Boolean aBoolean) {

                        }
                    });
        } else {
            if (view != null) {
                // A declined dialog redraws everything from the model, so the view drops the mode
                // that was picked and shows the cached one again.
                view.setSetpoint(model.getWeenCommandMode(),
                        model.getComfortSetpoint(),
                        model.getCurrentPlanningSetpoint(),
                        model.getHibernationTemperature());
            }
        }
    }

    @Override
    public void onSetpointChanged(SetpointType setpointType, float value) {
        final ISetSetpoint setpoint;

        // Picks an ISetSetpoint that pairs the model call with the view redraw for that field. A
        // null setpointType throws NullPointerException at the switch.
        switch (setpointType) {
            case COMFORT:
                setpoint = new ISetSetpoint() {
                    @Override
                    public Observable<Boolean> updateSetpoint(float value) {
                        return model.setSetpointTemperature(value);
                    }

                    @Override
                    public void updateView(float value) {
                        view.setSetpoint(model.getWeenCommandMode(), value, model.getCurrentPlanningSetpoint(), model.getHibernationTemperature());
                    }
                };
                break;
            case PLANNING:
                setpoint = new ISetSetpoint() {
                    @Override
                    public Observable<Boolean> updateSetpoint(float value) {
                        return model.setCurrentPlanningSetpoint(value);
                    }

                    @Override
                    public void updateView(float value) {
                        view.setSetpoint(model.getWeenCommandMode(), model.getComfortSetpoint(), value, model.getHibernationTemperature());
                    }
                };
                break;
            // Every type other than COMFORT and PLANNING edits the hibernation temperature.
            default:
                setpoint = new ISetSetpoint() {
                    @Override
                    public Observable<Boolean> updateSetpoint(float value) {
                        return model.setHibernationTemperature(value);
                    }

                    @Override
                    public void updateView(float value) {
                        view.setSetpoint(model.getWeenCommandMode(), model.getComfortSetpoint(), model.getCurrentPlanningSetpoint(), value);
                    }
                };
                break;
        }

        if (view != null) {
            view.showSetSetpointLoading();
        }

        // On success, only the edited field takes the new value and the others come from the
        // model. For example, a COMFORT change to 21.5 redraws with 21.5 plus the cached planning
        // and hibernation values.
        mSetSetpointSubscription = setpoint.updateSetpoint(value)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideSetSetpointLoading();
                            // updateView uses view without its own null check, so it is only
                            // called here, inside the check.
                            setpoint.updateView(value);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideSetSetpointLoading();
                            view.showError(e);
                            // A failure redraws every field from the unchanged cache.
                            view.setSetpoint(model.getWeenCommandMode(),
                                    model.getComfortSetpoint(),
                                    model.getCurrentPlanningSetpoint(),
                                    model.getHibernationTemperature());
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

    private void getInternalTemperatureChart() {
        // This emits either the charts already cached on the item or, after the model's 500 ms
        // delay and network fetch, newly loaded ones.
        mGetChartSubscription = model.getInternalTemperatureChart()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Observer<WeenChartsCollection>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(WeenChartsCollection weenChartsCollection) {
                        if (view != null) {
                            view.setInternalTemperatureChart(weenChartsCollection);
                        }
                    }
                });
    }

    @Override
    public void unSubscribe() {
        // The fields may still be null here if that kind of operation was never started.
        WeenUtils.unSubscribe(mSetCommandModeSubscription);
        WeenUtils.unSubscribe(mSetSetpointSubscription);
        WeenUtils.unSubscribe(mGetChartSubscription);

        mSetCommandModeSubscription = null;
        mSetSetpointSubscription = null;
        mGetChartSubscription = null;

        // Clearing the view makes any callback that still fires skip its view updates.
        view = null;
    }

    /**
     * A strategy used by onSetpointChanged, so that one observer handles all three kinds of
     * setpoint.
     */
    private interface ISetSetpoint {
        Observable<Boolean> updateSetpoint(float value);
        void updateView(float value);
    }
}
