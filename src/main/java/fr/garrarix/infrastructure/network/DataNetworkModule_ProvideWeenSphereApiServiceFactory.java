/*
 * Dagger factory for the WeenSphereApiService from DataNetworkModule. create wraps the module, and
 * each get delegates to provideWeenSphereApiService with no caching of its own.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.root.WeenSphereApiService;

public final class DataNetworkModule_ProvideWeenSphereApiServiceFactory
    implements Factory<WeenSphereApiService> {
  private final DataNetworkModule module;

  public DataNetworkModule_ProvideWeenSphereApiServiceFactory(DataNetworkModule module) {
    // Only checked when assertions are enabled in the running JVM.
    assert module != null;
    this.module = module;
  }

  @Override
  public WeenSphereApiService get() {
    // Turns a null from the module into a NullPointerException with this message.
    return Preconditions.checkNotNull(
        module.provideWeenSphereApiService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenSphereApiService> create(DataNetworkModule module) {
    return new DataNetworkModule_ProvideWeenSphereApiServiceFactory(module);
  }
}
