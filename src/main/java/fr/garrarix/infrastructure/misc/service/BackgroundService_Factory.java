/*
 * Dagger factory for BackgroundService. It keeps one Provider per constructor argument and builds
 * a BackgroundService from their current values each time get is called. No instance is cached in
 * this class, so any single-instance behaviour has to come from whatever wraps it.
 */
package fr.garrarix.infrastructure.misc.service;

import dagger.internal.Factory;

import fr.garrarix.background.WeenBackground;

import javax.inject.Provider;

public final class BackgroundService_Factory implements Factory<BackgroundService> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<PhoneService> phoneServiceProvider;

  private final Provider<WeenBackground> backgroundProvider;

  public BackgroundService_Factory(
      Provider<CacheManager> cacheManagerProvider,
      Provider<PhoneService> phoneServiceProvider,
      Provider<WeenBackground> backgroundProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.phoneServiceProvider = phoneServiceProvider;
    this.backgroundProvider = backgroundProvider;
  }

  /**
   * Each call queries all three providers again and constructs a fresh instance.
   */
  @Override
  public BackgroundService get() {
    return newInstance(cacheManagerProvider.get(), phoneServiceProvider.get(), backgroundProvider.get());
  }

  public static BackgroundService_Factory create(
      Provider<CacheManager> cacheManagerProvider,
      Provider<PhoneService> phoneServiceProvider,
      Provider<WeenBackground> backgroundProvider) {
    return new BackgroundService_Factory(cacheManagerProvider, phoneServiceProvider, backgroundProvider);
  }

  /**
   * Builds directly from ready values without touching the providers; get delegates here.
   */
  public static BackgroundService newInstance(
      CacheManager cacheManager, PhoneService phoneService, WeenBackground background) {
    return new BackgroundService(cacheManager, phoneService, background);
  }
}
