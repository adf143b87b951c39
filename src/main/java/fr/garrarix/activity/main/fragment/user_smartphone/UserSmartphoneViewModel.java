/*
 * Holds the screen state for renaming a smartphone and toggling its no-data flag, and seeds both
 * from the model at construction. The name is edited through a separate edit value:
 * editSmartphoneName fills it and saveSmartphoneName validates and saves it, resetting it
 * whichever way the save ends. The no-data flag is shown before it is saved, may first need a
 * confirmation round through mNoDataConfirm, and falls back to the model's stored value when a
 * save fails or the prompt is dismissed. Each save runs with the RxCompose schedulers and sets the
 * inherited loading flag on before the call and off when it ends.
 */
package fr.garrarix.activity.main.fragment.user_smartphone;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.BaseViewModel;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.util.common.RxCompose;

import javax.inject.Inject;

public class UserSmartphoneViewModel extends BaseViewModel {

    private final UserSmartphoneModel mModel;
    /**
     * Last name known to be saved; saveSmartphoneName compares the edited name against it to skip
     * unchanged input.
     */
    private final SafeLiveData<String> mSmartphoneName = new SafeLiveData<>();
    /**
     * Working copy the user edits; kept apart so a failed or cancelled edit never changes
     * mSmartphoneName.
     */
    private final SafeLiveData<String> mEditSmartphoneName = new SafeLiveData<>();
    private final SafeLiveData<Boolean> mNoData = new SafeLiveData<>();
    /**
     * Raised only when the user turns the no-data flag on without having confirmed yet.
     */
    private final SafeLiveData<Boolean> mNoDataConfirm = new SafeLiveData<>();

    @Inject
    UserSmartphoneViewModel(UserSmartphoneModel userSmartphoneModel) {
        mModel = userSmartphoneModel;
        mSmartphoneName.setValue(mModel.getSmartphoneName());
        mNoData.setValue(mModel.isSmartphoneNoData());
    }

    public SafeLiveData<String> getSmartphoneName() {
        return mSmartphoneName;
    }

    public SafeLiveData<String> getEditSmartphoneName() {
        return mEditSmartphoneName;
    }

    public SafeLiveData<Boolean> getNoData() {
        return mNoData;
    }

    public SafeLiveData<Boolean> getNoDataConfirm() {
        return mNoDataConfirm;
    }

    public void editSmartphoneName() {
        // Starts an edit from the model's current name, not from mSmartphoneName.
        mEditSmartphoneName.setValue(mModel.getSmartphoneName());
    }

    void resetEditSmartphoneName() {
        mEditSmartphoneName.reset();
    }

    void saveSmartphoneName() {
        String newName = mEditSmartphoneName.getValue();
        // An empty name posts MISSING_INPUT, and a name equal to the saved one returns before any
        // call, so the loading flag is never set for a no-op.
        if (newName.length() == 0) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
            return;
        } else if (newName.equals(mSmartphoneName.getValue())) {
            return;
        }
        mLoading.setValue(true);
        mSubscription = mModel.saveSmartphoneName(newName)
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(
                        () -> {
                            mLoading.setValue(false);
                            // The displayed name changes only after the model reports success.
                            mSmartphoneName.setValue(newName);
                            mEditSmartphoneName.reset();
                        },
                        e -> {
                            mLoading.setValue(false);
                            // On failure the edit value is reset too, so the last saved name stays
                            // the one on screen.
                            mEditSmartphoneName.reset();
                            mError.setValue(e);
                        }
                );
    }

    void saveSmartphoneNoData(boolean noData, boolean confirmed) {
        // Compares with the model's stored flag rather than mNoData, so asking again for the state
        // already stored does nothing.
        if (noData == mModel.isSmartphoneNoData()) {
            return;
        }
        mNoData.setValue(noData);
        // For example, (true, false) sets mNoData and mNoDataConfirm to true without saving; the
        // caller must call again with (true, true) to save. Turning the flag off saves at once.
        if (noData && !confirmed) {
            mNoDataConfirm.setValue(true);
        } else {
            mLoading.setValue(true);
            mSubscription = mModel.saveNoData(noData)
                    .compose(RxCompose.myCompletableSchedulers())
                    .subscribe(
                            () -> mLoading.setValue(false),
                            e -> {
                                mLoading.setValue(false);
                                // Puts the switch back to the stored value, undoing the value
                                // shown before the save.
                                mNoData.setValue(mModel.isSmartphoneNoData());
                                mError.setValue(e);
                            }
                    );
        }
    }

    void resetNoDataConfirm() {
        mNoDataConfirm.reset();
        // Dismissing the prompt undoes the value shown before it, going back to the model's stored
        // flag.
        mNoData.setValue(mModel.isSmartphoneNoData());
    }
}
