/*
 * Dagger factory for the WeenHelpContentService built by DataNetworkModule. create wraps the
 * module, and every get delegates to provideWeenHelpContentService without caching.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.root.WeenHelpContentService;

public final class DataNetworkModule_ProvideWeenHelpContentServiceFactory
    implements Factory<WeenHelpContentService> {
  private final DataNetworkModule module;

  public DataNetworkModule_ProvideWeenHelpContentServiceFactory(DataNetworkModule module) {
    // Only evaluated when assertions are enabled at runtime.
    assert module != null;
    this.module = module;
  }

  @Override
  public WeenHelpContentService get() {
    // Throws NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideWeenHelpContentService(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WeenHelpContentService> create(DataNetworkModule module) {
    return new DataNetworkModule_ProvideWeenHelpContentServiceFactory(module);
  }
}
