/*
 * Dagger factory for the WeenApiService that DataNetworkModule supplies. create wraps a module,
 * and each get calls provideWeenApiService on it afresh.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.root.WeenApiService;

public final class DataNetworkModule_ProvideWeenApiServiceFactory
    implements Factory<WeenApiService> {
  private final DataNetworkModule module;

  public DataNetworkModule_ProvideWeenApiServiceFactory(DataNetworkModule module) {
    // Only checked when the JVM runs with assertions enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public WeenApiService get() {
    // A null from the module becomes a NullPointerException carrying this message, so callers
    // never receive null.
    return Preconditions.checkNotNull(
        module.provideWeenApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenApiService> create(DataNetworkModule module) {
    return new DataNetworkModule_ProvideWeenApiServiceFactory(module);
  }
}
