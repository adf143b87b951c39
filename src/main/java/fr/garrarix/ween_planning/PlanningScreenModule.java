/*
 * Dagger module that builds the planning presenter around a model, and builds the model from the
 * planning editor service and the site preferences cache service.
 */
package fr.garrarix.ween_planning;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;
import fr.garrarix.ween_planning.model.PlanningScreenModel;

@Module
public class PlanningScreenModule {

    /**
     * Each call creates a new presenter, since no scope annotation is present here.
     */
    @Provides
    public PlanningScreenContract.Presenter providePlanningScreenPresenter(PlanningScreenContract.Model model) {
        return new PlanningScreenPresenter(model);
    }

    @Provides
    public PlanningScreenContract.Model providePlanningScreenModel(IPlanningEditorService planningEditorService, IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
        return new PlanningScreenModel(planningEditorService, weenSitePreferencesDataCacheHelperService);
    }
}
