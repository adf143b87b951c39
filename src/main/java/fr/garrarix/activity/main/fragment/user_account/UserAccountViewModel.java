/*
 * Backs the user account screen by loading the nickname, email and newsletter flag from the model
 * when the view model is built, and by exposing them, along with edit buffers, as observable
 * fields for data binding. Each action (newsletter toggle, email change, password change, sign
 * out) reads its buffers, validates locally, then runs one Rx call from the model on the shared
 * schedulers. Progress is reported through mLoading or mSignOutLoading, and failures through
 * mError. The email and password edit flows share mCurrentUserPassword, and each save clears its
 * buffers before validating, so after a rejected save the user must type the values again.
 */
package fr.garrarix.activity.main.fragment.user_account;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.BaseViewModel;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SingleLiveEvent;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

public class UserAccountViewModel extends BaseViewModel {

    /**
     * Display values, filled once by provideUserData and then updated by the save methods.
     */
    private final SafeLiveData<String> mUserNickname = new SafeLiveData<>();
    private final SafeLiveData<String> mUserEmail = new SafeLiveData<>();
    private final SafeLiveData<Boolean> mSubscribedNewsletter = new SafeLiveData<>();
    private final SafeLiveData<Boolean> mSignOutLoading = new SafeLiveData<>();

    /**
     * Dialog buffers: editUserEmail pre-fills mEditUserEmail with the current email, while
     * editUserPassword starts mEditUserPassword empty.
     */
    private final SafeLiveData<String> mEditUserEmail = new SafeLiveData<>();
    private final SafeLiveData<String> mEditUserPassword = new SafeLiveData<>();
    /**
     * Starts as an empty string and is set back to it by both reset methods, so a later save's
     * length check cannot reuse a password typed for an earlier dialog.
     */
    private final SafeLiveData<String> mCurrentUserPassword = new SafeLiveData<>("");

    /**
     * One-shot navigation signal, fired only by signOut.
     */
    private final SingleLiveEvent<Void> mGoToSignIn = new SingleLiveEvent<>();

    private final UserAccountModel mModel;

    @Inject
    public UserAccountViewModel(final UserAccountModel model) {
        this.mModel = model;
        // Runs inside the constructor, so account data starts loading as soon as the injector
        // creates the view model.
        provideUserData();
    }

    public SafeLiveData<String> getUserNickname() { return mUserNickname; }
    public SafeLiveData<String> getUserEmail() { return mUserEmail; }
    public SafeLiveData<Boolean> getSubscribedNewsletter() {
        return mSubscribedNewsletter;
    }
    public SafeLiveData<Boolean> getSignOutLoading() {
        return mSignOutLoading;
    }

    public SafeLiveData<String> getEditUserEmail() {
        return mEditUserEmail;
    }
    public SafeLiveData<String> getEditUserPassword() {
        return mEditUserPassword;
    }
    public SafeLiveData<String> getCurrentUserPassword() {
        return mCurrentUserPassword;
    }

    public SingleLiveEvent<Void> getGoToSignIn() {
        return mGoToSignIn;
    }


    private void provideUserData() {
        // One result fills all three display fields together; on error the failure goes to
        // ignoreError and no display field is written.
        mSubscription = mModel.getUserAccount()
                .compose(RxCompose.mySingleSchedulers())
                .subscribe(userAccount -> {
                    mUserNickname.setValue(userAccount.getNickname());
                    mUserEmail.setValue(userAccount.getEmail());
                    mSubscribedNewsletter.setValue(userAccount.isSubscribedNewsletter());
                }, e -> ignoreError(e));
    }

