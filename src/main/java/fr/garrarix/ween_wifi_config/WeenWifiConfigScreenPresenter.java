/*
 * Drives the Wi-Fi setup screen between the view and the model. subscribe has to come first: it
 * stores the view, points the model at the site and sets the title. provideWifiList fills the SSID
 * list, and onSsidSelected enables Continue only for non-5 GHz networks. onConnectButtonClicked
 * and onSaveButtonClicked collect the SSID and password into fields, then updateWeenSite runs the
 * model's configuration chain and turns its errors into specific dialogs. onRetryButtonClicked
 * reruns it with the stored pair, and unSubscribe cancels both subscriptions.
 */
package fr.garrarix.ween_wifi_config;

import androidx.annotation.NonNull;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import java.util.List;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

/**
 * Ween Wifi Configuration Screen Presenter class.
 *
 * <br/>
 */
public class WeenWifiConfigScreenPresenter implements WeenWifiConfigScreenContract.Presenter {

    /**
     * Null until subscribe. Every view call outside subscribe sits behind a null check.
     */
    private WeenWifiConfigScreenContract.View view;

    // variables
    private WeenWifiConfigScreenContract.Model model;
    /**
     * The SSID and password are stored so onRetryButtonClicked can resend the same pair. The
     * password is "wps" when WPS was chosen.
     */
    private String mHomeWifiSSID;
    private String mHomeWifiPassword;
    /**
     * Last list sent to the view. onSsidSelected reads positions from it, so they must follow the
     * order given to displayCurrentAvailableWifiSsidList.
     */
    private List<String> mWifiList;
    // subscriptions
    private Subscription mProvideWifiListSubscription;
    /**
     * Kept so unSubscribe can cancel the configuration chain.
     */
    private Subscription mUpdateWeenSiteSubscription;


    /**
     * Ween wifi configuration Presenter constructor.
     */
    public WeenWifiConfigScreenPresenter(WeenWifiConfigScreenContract.Model model) {

        this.model = model;
    }

    @Override
    public void subscribe(@NonNull WeenWifiConfigScreenContract.View aView, String weenSiteId) {

        this.view = aView;
        // initialize Wifi config model with specified ween site id
        model.setWeenSiteId(weenSiteId);
        // set title
        view.setTitle(model.getWeenName());
    }

    @Override
    public void provideWifiList() {

        // Cancels any scan still running, so only the newest request reaches the view.
        WeenUtils.unSubscribe(mProvideWifiListSubscription);
        if (view != null) {
            // show waiting animation
            view.showWaitingAnimation();
        }

        // onCompleted is left empty because onNext and onError already hide the waiting animation.
        mProvideWifiListSubscription = model.getWifiList()
                                               .compose(RxCompose.mySchedulers())
                                               .subscribe(new Observer<List<String>>() {
                                                   @Override
                                                   public void onCompleted() {

                                                   }

                                                   @Override
                                                   public void onError(Throwable e) {

                                                       if (view != null) {
                                                           // hide waiting animation
                                                           view.hideWaitingAnimation();
                                                           // error processing
                                                           if (e instanceof WeenErrorException) {
                                                               // A missing sphere network gets its own screen; any
                                                               // other error goes to showError.
                                                               WeenError weenError = ((WeenErrorException) e).getWeenError();
                                                               if (weenError.equals(WeenError.NO_SPHERE_SSID)) {
                                                                   view.displayNotDetectedSphereWifi();
                                                                   return;
                                                               }
                                                           }
                                                           // common error processing
                                                           view.showError(e);
                                                       }
                                                   }

                                                   @Override
                                                   public void onNext(List<String> wifiList) {

                                                       if (view != null) {
                                                           view.hideWaitingAnimation();
                                                           // Stored before display, so later selections index
                                                           // the same list the user sees.
                                                           mWifiList = wifiList;
                                                           // display current available in range wifi SSIDs
                                                           view.displayCurrentAvailableWifiSsidList(wifiList);
                                                           // display found weenSphere Wifi SSID
                                                           view.displayWeenSphereWifiSsid(model.getSphereWifi());
                                                       }
                                                   }
                                               });
    }

    /**
     * Positions at or past the end of the list are ignored. Example: with ["Home", "Box"] where
     * Box is 5 GHz, position 1 shows the 5 GHz error and disables Continue, and position 0 enables
     * it.
     */
    @Override
    public void onSsidSelected(int position) {

        if (position < mWifiList.size()) {
            String ssid = mWifiList.get(position);
            if (model.isWifi5GHz(ssid)) {
                if (view != null) {
                    // show error
                    view.showWifi5GHzError();
                    // and set status to disabled button
                    view.enableContinue(false);
                }
            } else {
                if (view != null)
                    view.enableContinue(true);
            }
        }
    }

