/*
 * Builds UserAccountModel from three Providers: the account editor, the cache manager and the
 * background service. get() takes one value from each provider and passes them to newInstance,
 * which calls the constructor, so every get() returns a new model. create is a static shortcut for
 * the constructor. newInstance lets callers that already hold the three dependencies build a model
 * without providers. The argument order in newInstance must match the constructor, which takes the
 * editor, then the cache manager, then the background service.
 */
package fr.garrarix.activity.main.fragment.user_account;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.BackgroundService;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.UserAccountEditor;

import javax.inject.Provider;

public final class UserAccountModel_Factory implements Factory<UserAccountModel> {
    private final Provider<UserAccountEditor> userAccountEditorServiceProvider;

    private final Provider<CacheManager> cacheManagerProvider;

    private final Provider<BackgroundService> backgroundServiceProvider;

    public UserAccountModel_Factory(
        final Provider<UserAccountEditor> userAccountEditorServiceProvider,
        final Provider<CacheManager> cacheManagerProvider,
        final Provider<BackgroundService> backgroundServiceProvider) {
        this.userAccountEditorServiceProvider = userAccountEditorServiceProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.backgroundServiceProvider = backgroundServiceProvider;
    }

    @Override
    public UserAccountModel get() {
        // Each call asks every provider again. Whether that yields the same instances depends on
        // how those providers are scoped.
        return newInstance(userAccountEditorServiceProvider.get(), cacheManagerProvider.get(), backgroundServiceProvider.get());
    }

    public static UserAccountModel_Factory create(
        final Provider<UserAccountEditor> userAccountEditorServiceProvider,
        final Provider<CacheManager> cacheManagerProvider,
        final Provider<BackgroundService> backgroundServiceProvider) {
        return new UserAccountModel_Factory(userAccountEditorServiceProvider, cacheManagerProvider, backgroundServiceProvider);
    }

    public static UserAccountModel newInstance(final UserAccountEditor userAccountEditorService,
                                               final CacheManager cacheManager,
                                               final BackgroundService backgroundService) {
        return new UserAccountModel(userAccountEditorService, cacheManager, backgroundService);
    }
}
