/*
 * Supplies an IWifiPhoneServiceHelper. On every get() it passes the Context from its provider to
 * DataNetworkModule.provideWifiPhoneServiceHelper, keeps nothing between calls, and turns a null
 * result into a NullPointerException.
 */
package fr.garrarix.infrastructure.network;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IWifiPhoneServiceHelper;

import javax.inject.Provider;

public final class DataNetworkModule_ProvideWifiPhoneServiceHelperFactory implements Factory<IWifiPhoneServiceHelper> {
  private final DataNetworkModule module;

  private final Provider<Context> contextProvider;

  public DataNetworkModule_ProvideWifiPhoneServiceHelperFactory(
      DataNetworkModule module,
      Provider<Context> contextProvider) {
    // Checked only with assertions enabled; without them a null module or provider surfaces on the
    // first get().
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IWifiPhoneServiceHelper get() {
    return Preconditions.checkNotNull(
        module.provideWifiPhoneServiceHelper(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as the constructor, returned as the Factory interface.
   */
  public static Factory<IWifiPhoneServiceHelper> create(
      DataNetworkModule module,
      Provider<Context> contextProvider) {
    return new DataNetworkModule_ProvideWifiPhoneServiceHelperFactory(module, contextProvider);
  }
}
