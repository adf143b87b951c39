/*
 * Drives the user account screens: a main view that shows nickname, email and newsletter status
 * and offers sign-out, an email-change view and a password-change view, all served by one model.
 * Each view attaches with its subscribe method and detaches with its unSubscribe method. Every
 * callback checks its view field for null, so results that arrive after detach are dropped. Email
 * and password changes take two steps: the save handler checks the input and stores the new value,
 * then the confirm handler checks the current password and calls the model with the stored value.
 * The newsletter, email and password requests all share mUpdateInfoSubscription.
 */
package fr.garrarix.ween_user_account;

import androidx.annotation.NonNull;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenUserData;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Observer;
import rx.Subscription;

import timber.log.Timber;

public class UserAccountScreenPresenter implements UserAccountScreenContract.Presenter {

    /**
     * Model
     */
    private UserAccountScreenContract.Model model;

    /**
     * Views
     */
    // Main
    private UserAccountScreenContract.View.Main viewMain;
    // Email
    private UserAccountScreenContract.View.Email viewEmail;
    // Password
    private UserAccountScreenContract.View.Password viewPassword;

    /**
     * Subscriptions
     */
    private Subscription mProvideUserDataSubscription;
    /**
     * Shared by the newsletter, email and password requests. Starting one overwrites the reference
     * to any earlier one, and each of the three unSubscribe methods cancels whatever it holds at
     * that moment.
     */
    private Subscription mUpdateInfoSubscription;
    private Subscription mSignOutSubscription;

    /**
     * User info
     */
    private String mUserEmail;
    /**
     * Like mUserEmail in the email flow, this is set by the save handler only after validation
     * passes, and read later by the confirm handler; it stays null until then.
     */
    private String mNewPassword;

    /**
     * Public constructor
     */
    public UserAccountScreenPresenter(UserAccountScreenContract.Model model) {
        this.model = model;
    }

    /*
    * Presenter implementation - Main
    * */

    @Override
    public void subscribeMain(@NonNull UserAccountScreenContract.View.Main view) {
        // The view is stored before loading, so the onNext that fills it in finds it set; data is
        // fetched again on every attach, which the main fragment does in each onResume.
        this.viewMain = view;
        provideUserData();
    }

    @Override
    public void unSubscribeMain() {
        // Cancels all three requests the main view can start, so none of them updates the screen
        // after the view has gone; the fields are then reset for the next attach.
        WeenUtils.unSubscribe(mProvideUserDataSubscription);
        WeenUtils.unSubscribe(mUpdateInfoSubscription);
        WeenUtils.unSubscribe(mSignOutSubscription);

        mProvideUserDataSubscription = null;
        mUpdateInfoSubscription = null;
        mSignOutSubscription = null;

        // Once this is null, the null checks in the Observers skip any result that still arrives.
        viewMain = null;
    }

    /**
     * Loads the user data on each subscribeMain; each onNext pushes nickname, email and newsletter
     * flag to the main view, and an error goes to showError.
     */
    private void provideUserData() {
        mProvideUserDataSubscription =
                model.provideUserInfo()
                        .compose(RxCompose.mySchedulers())
                        .subscribe(new Observer<WeenUserData>() {
                            @Override
                            public void onCompleted() {
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (viewMain != null) {
                                    viewMain.showError(e);
                                }
                            }

                            @Override
                            public void onNext(WeenUserData userData) {
                                if (viewMain != null) {
                                    viewMain.setUserNickname(userData.getNickname());
                                    viewMain.setUserEmail(userData.getEmail());
                                    // The main fragment removes its checkbox listener while
                                    // applying this value, so showing the stored flag does not
                                    // count as a click and does not start an update.
                                    viewMain.setSubscribedNewsletter(userData.subscribedNewsletter());
                                }
                            }
                        });
    }

