/*
 * Supplies the ITokenProviderService that the other service factories in this package take as a
 * provider. It delegates to DataNetworkModule.provideTokenProviderService with the API service,
 * the user account cache and the phone service. Unlike those factories, it takes no token provider
 * itself. Each get() reads all three providers anew and rejects a null result.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class DataNetworkModule_ProvideTokenProviderServiceFactory implements Factory<ITokenProviderService> {
  private final DataNetworkModule module;

  private final Provider<WeenApiService> weenApiServiceProvider;

  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

  private final Provider<IPhoneService> phoneServiceProvider;

  public DataNetworkModule_ProvideTokenProviderServiceFactory(
      DataNetworkModule module,
      Provider<WeenApiService> weenApiServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<IPhoneService> phoneServiceProvider) {
    // Checked only with assertions enabled. Otherwise a null input surfaces as a
    // NullPointerException in get().
    assert module != null;
    this.module = module;
    assert weenApiServiceProvider != null;
    this.weenApiServiceProvider = weenApiServiceProvider;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
  }

  @Override
  public ITokenProviderService get() {
    // Argument order is API, user account cache, phone, as the module method declares.
    // checkNotNull turns a null return into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideTokenProviderService(weenApiServiceProvider.get(), userAccountPreferencesCacheHelperServiceProvider.get(), phoneServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, typed as Factory.
   */
  public static Factory<ITokenProviderService> create(
      DataNetworkModule module,
      Provider<WeenApiService> weenApiServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<IPhoneService> phoneServiceProvider) {
    return new DataNetworkModule_ProvideTokenProviderServiceFactory(module, weenApiServiceProvider, userAccountPreferencesCacheHelperServiceProvider, phoneServiceProvider);
  }
}
