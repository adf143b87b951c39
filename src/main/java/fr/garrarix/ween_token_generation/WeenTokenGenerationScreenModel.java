/*
 * Looks up one site from the cached site list by id and generates tokens for it through the token
 * editor service. setWeenSiteId must run before getWeenName or generateCode, because both use the
 * site it stores.
 */
package fr.garrarix.ween_token_generation;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import java.util.List;

import rx.Observable;

public class WeenTokenGenerationScreenModel implements WeenTokenGenerationScreenContract.Model {

    private final IWeenTokenEditorService mWeenTokenEditorService;
    private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;

    /**
     * Null until setWeenSiteId runs. Calling getWeenName before then throws a
     * NullPointerException.
     */
    private WeenSiteItem mWeenSiteItem;

    public WeenTokenGenerationScreenModel(IWeenTokenEditorService weenTokenEditorService, IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
        mWeenTokenEditorService = weenTokenEditorService;
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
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

    @Override
    public Observable<String> generateCode(String tokenLevel) {

        // The stored site and the level string are passed straight to the service. The screen
        // sends "0", "1" or "2", and the returned observable carries the token text.
        return mWeenTokenEditorService.generate(mWeenSiteItem, tokenLevel);
    }
}
