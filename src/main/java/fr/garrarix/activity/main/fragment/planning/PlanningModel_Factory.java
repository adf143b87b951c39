/*
 * Builds PlanningModel instances for the injection graph. get() draws an editor and a cache
 * manager from their providers on every call and passes them to newInstance, which calls the
 * package-private constructor; create only wraps the two providers so the graph can hold this
 * factory and ask it for a model each time one is needed.
 */
package fr.garrarix.activity.main.fragment.planning;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.PlanningEditor;

import javax.inject.Provider;

public final class PlanningModel_Factory implements Factory<PlanningModel> {
  private final Provider<PlanningEditor> planningEditorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  public PlanningModel_Factory(
      Provider<PlanningEditor> planningEditorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    this.planningEditorProvider = planningEditorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
  }

  @Override
  public PlanningModel get() {
    return newInstance(planningEditorProvider.get(), cacheManagerProvider.get());
  }

  public static PlanningModel_Factory create(
      Provider<PlanningEditor> planningEditorProvider,
      Provider<CacheManager> cacheManagerProvider) {
    return new PlanningModel_Factory(planningEditorProvider, cacheManagerProvider);
  }

  public static PlanningModel newInstance(PlanningEditor planningEditor,
      CacheManager cacheManager) {
    return new PlanningModel(planningEditor, cacheManager);
  }
}
