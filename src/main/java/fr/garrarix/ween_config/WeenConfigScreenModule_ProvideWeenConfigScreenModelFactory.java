/*
 * Dagger factory that produces the screen model on demand. It keeps the module and one Provider
 * per dependency. Each get call asks every Provider for its current instance, passes the results
 * to the module's provideWeenConfigScreenModel and rejects a null result. Because it keeps
 * nothing, two get calls return two separate model objects.
 */
package fr.garrarix.ween_config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class WeenConfigScreenModule_ProvideWeenConfigScreenModelFactory implements Factory<WeenConfigScreenContract.Model> {
    private final WeenConfigScreenModule module;

    private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

    private final Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider;

    private final Provider<IPhoneEditorService> phoneEditorServiceProvider;

    public WeenConfigScreenModule_ProvideWeenConfigScreenModelFactory(
            WeenConfigScreenModule module,
            Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
            Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider,
            Provider<IPhoneEditorService> phoneEditorServiceProvider) {
        // Java assert statements run only when assertions are enabled; otherwise these lines just
        // store the arguments.
        assert module != null;
        this.module = module;
        assert userAccountPreferencesCacheHelperServiceProvider != null;
        this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
        assert weenSitePreferencesDataCacheHelperServiceProvider != null;
        this.weenSitePreferencesDataCacheHelperServiceProvider = weenSitePreferencesDataCacheHelperServiceProvider;
        assert phoneEditorServiceProvider != null;
        this.phoneEditorServiceProvider = phoneEditorServiceProvider;
    }

    @Override
    public WeenConfigScreenContract.Model get() {
        // Dependencies are resolved anew on each call; checkNotNull throws with the given message
        // if the module returns null, because the binding is not marked nullable.
        return Preconditions.checkNotNull(
                module.provideWeenConfigScreenModel(
                        userAccountPreferencesCacheHelperServiceProvider.get(),
                        weenSitePreferencesDataCacheHelperServiceProvider.get(),
                        phoneEditorServiceProvider.get()),
                "Cannot return null from a non-@Nullable @Provides method");
    }

    /**
     * Static entry point that builds the same factory as the constructor.
     */
    public static Factory<WeenConfigScreenContract.Model> create(
            WeenConfigScreenModule module,
            Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
            Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider,
            Provider<IPhoneEditorService> phoneEditorServiceProvider) {
        return new WeenConfigScreenModule_ProvideWeenConfigScreenModelFactory(
                module, userAccountPreferencesCacheHelperServiceProvider, weenSitePreferencesDataCacheHelperServiceProvider, phoneEditorServiceProvider);
    }
}
