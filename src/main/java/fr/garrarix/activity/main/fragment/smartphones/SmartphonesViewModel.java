/*
 * Holds the smartphone screen's state for one site and connects the fragment to SmartphonesModel.
 * A load publishes a SmartphoneItems value, and a tap sets the observing item together with a
 * delete permission. The deleting item carries the chosen device until confirmation runs the
 * model's delete and emits that device as deleted.
 */
package fr.garrarix.activity.main.fragment.smartphones;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SingleLiveEvent;
import fr.garrarix.base.viewmodel.SiteViewModel;
import fr.garrarix.util.common.RxCompose;

import javax.inject.Inject;

public class SmartphonesViewModel extends SiteViewModel<SmartphonesModel> {

    final SafeLiveData<SmartphoneItems> mSmartphones = new SafeLiveData<>();
    final SafeLiveData<ObservingSmartphone> mObservingSmartphone = new SafeLiveData<>();
    final SafeLiveData<SmartphoneItem> mDeletingSmartphone = new SafeLiveData<>();
    final SingleLiveEvent<SmartphoneItem> mDeletedSmartphone = new SingleLiveEvent<>();

    /**
     * Pairs the tapped item with whether its dialog may offer deletion.
     */
    static class ObservingSmartphone {
        SmartphoneItem smartphone;
        boolean mayDelete;

        public ObservingSmartphone(SmartphoneItem smartphone, boolean mayDelete) {
            this.smartphone = smartphone;
            this.mayDelete = mayDelete;
        }
    }

    @Inject
    SmartphonesViewModel(SmartphonesModel model) {
        super(model);
    }

    public SafeLiveData<SmartphoneItems> getSmartphones() {
        return mSmartphones;
    }

    public SafeLiveData<ObservingSmartphone> getObservingSmartphone() {
        return mObservingSmartphone;
    }

    public SafeLiveData<SmartphoneItem> getDeletingSmartphone() {
        return mDeletingSmartphone;
    }

    public SingleLiveEvent<SmartphoneItem> getDeletedSmartphone() {
        return mDeletedSmartphone;
    }

    @Override
    protected void loadSite() {
        // Stored in mSubscription, which the delete path also overwrites.
        mSubscription = mModel.getSmartphones()
                .compose(RxCompose.mySingleSchedulers())
                .subscribe(
                        mSmartphones::setValue,
                        this::ignoreError
                );
    }

    void setObservingSmartphone(SmartphoneItem smartphone) {
        // Deletion is allowed only on another device, and only while this device is admin. For
        // example, an admin tapping its own header item gets false, and tapping another device's
        // row gets true.
        boolean mayDelete = !mModel.isCurrentSmartphone(smartphone) && mModel.isAdmin();
        mObservingSmartphone.setValue(new ObservingSmartphone(smartphone, mayDelete));
    }

    void resetObservingSmartphone() {
        mObservingSmartphone.reset();
    }

    void setDeletingSmartphone(SmartphoneItem smartphone) {
        mDeletingSmartphone.setValue(smartphone);
    }

    void resetDeletingSmartphone() {
        mDeletingSmartphone.reset();
    }

    void confirmDeletingSmartphone() {
        // Must follow setDeletingSmartphone, because the item is read back here and would be null
        // otherwise, failing at getSmartphone().
        SmartphoneItem smartphone = mDeletingSmartphone.getValue();
        mLoading.setValue(true);
        mSubscription = mModel.delete(smartphone.getSmartphone())
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(
                        () -> {
                            mLoading.setValue(false);
                            // Loading is cleared before the deleted event fires, and the fragment
                            // removes that row from its adapter on this event.
                            mDeletedSmartphone.setValue(smartphone);
                        },
                        this::handleError
                );
    }

}
