/*
 * Dagger module that builds the two preferences cache helpers from an Android Context, binding
 * each concrete class to its interface so injected code depends only on the interface. Neither
 * @Provides method has a scope annotation, so each injection builds a new helper.
 */
package fr.garrarix.infrastructure.persistence;

import android.content.Context;

import dagger.Provides;

import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.UserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.WeenSitePreferencesDataCacheHelperService;

@dagger.Module
public class DataCacheModule {

    @Provides
    public IUserAccountPreferencesCacheHelperService provideUserAccountPreferencesServiceHelper(Context context){
        return new UserAccountPreferencesCacheHelperService(context);
    }


    @Provides
    public IWeenSitePreferencesDataCacheHelperService provideWeenSitePreferencesServiceHelper(Context context){
        return new WeenSitePreferencesDataCacheHelperService(context);
    }

}
