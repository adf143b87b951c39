/*
 * Produces an IPlanningEditorService by delegating to
 * DataNetworkModule.providePlanningEditorService with four provided dependencies. The inputs are
 * stored once. On every get() each provider is asked again, in the order phone, token, API, user
 * account cache, and the module's result is checked for null before it is returned. Because no
 * result is cached, the scope of what get() returns is set by the module method and the providers.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

/**
 * Here the API provider comes before the user account cache, unlike the graph and phone editor
 * factories. Since every Provider has a distinct type argument, a swapped argument at a call site
 * fails to compile rather than misrouting a dependency.
 */
public final class DataNetworkModule_ProvidePlanningEditorServiceFactory implements Factory<IPlanningEditorService> {
  private final DataNetworkModule module;

  private final Provider<IPhoneService> phoneServiceProvider;

  private final Provider<ITokenProviderService> tokenProviderServiceProvider;

  private final Provider<WeenApiService> weenApiServiceProvider;

  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

  public DataNetworkModule_ProvidePlanningEditorServiceFactory(
      DataNetworkModule module,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<ITokenProviderService> tokenProviderServiceProvider,
      Provider<WeenApiService> weenApiServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider) {
    // Enforced only when assertions are enabled. Otherwise a null reference is stored and later
    // throws a NullPointerException in get().
    assert module != null;
    this.module = module;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
    assert tokenProviderServiceProvider != null;
    this.tokenProviderServiceProvider = tokenProviderServiceProvider;
    assert weenApiServiceProvider != null;
    this.weenApiServiceProvider = weenApiServiceProvider;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
  }

  @Override
  public IPlanningEditorService get() {
    // Arguments follow the module method's order: phone, token, API, user account cache. A null
    // from the module triggers a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlanningEditorService(phoneServiceProvider.get(), tokenProviderServiceProvider.get(), weenApiServiceProvider.get(), userAccountPreferencesCacheHelperServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Shortcut for the constructor, exposed as a Factory.
   */
  public static Factory<IPlanningEditorService> create(
      DataNetworkModule module,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<ITokenProviderService> tokenProviderServiceProvider,
      Provider<WeenApiService> weenApiServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider) {
    return new DataNetworkModule_ProvidePlanningEditorServiceFactory(module, phoneServiceProvider, tokenProviderServiceProvider, weenApiServiceProvider, userAccountPreferencesCacheHelperServiceProvider);
  }
}
