/*
 * Holds the editable state of the basic site settings screen and saves it either as a new site or
 * as an update to an existing one. The inherited loadSite hook fills the LiveData fields with
 * defaults when the site id is empty, or with the model's stored values otherwise, and records
 * which case applies in mNewSite. The package-private setters change a field only when the value
 * differs. save reads every field back, checks the required ones, then calls the model's create or
 * update on the RxCompose schedulers. A lock is held from the start of a save until its result
 * callback runs, so repeated calls do nothing while a request is pending.
 */
package fr.garrarix.activity.main.fragment.settings;

import androidx.lifecycle.MutableLiveData;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SingleLiveEvent;
import fr.garrarix.base.viewmodel.SiteViewModel;
import fr.garrarix.util.common.RxCompose;

import java.util.concurrent.locks.ReentrantLock;

import javax.inject.Inject;

public class SettingsViewModel extends SiteViewModel<SettingsModel> {

    /**
     * Name and zip code start as empty strings so save can call isEmpty on them even if the user
     * never typed anything.
     */
    private final SafeLiveData<String> mSiteName   = new SafeLiveData<>("");
    private final SafeLiveData<String> mSiteNameBase   = new SafeLiveData<>();
    private final SafeLiveData<String> mZipCode   = new SafeLiveData<>("");
    private final SafeLiveData<String> mSiteType   = new SafeLiveData<>();
    private final SafeLiveData<Float> mHeatingArea   = new SafeLiveData<>();
    private final SafeLiveData<Float> mCoeffG      = new SafeLiveData<>();
    private final SafeLiveData<String> mHeatingType    = new SafeLiveData<>();
    private final SafeLiveData<Float> mSetpointMin = new SafeLiveData<>();
    /**
     * Single-shot event emitted after a new site is created, carrying the id that create returned.
     */
    private final MutableLiveData<String> mGoToMap = new SingleLiveEvent<>();

    /**
     * Set by loadSite; decides whether save creates or updates, and whether a zip code is
     * required.
     */
    private boolean mNewSite = false;
    private final ReentrantLock mReentrantLock = new ReentrantLock();

    @Inject
    SettingsViewModel(SettingsModel model) {
        super(model);
    }

    public SafeLiveData<String> getSiteName() { return mSiteName; }
    public SafeLiveData<String> getSiteNameBase() { return mSiteNameBase; }
    public SafeLiveData<String> getZipCode() { return mZipCode; }
    public SafeLiveData<String> getSiteType() { return mSiteType; }
    public SafeLiveData<Float> getHeatingArea() { return mHeatingArea; }
    public SafeLiveData<Float> getCoeffG() { return mCoeffG; }
    public SafeLiveData<String> getHeatingType() { return mHeatingType; }
    public SafeLiveData<Float> getSetpointMin() { return mSetpointMin; }
    public MutableLiveData<String> getGoToMap() { return mGoToMap; }

    @Override
    protected void loadSite() {
        // An empty site id means no site exists yet, so the form gets defaults instead of stored
        // values.
        mNewSite = mSiteId.isEmpty();
        if (mNewSite) {
            mSiteNameBase.setValue(getFirstWord(mModel.getClientName()));
            mSiteType.setValue("1");
            mHeatingArea.setValue(75F);
            // save rejects a zero coefficient and a heating type of "0", so a new site can't be
            // saved until the user sets both.
            mCoeffG.setValue(0F);
            mHeatingType.setValue("0");
            mSetpointMin.setValue(12F);
        } else {
            mTitle.setValue(mModel.getSiteName());
            mSiteName.setValue(mModel.getSiteName());
            mSiteType.setValue(mModel.getSiteType());
            mHeatingArea.setValue((float)mModel.getHeatingArea());
            mCoeffG.setValue(mModel.getCoeffG());
            mHeatingType.setValue(mModel.getHeatingType());
            mSetpointMin.setValue((float)mModel.getSetpointMin());
        }
    }

    /**
     * Returns the text before the first space, so "North Hall" gives "North"; a string with no
     * space, or one starting with a space, is returned whole. s must be non-null.
     */
    private String getFirstWord(String s) {
        int index = s.indexOf(' ');
        return index > 0 ? s.substring(0, index) : s;
    }

    void setSiteName(String value) {
        if (!value.equals(mSiteName.getValue())) {
            mSiteName.setValue(value);
            // Editing the name resets mSiteNameBase, the first-word suggestion filled in for new
            // sites.
            mSiteNameBase.reset();
        }
    }

    void setSiteType(String value) {
        if (!value.equals(mSiteType.getValue()))
            mSiteType.setValue(value);
    }

    void setCoeffG(float value) {
        // The current boxed value is unboxed for this comparison, so mCoeffG must already hold a
        // value; loadSite sets it in both branches.
        if (value != mCoeffG.getValue())
            mCoeffG.setValue(value);
    }

    void setHeatingType(String value) {
        if (!value.equals(mHeatingType.getValue()))
            mHeatingType.setValue(value);
    }

    public void save() {
        // isLocked also turns away the thread that already holds the lock, which tryLock alone
        // would let in because the lock is reentrant; tryLock then settles a race between threads.
        if (mReentrantLock.isLocked() || !mReentrantLock.tryLock())
            return;

        String siteName = mSiteName.getValue();
        float coeffG = mCoeffG.getValue();
        String heatingType = mHeatingType.getValue();
        String zipCode = mZipCode.getValue();
        // Required: a name, a non-zero coefficient, a heating type other than "0", and for new
        // sites a zip code. A new site named "Home" with coefficient 0 fails here with
        // MISSING_INPUT.
        if (siteName.isEmpty() || coeffG == 0 || heatingType.equals("0") || (mNewSite && zipCode.isEmpty())) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
            // No request starts on this path, so the lock is released at once.
            mReentrantLock.unlock();
        } else {
            mLoading.setValue(true);
            if (mNewSite) {
                // Heating area is truncated to an int, so 75.9 is sent as 75.
                mSubscription = mModel.create(siteName, mSiteType.getValue(), mHeatingArea.getValue().intValue(), coeffG, heatingType, mSetpointMin.getValue(), zipCode)
                        .compose(RxCompose.mySingleSchedulers())
                        .subscribe(siteNetworkId -> {
                            mLoading.setValue(false);
                            mGoToMap.setValue(siteNetworkId);
                            // The lock is released only inside the callbacks, keeping save blocked
                            // until the request succeeds or fails.
                            mReentrantLock.unlock();
                        }, e -> {
                            handleError(e);
                            mReentrantLock.unlock();
                        });
            } else {
                mSubscription = mModel.update(siteName, mSiteType.getValue(), mHeatingArea.getValue().intValue(), coeffG, heatingType, mSetpointMin.getValue())
                        .compose(RxCompose.myCompletableSchedulers())
                        .subscribe(() -> {
                            mLoading.setValue(false);
                            mSuccess.setValue(true);
                            mReentrantLock.unlock();
                        }, e -> {
                            handleError(e);
                            mReentrantLock.unlock();
                        });
            }
        }
    }
}
