/*
 * Dagger factory for CacheManager: get reads the Context from its provider and constructs a new
 * CacheManager on each call, with no caching in this class. create and newInstance are static
 * entry points that build the factory or the instance directly.
 */
package fr.garrarix.infrastructure.misc.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CacheManager_Factory implements Factory<CacheManager> {
  private final Provider<Context> contextProvider;

  public CacheManager_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public CacheManager get() {
    return newInstance(contextProvider.get());
  }

  public static CacheManager_Factory create(Provider<Context> contextProvider) {
    return new CacheManager_Factory(contextProvider);
  }

  public static CacheManager newInstance(Context context) {
    return new CacheManager(context);
  }
}
