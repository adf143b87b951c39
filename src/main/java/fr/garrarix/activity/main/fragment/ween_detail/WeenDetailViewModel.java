/*
 * Holds the state of a device detail screen as live data fields filled from the model: mode,
 * setpoint and its type, indoor and outdoor readings, an alarm derived from the voltage status,
 * and savings charts. loadSite subscribes a debounced setpoint stream, copies the model data into
 * the fields, then loads savings for the range around the current timestamp. Setpoint taps update
 * the shown value at once, but the model is written only after a second with no further tap,
 * through onSetpointChanged. Mode changes go through selectMode, then confirmMode or cancelMode.
 * pause drops the setpoint stream and pending mode prompts, and onCleared drops chart loading.
 */
package fr.garrarix.activity.main.fragment.ween_detail;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SingleLiveEvent;
import fr.garrarix.base.viewmodel.SiteViewModel;
import fr.garrarix.base.viewmodel.UnsafeLiveData;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.TimestampSelector;
import fr.garrarix.util.common.WeenUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Observable;
import rx.Single;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.subjects.PublishSubject;

public class WeenDetailViewModel extends SiteViewModel<WeenDetailModel> {
  /**
   * Debounce window: taps less than a second apart collapse into a single model write of the last
   * value.
   */
  private static final int SETPOINT_DEBOUNCE_MS = 1000;
  /**
   * Each tap moves the setpoint by half a unit, e.g. 20.0 to 20.5.
   */
  private static final float SETPOINT_STEP = 0.5f;

  enum Alarm {
    ALARM_NONE, ALARM_THERMOSTAT_NOT_CONNECTED, ALARM_ACTUATOR_NOT_CONNECTED
  }

  enum SetpointType {
    COMFORT, PLANNING, HIBERNATION
  }

  /**
   * Published only when the model has data, an indoor temperature, and a status other than -1 or
   * -2.
   */
  static class Voltage {
    int status;
    int percent;

    public Voltage(int status, int percent) {
      this.status = status;
      this.percent = percent;
    }
  }

  final SafeLiveData<Boolean> mIsOutdatedFirmware = new SafeLiveData<>();
  final SafeLiveData<Integer> mMode = new SafeLiveData<>();
  final SafeLiveData<Integer> mModeConfirm = new SafeLiveData<>();
  final SafeLiveData<Integer> mModeInfo = new SafeLiveData<>();
  final UnsafeLiveData<Voltage> mVoltage = new UnsafeLiveData<>();
  /**
   * Starts at ALARM_NONE so no alarm shows before data is read.
   */
  final SafeLiveData<Alarm> mAlarm = new SafeLiveData<>(Alarm.ALARM_NONE);
  final SafeLiveData<Boolean> mActuatorNotRegistered = new SafeLiveData<>(false);
  final SafeLiveData<Float> mSetpoint = new SafeLiveData<>();
  final SafeLiveData<SetpointType> mSetpointType = new SafeLiveData<>();
  final SafeLiveData<Boolean> mSetpointSelector = new SafeLiveData<>();
  final UnsafeLiveData<Float> mInTemperature = new UnsafeLiveData<>();
  final UnsafeLiveData<Integer> mInHumidity = new UnsafeLiveData<>();
  final SafeLiveData<Float> mOutTemperature = new SafeLiveData<>();
  final SafeLiveData<Integer> mOutHumidity = new SafeLiveData<>();
  final SafeLiveData<Boolean> mSavingsLoading = new SafeLiveData<>();
  final SafeLiveData<Charts> mSavings = new SafeLiveData<>();
  final SingleLiveEvent<Void> mGoToSavings = new SingleLiveEvent<>();
  final SingleLiveEvent<Void> mGoToSavingsIncomplete = new SingleLiveEvent<>();

  /**
   * Receives every stepped setpoint; loadSite subscribes to it debounced, so only the last value
   * of a burst reaches the model.
   */
  private final PublishSubject<Float> mOnSetpointChangedSubject = PublishSubject.create();
  private Subscription mSetpointChangeSubscription;
  private Subscription mChartsSubscription;
  /**
   * Working copy stepped by the increase and decrease methods and re-read from the model by
   * getCurrentSetpoint; between a tap and the debounced write it can be ahead of the model.
   */
  private float mCurrentSetpoint;

