/*
 * Creates ContactModel instances for the dependency graph. Each get() call draws a context, cache
 * manager and contact API from the three providers and passes them to the package-private
 * constructor through newInstance. create() only stores the providers, so no dependency is
 * resolved until get() runs.
 */
package fr.garrarix.activity.main.fragment.contact;

import android.content.Context;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.root.ContactApi;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ContactModel_Factory implements Factory<ContactModel> {
    private final Provider<Context> contextProvider;
    private final Provider<CacheManager> cacheManagerProvider;
    private final Provider<ContactApi> contactApiProvider;

    public ContactModel_Factory(Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider, Provider<ContactApi> contactApiProvider) {
        this.contextProvider = contextProvider;
        this.cacheManagerProvider = cacheManagerProvider;
        this.contactApiProvider = contactApiProvider;
    }

    @Override
    public ContactModel get() {
        return newInstance(contextProvider.get(), cacheManagerProvider.get(), contactApiProvider.get());
    }

    public static ContactModel_Factory create(Provider<Context> contextProvider, Provider<CacheManager> cacheManagerProvider, Provider<ContactApi> contactApiProvider) {
        return new ContactModel_Factory(contextProvider, cacheManagerProvider, contactApiProvider);
    }

    /**
     * This static builder serves callers that already hold resolved dependencies. It can reach the
     * package-private constructor because it lives in the same package.
     */
    public static ContactModel newInstance(Context context, CacheManager cacheManager, ContactApi contactApi) {
        return new ContactModel(context, cacheManager, contactApi);
    }
}