    @Override
    public void onSubscribedNewsletterClicked(boolean subscribed) {

        if (viewMain != null) {
            // The loading indicator is shown before the request; both the success and the error
            // callback hide it.
            viewMain.showUpdateLoading();
        }

        mUpdateInfoSubscription
                = model.updateSubscribedNewsletter(subscribed)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (viewMain != null) {
                            viewMain.hideUpdateLoading();
                            viewMain.showError(e);
                            // Puts the checkbox back to its state before the click; for example, a
                            // failed request for true sets it back to false, without firing
                            // onSubscribedNewsletterClicked again.
                            viewMain.setSubscribedNewsletter(!subscribed);
                        }
                    }

                    @Override
                    public void onNext(Boolean result) {
                        if (viewMain != null) {
                            // On success only the loader is hidden, because the checkbox already
                            // shows the state the user tapped.
                            viewMain.hideUpdateLoading();
                        }
                    }
                });
    }

    @Override
    public void onSignOutButtonPressed() {

        if (viewMain != null) {
            viewMain.showSignOutLoading();
        }

        mSignOutSubscription
                = model.signOut()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A failed sign-out is only logged, and the screen still goes to sign-in,
                        // just as on success.
                        Timber.e("onError: " + e.getMessage());
                        if (viewMain != null) {
                            viewMain.hideSignOutLoading();
                            viewMain.navigateToSignIn();
                        }
                    }

                    @Override
                    public void onNext(Boolean signedOut) {
                        if (viewMain != null) {
                            viewMain.hideSignOutLoading();
                            viewMain.navigateToSignIn();
                        }
                    }
                });
    }

    /*
    * Presenter implementation - Email
    * */

    @Override
    public void subscribeEmail(@NonNull UserAccountScreenContract.View.Email view) {
        // Unlike subscribeMain, this only stores the view; nothing is loaded.
        this.viewEmail = view;
    }

    @Override
    public void unSubscribeEmail() {
        // This also cancels a newsletter or password request, because they use the same field.
        WeenUtils.unSubscribe(mUpdateInfoSubscription);
        mUpdateInfoSubscription = null;
        viewEmail = null;
    }

    @Override
    public void onSaveEmailPressed(String email, String emailConfirm) {

        // Check if no empty information
        if (email.length() == 0 || emailConfirm.length() == 0) {
            if (viewEmail != null) {
                viewEmail.showError(new WeenErrorException(WeenError.MISSING_INPUT));
            }
            return;
        }

        // Check if equal email and emailConfirm
        if (!email.equals(emailConfirm)) {
            if (viewEmail != null) {
                viewEmail.showConfirmPasswordError();
            }
            return;
        }

        // Kept for onConfirmEmailPasswordSent, which sends it together with the password typed in
        // the dialog.
        mUserEmail = email;

        // Request user's password
        if (viewEmail != null) {
            viewEmail.showConfirmPasswordDialog();
        }
    }

    @Override
    public void onConfirmEmailPasswordSent(String password) {

        if (viewEmail != null) {
            // The dialog closes first, whatever the validation result below turns out to be.
            viewEmail.hideConfirmPasswordDialog();
        }

        // Check if no empty password
        if (password.length() == 0) {
            if (viewEmail != null) {
                viewEmail.showError(new WeenErrorException(WeenError.MISSING_INPUT));
            }
            return;
        }

        // Check password format
        WeenError weenError = WeenUtils.checkPassword(password);

        // Any result other than NO_ERROR is shown as an error, and the model is not called.
        switch (weenError) {
            case NO_ERROR:
                // OK => Request model for changing email
                if (viewEmail != null) {
                    viewEmail.showUpdateEmailLoading();
                }

                // Sends the email stored by onSaveEmailPressed along with the current password.
                mUpdateInfoSubscription
                        = model.updateEmail(mUserEmail, password)
                        .compose(RxCompose.mySchedulers())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {
                                Timber.d("onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e("onError");
                                if (viewEmail != null) {
                                    viewEmail.hideUpdateEmailLoading();
                                    viewEmail.showError(e);
                                }
                            }

                            @Override
                            public void onNext(Boolean userEmail) {
                                if (viewEmail != null) {
                                    viewEmail.hideUpdateEmailLoading();
                                    // On success the user returns to the main view, whose next
                                    // subscribeMain loads the data again.
                                    viewEmail.navigateBackToMain();
                                }
                            }
                        });
                break;

            default:
                if (viewEmail != null) {
                    viewEmail.showError(new WeenErrorException(weenError));
                }
                break;
        }
    }

    /*
    * Presenter implementation - Password
    * */

    @Override
    public void subscribePassword(@NonNull UserAccountScreenContract.View.Password view) {
        this.viewPassword = view;
    }

    @Override
    public void unSubscribePassword() {
        // Like unSubscribeEmail, this also cancels a request started from another view through the
        // shared field.
        WeenUtils.unSubscribe(mUpdateInfoSubscription);
        mUpdateInfoSubscription = null;
        viewPassword = null;
    }

    @Override
    public void onSavePasswordPressed(String newPassword, String newPasswordConfirm) {

        // Check if no empty information
        if (newPassword.length() == 0 || newPasswordConfirm.length() == 0) {
            if (viewPassword != null) {
                viewPassword.showError(new WeenErrorException(WeenError.MISSING_INPUT));
            }
            return;
        }

        // Check password format
        WeenError weenError = WeenUtils.checkPassword(newPassword, newPasswordConfirm);

        // The two-argument check validates both the new password and its confirmation; only
        // PASSWORD_CONFIRM_ERROR gets the dedicated mismatch dialog, and every other error goes to
        // showError.
        switch (weenError) {

            case NO_ERROR:
                // Stored so onConfirmPasswordSent can send it once the current password is
                // entered.
                mNewPassword = newPassword;
                // Request user's password
                if (viewPassword != null) {
                    viewPassword.showConfirmPasswordDialog();
                }
                break;

            case PASSWORD_CONFIRM_ERROR:
                if (viewPassword != null) {
                    viewPassword.showConfirmPasswordError();
                }
                break;

            default:
                if (viewPassword != null) {
                    viewPassword.showError(new WeenErrorException(weenError));
                }
                break;
        }
    }

    @Override
    public void onConfirmPasswordSent(String currentPassword) {

        if (viewPassword != null) {
            // The dialog closes before validation, as in the email flow.
            viewPassword.hideConfirmPasswordDialog();
        }

        // Check if no empty password
        if (currentPassword.length() == 0) {
            if (viewPassword != null) {
                viewPassword.showError(new WeenErrorException(WeenError.MISSING_INPUT));
            }
            return;
        }

        // Check password format
        WeenError weenError = WeenUtils.checkPassword(currentPassword);

        switch (weenError) {
            case NO_ERROR:
                // OK => Request model for checking current password + changing password
                if (viewPassword != null) {
                    viewPassword.showUpdatePasswordLoading();
                }

                // Sends the stored new password together with the current password typed in the
                // dialog.
                mUpdateInfoSubscription
                        = model.updatePassword(mNewPassword, currentPassword)
                        .compose(RxCompose.mySchedulers())
                        .subscribe(new Observer<Boolean>() {
                            @Override
                            public void onCompleted() {
                                Timber.d("onCompleted");
                            }

                            @Override
                            public void onError(Throwable e) {
                                Timber.e("onError");
                                if (viewPassword != null) {
                                    viewPassword.hideUpdatePasswordLoading();
                                    viewPassword.showError(e);
                                }
                            }

                            @Override
                            public void onNext(Boolean updated) {
                                if (viewPassword != null) {
                                    viewPassword.hideUpdatePasswordLoading();
                                    viewPassword.navigateBackToMain();
                                }
                            }
                        });
                break;

            default:
                if (viewPassword != null) {
                    viewPassword.showError(new WeenErrorException(weenError));
                }
                break;
        }
    }
}
