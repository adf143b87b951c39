/*
 * Dagger factory for JoinViewModel: get builds a new ViewModel from the JoinModel its provider
 * returns, and the static helpers build the factory or the ViewModel directly.
 */
package fr.garrarix.activity.main.fragment.join;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class JoinViewModel_Factory implements Factory<JoinViewModel> {
  private final Provider<JoinModel> modelProvider;

  public JoinViewModel_Factory(Provider<JoinModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public JoinViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static JoinViewModel_Factory create(Provider<JoinModel> modelProvider) {
    return new JoinViewModel_Factory(modelProvider);
  }

  public static JoinViewModel newInstance(JoinModel model) {
    return new JoinViewModel(model);
  }
}
