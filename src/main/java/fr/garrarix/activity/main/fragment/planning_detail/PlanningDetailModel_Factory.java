/*
 * Factory that builds PlanningDetailModel. get pulls a PlanningEditor from its provider and calls
 * the package-private constructor through newInstance, so each call returns a new model.
 */
package fr.garrarix.activity.main.fragment.planning_detail;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.network.service.PlanningEditor;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class PlanningDetailModel_Factory implements Factory<PlanningDetailModel> {
  private final Provider<PlanningEditor> planningEditorProvider;

  public PlanningDetailModel_Factory(Provider<PlanningEditor> planningEditorProvider) {
    this.planningEditorProvider = planningEditorProvider;
  }

  @Override
  public PlanningDetailModel get() {
    // The provider is read on each get, never cached here.
    return newInstance(planningEditorProvider.get());
  }

  public static PlanningDetailModel_Factory create(
      Provider<PlanningEditor> planningEditorProvider) {
    return new PlanningDetailModel_Factory(planningEditorProvider);
  }

  // Builds the model from an editor the caller already holds, without going through the provider.
  public static PlanningDetailModel newInstance(PlanningEditor planningEditor) {
    return new PlanningDetailModel(planningEditor);
  }
}
