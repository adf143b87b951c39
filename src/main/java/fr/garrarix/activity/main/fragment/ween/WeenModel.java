/*
 * Works out whether the current smartphone is admin of the site held in the inherited site state,
 * using the connectors kept by CacheManager.
 */
package fr.garrarix.activity.main.fragment.ween;

import fr.garrarix.base.SiteModel;
import fr.garrarix.domain.model.Connector;
import fr.garrarix.infrastructure.misc.service.CacheManager;

import javax.inject.Inject;

public class WeenModel extends SiteModel {

    @Inject
    WeenModel(CacheManager cacheManager) {
        super(cacheManager);
    }

    boolean isAdmin() {
        String smartphoneId = mCacheManager.getCurrentSmartphoneId();
        String siteId = mSite.getId();
        // The first connector that matches both the smartphone and the site decides. For example,
        // a match with level 2 gives true, a match with level 1 gives false, and no match at all
        // gives false.
        for (Connector connector : mCacheManager.getConnectors()) {
            if (connector.getSmartphoneId().equals(smartphoneId) && connector.getSiteId().equals
                    (siteId)) {
                // Level 2 is the admin level
                return connector.getLevel() == 2;
            }
        }
        return false;
    }
}
