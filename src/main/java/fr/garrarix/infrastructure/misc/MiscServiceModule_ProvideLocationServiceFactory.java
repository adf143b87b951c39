/*
 * Wraps provideLocationService so that each get returns a fresh location service from the module,
 * throwing NullPointerException if the module returns null.
 */
package fr.garrarix.infrastructure.misc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.ILocationService;

public final class MiscServiceModule_ProvideLocationServiceFactory  implements Factory<ILocationService> {
  private final MiscServiceModule module;

  public MiscServiceModule_ProvideLocationServiceFactory(MiscServiceModule module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public ILocationService get() {
    return Preconditions.checkNotNull(
        module.provideLocationService(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ILocationService> create(MiscServiceModule module) {
    return new MiscServiceModule_ProvideLocationServiceFactory(module);
  }
}