  @Inject
  WeenDetailViewModel(WeenDetailModel model) {
    super(model);
  }

  public SafeLiveData<Boolean> getIsOutdatedFirmware() {
    return mIsOutdatedFirmware;
  }

  public SafeLiveData<Integer> getMode() {
    return mMode;
  }

  public SafeLiveData<Integer> getModeConfirm() {
    return mModeConfirm;
  }

  public SafeLiveData<Integer> getModeInfo() {
    return mModeInfo;
  }

  public UnsafeLiveData<Voltage> getVoltage() {
    return mVoltage;
  }

  public SafeLiveData<Alarm> getAlarm() {
    return mAlarm;
  }

  public SafeLiveData<Boolean> getActuatorNotRegistered() {
    return mActuatorNotRegistered;
  }

  public SafeLiveData<Float> getSetpoint() {
    return mSetpoint;
  }

  public SafeLiveData<SetpointType> getSetpointType() {
    return mSetpointType;
  }

  public SafeLiveData<Boolean> getSetpointSelector() {
    return mSetpointSelector;
  }

  public UnsafeLiveData<Float> getInTemperature() {
    return mInTemperature;
  }

  public UnsafeLiveData<Integer> getInHumidity() {
    return mInHumidity;
  }

  public SafeLiveData<Float> getOutTemperature() {
    return mOutTemperature;
  }

  public SafeLiveData<Integer> getOutHumidity() {
    return mOutHumidity;
  }

  public SafeLiveData<Boolean> getSavingsLoading() {
    return mSavingsLoading;
  }

  public SafeLiveData<Charts> getSavings() {
    return mSavings;
  }

  public SingleLiveEvent<Void> getGoToSavings() {
    return mGoToSavings;
  }

  public SingleLiveEvent<Void> getGoToSavingsIncomplete() {
    return mGoToSavingsIncomplete;
  }

  @Override
  protected void loadSite() {
    mSetpointChangeSubscription = mOnSetpointChangedSubject
        .debounce(SETPOINT_DEBOUNCE_MS, TimeUnit.MILLISECONDS)
        .observeOn(AndroidSchedulers.mainThread())
        .subscribe(this::onSetpointChanged);
    loadWeenData();

    TimestampSelector dateSelector = new TimestampSelector(WeenUtils.getCurrentTimestamp());
    loadSavings(dateSelector.getTimestampStart(), dateSelector.getTimestampEnd());
  }

  @Override
  public void pause() {
    super.pause();
    // Any stepped value still waiting out the debounce window is dropped and not written.
    WeenUtils.unSubscribe(mSetpointChangeSubscription);
    cancelMode();
  }

  @Override
  public void onCleared() {
    super.onCleared();
    WeenUtils.unSubscribe(mChartsSubscription);
    // Nulled so a later unsubscribe call has nothing left to cancel.
    mChartsSubscription = null;
  }

  /**
   * Reads the stored setpoint that matches the current type and caches it in mCurrentSetpoint, so
   * the next step starts from the model value. mSetpointType must already hold a value; callers
   * set it first.
   */
  private float getCurrentSetpoint() {
    switch (mSetpointType.getValue()) {
      case COMFORT:
        mCurrentSetpoint = mModel.getComfortSetpoint();
        break;
      case PLANNING:
        mCurrentSetpoint = mModel.getCurrentPlanningSetpoint();
        break;
      case HIBERNATION:
        mCurrentSetpoint = mModel.getHibernationSetpoint();
        break;
    }
    return mCurrentSetpoint;
  }

