/*
 * Validates the sign-up form and, when it passes, asks the model to create the account on an IO
 * thread, with results delivered on the Android main thread. The view is attached by subscribe and
 * cleared by unSubscribe, and every view call is guarded by a null check, so a request finishing
 * while detached changes nothing on screen. Success is signalled by completion of the model's
 * stream, after which the view is handed the login and password for the confirmation.
 */
package fr.garrarix.ween_signup;

import androidx.annotation.NonNull;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.util.common.WeenUtils;

import rx.Observer;
import rx.Subscription;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

/**
 * Signup screen presenter
 */

public class SignupScreenPresenter implements SignupScreenContract.Presenter {

    // Minimum password length
    private static final int passwordLengthMin = 6;

    // View
    private SignupScreenContract.View view;
    // Rx
    private Subscription mSignUpSubscription;
    // Model
    private SignupScreenContract.Model model;

    //Constructor
    public SignupScreenPresenter(SignupScreenContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(@NonNull SignupScreenContract.View view) {
        // Only stores the view; unSubscribe later clears it.
        this.view = view;
    }

    @Override
    public void unSubscribe() {
        // The pending request is handed to WeenUtils.unSubscribe and forgotten. Dropping the view
        // means any callback that still arrives skips all UI work.
        WeenUtils.unSubscribe(mSignUpSubscription);
        mSignUpSubscription= null;
        view = null;
    }

    private void showError(final Throwable e) {
        if (view != null) {
            view.showError(e);
        }
    }

    @Override
    public void onSignupButtonClicked(final String name, final String login, final String password, final String confirm) {
        // Check that all inputs are filled in or else show an error feedback
        if (name.length() == 0 || login.length() == 0 || password.length() == 0 || confirm.length() == 0) {
            // All four values must be non-null. Any empty one, for example an empty confirmation,
            // yields MISSING_INPUT before the password check runs.
            if (view != null) view.showError(new WeenErrorException(WeenError.MISSING_INPUT));
            return;
        }
        // The password and its confirmation are checked together; any result but NO_ERROR is shown
        // and no request is sent.
        WeenError error = WeenUtils.checkPassword(password, confirm);

        switch (error) {
            case NO_ERROR:
                if (view != null) {
                    view.showSignUpLoading();
                }

                // subscribeOn moves the account creation to the IO scheduler, and observeOn brings
                // every callback back to the main thread, where view calls are allowed.
                mSignUpSubscription = model.createNewUserAccount(name, login, password)
                                            .subscribeOn(Schedulers.io())
                                            .observeOn(AndroidSchedulers.mainThread())
                                            .subscribe(new Observer<Boolean>() {
                                                @Override
                                                public void onCompleted() {
                                                    // Completion, not the emitted Boolean, triggers the
                                                    // confirmation: a stream that emits false and then
                                                    // completes still shows it.
                                                    if (view != null) {
                                                        view.hideSignUpLoading();
                                                        view.showSignedUpConfirmation(login, password);
                                                    }
                                                }

                                                @Override
                                                public void onError(Throwable e) {
                                                    if (view != null) {
                                                        view.hideSignUpLoading();
                                                        view.showError(e);
                                                    }
                                                }

                                                @Override
                                                public void onNext(Boolean isUserCreated) {
                                                    // Nothing to do
                                                }
                                            });
                break;

            default:
                showError(new WeenErrorException(error));
                break;
        }
    }
}
