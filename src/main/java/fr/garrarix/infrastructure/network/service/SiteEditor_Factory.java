/*
 * Supplies SiteEditor objects for Dagger from AuthManager and WeenApi providers, which are read
 * only when get runs. create wires up the factory, and newInstance constructs without providers.
 */
package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Provider;

public final class SiteEditor_Factory implements Factory<SiteEditor> {
  private final Provider<AuthManager> authManagerProvider;
  private final Provider<WeenApi> weenApiProvider;

  public SiteEditor_Factory(Provider<AuthManager> authManagerProvider,
      Provider<WeenApi> weenApiProvider) {
    this.authManagerProvider = authManagerProvider;
    this.weenApiProvider = weenApiProvider;
  }

  /**
   * Constructs a separate SiteEditor on every call.
   */
  @Override
  public SiteEditor get() {
    return newInstance(authManagerProvider.get(), weenApiProvider.get());
  }

  /**
   * Stores the providers without reading them.
   */
  public static SiteEditor_Factory create(Provider<AuthManager> authManagerProvider,
      Provider<WeenApi> weenApiProvider) {
    return new SiteEditor_Factory(authManagerProvider, weenApiProvider);
  }

  /**
   * Builds from dependencies that are already resolved.
   */
  public static SiteEditor newInstance(AuthManager authManager, WeenApi weenApi) {
    return new SiteEditor(authManager, weenApi);
  }
}
