package fr.garrarix.infrastructure.network.service;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Provider;

/**
 * Builds a PlanningEditor from providers; each get() returns a new instance.
 */
public final class PlanningEditor_Factory implements Factory<PlanningEditor> {
  /**
   * tokenProvider supplies the AuthManager passed as the first constructor argument.
   */
  private final Provider<AuthManager> tokenProvider;
  private final Provider<WeenApi> weenApiProvider;

  public PlanningEditor_Factory(Provider<AuthManager> tokenProvider,
      Provider<WeenApi> weenApiProvider) {
    this.tokenProvider = tokenProvider;
    this.weenApiProvider = weenApiProvider;
  }

  @Override
  public PlanningEditor get() {
    return newInstance(tokenProvider.get(), weenApiProvider.get());
  }

  public static PlanningEditor_Factory create(Provider<AuthManager> tokenProvider,
      Provider<WeenApi> weenApiProvider) {
    return new PlanningEditor_Factory(tokenProvider, weenApiProvider);
  }

  public static PlanningEditor newInstance(AuthManager authManager, WeenApi weenApi) {
    return new PlanningEditor(authManager, weenApi);
  }
}
