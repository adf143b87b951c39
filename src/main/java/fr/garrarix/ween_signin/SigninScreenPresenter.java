/*
 * Drives the sign-in screen. It validates typed credentials, then runs sign-in, device
 * registration and password reset through the model as Rx streams, and turns each stream's events
 * into view calls such as loading dialogs, errors and navigation. The view is attached by
 * subscribe and dropped by unSubscribe, and every callback checks it for null, so results that
 * arrive while detached are discarded. A successful sign-in that returns an empty device id leads
 * to the add-device popup, whose button then drives onAddNewPhoneButtonClicked; any other id goes
 * straight to the home screen.
 */
package fr.garrarix.ween_signin;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

/**
 * Signin screen presenter
 */

public class SigninScreenPresenter implements SigninScreenContract.Presenter {

    // View
    @Nullable
    private SigninScreenContract.View view;
    // Rx
    private Subscription mAddPhoneSubscription;
    /**
     * Also holds the reset-password request, so a later sign-in or reset replaces whichever
     * request was stored last.
     */
    private Subscription mSignInSubscription;
    // Model
    private SigninScreenContract.Model model;

    //Constructor
    public SigninScreenPresenter(SigninScreenContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(@NonNull SigninScreenContract.View view) {
        // Only stores the view; feedback from any call made before this point is dropped by the
        // null checks.
        this.view = view;
    }

    @Override
    public void unSubscribe() {
        // Both subscriptions are handed to WeenUtils.unSubscribe before the fields and the view
        // are cleared, so any callback that still fires finds no view to update.
        WeenUtils.unSubscribe(mSignInSubscription);
        WeenUtils.unSubscribe(mAddPhoneSubscription);
        mSignInSubscription = mAddPhoneSubscription = null;
        view = null;
    }

    /**
     * Null-safe error display shared by the validation branches.
     */
    private void showError(final Throwable e) {
        if (view != null) {
            view.showError(e);
        }
    }

    @Override
    public void onSignInButtonClicked(final String email, final String password) {
        // Check that all inputs are filled in or else show an error feedback
        if (email.length() == 0 || password.length() == 0) {
            // Both inputs must be non-null. An empty email or password stops here with
            // MISSING_INPUT, before the password rules or the model are touched.
            showError(new WeenErrorException(WeenError.MISSING_INPUT));
            return;
        }

        // The password is checked only after both fields are non-empty. Any result other than
        // NO_ERROR is shown as a WeenErrorException and no request is made.
        WeenError error = WeenUtils.checkPassword(password);
        switch (error) {
            case NO_ERROR:
                if (view != null) view.showSignInLoading();

                // The emitted string is a device id. onCompleted does nothing, so all outcome
                // handling happens in onNext and onError.
                mSignInSubscription = model.signIn(email, password).compose(RxCompose.mySchedulers()).subscribe(new Observer<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideSignInLoading();
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(String deviceId) {
                        if (view != null) {
                            view.hideSignInLoading();
                            // An empty id ("") opens the popup to add this device, passing the
                            // current device model; any non-empty id goes to the home screen.
                            if (deviceId.length() == 0){
                                view.showPopupAddNewDevice(WeenUtils.getDeviceModel());
                            } else {
                                view.navigateToHomeScreen();
                            }
                        }
                    }

                });
                break;
            default:
                showError(new WeenErrorException(error));
                break;
        }

    }

    @Override
    public void onAddNewPhoneButtonClicked(String deviceName){
        // A blank device name is rejected before the popup is hidden, so the popup stays open and
        // no request is sent.
        if (deviceName.length() == 0) {
            showError(new WeenErrorException(WeenError.MISSING_INPUT));
            return;
        }
        if (view != null) {
            // Hide popup and show loading dialog
            view.hidePopupAddNewDevice();
            view.showSignInLoading();
        }

        // Unlike sign-in, success is judged by completion: onNext ignores the Boolean, and
        // onCompleted hides loading and goes home.
        mAddPhoneSubscription = model.addPhone(deviceName,WeenUtils.getDeviceModel()).compose(RxCompose.mySchedulers()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                Timber.d("onCompleted");
                if (view != null) {
                    view.hideSignInLoading();
                    view.navigateToHomeScreen();
                }
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("onError");
                if (view != null) {
                    view.hideSignInLoading();
                    view.showError(e);
                }
            }

            @Override
            public void onNext(Boolean added) {
                Timber.d("onNext");
               //nothing to do

            }

        });

    }

    @Override
    public void onForgottenPasswordClicked(String email) {
        // Only opens the dialog, passing it the given email; no request is sent until
        // onResetPasswordClicked.
        if (view != null) view.showResetPasswordDialog(email);
    }

    @Override
    public void onResetPasswordClicked(String email) {
        if (view != null){
            view.hideResetPasswordDialog();
            view.showResetPasswordLoading();
        }

        // The dialog is closed before the request starts. onNext both hides loading and reports
        // success, while onCompleted only logs.
        mSignInSubscription = model.resetPassword(email).compose(RxCompose.mySchedulers()).subscribe(new Observer<Boolean>() {
            @Override
            public void onCompleted() {
                Timber.d("onCompleted resetPassword");
                // Nothing to do
            }

            @Override
            public void onError(Throwable e) {
                Timber.e("onError resetPassword: %s",e.getMessage());
                if (view != null) {
                    view.hideResetPasswordLoading();
                    showError(e);
                }
            }

            @Override
            public void onNext(Boolean isInitiated) {
                Timber.d("onNext resetPassword");
                if(view != null) {
                    view.hideResetPasswordLoading();
                    view.showResetPasswordSuccess();
                }
            }

        });
    }

}
