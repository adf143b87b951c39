/*
 * Drives the main screen's data and navigation. On construction it asks MainModel whether data is
 * already available and loads it, raising the loading flag only when a refresh is needed. It then
 * publishes the client name, the smartphone name and id, and the split user and guest site lists.
 * After that it picks a site to open through one-shot events, based on MainModel's stored
 * selected-site id. disconnect and delete chain into refresh, which invalidates data and reloads
 * through the public loadData. Every Rx call overwrites the single mSubscription field, so only
 * the latest subscription is kept.
 */
package fr.garrarix.activity.main;

import androidx.annotation.Nullable;

import fr.garrarix.base.viewmodel.BaseViewModel;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SingleLiveEvent;
import fr.garrarix.domain.model.Site;
import fr.garrarix.util.common.RxCompose;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

@SuppressWarnings({"unused", "WeakerAccess"})
public class MainViewModel extends BaseViewModel {

    // fromUser is true only when loadSite raises the event after a tap on a site; the automatic
    // routing in setSites always passes false.
    static class GoToSite {
        String siteId;
        boolean fromUser;

        public GoToSite(String id, boolean from) {
            siteId = id;
            fromUser = from;
        }
    }

    // Holds the user and guest lists apart, exactly as MainModel.getSites filled them.
    static class Sites {
        List<Site> userSites;
        List<Site> guestSites;

        public Sites(List<Site> user, List<Site> guest) {
            userSites = user;
            guestSites = guest;
        }
    }

    private final SafeLiveData<String> mClientName = new SafeLiveData<>("");
    private final SafeLiveData<String> mSmartphoneName = new SafeLiveData<>("");
    private final SafeLiveData<String> mSmartphoneId = new SafeLiveData<>();
    private final SafeLiveData<Sites> mSites = new SafeLiveData<>();
    private final SingleLiveEvent<Boolean> mGoToAdd = new SingleLiveEvent<>();
    private final SingleLiveEvent<GoToSite> mGoToSite = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mGoToIncomplete = new SingleLiveEvent<>();
    private final SingleLiveEvent<String> mGoToGuest = new SingleLiveEvent<>();
    private final SafeLiveData<Throwable> mRefreshError = new SafeLiveData<>();

    private final MainModel mModel;

    @Inject
    MainViewModel(MainModel model) {
        mModel = model;
        // The load starts inside the constructor, before any observer can attach.
        loadData();
    }

    public SafeLiveData<String> getClientName() {
        return mClientName;
    }

    public SafeLiveData<String> getSmartphoneName() {
        return mSmartphoneName;
    }

    public SafeLiveData<String> getSmartphoneId() {
        return mSmartphoneId;
    }

    public SafeLiveData<Sites> getSites() {
        return mSites;
    }

    public SingleLiveEvent<Boolean> getGoToAdd() {
        return mGoToAdd;
    }

    public SingleLiveEvent<GoToSite> getGoToSite() {
        return mGoToSite;
    }

    public SingleLiveEvent<String> getGoToIncomplete() {
        return mGoToIncomplete;
    }

    public SingleLiveEvent<String> getGoToGuest() {
        return mGoToGuest;
    }

    public SafeLiveData<Throwable> getRefreshError() {
        return mRefreshError;
    }

    public void loadData() {
        mSubscription = mModel.isDataAvailable()
                .compose(RxCompose.mySingleSchedulers())
                .subscribe(isDataAvailable -> {
                    // If cached data is present, loadData(false) runs, skipping both the loading
                    // flag and the smartphone update. If it is absent, loadData(true) runs and
                    // does both.
                    loadData(!isDataAvailable);
                }, mError::setValue);
    }

