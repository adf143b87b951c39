/*
 * Dagger factory for the screen Model: each get() takes a service from the supplied provider and
 * hands it to the module's provide method. Nothing is cached here, so every call yields a new
 * Model unless the enclosing component scopes it.
 */
package fr.garrarix.ween_planning_detail;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;

import javax.inject.Provider;

public final class PlanningDetailScreenModule_ProvidePlanningScreenModelFactory implements Factory<PlanningDetailScreenContract.Model> {
  private final PlanningDetailScreenModule module;
  
  private final Provider<IPlanningEditorService> planningEditorServiceProvider;
  
  public PlanningDetailScreenModule_ProvidePlanningScreenModelFactory(PlanningDetailScreenModule module, Provider<IPlanningEditorService> planningEditorServiceProvider) {  
    // These asserts only run when the JVM has assertions enabled; otherwise a null module or
    // provider is stored without any check.
    assert module != null;
    this.module = module;
    assert planningEditorServiceProvider != null;
    this.planningEditorServiceProvider = planningEditorServiceProvider;
  }

  @Override 
  public PlanningDetailScreenContract.Model get() {  
    // A null result from the module throws a NullPointerException carrying the message below
    // instead of passing null on to the Presenter.
    return Preconditions.checkNotNull(
        module.providePlanningScreenModel(planningEditorServiceProvider.get()), 
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static shortcut equivalent to calling the constructor with the same two arguments.
   */
  public static Factory<PlanningDetailScreenContract.Model> create(PlanningDetailScreenModule module, Provider<IPlanningEditorService> planningEditorServiceProvider) {  
    return new PlanningDetailScreenModule_ProvidePlanningScreenModelFactory(module, planningEditorServiceProvider);
  }
}
