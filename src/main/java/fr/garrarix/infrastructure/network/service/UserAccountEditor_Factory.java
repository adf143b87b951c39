/*
 * Implements Dagger's Factory for UserAccountEditor by holding one Provider per constructor
 * dependency. On get, it asks each provider for an instance and passes the four instances to the
 * constructor. The static create builds the factory from providers, while newInstance builds the
 * editor directly from ready dependencies. Both keep the constructor's order: cache, phone, auth,
 * then API.
 */
package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.misc.service.PhoneService;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Provider;

public final class UserAccountEditor_Factory implements Factory<UserAccountEditor> {
    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<PhoneService> phoneServiceProvider;

    private final Provider<AuthManager> authManagerProvider;

    private final Provider<WeenApi> weenApiProvider;

    public UserAccountEditor_Factory(
            Provider<CacheManager> cacheManagerProvider,
            Provider<PhoneService> phoneServiceProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<WeenApi> weenApiProvider) {

        this.cacheManagerProvider = cacheManagerProvider;

        this.phoneServiceProvider = phoneServiceProvider;

        this.authManagerProvider = authManagerProvider;

        this.weenApiProvider = weenApiProvider;
    }

    /**
     * Each call asks every provider again and builds a new editor, so whether two editors share
     * dependencies depends on how those providers are scoped.
     */
    @Override
    public UserAccountEditor get() {
        return newInstance(
                cacheManagerProvider.get(),
                phoneServiceProvider.get(),
                authManagerProvider.get(),
                weenApiProvider.get());
    }

    public static UserAccountEditor_Factory create(
            Provider<CacheManager> cacheManagerProvider,
            Provider<PhoneService> phoneServiceProvider,
            Provider<AuthManager> authManagerProvider,
            Provider<WeenApi> weenApiProvider) {

        return new UserAccountEditor_Factory(
                cacheManagerProvider, phoneServiceProvider, authManagerProvider, weenApiProvider);
    }

    public static UserAccountEditor newInstance(
            CacheManager cacheManager,
            PhoneService phoneService,
            AuthManager authManager,
            WeenApi weenApi) {

        return new UserAccountEditor(cacheManager, phoneService, authManager, weenApi);
    }
}
