/*
 * Holds the site being edited and saves changes to the server and the local cache. An empty id in
 * setSiteId starts a blank Site, which create fills in once the server returns the new id. A
 * non-empty id loads through the base class, and update later changes that site in place. create
 * geocodes the zip code before it calls the site editor.
 */
package fr.garrarix.activity.main.fragment.settings;

import android.content.Context;
import android.location.Address;
import android.location.Geocoder;

import fr.garrarix.base.SiteModel;
import fr.garrarix.domain.model.Site;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SiteEditor;

import java.util.List;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

class SettingsModel extends SiteModel {
	private final Context mContext;
	private final SiteEditor mSiteEditor;

	@Inject
	SettingsModel(final Context context,
				  final CacheManager cacheManager,
				  final SiteEditor siteEditor) {
		super(cacheManager);
		mContext = context;
		mSiteEditor = siteEditor;
	}

	@Override
	public boolean setSiteId(final String siteId) {
		// An empty id means a new site: the blank Site lets the getters and create work without a
		// stored site, and true reports success.
		if (!siteId.isEmpty()) {
			return super.setSiteId(siteId);
		} else {
			mSite = new Site();
			return true;
		}
	}

	String getClientName() {
		return mCacheManager.getClientName();
	}

	String getSiteType() {
		return mSite.getHomeType();
	}

	int getHeatingArea() {
		return mSite.getHeatingArea();
	}

	float getCoeffG() {
		return mSite.getCoeffG();
	}

	String getHeatingType() {
		return mSite.getHeatingType();
	}

	int getSetpointMin() {
		// The cast drops any fraction, so 18.5 becomes 18.
		return (int) mSite.getSetpointMin();
	}

	private Address getLocationFromZipCode(final String zipCode) {
		Geocoder gc = new Geocoder(mContext);
		String country = "FR";
		// The query is the zip code followed by ", FR", limited to one result; an empty result or
		// any exception gives null.
		String queryLocation = zipCode + ", " + country;

		try {
			List<Address> listAddress = gc.getFromLocationName(queryLocation, 1);
			if (listAddress != null && listAddress.size() > 0) {
				return listAddress.get(0);
			}
		} catch (Exception e) {
		}

		return null;
	}

	Single<String> create(final String name,
						  final String siteType,
						  final int heatingArea,
						  final float coeffG,
						  final String heatingType,
						  final float setpointMin,
						  final String zipCode) {
		// The geocoder lookup can block on the network, so it runs when the caller subscribes, on
		// the caller's scheduler.
		return Single.defer(() -> {
			final Address location = getLocationFromZipCode(zipCode);

			final double latitude;
			final double longitude;

			if (location != null) {
				latitude = location.getLatitude();
				longitude = location.getLongitude();
			} else {
				// Without a geocoder hit the site is still created, at coordinates 0, 0.
				latitude = 0d;
				longitude = 0d;
			}

			return mSiteEditor
					.create(name, siteType, heatingArea, coeffG, heatingType, setpointMin, zipCode, latitude, longitude)
					.doOnSuccess((siteId) -> {
						// Runs only after the server returns the new id, so the copy cached below
						// carries that id.
						mSite.setId(siteId);
						mSite.setName(name);
						mSite.setHomeType(siteType);
						mSite.setHeatingArea(heatingArea);
						mSite.setCoeffG(coeffG);
						mSite.setHeatingType(heatingType);
						mSite.setSetpointMin(setpointMin);
						mSite.setLocation(latitude, longitude);

						// Appends the new site to the cached list, saves that list, then
						// invalidates the cache.
						final List<Site> sites = mCacheManager.getSites();
						sites.add(mSite);

						mCacheManager.saveSites(sites);
						mCacheManager.invalidateCache();
					});
		});
	}

	Completable update(final String name,
					   final String siteType,
					   final int heatingArea,
					   final float coeffG,
					   final String heatingType,
					   final float setpointMin) {
		return mSiteEditor
				.updateSettings(mSite, name, siteType, heatingArea, coeffG, heatingType, setpointMin)
				.doOnCompleted(() -> {
					// Local fields change only after the server call completes, so a failed update
					// leaves mSite as it was; afterwards the cached charts are cleared and the
					// site list is saved.
					mSite.setName(name);
					mSite.setHomeType(siteType);
					mSite.setHeatingArea(heatingArea);
					mSite.setCoeffG(coeffG);
					mSite.setHeatingType(heatingType);
					mSite.setSetpointMin(setpointMin);

					mCacheManager.clearCharts();
					mCacheManager.saveSites();
				});
	}
}
