/*
 * Supplies an IWeenSiteEditorService by delegating to
 * DataNetworkModule.provideWeenSiteEditorService. At five providers it has the largest input set
 * here: phone, token, API, location and user account cache. The location provider is what sets it
 * apart from the other editor factories. Each get() reads all five providers once, in that order,
 * passes them to the module, and refuses a null result. The returned instance is not cached by
 * this class.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.ILocationService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class DataNetworkModule_ProvideWeenSiteEditorServiceFactory implements Factory<IWeenSiteEditorService> {
  private final DataNetworkModule module;

  private final Provider<IPhoneService> phoneServiceProvider;

  private final Provider<ITokenProviderService> tokenProviderServiceProvider;

  private final Provider<WeenApiService> weenApiServiceProvider;

  /**
   * Source of the ILocationService handed to the module. No other factory in this package takes
   * one.
   */
  private final Provider<ILocationService> locationServiceProvider;

  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

  public DataNetworkModule_ProvideWeenSiteEditorServiceFactory(
      DataNetworkModule module,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<ITokenProviderService> tokenProviderServiceProvider,
      Provider<WeenApiService> weenApiServiceProvider,
      Provider<ILocationService> locationServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider) {
    // Enforced only when assertions are enabled. Otherwise a null input is stored and later causes
    // a NullPointerException when get() uses it.
    assert module != null;
    this.module = module;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
    assert tokenProviderServiceProvider != null;
    this.tokenProviderServiceProvider = tokenProviderServiceProvider;
    assert weenApiServiceProvider != null;
    this.weenApiServiceProvider = weenApiServiceProvider;
    assert locationServiceProvider != null;
    this.locationServiceProvider = locationServiceProvider;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
  }

  @Override
  public IWeenSiteEditorService get() {
    // Arguments are evaluated left to right: phone, token, API, location, user account cache. A
    // provider that throws stops the call before later providers are read. A null from the module
    // is turned into a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWeenSiteEditorService(phoneServiceProvider.get(), tokenProviderServiceProvider.get(), weenApiServiceProvider.get(), locationServiceProvider.get(), userAccountPreferencesCacheHelperServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static form of the constructor, returning the Factory interface.
   */
  public static Factory<IWeenSiteEditorService> create(
      DataNetworkModule module,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<ITokenProviderService> tokenProviderServiceProvider,
      Provider<WeenApiService> weenApiServiceProvider,
      Provider<ILocationService> locationServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider) {
    return new DataNetworkModule_ProvideWeenSiteEditorServiceFactory(module, phoneServiceProvider, tokenProviderServiceProvider, weenApiServiceProvider, locationServiceProvider, userAccountPreferencesCacheHelperServiceProvider);
  }
}
