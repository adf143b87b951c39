/*
 * Dagger module for the planning detail screen: the Model is built around an injected planning
 * editor service, and the Presenter is built around that Model, so asking for a Presenter pulls in
 * both.
 */
package fr.garrarix.ween_planning_detail;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;

@Module
public class PlanningDetailScreenModule {

    @Provides
    public PlanningDetailScreenContract.Presenter providePlanningScreenPresenter(PlanningDetailScreenContract.Model model) {
        return new PlanningDetailScreenPresenter(model);
    }

    @Provides
    public PlanningDetailScreenContract.Model providePlanningScreenModel(IPlanningEditorService planningEditorService) {
        return new PlanningDetailScreenModel(planningEditorService);
    }
}
