/*
 * Exposes the site title and a location stream to the map screen. Location is published only on
 * demand: onMapReady pushes the model's current or default coordinates. A successful save pushes
 * the saved ones, then clears loading and sets success, in that order.
 */
package fr.garrarix.activity.main.fragment.home_map;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SiteViewModel;
import fr.garrarix.util.common.RxCompose;

import javax.inject.Inject;

public class HomeMapViewModel extends SiteViewModel<HomeMapModel> {

    /**
     * Plain holder for a coordinate pair, so the location can be sent through a single LiveData.
     */
    static class SiteLocation {
        public double latitude;
        public double longitude;

        public SiteLocation(double latitude, double longitude) {
            this.latitude = latitude;
            this.longitude = longitude;
        }
    }

    final SafeLiveData<SiteLocation> mSiteLocation = new SafeLiveData<>();

    public SafeLiveData<SiteLocation> getSiteLocation() {
        return mSiteLocation;
    }

    @Inject
    HomeMapViewModel(HomeMapModel model) {
        super(model);
    }

    @Override
    protected void loadSite() {
        // Only the title is loaded with the site; the location waits for onMapReady because the
        // fragment needs a map before it can show it.
        mTitle.setValue(mModel.getSiteName());
    }

    void onMapReady() {
        mSiteLocation.setValue(new SiteLocation(mModel.getSiteLatitude(), mModel.getSiteLongitude()));
    }

    public void saveLocation(double latitude, double longitude) {
        mLoading.setValue(true);

        // Unchanged coordinates make the model complete immediately, so the location is re-emitted
        // and success is still signalled.
        mSubscription = mModel.updateSiteLocation(latitude, longitude)
            .compose(RxCompose.myCompletableSchedulers())
            .subscribe(() -> {
                mSiteLocation.setValue(new SiteLocation(latitude, longitude));
                mLoading.setValue(false);
                mSuccess.setValue(true);
            }, this::handleError);
    }
}
