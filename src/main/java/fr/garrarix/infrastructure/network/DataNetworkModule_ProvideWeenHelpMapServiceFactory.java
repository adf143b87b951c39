/*
 * Dagger factory for the WeenHelpMapService from DataNetworkModule. The static create builds the
 * factory around a module, and get calls provideWeenHelpMapService each time it is invoked.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.root.WeenHelpMapService;

public final class DataNetworkModule_ProvideWeenHelpMapServiceFactory
    implements Factory<WeenHelpMapService> {
  private final DataNetworkModule module;

  public DataNetworkModule_ProvideWeenHelpMapServiceFactory(DataNetworkModule module) {
    // Only enforced when assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public WeenHelpMapService get() {
    // A null result fails here with a NullPointerException rather than reaching the caller.
    return Preconditions.checkNotNull(
        module.provideWeenHelpMapService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenHelpMapService> create(DataNetworkModule module) {
    return new DataNetworkModule_ProvideWeenHelpMapServiceFactory(module);
  }
}
