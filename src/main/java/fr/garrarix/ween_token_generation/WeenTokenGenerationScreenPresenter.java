/*
 * Drives the token-generation screen. subscribe attaches a View and points the Model at one site,
 * and onGenerate asks the Model for a code on RxCompose's schedulers and routes the result or
 * error to the View. unSubscribe releases the pending request and detaches the View. The view
 * field is null before subscribe and after unSubscribe, which is why the request callbacks check
 * it before touching the View.
 */
package fr.garrarix.ween_token_generation;

import androidx.annotation.NonNull;

import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Subscriber;
import rx.Subscription;

import timber.log.Timber;

public class WeenTokenGenerationScreenPresenter implements WeenTokenGenerationScreenContract.Presenter {

    private WeenTokenGenerationScreenContract.View view;
    private WeenTokenGenerationScreenContract.Model model;
    /**
     * Holds the single tracked generation request; it is replaced on each onGenerate and cleared
     * on unSubscribe.
     */
    private Subscription mGenerateCodeSubscription;

    public WeenTokenGenerationScreenPresenter(WeenTokenGenerationScreenContract.Model model) {
        this.model = model;
    }


    @Override
    public void subscribe(@NonNull WeenTokenGenerationScreenContract.View view, String weenSiteId) {
        this.view = view;
        // setWeenSiteId runs before getWeenName, so the title is read only after the Model has
        // received this site id.
        this.model.setWeenSiteId(weenSiteId);
        this.view.setTitle(this.model.getWeenName());
    }

    @Override
    public void unSubscribe() {
        WeenUtils.unSubscribe(mGenerateCodeSubscription);
        mGenerateCodeSubscription = null;
        this.view = null;
    }

    @Override
    public void onGenerate(String level) {
        if (view != null) {
            view.showWaitingAnimation();
        }

        // The previous subscription is handed to WeenUtils.unSubscribe before the field is
        // overwritten; otherwise its reference would be lost and it could no longer be released.
        WeenUtils.unSubscribe(mGenerateCodeSubscription);
        mGenerateCodeSubscription = model.generateCode(level).compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<String>() {
                @Override
                public void onCompleted() {
                    Timber.d("onCompleted");
                }

                @Override
                public void onError(Throwable e) {
                    // Both an error and a value hide the waiting animation shown at the start of
                    // onGenerate, while onCompleted leaves the View alone.
                    Timber.e("onError");
                    if (view != null) {
                        view.hideWaitingAnimation();
                        view.showError(e);
                    }
                }

                @Override
                public void onNext(String code) {
                    Timber.d("onNext: " + code);
                    if (view != null) {
                        view.hideWaitingAnimation();
                        view.showCodeGenerated(code);
                    }
                }
            });
    }
}
