/*
 * Dagger factory that produces the planning model by calling the module's provider method with the
 * two services taken from their Providers. Each get() fetches both services again and builds a new
 * model. A null return from the module throws with the message shown instead of being passed on.
 * create is a static shortcut for the constructor.
 */
package fr.garrarix.ween_planning;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class PlanningScreenModule_ProvidePlanningScreenModelFactory implements Factory<PlanningScreenContract.Model> {
  private final PlanningScreenModule module;
  private final Provider<IPlanningEditorService> planningEditorServiceProvider;
  private final Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider;

  public PlanningScreenModule_ProvidePlanningScreenModelFactory(PlanningScreenModule module,
      Provider<IPlanningEditorService> planningEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider) {
    // These null checks only take effect when Java assertions are enabled; otherwise null
    // providers are stored as they are.
    assert module != null;
    this.module = module;
    assert planningEditorServiceProvider != null;
    this.planningEditorServiceProvider = planningEditorServiceProvider;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider = weenSitePreferencesDataCacheHelperServiceProvider;
  }

  @Override
  public PlanningScreenContract.Model get() {
    // The services are resolved in argument order, editor service first, at the moment a model is
    // requested.
    return Preconditions.checkNotNull(
        module.providePlanningScreenModel(planningEditorServiceProvider.get(), weenSitePreferencesDataCacheHelperServiceProvider.get()), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlanningScreenContract.Model> create(PlanningScreenModule module,
      Provider<IPlanningEditorService> planningEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider) {
    return new PlanningScreenModule_ProvidePlanningScreenModelFactory(module, planningEditorServiceProvider, weenSitePreferencesDataCacheHelperServiceProvider);
  }
}
