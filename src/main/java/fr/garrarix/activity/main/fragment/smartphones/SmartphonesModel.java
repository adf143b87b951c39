/*
 * Reads cached smartphones and connectors, keeps those linked to the current site, and sorts them
 * by connector level into admin, user and guest lists plus one item for this device. Each load
 * rebuilds all of this state; isCurrentSmartphone and isAdmin read the result of the last load.
 * Deletion disconnects a device from the site and then drops the matching connector from the
 * cache.
 */
package fr.garrarix.activity.main.fragment.smartphones;

import fr.garrarix.base.SiteModel;
import fr.garrarix.domain.model.Connector;
import fr.garrarix.domain.model.CurrentSmartphone;
import fr.garrarix.domain.model.Smartphone;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SmartphoneEditor;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class SmartphonesModel extends SiteModel {

    private SmartphoneItem mCurrentSmartphone;
    private final List<SmartphoneItem> mAdminSmartphones = new ArrayList<>();
    private final List<SmartphoneItem> mUserSmartphones = new ArrayList<>();
    private final List<SmartphoneItem> mGuestSmartphones = new ArrayList<>();

    private final SmartphoneEditor mSmartphoneEditor;

    @Inject
    SmartphonesModel(CacheManager cacheManager,
                     SmartphoneEditor smartphoneEditor) {
        super(cacheManager);
        mSmartphoneEditor = smartphoneEditor;
    }

    private void initSmartphones() {
        String siteId = mSite.getId();
        List<Smartphone> smartphones = mCacheManager.getSmartphones();
        List<Connector> connectors = mCacheManager.getConnectors();
        Map<String, Connector> siteConnectors = new HashMap<>();
        // All state is reset first, so repeated loads never stack duplicates or keep a stale
        // current item.
        mCurrentSmartphone = null;
        mAdminSmartphones.clear();
        mUserSmartphones.clear();
        mGuestSmartphones.clear();
        // Indexes this site's connectors by smartphone id; if two share an id, the later one in
        // the list wins.
        for (Connector connector : connectors) {
            if (connector.getSiteId().equals(siteId))
                siteConnectors.put(connector.getSmartphoneId(), connector);
        }
        for (Smartphone smartphone : smartphones) {
            Connector connector = siteConnectors.get(smartphone.getId());
            // Devices with no connector on this site are left out. A level outside 0 to 2 builds
            // an item that joins no list.
            if (connector == null)
                continue;
            int level = connector.getLevel();
            long lastSeenTimestamp = connector.getLastSeenTimestamp();
            SmartphoneItem smartphoneItem = new SmartphoneItem(smartphone, level, lastSeenTimestamp);
            if (level == 2)
                mAdminSmartphones.add(smartphoneItem);
            else if (level == 1)
                mUserSmartphones.add(smartphoneItem);
            else if (level == 0)
                mGuestSmartphones.add(smartphoneItem);
        }
        // The current device is matched the same way; with no connector, mCurrentSmartphone stays
        // null.
        CurrentSmartphone currentSmartphone = mCacheManager.getCurrentSmartphone();
        Connector connector = siteConnectors.get(currentSmartphone.getId());
        if (connector != null) {
            int level = connector.getLevel();
            long lastSeenTimestamp = connector.getLastSeenTimestamp();
            mCurrentSmartphone = new SmartphoneItem(currentSmartphone, level, lastSeenTimestamp);
        }
    }

    Single<SmartphoneItems> getSmartphones() {
        return Single.fromCallable(() -> {
            initSmartphones();
            return new SmartphoneItems(mCurrentSmartphone, mAdminSmartphones, mUserSmartphones, mGuestSmartphones);
        });
    }

    boolean isCurrentSmartphone(SmartphoneItem smartphoneItem) {
        // Compares by reference, so only the exact item built by the last load matches, not a list
        // item for the same device.
        return smartphoneItem == mCurrentSmartphone;
    }

    boolean isAdmin() {
        // Needs a prior load that found a current device, because mCurrentSmartphone is
        // dereferenced here.
        return mCurrentSmartphone.getLevel() == 2;
    }

    Completable delete(Smartphone smartphone) {
        return mSmartphoneEditor.disconnect(smartphone, mSite)
                .flatMapCompletable(disconnectReport -> {
                    mCacheManager.deleteConnector(disconnectReport);
                    return Completable.complete();
                });
    }

}
