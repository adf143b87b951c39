/*
 * Holds the contact form's two fields and runs the send. An empty message raises a missing-input
 * error with no network call. Otherwise loading is shown, the model's Completable runs on the
 * schedulers from RxCompose, and completion clears loading and sets success. Failures go to the
 * base handleError.
 */
package fr.garrarix.activity.main.fragment.contact;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.BaseViewModel;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.util.common.RxCompose;

import javax.inject.Inject;

public class ContactViewModel extends BaseViewModel {

    private final ContactModel mModel;

    /**
     * Starting at "" rather than null lets send call length() directly, and an untouched form
     * takes the missing-input branch.
     */
    private final SafeLiveData<String> mMessage = new SafeLiveData<>("");
    private final SafeLiveData<Boolean> mIncludeLogs = new SafeLiveData<>(false);

    @Inject
    ContactViewModel(ContactModel model) {
        mModel = model;
    }

    public SafeLiveData<String> getMessage() {
        return mMessage;
    }

    public SafeLiveData<Boolean> getIncludeLogs() {
        return mIncludeLogs;
    }

    public void send() {
        String message = mMessage.getValue();
        if (message.length() == 0) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
        } else {
            mLoading.setValue(true);

            // The subscription is kept in the base class field, and the log flag is read at send
            // time, not when it was toggled.
            mSubscription = mModel.send(message, mIncludeLogs.getValue())
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    mLoading.setValue(false);
                    mSuccess.setValue(true);
                }, this::handleError);
        }
    }
}