  private void loadWeenData() {
    int mode = mModel.getMode();
    mMode.setValue(mode);

    // Mode 2 is hibernation
    if (mode == 2) {
      mSetpointType.setValue(SetpointType.HIBERNATION);
      mSetpointSelector.setValue(false);
    } else {
      // A planning setpoint above zero means planning applies, and the selector is shown only
      // then; zero or below falls back to comfort.
      float currentPlanningSetpoint = mModel.getCurrentPlanningSetpoint();
      if (currentPlanningSetpoint > 0) {
        mSetpointType.setValue(SetpointType.PLANNING);
        mSetpointSelector.setValue(true);
      } else {
        mSetpointType.setValue(SetpointType.COMFORT);
        mSetpointSelector.setValue(false);
      }
    }

    mSetpoint.setValue(getCurrentSetpoint());

    // Kept in a local because null here means the thermostat is not connected.
    Float inTemperature = mModel.getInTemperature();
    mInTemperature.setValue(inTemperature);
    mInHumidity.setValue(mModel.getInHumidity());
    mOutTemperature.setValue(mModel.getOutTemperature());
    mOutHumidity.setValue(mModel.getOutHumidity());
    mIsOutdatedFirmware.setValue(mModel.isOutdatedFirmware());

    // Voltage status -1: actuator not connected, -2: actuator not registered
    int voltageStatus = mModel.getVoltageStatus();
    // With no data, the alarm, the registration flag and the voltage keep their previous values.
    if (!mModel.hasNoData()) {
      // Order matters: a missing indoor temperature wins over the voltage status, e.g. null
      // temperature with status -1 gives the thermostat alarm.
      if (inTemperature == null) {
        mAlarm.setValue(Alarm.ALARM_THERMOSTAT_NOT_CONNECTED);
        mActuatorNotRegistered.setValue(false);
        mVoltage.reset();
      } else if (voltageStatus == -1) {
        mAlarm.setValue(Alarm.ALARM_ACTUATOR_NOT_CONNECTED);
        mActuatorNotRegistered.setValue(false);
        mVoltage.reset();
      } else if (voltageStatus == -2) {
        mAlarm.setValue(Alarm.ALARM_NONE);
        mActuatorNotRegistered.setValue(true);
        mVoltage.reset();
      } else {
        mAlarm.setValue(Alarm.ALARM_NONE);
        mActuatorNotRegistered.setValue(false);
        mVoltage.setValue(new Voltage(voltageStatus, mModel.getVoltagePercent()));
      }
    }
  }

  /**
   * Shows the chosen mode at once; the current model mode raises an info event, any other mode
   * raises a confirm event that waits for confirmMode or cancelMode.
   */
  void selectMode(int mode) {
    mMode.setValue(mode);
    if (mode == mModel.getMode()) {
      mModeInfo.setValue(mode);
    } else {
      mModeConfirm.setValue(mode);
    }
  }

  void cancelMode() {
    mModeConfirm.reset();
    mModeInfo.reset();
    // Reverts the shown mode to the one the model holds.
    mMode.setValue(mModel.getMode());
  }

  void confirmMode() {
    // Takes the mode that selectMode stored.
    int mode = mMode.getValue();
    mModeConfirm.reset();

    mLoading.setValue(true);

    // On success, modes 0 and 1 derive planning or comfort as loadWeenData does, and every other
    // mode is treated as hibernation; the shown setpoint is then reloaded for the new type.
    mSubscription = mModel.setMode(mode)
        .compose(RxCompose.myCompletableSchedulers())
        .subscribe(() -> {
          mLoading.setValue(false);
          if (mode == 1 || mode == 0) {
            if (mModel.getCurrentPlanningSetpoint() > 0) {
              mSetpointType.setValue(SetpointType.PLANNING);
              mSetpointSelector.setValue(true);
            } else {
              mSetpointType.setValue(SetpointType.COMFORT);
              mSetpointSelector.setValue(false);
            }
          } else {
            mSetpointType.setValue(SetpointType.HIBERNATION);
            mSetpointSelector.setValue(false);
          }
          mSetpoint.setValue(getCurrentSetpoint());
        }, e -> {
          mLoading.setValue(false);
          mError.setValue(e);
          // On failure the pending prompts are cleared and the shown mode reverts to the model's.
          cancelMode();
        });
  }

