/*
 * ViewModel for the invite screen that holds the selected level and the last generated code as
 * live data. generateCode asks the model for a code at the current level and publishes it when it
 * arrives; cancelGenerateCode drops any pending request and clears the code.
 */
package fr.garrarix.activity.main.fragment.invite;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SiteViewModel;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

public class InviteViewModel extends SiteViewModel<InviteModel> {
    //Vars
    private final SafeLiveData<Integer> mLevel = new SafeLiveData<>(0);
    private final SafeLiveData<String> mCode = new SafeLiveData<>();

    //Constructor
    @Inject InviteViewModel(InviteModel model) {
        super(model);
    }

    //Getter and Setter
    public SafeLiveData<Integer> getLevel() {
        return mLevel;
    }

    public SafeLiveData<String> getCode() {
        return mCode;
    }

    //Override
    @Override protected void loadSite() {
        mTitle.setValue(mModel.getSiteName());
    }

    //Methods
    void setLevel(int level) {
        // Writing only when the value differs keeps observers from firing on an echo of the same
        // level.
        if (level != mLevel.getValue()) mLevel.setValue(level);
    }

    public void generateCode() {
        // Any earlier request is dropped first, so only the latest result can set the code.
        WeenUtils.unSubscribe(mSubscription);
        mLoading.setValue(true);
        // Example: with level 2 selected, the model is asked for a level-2 code; on success
        // loading turns off and the code is shown, while errors go to handleError.
        mSubscription = mModel.generateCode(mLevel.getValue()).compose(RxCompose.mySingleSchedulers()).subscribe(code -> {
            mLoading.setValue(false);
            mCode.setValue(code);
        }, e -> handleError(e));
    }

    /**
     * Also called on every level change, leaving loading off and the code empty so the fragment
     * shows its placeholder.
     */
    void cancelGenerateCode() {
        WeenUtils.unSubscribe(mSubscription);
        mLoading.setValue(false);
        mCode.setValue("");
    }
}