    // A true refresh raises mLoading here, and only updateCurrentSmartphone lowers it, so the two
    // steps must stay paired.
    private void loadData(boolean refresh) {
        if (refresh) {
            mLoading.setValue(true);
        }
        mSubscription = mModel.loadData()
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    // Set Data
                    mClientName.setValue(mModel.getClientName());
                    mSmartphoneName.setValue(mModel.getSmartphoneName());
                    mSmartphoneId.setValue(mModel.getSmartphoneId());

                    List<Site> sites = new ArrayList<>();
                    List<Site> guests = new ArrayList<>();
                    // getSites fills the two empty lists passed in instead of returning new ones.
                    mModel.getSites(sites, guests);

                    mSites.setValue(new Sites(sites, guests));

                    // Routing runs after mSites is published, so observers get the list before any
                    // navigation event fires.
                    setSites(sites, guests);

                    if (refresh) {
                        updateCurrentSmartphone();
                    }
                }, this::handleError);
    }

    @Nullable
    private Site getSite(String selectedSite,  List<Site> sites) {
        for (Site site: sites) {
            if (site.getId().equals(selectedSite)) {
                return site;
            }
        }
        return null;
    }

    private void setSites(List<Site> sites, List<Site> guests) {
        // With no sites at all, the stored selection is cleared to "" and the add screen is
        // requested.
        if (sites.size() + guests.size() == 0) {
            // No Sites
            mModel.setSelectedSite("");
            mGoToAdd.setValue(true);
        }
        else {

            // Sites
            String selectedSite = mModel.getSelectedSite();
            // An empty stored id skips both lookups and falls through to forcing a site.
            if (selectedSite.length() > 0) {

                Site site = getSite(selectedSite, sites);
                if (site != null) {
                    if (site.isSphereAttached()) {
                        mGoToSite.setValue(new GoToSite(site.getId(), false));
                    }
                    else {
                        mGoToIncomplete.setValue(site.getId());
                    }
                    // Returning here prevents the forcing step below from overriding a valid
                    // stored selection.
                    return ;
                }

                site = getSite(selectedSite, guests);
                if (site != null) {
                    mGoToGuest.setValue(site.getId());
                    return ;
                }
            }

            // Force a Site
            if (sites.size() > 0) {
                Site site = sites.get(0);
                mModel.setSelectedSite(site.getId());
                if (site.isSphereAttached()) {
                    mGoToSite.setValue(new GoToSite(site.getId(), false));
                }
                else {
                    mGoToIncomplete.setValue(site.getId());
                }
            }
            else {
                Site site = guests.get(0);
                mModel.setSelectedSite(site.getId());
                mGoToGuest.setValue(site.getId());
            }
        }
    }

    public void setSelectedSite(String siteId) {
        mModel.setSelectedSite(siteId);
    }

    private void updateCurrentSmartphone() {
        mSubscription = mModel.updateCurrentSmartphone()
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    // Internal Data Have been updated
                    mLoading.setValue(false);
                },  (throwable -> {
                    // Failures are swallowed, and the loading flag is lowered in both paths so it
                    // does not stay raised.
                    mLoading.setValue(false);
                }));
    }

    void loadSite(Site site) {
        mModel.setSelectedSite(site.getId());
        // Level 1 or 2 routes like a user site, splitting on whether a sphere is attached. Any
        // other level opens the guest screen.
        int level = site.getLevel();
        if (level == 1 || level == 2) {
            if (site.isSphereAttached()) {
                mGoToSite.setValue(new GoToSite(site.getId(), true));
            }
            else {
                mGoToIncomplete.setValue(site.getId());
            }
        }
        else {
            mGoToGuest.setValue(site.getId());
        }
    }

    void refresh() {
        // After invalidation, the public loadData re-checks availability and decides whether to
        // show the loading flag.
        mSubscription = mModel.invalidateData()
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(this::loadData, this::handleError);
    }

    void mayRefresh() {
        // A new check starts only when the previous subscription has ended, so an in-flight load
        // is not replaced; errors from this check are ignored.
        if (mSubscription.isUnsubscribed()) {
            mSubscription = mModel.isDataAvailable().compose(RxCompose.mySingleSchedulers())
                    .subscribe(isDataAvailable -> {
                        if (!isDataAvailable) {
                            loadData(true);
                        }
                    }, this::ignoreError);
        }
    }

    void disconnect(String siteId) {
        // On success, refresh invalidates the data and reloads the list so the disconnected site's
        // state is updated.
        mSubscription = mModel.disconnect(siteId)
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(this::refresh, this::handleError);
    }

    void delete(String siteId) {
        mSubscription = mModel
                .delete(siteId)
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(this::refresh, this::handleError);
    }
}
