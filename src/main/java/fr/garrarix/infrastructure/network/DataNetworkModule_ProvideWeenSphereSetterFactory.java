/*
 * Builds an IWeenSphereSetter via DataNetworkModule.provideWeenSphereSetter. Unlike the other
 * factories in this package, it takes a WeenSphereApiService instead of WeenApiService and an
 * Android Context. It takes no phone or token provider. Each get() reads the three providers anew
 * and rejects a null result.
 */
package fr.garrarix.infrastructure.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSphereSetter;
import fr.garrarix.infrastructure.network.service.root.WeenSphereApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class DataNetworkModule_ProvideWeenSphereSetterFactory implements Factory<IWeenSphereSetter> {
  private final DataNetworkModule module;

  private final Provider<WeenSphereApiService> weenSphereApiServiceProvider;

  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

  private final Provider<Context> contextProvider;

  public DataNetworkModule_ProvideWeenSphereSetterFactory(
      DataNetworkModule module,
      Provider<WeenSphereApiService> weenSphereApiServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<Context> contextProvider) {
    // Checked only with assertions enabled. Otherwise a null input becomes a NullPointerException
    // inside get().
    assert module != null;
    this.module = module;
    assert weenSphereApiServiceProvider != null;
    this.weenSphereApiServiceProvider = weenSphereApiServiceProvider;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider = userAccountPreferencesCacheHelperServiceProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IWeenSphereSetter get() {
    // Order is sphere API, user account cache, Context, matching the module method. A null return
    // throws a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.provideWeenSphereSetter(weenSphereApiServiceProvider.get(), userAccountPreferencesCacheHelperServiceProvider.get(), contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Equivalent to the constructor, exposed as a Factory.
   */
  public static Factory<IWeenSphereSetter> create(
      DataNetworkModule module,
      Provider<WeenSphereApiService> weenSphereApiServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider,
      Provider<Context> contextProvider) {
    return new DataNetworkModule_ProvideWeenSphereSetterFactory(module, weenSphereApiServiceProvider, userAccountPreferencesCacheHelperServiceProvider, contextProvider);
  }
}
