/*
 * Dagger factory for WeenSphereApi: get() goes through the static provideWeenSphereApi, which asks
 * the held module for the sphere API and fails with a NullPointerException if it returns null.
 * Without caching, each get() builds a fresh client and Retrofit proxy aimed at the sphere base
 * URL.
 */
package fr.garrarix.infrastructure.network;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.root.WeenSphereApi;

public final class DataNetworkModule_ProvideWeenSphereApiFactory implements Factory<WeenSphereApi> {
  private final DataNetworkModule module;

  public DataNetworkModule_ProvideWeenSphereApiFactory(DataNetworkModule module) {
    this.module = module;
  }

  @Override
  public WeenSphereApi get() {
    return provideWeenSphereApi(module);
  }

  public static DataNetworkModule_ProvideWeenSphereApiFactory create(DataNetworkModule module) {
    return new DataNetworkModule_ProvideWeenSphereApiFactory(module);
  }

  public static WeenSphereApi provideWeenSphereApi(DataNetworkModule instance) {
    return Preconditions.checkNotNullFromProvides(instance.provideWeenSphereApi());
  }
}
