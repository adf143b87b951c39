/*
 * Site-backed model for the map screen. It reads the site's coordinates, falling back to fixed
 * constants when the site has no configured location. It writes a new position through SiteEditor,
 * updating the cached site and persisting the cache only after the remote call completes.
 */
package fr.garrarix.activity.main.fragment.home_map;

import fr.garrarix.base.SiteModel;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SiteEditor;

import javax.inject.Inject;

import rx.Completable;

public class HomeMapModel extends SiteModel {

    private final SiteEditor mSiteEditor;

    /**
     * A snapshot taken when the site is selected; both getters read this flag rather than asking
     * the site again.
     */
    private boolean mIsLocationConfigured;

    /**
     * These fallback coordinates are returned by the getters only when mIsLocationConfigured is
     * false.
     */
    private static final double DEFAULT_LATITUDE = 48.803583;
    private static final double DEFAULT_LONGITUDE = 2.125345;

    @Inject
    HomeMapModel(CacheManager cacheManager, SiteEditor siteEditor) {
        super(cacheManager);
        mSiteEditor = siteEditor;
    }

    @Override
    public boolean setSiteId(String siteId) {
        // mSite is read only after the base class accepts the id; on false the flag keeps its
        // previous value.
        if (super.setSiteId(siteId)) {
            mIsLocationConfigured = mSite.isLocationConfigured();
            return true;
        }
        return false;
    }

    public double getSiteLatitude() {
        return mIsLocationConfigured ? mSite.getLatitude() : DEFAULT_LATITUDE;
    }

    public double getSiteLongitude() {
        return mIsLocationConfigured ? mSite.getLongitude() : DEFAULT_LONGITUDE;
    }

    public Completable updateSiteLocation(double latitude, double longitude) {
        // Exact equality with the stored values skips the network, so saving without moving the
        // camera completes at once and nothing is written.
        if (mSite.getLatitude() == latitude && mSite.getLongitude() == longitude) return Completable.complete();
        return mSiteEditor.updateSitePosition(mSite, latitude, longitude)
            .doOnCompleted(() -> {
                mSite.setLocation(latitude, longitude);
                mCacheManager.saveSites();
            });
    }
}
