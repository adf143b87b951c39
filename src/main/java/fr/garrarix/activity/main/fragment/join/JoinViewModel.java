/*
 * ViewModel for the join screen that holds the typed token and runs the join request. It rejects
 * an empty token before any request, and otherwise reports loading, success or error through the
 * live data inherited from BaseViewModel.
 */
package fr.garrarix.activity.main.fragment.join;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.BaseViewModel;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.util.common.RxCompose;

import javax.inject.Inject;

public class JoinViewModel extends BaseViewModel {
    //Vars
    final SafeLiveData<String> mToken = new SafeLiveData<>("");
    private final JoinModel mModel;

    //Constructor
    @Inject JoinViewModel(JoinModel model) {
        mModel = model;
    }

    //Getter and Setter
    public SafeLiveData<String> getToken() {
        return mToken;
    }

    //Methods
    public void join() {
        String token = mToken.getValue();
        // Example: an empty field sets a missing-input error and returns without setting loading
        // or starting a request.
        if (token.isEmpty()) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
            return;
        }
        mLoading.setValue(true);
        // Loading is turned off on both success and failure before the outcome is published, so
        // the indicator never stays on after the request ends.
        mSubscription = mModel.join(token).compose(RxCompose.myCompletableSchedulers()).subscribe(() -> {
            mLoading.setValue(false);
            mSuccess.setValue(true);
        }, e -> {
            mLoading.setValue(false);
            mError.setValue(e);
        });
    }
}
