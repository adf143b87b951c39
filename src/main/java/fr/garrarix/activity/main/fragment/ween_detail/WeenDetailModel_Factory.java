/*
 * Builds WeenDetailModel instances for injection. It keeps one provider per constructor argument,
 * and get() asks each provider for a value on every call, so each call creates a new model. create
 * wraps the four providers, and newInstance calls the constructor directly with values already at
 * hand. Arguments follow the constructor's order: cache manager, site editor, charts provider and
 * planning editor.
 */
package fr.garrarix.activity.main.fragment.ween_detail;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.ChartsProvider;
import fr.garrarix.infrastructure.network.service.PlanningEditor;
import fr.garrarix.infrastructure.network.service.SiteEditor;

import javax.inject.Provider;

public final class WeenDetailModel_Factory implements Factory<WeenDetailModel> {
  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<SiteEditor> siteEditorProvider;

  private final Provider<ChartsProvider> chartsProvider;

  private final Provider<PlanningEditor> planningEditorProvider;

  public WeenDetailModel_Factory(Provider<CacheManager> cacheManagerProvider,
      Provider<SiteEditor> siteEditorProvider, Provider<ChartsProvider> chartsProvider,
      Provider<PlanningEditor> planningEditorProvider) {
    this.cacheManagerProvider = cacheManagerProvider;
    this.siteEditorProvider = siteEditorProvider;
    this.chartsProvider = chartsProvider;
    this.planningEditorProvider = planningEditorProvider;
  }

  @Override
  public WeenDetailModel get() {
    // Nothing is cached here, so whether the dependencies are shared depends on how each provider
    // supplies them.
    return newInstance(cacheManagerProvider.get(), siteEditorProvider.get(), chartsProvider.get(), planningEditorProvider.get());
  }

  public static WeenDetailModel_Factory create(
      Provider<CacheManager> cacheManagerProvider, Provider<SiteEditor> siteEditorProvider,
      Provider<ChartsProvider> chartsProvider, Provider<PlanningEditor> planningEditorProvider) {
    return new WeenDetailModel_Factory(cacheManagerProvider, siteEditorProvider, chartsProvider, planningEditorProvider);
  }

  public static WeenDetailModel newInstance(CacheManager cacheManager, SiteEditor siteEditor,
      ChartsProvider chartsProvider, PlanningEditor planningEditor) {
    return new WeenDetailModel(cacheManager, siteEditor, chartsProvider, planningEditor);
  }
}
