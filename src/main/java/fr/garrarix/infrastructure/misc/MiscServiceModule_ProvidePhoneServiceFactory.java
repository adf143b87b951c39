/*
 * Builds the phone service on each get by passing the Context from its provider to
 * providePhoneService and rejecting a null result. This factory does not cache the result, so
 * every get calls the module again.
 */
package fr.garrarix.infrastructure.misc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IPhoneService;

import javax.inject.Provider;

public final class MiscServiceModule_ProvidePhoneServiceFactory  implements Factory<IPhoneService> {
  private final MiscServiceModule module;

  private final Provider<Context> contextProvider;

  public MiscServiceModule_ProvidePhoneServiceFactory(
      MiscServiceModule module, Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public IPhoneService get() {
    // The Context is fetched from its provider on every call, not once at construction.
    return Preconditions.checkNotNull(
        module.providePhoneService(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IPhoneService> create(
      MiscServiceModule module, Provider<Context> contextProvider) {
    return new MiscServiceModule_ProvidePhoneServiceFactory(module, contextProvider);
  }
}