    /**
     * The scan is stopped first, so a late scan result cannot replace the list after a choice is
     * made.
     */
    @Override
    public void onConnectButtonClicked(String ssid) {
        // stop watching for new ssid's
        stopWifiScanNewSsidBroadCastReceiver();
        // connect to Home Wifi process
        if (view != null) {
            // save ssid
            mHomeWifiSSID = ssid;
            // check input data
            if (mHomeWifiSSID.length() == 0) {
                // show select wifi SSID error
                view.showError(new WeenErrorException(WeenError.NO_WIFI_SSID));
            } else {
                // show enter wifi password dialog
                view.showWifiPasswordDialog(ssid, mHomeWifiPassword);
            }
        }
    }

    /**
     * An empty password is refused only when WPS is off. With WPS on, the typed text is ignored
     * and "wps" is sent instead.
     */
    @Override
    public void onSaveButtonClicked(String password, boolean isWPS) {

        if (view != null) {
            if (!isWPS && password.length() == 0) {
                view.showWifiPasswordError();

            } else {  // dismiss dialog
                view.hideWifiPasswordDialog();

                mHomeWifiPassword = isWPS ? "wps" : password;
                // update ween site to configure wifi
                updateWeenSite(mHomeWifiSSID, mHomeWifiPassword);
            }
        }
    }

    /**
     * Resends the stored pair, so it depends on onSaveButtonClicked having set both.
     */
    @Override
    public void onRetryButtonClicked() {

        // update ween site to configure wifi
        updateWeenSite(mHomeWifiSSID, mHomeWifiPassword);
    }

    /**
     * Private method to update ween site and configure Ween Sphere connection on AP selected
     *
     * @param homeWifiSsid Home Wifi SSID with Internet access
     * @param homeWifiPassword Home Wifi password
     */
    private void updateWeenSite(String homeWifiSsid, String homeWifiPassword) {

        // Success is shown in onCompleted, and the emitted Boolean in onNext is ignored.
        if (view != null)
            view.showConfigurationWaitingAnimation();

        // update ween site and configure ween sphere
        mUpdateWeenSiteSubscription = model.updateWeenSite(homeWifiSsid, homeWifiPassword)
                                              // map scheduling
                                              .compose(RxCompose.mySchedulers())
                                              // subscribe logic to the rxjava chain
                                              .subscribe(new Subscriber<Boolean>() {
                                                  @Override
                                                  public void onCompleted() {

                                                      if (view != null) {
                                                          // hide waiting animation
                                                          view.hideConfigurationWaitingAnimation();
                                                          // show success dialog
                                                          view.showSuccessDialog();

                                                      }
                                                  }

                                                  // The three sphere errors each get a dedicated view;
                                                  // any other error falls through to showError.
                                                  @Override
                                                  public void onError(Throwable e) {

                                                      if (view != null) {
                                                          // hide waiting animation
                                                          view.hideConfigurationWaitingAnimation();
                                                          // set correspondent dialog
                                                          if (WeenUtils.isWeenError(e, WeenError.SPHERE_NOT_PAIRED_YET)) {
                                                              // show configuration in progress dialog
                                                              view.showConfigurationInProgress();

                                                          } else if (WeenUtils.isWeenError(e, WeenError.SPHERE_CONNECT_ERROR)) {
                                                              // show retry dialog
                                                              view.showRetryConfigurationDialog();

                                                          } else if (WeenUtils.isWeenError(e, WeenError.INCORRECT_SPHERE_ERROR)) {
                                                              // show error
                                                              view.showIncorrectSphereError();

                                                          } else {
                                                              // show error
                                                              view.showError(e);
                                                          }
                                                      }
                                                  }

                                                  @Override
                                                  public void onNext(Boolean status) {

                                                  }
                                              });
    }

    /**
     * Cancels both chains, so their callbacks stop reaching the view. The view field itself stays
     * set.
     */
    @Override
    public void unSubscribe() {

        // stop wifi list subscription
        stopWifiScanNewSsidBroadCastReceiver();
        // unsubscribe from ween site update subscription
        WeenUtils.unSubscribe(mUpdateWeenSiteSubscription);
        mUpdateWeenSiteSubscription = null;
    }

    /**
     * Method to stop provide wifi list subscription
     */
    private void stopWifiScanNewSsidBroadCastReceiver() {
        // Cleared after cancelling, so a later unsubscribe has nothing left to cancel.
        WeenUtils.unSubscribe(mProvideWifiListSubscription);
        mProvideWifiListSubscription = null;
    }
}
