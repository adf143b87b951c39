/*
 * Builds an IUserAccountEditorService by calling DataNetworkModule.provideUserAccountEditorService
 * with four provided dependencies. Construction stores the module and the providers for the user
 * account cache, phone, token and API. Every get() reads each provider again in that order, calls
 * the module, and throws instead of returning null. Nothing is retained between calls, so any
 * sharing of the result comes from the module and the providers.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

/**
 * This factory lists the user account cache provider first, an order unlike its siblings. The
 * constructor, create and get() all keep that same order.
 */
public final class DataNetworkModule_ProvideUserAccountEditorServiceFactory implements Factory<IUserAccountEditorService> {
  private final DataNetworkModule module;

  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

  private final Provider<IPhoneService> phoneServiceProvider;

  private final Provider<ITokenProviderService> tokenProviderServiceProvider;

  private final Provider<WeenApiService> weenApiServiceProvider;

  public DataNetworkModule_ProvideUserAccountEditorServiceFactory(
      DataNetworkModule module,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<ITokenProviderService> tokenProviderServiceProvider,
      Provider<WeenApiService> weenApiServiceProvider) {
    // Runs only when assertions are enabled. Without them, a null is stored and causes a
    // NullPointerException later in get().
    assert module != null;
    this.module = module;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
    assert tokenProviderServiceProvider != null;
    this.tokenProviderServiceProvider = tokenProviderServiceProvider;
    assert weenApiServiceProvider != null;
    this.weenApiServiceProvider = weenApiServiceProvider;
  }

  @Override
  public IUserAccountEditorService get() {
    // Values are fetched in the order user account cache, phone, token, API, which matches the
    // module's parameters. A null result raises a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideUserAccountEditorService(userAccountPreferencesCacheHelperServiceProvider.get(), phoneServiceProvider.get(), tokenProviderServiceProvider.get(), weenApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static alternative to the constructor, returning the Factory interface.
   */
  public static Factory<IUserAccountEditorService> create(
      DataNetworkModule module,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<ITokenProviderService> tokenProviderServiceProvider,
      Provider<WeenApiService> weenApiServiceProvider) {
    return new DataNetworkModule_ProvideUserAccountEditorServiceFactory(module, userAccountPreferencesCacheHelperServiceProvider, phoneServiceProvider, tokenProviderServiceProvider, weenApiServiceProvider);
  }
}
