/*
 * Dagger factory for InviteViewModel: get builds a new ViewModel from whatever InviteModel the
 * model provider returns, and the static helpers build the factory or the ViewModel directly.
 */
package fr.garrarix.activity.main.fragment.invite;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class InviteViewModel_Factory implements Factory<InviteViewModel> {
  private final Provider<InviteModel> modelProvider;

  public InviteViewModel_Factory(Provider<InviteModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public InviteViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static InviteViewModel_Factory create(Provider<InviteModel> modelProvider) {
    return new InviteViewModel_Factory(modelProvider);
  }

  public static InviteViewModel newInstance(InviteModel model) {
    return new InviteViewModel(model);
  }
}