  /**
   * Runs on the main thread once the debounce window passes, and sends the value to the setter for
   * the current type; the default branch covers HIBERNATION.
   */
  private void onSetpointChanged(float setpoint) {
    Completable completable;
    switch (mSetpointType.getValue()) {
      case COMFORT:
        completable = mModel.setSetpoint(setpoint);
        break;
      case PLANNING:
        completable = mModel.setCurrentPlanningSetpoint(setpoint);
        break;
      default:
        completable = mModel.setHibernationSetpoint(setpoint);
        break;
    }
    mLoading.setValue(true);
    mSubscription = completable
        .compose(RxCompose.myCompletableSchedulers())
        .subscribe(() -> {
          mLoading.setValue(false);
          // Success and failure both re-read the model, so after a failed write the display and
          // mCurrentSetpoint return to the stored value.
          mSetpoint.setValue(getCurrentSetpoint());
        }, e -> {
          mLoading.setValue(false);
          mError.setValue(e);
          mSetpoint.setValue(getCurrentSetpoint());
        });
  }

  /**
   * Only switches which stored value is shown; nothing is written to the model.
   */
  void setPlanningSetpoint(boolean selected) {
    mSetpointType.setValue(selected ? SetpointType.PLANNING : SetpointType.COMFORT);
    mSetpoint.setValue(getCurrentSetpoint());
  }

  /**
   * Lower bound is 5.0 for both types, e.g. 5.5 goes to 5.0 and a further tap does nothing. The
   * new value shows at once, while the model write goes through the debounced subject.
   */
  public void decreaseSetpoint() {
    boolean isHibernation = mSetpointType.getValue() == SetpointType.HIBERNATION;
    boolean valid = false;
    if (isHibernation && mCurrentSetpoint > 5.0f) {
      mCurrentSetpoint -= SETPOINT_STEP;
      valid = true;
    } else if (!isHibernation && mCurrentSetpoint > 5.0f) {
      mCurrentSetpoint -= SETPOINT_STEP;
      valid = true;
    }
    if (valid) {
      mSetpoint.setValue(mCurrentSetpoint);
      mOnSetpointChangedSubject.onNext(mCurrentSetpoint);
    }
  }

  /**
   * Upper bound is 20.0 in hibernation and 35.0 otherwise; the check happens before adding, so
   * 19.5 reaches 20.0 and stops, while a start value such as 19.8 would reach 20.3.
   */
  public void increaseSetpoint() {
    boolean isHibernation = mSetpointType.getValue() == SetpointType.HIBERNATION;
    boolean valid = false;
    if (isHibernation && mCurrentSetpoint < 20.0f) {
      mCurrentSetpoint += SETPOINT_STEP;
      valid = true;
    } else if (!isHibernation && mCurrentSetpoint < 35.0f) {
      mCurrentSetpoint += SETPOINT_STEP;
      valid = true;
    }
    if (valid) {
      mSetpoint.setValue(mCurrentSetpoint);
      mOnSetpointChangedSubject.onNext(mCurrentSetpoint);
    }
  }

  /**
   * Fires exactly one of the two navigation events, depending on whether the model reports the
   * site settings as complete.
   */
  public void goToSavings() {
    if (mModel.isSiteSettingsCompleteForSavings()) {
      mGoToSavings.call();
    } else {
      mGoToSavingsIncomplete.call();
    }
  }

  /**
   * Cancels any earlier chart request first, so a slower response for an older range cannot
   * overwrite a newer one. A cached chart is shown at once. On a fetch error only the loading flag
   * clears, and mSavings keeps its previous chart.
   */
  public void loadSavings(long startTime, long endTime) {
    Charts cacheChart = mModel.getCacheChart(startTime, endTime);
    WeenUtils.unSubscribe(mChartsSubscription);
    if (cacheChart != null) {
      mSavingsLoading.setValue(false);
      mSavings.setValue(cacheChart);
    } else {
      mSavingsLoading.setValue(true);
      mChartsSubscription = getChart(startTime, endTime)
          .compose(RxCompose.mySingleSchedulers())
          .subscribe(charts -> {
            mSavingsLoading.setValue(false);
            mSavings.setValue(charts);
          }, e -> mSavingsLoading.setValue(false));
    }
  }

  /**
   * Waits 500 ms before asking the model, so when the range changes again within that time, the
   * unsubscribe in loadSavings cancels the earlier request before it starts.
   */
  private Single<Charts> getChart(long startTime, long endTime) {
    return Observable.timer(500, TimeUnit.MILLISECONDS)
        .toSingle()
        .flatMap(tick -> mModel.getChart(startTime, endTime));
  }
}
