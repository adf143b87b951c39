/*
 * Dagger factory for the screen Presenter: each get() pulls a Model from its provider and passes
 * it to the module's provide method. The Model provider is the link that chains this factory to
 * the Model factory.
 */
package fr.garrarix.ween_planning_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class PlanningDetailScreenModule_ProvidePlanningScreenPresenterFactory implements Factory<PlanningDetailScreenContract.Presenter> {
  private final PlanningDetailScreenModule module;
  
  private final Provider<PlanningDetailScreenContract.Model> modelProvider;
  
  public PlanningDetailScreenModule_ProvidePlanningScreenPresenterFactory(PlanningDetailScreenModule module, Provider<PlanningDetailScreenContract.Model> modelProvider) {  
    // Assertions only take effect when enabled in the JVM, so null arguments are not otherwise
    // rejected here.
    assert module != null;
    this.module = module;
    assert modelProvider != null;
    this.modelProvider = modelProvider;
  }

  @Override 
  public PlanningDetailScreenContract.Presenter get() {  
    // A new Presenter, with whatever Model the provider returns, is built on every call; a null
    // from the module becomes a NullPointerException with the message below.
    return Preconditions.checkNotNull(
        module.providePlanningScreenPresenter(modelProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlanningDetailScreenContract.Presenter> create(PlanningDetailScreenModule module, Provider<PlanningDetailScreenContract.Model> modelProvider) {  
    return new PlanningDetailScreenModule_ProvidePlanningScreenPresenterFactory(module, modelProvider);
  }
}
