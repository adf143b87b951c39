/*
 * Dagger factory for WeenApi: get() delegates to the static provideWeenApi, which calls the held
 * module and rejects a null result with a NullPointerException. Nothing is cached here, so every
 * get() runs the module method again and yields a new Retrofit proxy with its own client.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.root.WeenApi;

public final class DataNetworkModule_ProvideWeenApiFactory implements Factory<WeenApi> {
  private final DataNetworkModule module;

  public DataNetworkModule_ProvideWeenApiFactory(DataNetworkModule module) {
    this.module = module;
  }

  @Override
  public WeenApi get() {
    return provideWeenApi(module);
  }

  public static DataNetworkModule_ProvideWeenApiFactory create(DataNetworkModule module) {
    return new DataNetworkModule_ProvideWeenApiFactory(module);
  }

  public static WeenApi provideWeenApi(DataNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeenApi());
  }
}
