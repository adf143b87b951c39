/*
 * Drives the reset screen. subscribe attaches the view, shows a loading dialog and marks the user
 * signed out in the local cache. resetPassword checks the two passwords and, if
 * WeenUtils.checkPassword reports NO_ERROR, calls the model, then shows success or the error.
 * unSubscribe cancels both pending calls and detaches the view, and every callback tests the view
 * for null, so results that arrive after detaching are dropped.
 */
package fr.garrarix.ween_password_reset;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public class PasswordResetPresenter implements PasswordResetContract.Presenter {

    private PasswordResetContract.Model model;
    /**
     * Null from unSubscribe until the next subscribe, which is why every callback checks it.
     */
    @Nullable
    private PasswordResetContract.View view;
    /**
     * Both subscriptions are held so that unSubscribe can cancel whatever is still running.
     */
    private Subscription mResetPasswordSubscription;
    private Subscription mSaveStatusSubscription;

    public PasswordResetPresenter(PasswordResetContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(@NonNull PasswordResetContract.View view) {
        this.view = view;
        view.showLoading();

        // Runs on every subscribe, so each time the screen resumes it marks the user signed out
        // again. Loading is hidden on completion and on error alike, and a failure shows no
        // message.
        mSaveStatusSubscription = model.clearUserData()
                .compose(RxCompose.mySchedulers())
                .subscribe(
                        new Subscriber<Boolean>() {
                            @Override
                            public void onCompleted() {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                if (view != null) {
                                    view.hideLoading();
                                }
                            }

                            @Override
                            public void onNext(Boolean ok) {
                            }
                        }
                );
    }

    @Override
    public void unSubscribe() {
        WeenUtils.unSubscribe(mSaveStatusSubscription);
        WeenUtils.unSubscribe(mResetPasswordSubscription);

        mSaveStatusSubscription = null;
        mResetPasswordSubscription = null;

        this.view = null;
    }

    @Override
    public void resetPassword(String clientId, String token, String password, String passwordConfirm) {
        // Either field empty gives MISSING_INPUT without calling checkPassword. The activity
        // passes getText().toString() results, so neither argument is null there.
        if ((0 == password.length()) || (0 == passwordConfirm.length())) {
            //Error
            if (view != null) {
                view.showError(new WeenErrorException(WeenError.MISSING_INPUT));
            }
        } else {
            //Check password
            WeenError weenError = WeenUtils.checkPassword(password, passwordConfirm);

            //Check result
            switch (weenError) {
                case NO_ERROR:
                    //We try to save our data
                    if (view != null) {
                        // Uses the saving label, not the loading label shown by subscribe.
                        view.showSaveLoading(); //we display a loading dialog
                    }
                    // The client id and token from the link are passed on unchanged; only the
                    // password is sent, not its confirmation.
                    mResetPasswordSubscription = model.resetPassword(
                            clientId,
                            token,
                            password
                    )
                            .compose(RxCompose.mySchedulers())
                            .subscribe(
                                    new Observer<Boolean>() {
                                        @Override
                                        public void onCompleted() {
                                            // Success is shown only when the model's Observable
                                            // completes, after the saving dialog is hidden.
                                            if (view != null) {
                                                view.hideLoading();
                                                view.showSuccess();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            if (view != null) {
                                                view.hideLoading();
                                                // The throwable is forwarded as it is, so the base
                                                // view decides how to present it.
                                                view.showError(e);
                                            }
                                        }

                                        @Override
                                        public void onNext(Boolean okResetPassword) {
                                        }
                                    }
                            );
                    break;
                // Any result other than NO_ERROR is wrapped in a WeenErrorException and shown, and
                // the model is not called.
                default:
                    //Error
                    if (view != null) {
                        view.showError(new WeenErrorException(weenError));
                    }
                    break;
            }
        }
    }
}