    void subscribeNewsletter(final boolean subscribe) {
        mLoading.setValue(true);
        mSubscription = mModel.updateSubscribedNewsletter(subscribe)
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    mLoading.setValue(false);
                    mSubscribedNewsletter.setValue(subscribe);
                }, e -> {
                    mLoading.setValue(false);
                    mError.setValue(e);

                    // On failure the opposite of the requested value is published, so a toggle
                    // bound to this field returns to the state it had before the user flipped it.
                    mSubscribedNewsletter.setValue(!subscribe);
                });
    }

    /**
     * Both outcomes clear the spinner and fire mGoToSignIn, so the user reaches the sign-in screen
     * even when the remote sign out fails.
     */
    public void signOut() {
        mSignOutLoading.setValue(true);
        mSubscription = mModel.signOut()
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    mSignOutLoading.setValue(false);
                    mGoToSignIn.call();
                }, e -> {
                    mSignOutLoading.setValue(false);
                    mGoToSignIn.call();
                });
    }


    public void editUserEmail() {
        mEditUserEmail.setValue(mModel.getUserEmail());
    }

    void resetEditUserEmail() {
        mEditUserEmail.reset();
        mCurrentUserPassword.setValue("");
    }

    void saveUserEmail() {
        String userEmail = mEditUserEmail.getValue();
        String userPassword = mCurrentUserPassword.getValue();
        // Values are captured before the buffers are cleared, so the dialog is emptied whatever
        // happens below, including validation errors.
        resetEditUserEmail();

        // An empty email or empty current password yields MISSING_INPUT without calling
        // WeenUtils.checkPassword.
        if ((userEmail.length() == 0) || (userPassword.length() == 0)) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
        } else {
            // Only the current password is format-checked here; the email goes to the model as
            // entered. Any WeenError other than NO_ERROR is wrapped and reported without a server
            // call.
            WeenError error = WeenUtils.checkPassword(userPassword);
            switch (error)
            {
                case NO_ERROR:
                {
                    mLoading.setValue(true);
                    mSubscription = mModel.updateUserEmail(userEmail, userPassword)
                            .compose(RxCompose.myCompletableSchedulers())
                            .subscribe(() -> {
                                mLoading.setValue(false);
                                // The displayed email changes only after the server call
                                // completes.
                                mUserEmail.setValue(userEmail);
                            }, e -> {
                                mLoading.setValue(false);
                                mError.setValue(e);
                            });

                    break;
                }

                default:
                {
                    mError.setValue(new WeenErrorException(error));
                    break;
                }
            }
        }
    }

    public void editUserPassword() {
        mEditUserPassword.setValue("");
    }

    void resetEditUserPassword() {
        mEditUserPassword.reset();
        mCurrentUserPassword.setValue("");
    }

    public void saveUserPassword() {
        String newPassword = mEditUserPassword.getValue();
        String userPassword = mCurrentUserPassword.getValue();
        resetEditUserPassword();

        // Same capture-then-clear order as saveUserEmail; an empty new or current password stops
        // here with MISSING_INPUT.
        if ((newPassword.length() == 0) || (userPassword.length() == 0)) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
        } else {
            WeenError error = WeenUtils.checkPassword(newPassword);
            switch (error)
            {
                case NO_ERROR:
                {
                    // The new password is checked first, so when both are invalid only the new
                    // password's error is shown. For example, a valid new password with a current
                    // one that fails the check reports passwordError.
                    WeenError passwordError = WeenUtils.checkPassword(userPassword);
                    switch (passwordError)
                    {
                        case NO_ERROR:
                        {
                            mLoading.setValue(true);
                            mSubscription = mModel.updateUserPassword(newPassword, userPassword)
                                    .compose(RxCompose.myCompletableSchedulers())
                                    .subscribe(() -> {
                                        // Success changes no displayed field; only the spinner is
                                        // cleared.
                                        mLoading.setValue(false);
                                    }, e -> {
                                        mLoading.setValue(false);
                                        mError.setValue(e);
                                    });

                            break;
                        }

                        default:
                        {
                            mError.setValue(new WeenErrorException(passwordError));
                            break;
                        }
                    }

                    break;
                }

                default:
                {
                    mError.setValue(new WeenErrorException(error));
                    break;
                }
            }
        }
    }

}
