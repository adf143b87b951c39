/*
 * Base for screen view models: it holds title, loading, error and success state as non-null
 * LiveData and keeps one Rx subscription, which it ends when the view model is cleared.
 */
package fr.garrarix.base.viewmodel;

import androidx.lifecycle.ViewModel;

import fr.garrarix.util.common.WeenUtils;

import rx.Subscription;

public class BaseViewModel extends ViewModel {
    protected final SafeLiveData<String> mTitle = new SafeLiveData<>();
    protected final SafeLiveData<Boolean> mLoading = new SafeLiveData<>();
    protected final SafeLiveData<Throwable> mError = new SafeLiveData<>();
    protected final SafeLiveData<Boolean> mSuccess = new SafeLiveData<>();
    /**
     * Subclasses store their running request here so that onCleared, and SiteViewModel.pause, can
     * end it.
     */
    protected Subscription mSubscription;

    public SafeLiveData<String> getTitle() {
        return mTitle;
    }

    public SafeLiveData<Boolean> getLoading() {
        return mLoading;
    }

    public SafeLiveData<Throwable> getError() {
        return mError;
    }

    public SafeLiveData<Boolean> getSuccess() {
        return mSuccess;
    }

    @Override
    public void onCleared() {
        super.onCleared();
        WeenUtils.unSubscribe(mSubscription);
        // Cleared so that nothing keeps the ended subscription.
        mSubscription = null;
    }

    public void resetError() {
        mError.reset();
    }

    /**
     * Loading is set to false before the error is posted, so an observer of the error already sees
     * loading as ended.
     */
    protected void handleError(Throwable throwable) {
        mLoading.setValue(false);
        mError.setValue(throwable);
    }

    protected void ignoreError(Throwable throwable) {
        //nothing
    }
}
