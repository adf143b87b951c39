package fr.garrarix.base;

import fr.garrarix.domain.model.Site;
import fr.garrarix.infrastructure.misc.service.CacheManager;

import javax.inject.Inject;

/**
 * Holds one site looked up from the cache by id.
 */
public class SiteModel {

    final protected CacheManager mCacheManager;
    protected Site mSite;

    @Inject
    public SiteModel(CacheManager cacheManager) {
        mCacheManager = cacheManager;
    }

    /**
     * Sets the site id
     *
     * @param siteId the site id
     * @return true if a site was found for this id
     */
    public boolean setSiteId(String siteId) {
        // Replaces the current site. An id not in the cache leaves mSite null, and the name then
        // reads as an empty string.
        mSite = mCacheManager.getSite(siteId);
        return mSite != null;
    }

    /**
     * Gets the site name.
     *
     * @return the site name
     */
    public String getSiteName() {
        return mSite != null ? mSite.getName() : "";
    }
}
