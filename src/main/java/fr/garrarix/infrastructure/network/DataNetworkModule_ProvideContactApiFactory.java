/*
 * Dagger factory binding ContactApi to DataNetworkModule.provideContactApi: get() forwards to the
 * static method, which calls the module and passes the result through checkNotNullFromProvides, so
 * a null from the module throws a NullPointerException rather than being injected.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.root.ContactApi;

public final class DataNetworkModule_ProvideContactApiFactory implements Factory<ContactApi> {
  private final DataNetworkModule module;

  public DataNetworkModule_ProvideContactApiFactory(DataNetworkModule module) {
    this.module = module;
  }

  @Override
  public ContactApi get() {
    return provideContactApi(module);
  }

  public static DataNetworkModule_ProvideContactApiFactory create(DataNetworkModule module) {
    return new DataNetworkModule_ProvideContactApiFactory(module);
  }

  public static ContactApi provideContactApi(DataNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideContactApi());
  }
}
