/*
 * Decides where startup goes. subscribe stores the view and starts reading the user status, and
 * the result picks the sign-in, welcome or home screen. In the signed-in but not-yet-welcomed
 * case, the presenter first saves the welcome flag and then goes home. The view and both
 * subscriptions are shared fields that unSubscribe clears, so any callback arriving afterwards
 * finds a null view and does nothing.
 */
package fr.garrarix.ween_splash;

import androidx.annotation.NonNull;

import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Subscriber;
import rx.Subscription;

public class SplashScreenPresenter implements SplashScreenContract.Presenter {

    /**
     * Null between unSubscribe and the next subscribe. Every callback checks it before navigating.
     */
    private SplashScreenContract.View view;
    private SplashScreenContract.Model model;

    private Subscription mGetStatusSubscription;
    private Subscription mSaveStatusSubscription;

    public SplashScreenPresenter(SplashScreenContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(@NonNull SplashScreenContract.View view) {
        this.view = view;
        getStatus();
    }

    private void getStatus() {

        // Kept in a field so that unSubscribe can cancel the read if the screen pauses before the
        // status arrives.
        mGetStatusSubscription = model.getUserStatus()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<UserStatus>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // If reading the status fails, the user goes to sign-in, the same as a
                        // signed-out user who has already passed the welcome screen.
                        if (view != null)
                            view.navigateToSigninScreen();
                    }


                    @Override
                    public void onNext(UserStatus userStatus) {
                        // Routing: signed in and welcomed goes home. Signed in but not welcomed
                        // saves the flag, then goes home. Signed out and welcomed goes to sign-in.
                        // Signed out and not welcomed goes to the welcome screen. For example,
                        // both flags false lands on the welcome screen.
                        if (view != null) {
                            // user is signed in
                            if (userStatus.isSignedIn()) {
                                // check welcome screen
                                if (userStatus.isWelcomePassed()) {
                                    // welcome screen already passed, just go to home screen
                                    if (view != null)
                                        view.navigateToHomeScreen();
                                } else {
                                    // Navigation waits for the save, which saveWelcomePassed
                                    // handles.
                                    saveWelcomePassed();
                                }

                            } else {
                                // user is not signed in
                                if (userStatus.isWelcomePassed()) {
                                    if (view != null)
                                        view.navigateToSigninScreen();
                                } else {
                                    if (view != null)
                                        view.navigateToWelcomeScreen();

                                }
                            }
                        }
                    }
                });
    }

    @Override
    public void unSubscribe() {
        WeenUtils.unSubscribe(mGetStatusSubscription);
        WeenUtils.unSubscribe(mSaveStatusSubscription);
        // The fields are cleared after cancelling, so the next subscribe starts with no leftover
        // subscriptions.
        mGetStatusSubscription = null;
        mSaveStatusSubscription = null;
        view = null;
    }

    private void saveWelcomePassed() {
        mSaveStatusSubscription = model.saveWelcomePassed()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        // Home is reached whether the save completes or fails. If it fails, the
                        // flag stays unset and the save is attempted again at the next status
                        // check.
                        if (view != null)
                            view.navigateToHomeScreen();
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null)
                            view.navigateToHomeScreen();
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {

                    }
                });
    }

}
