/*
 * Dagger Factory for WeenTokenEditor. get pulls an auth manager and an API from the stored
 * providers and builds a new editor on each call. create wraps the providers in a factory, and
 * newInstance builds the editor from ready dependencies in constructor order.
 */
package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Provider;

public final class WeenTokenEditor_Factory implements Factory<WeenTokenEditor> {
  private final Provider<AuthManager> authManagerProvider;

  private final Provider<WeenApi> weenApiProvider;

  public WeenTokenEditor_Factory(
      Provider<AuthManager> authManagerProvider, Provider<WeenApi> weenApiProvider) {

    this.authManagerProvider = authManagerProvider;
    this.weenApiProvider = weenApiProvider;
  }

  @Override
  public WeenTokenEditor get() {
    return newInstance(authManagerProvider.get(), weenApiProvider.get());
  }

  public static WeenTokenEditor_Factory create(
      Provider<AuthManager> authManagerProvider, Provider<WeenApi> weenApiProvider) {

    return new WeenTokenEditor_Factory(authManagerProvider, weenApiProvider);
  }

  public static WeenTokenEditor newInstance(AuthManager authManager, WeenApi weenApi) {

    return new WeenTokenEditor(authManager, weenApi);
  }
}
