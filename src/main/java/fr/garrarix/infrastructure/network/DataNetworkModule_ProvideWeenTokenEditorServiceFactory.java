/*
 * Supplies an IWeenTokenEditorService to a Dagger graph. Each get() first takes one object from
 * each of four providers: the phone service, the token provider service, the user-account
 * preferences cache helper and the WeenApiService. It passes them, in that order, to
 * DataNetworkModule.provideWeenTokenEditorService and refuses a null result. The factory keeps no
 * instance between calls, so every get() runs the module method again. Instances come from create
 * or the constructor, which store the module and providers as given.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class DataNetworkModule_ProvideWeenTokenEditorServiceFactory implements Factory<IWeenTokenEditorService> {
  private final DataNetworkModule module;

  private final Provider<IPhoneService> phoneServiceProvider;

  private final Provider<ITokenProviderService> tokenProviderServiceProvider;

  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

  private final Provider<WeenApiService> weenApiServiceProvider;

  public DataNetworkModule_ProvideWeenTokenEditorServiceFactory(
      DataNetworkModule module,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<ITokenProviderService> tokenProviderServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<WeenApiService> weenApiServiceProvider) {
    // These asserts check for null only when the JVM runs with assertions enabled; otherwise a
    // null argument is stored and fails later as a NullPointerException inside get().
    assert module != null;
    this.module = module;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
    assert tokenProviderServiceProvider != null;
    this.tokenProviderServiceProvider = tokenProviderServiceProvider;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
    assert weenApiServiceProvider != null;
    this.weenApiServiceProvider = weenApiServiceProvider;
  }

  @Override
  public IWeenTokenEditorService get() {
    // All four provider get() calls run on every call, in argument order, before the module
    // method. A null from the module throws NullPointerException with this message instead of
    // reaching the injected field.
    return Preconditions.checkNotNull(
        module.provideWeenTokenEditorService(phoneServiceProvider.get(), tokenProviderServiceProvider.get(), userAccountPreferencesCacheHelperServiceProvider.get(), weenApiServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, but returns the object typed as the Factory interface.
   */
  public static Factory<IWeenTokenEditorService> create(
      DataNetworkModule module,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<ITokenProviderService> tokenProviderServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<WeenApiService> weenApiServiceProvider) {
    return new DataNetworkModule_ProvideWeenTokenEditorServiceFactory(module, phoneServiceProvider, tokenProviderServiceProvider, userAccountPreferencesCacheHelperServiceProvider, weenApiServiceProvider);
  }
}
