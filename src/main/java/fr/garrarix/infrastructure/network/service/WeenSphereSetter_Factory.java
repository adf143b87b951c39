/*
 * Dagger Factory for WeenSphereSetter that holds providers for the sphere API and the cache
 * manager, and on each get builds a new setter from one instance of each. create wraps the
 * providers in a factory. newInstance takes ready dependencies in the constructor's order, API
 * first.
 */
package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.root.WeenSphereApi;

import javax.inject.Provider;

public final class WeenSphereSetter_Factory implements Factory<WeenSphereSetter> {
  private final Provider<WeenSphereApi> weenSphereApiProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public WeenSphereSetter_Factory(
      Provider<WeenSphereApi> weenSphereApiProvider, Provider<CacheManager> cacheManagerProvider) {

    this.weenSphereApiProvider = weenSphereApiProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public WeenSphereSetter get() {
    return newInstance(weenSphereApiProvider.get(), cacheManagerProvider.get());
  }

  public static WeenSphereSetter_Factory create(
      Provider<WeenSphereApi> weenSphereApiProvider, Provider<CacheManager> cacheManagerProvider) {

    return new WeenSphereSetter_Factory(weenSphereApiProvider, cacheManagerProvider);
  }

  public static WeenSphereSetter newInstance(
      WeenSphereApi weenSphereApi, CacheManager cacheManager) {

    return new WeenSphereSetter(weenSphereApi, cacheManager);
  }
}
