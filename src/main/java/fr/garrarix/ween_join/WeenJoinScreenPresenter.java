/*
 * Runs the join flow. An empty token is reported at once as a missing-input error; otherwise
 * loading is shown and the model's join Observable is subscribed after being composed with
 * RxCompose.mySchedulers. Completion hides loading and goes to the home screen, an error hides
 * loading and shows the error, and emitted values are only logged. The view is held between
 * subscribe and unSubscribe, and every callback checks it for null, because it may be cleared
 * while a join is still running.
 */
package fr.garrarix.ween_join;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class WeenJoinScreenPresenter implements WeenJoinScreenContract.Presenter {

    private WeenJoinScreenContract.View view;
    private WeenJoinScreenContract.Model model;
    private Subscription mJoinSubscription;

    public WeenJoinScreenPresenter(WeenJoinScreenContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(WeenJoinScreenContract.View view) {
        this.view = view;
    }

    @Override
    public void unSubscribe() {
        WeenUtils.unSubscribe(mJoinSubscription);
        mJoinSubscription = null;
        this.view = null;
    }

    private void showError(Throwable e) {
        if (this.view != null) {
            this.view.showError(e);
        }
    }

    @Override
    public void onJoinClicked(String token) {
        // Only the empty string is rejected; a token of spaces such as "  " passes and is sent to
        // the model.
        if (token.length() == 0) {
            showError(new WeenErrorException(WeenError.MISSING_INPUT));
            return;
        }

        if (view != null) {
            view.showJoinLoading();
        }

        // Each click starts a new subscription and overwrites mJoinSubscription, so unSubscribe
        // only handles the latest one.
        mJoinSubscription = model.join(token)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        Timber.d("onCompleted");

                        if (WeenJoinScreenPresenter.this.view != null) {
                            WeenJoinScreenPresenter.this.view.hideJoinLoading();

                            // Navigate to next screen
                            WeenJoinScreenPresenter.this.view.navigateToHomeScreen();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        Timber.e("onError");

                        if (WeenJoinScreenPresenter.this.view != null) {
                            WeenJoinScreenPresenter.this.view.hideJoinLoading();

                            // Show error to UI
                            WeenJoinScreenPresenter.this.view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean joined) {
                        Timber.d("onNext");
                    }
                });
    }
}
