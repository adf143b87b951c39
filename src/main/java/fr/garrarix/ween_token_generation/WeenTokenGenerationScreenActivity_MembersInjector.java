/*
 * Fills the activity's injected presenter field from a provider. injectMembers takes a presenter
 * from the provider for each activity and rejects a null activity with a NullPointerException. The
 * static injectPresenter makes the same assignment without the null check.
 */
package fr.garrarix.ween_token_generation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenTokenGenerationScreenActivity_MembersInjector implements MembersInjector<WeenTokenGenerationScreenActivity> {
  private final Provider<WeenTokenGenerationScreenContract.Presenter> presenterProvider;

  public WeenTokenGenerationScreenActivity_MembersInjector(Provider<WeenTokenGenerationScreenContract.Presenter> presenterProvider) {  
    // The assert takes effect only when assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WeenTokenGenerationScreenActivity> create(Provider<WeenTokenGenerationScreenContract.Presenter> presenterProvider) {  
      return new WeenTokenGenerationScreenActivity_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WeenTokenGenerationScreenActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get is called once per injection, so two activities share a presenter only if the provider
    // returns the same instance.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WeenTokenGenerationScreenActivity instance, Provider<WeenTokenGenerationScreenContract.Presenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
