/*
 * Builds the phone grouping for one site from cached account data, and performs remote rename and
 * delete calls whose results are copied into the cache. setWeenSiteId must be called first,
 * because it resolves the site item that getWeenName, the grouping and deletePhone all read.
 * getPhones rebuilds the current phone and the three role lists on each subscription. That saved
 * state is what getCurrentPhone returns and what editCurrentPhoneName renames and saves back.
 */
package fr.garrarix.ween_config;

import fr.garrarix.domain.model.WeenConnectorItem;
import fr.garrarix.domain.model.WeenPhoneItem;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import rx.Observable;

public class WeenConfigScreenModel implements WeenConfigScreenContract.Model {

    private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;
    private final IPhoneEditorService mPhoneEditorService;

    /**
     * Unset until setWeenSiteId runs; getWeenName, initPhonesList and deletePhone all dereference
     * it.
     */
    private WeenSiteItem mWeenSiteItem;

    /**
     * The cached phone list last read by initPhonesList; editCurrentPhoneName saves this whole
     * list back after renaming one of its items.
     */
    private List<WeenPhoneItem> mPhonesList;

    private WeenConfigScreenContract.Phone mCurrentPhone;
    /**
     * Created once and cleared in place on each rebuild, so Phones objects already handed out see
     * the new contents.
     */
    private List<WeenConfigScreenContract.Phone> mAdminsPhones = new ArrayList<>();
    private List<WeenConfigScreenContract.Phone> mUsersPhones = new ArrayList<>();
    private List<WeenConfigScreenContract.Phone> mGuestsPhones = new ArrayList<>();


    WeenConfigScreenModel(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                          IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                          IPhoneEditorService phoneEditorService) {

        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
        mPhoneEditorService = phoneEditorService;

    }

    @Override
    public void setWeenSiteId(String weenSiteId) {

        List<WeenSiteItem> weenSiteItemList = mWeenSitePreferencesDataCacheHelperService.getWeenSiteList();
        mWeenSiteItem = mWeenSitePreferencesDataCacheHelperService.getWeenSiteItem(weenSiteItemList, weenSiteId);
    }

    @Override
    public String getWeenName() {
        return mWeenSiteItem.getName();
    }

    /**
     * Indexes this site's connectors by phone id, then walks every cached phone and keeps only
     * those with a connector here. Example: phones A, B and C, with connectors for A (level 2) and
     * C (level 0) on this site, B's connector on another site, and A as the current phone id. The
     * result is current A, no admins, no users and guest C.
     */
    private void initPhonesList() {

        String weenSiteId =  mWeenSiteItem.getId();
        String currentPhoneId = mUserAccountPreferencesCacheHelperService.getCurrentPhoneId();

        mPhonesList = mUserAccountPreferencesCacheHelperService.getPhones();
        List<WeenConnectorItem> connectorsList = mUserAccountPreferencesCacheHelperService.getConnectors();

        HashMap<String, WeenConnectorItem> connectorHashMap = new HashMap<>();

        // Resetting before the loops stops phones from an earlier grouping from lingering; the
        // current phone stays null if no match is found.
        mCurrentPhone = null;
        mAdminsPhones.clear();
        mUsersPhones.clear();
        mGuestsPhones.clear();

        for (WeenConnectorItem connectorItem : connectorsList) {

            // If one phone has several connectors on this site, the later one in the list replaces
            // the earlier in the map.
            if (connectorItem.getWeenSiteItemId().equals(weenSiteId))
                connectorHashMap.put(connectorItem.getWeenPhoneItemId(), connectorItem);
        }

        for (WeenPhoneItem phoneItem : mPhonesList) {

            String phoneId = phoneItem.getId();
            WeenConnectorItem connectorItem = connectorHashMap.get(phoneId);

            // Phones with no connector on this site are left out of every group.
            if (connectorItem == null)
                continue;

            int connectorLevel = connectorItem.getLevel();
            long lastSeenTimestamp = connectorItem.getLastSeenTimestamp();

            // Each kept phone is wrapped and then sorted: the current device is checked first
            // whatever its level, and a level other than 0, 1 or 2 puts the phone in no group.
            WeenConfigScreenContract.Phone phone = new WeenConfigScreenContract.Phone(phoneItem,
                    connectorLevel, lastSeenTimestamp);

            // Connector levels: 2 admin, 1 user, 0 guest
            if (phoneId.equals(currentPhoneId))
                mCurrentPhone = phone;
            else if (connectorLevel == 2)
                mAdminsPhones.add(phone);
            else if (connectorLevel == 1)
                mUsersPhones.add(phone);
            else if (connectorLevel == 0)
                mGuestsPhones.add(phone);
        }
    }

    @Override
    public Observable<WeenConfigScreenContract.Phones> getPhones() {

        // fromCallable defers the cache reads until subscription, so they run on whatever
        // scheduler the subscriber applies, and each subscription rebuilds the grouping.
        return Observable.fromCallable(() -> {
            initPhonesList();
            return new WeenConfigScreenContract.Phones(mCurrentPhone, mAdminsPhones, mUsersPhones, mGuestsPhones);
        });
    }

    @Override
    public WeenConfigScreenContract.Phone getCurrentPhone() {
        return mCurrentPhone;
    }

    @Override
    public Observable<Boolean> editCurrentPhoneName(String newPhoneName) {

        // Cache changes happen only inside flatMap, after the editor service emits; an error from
        // the service skips them and reaches the subscriber.
        return mPhoneEditorService.editCurrentPhoneName(newPhoneName)
                .flatMap(updated -> {
                    // Renaming the wrapped item changes the entry in mPhonesList itself, which is
                    // why saving that list persists the new name.
                    mCurrentPhone.getPhoneItem().setName(newPhoneName);
                    mUserAccountPreferencesCacheHelperService.savePhones(mPhonesList);
                    return Observable.just(true);
                });
    }

    @Override
    public Observable<Boolean> deletePhone(WeenConfigScreenContract.Phone phone) {

        // The service receives the phone id and the site and emits a connector id, which is then
        // removed from the cache; the in-memory groups stay as they are until the next getPhones.
        return mPhoneEditorService.deletePhone(phone.getPhoneItem().getId(), mWeenSiteItem)
                .flatMap(connectorId -> {

                    mUserAccountPreferencesCacheHelperService.deleteConnector(connectorId);
                    return Observable.just(true);
                });
    }
}
