/*
 * Site model for the savings-incomplete screen that adds one check: whether the loaded site's
 * level marks an admin.
 */
package fr.garrarix.activity.main.fragment.savings_incomplete;

import fr.garrarix.base.SiteModel;
import fr.garrarix.infrastructure.misc.service.CacheManager;

import javax.inject.Inject;

public class SavingsIncompleteModel extends SiteModel {
	@Inject
	SavingsIncompleteModel(final CacheManager cacheManager) {
		super(cacheManager);
	}

	boolean isAdmin() {
		// level 2 is the admin level
		return mSite.getLevel() == 2;
	}
}
