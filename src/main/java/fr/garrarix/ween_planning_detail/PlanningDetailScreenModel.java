/*
 * Implements the screen's Model contract as a thin pass-through. Each create, update, bulk update
 * and delete call goes unchanged to the injected planning editor service, and the service's
 * Observable<Boolean> comes back as is. Scheduling, subscription and error handling are therefore
 * left to the caller, here the presenter.
 */
package fr.garrarix.ween_planning_detail;

import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;

import java.util.List;

import rx.Observable;

public class PlanningDetailScreenModel implements PlanningDetailScreenContract.Model {

    /**
     * Supplied by the constructor and never replaced, so every request from one Model goes to the
     * same service instance.
     */
    private final IPlanningEditorService mPlanningEditorService;

    public PlanningDetailScreenModel(IPlanningEditorService planningEditorService) {
        mPlanningEditorService = planningEditorService;
    }

    @Override public Observable<Boolean> createPlanningSlot(String planningId, SlotItem slot) {
        return mPlanningEditorService.createPlanningSlot(planningId, slot);
    }

    @Override public Observable<Boolean> updatePlanningSlot(SlotItem slot) {
        return mPlanningEditorService.updatePlanningSlot(slot);
    }

    @Override public Observable<Boolean> updatePlanningSlots(List<SlotItem> slots) {
        return mPlanningEditorService.updatePlanningSlots(slots);
    }

    @Override public Observable<Boolean> deletePlanningSlot(SlotItem slot) {
        return mPlanningEditorService.deletePlanningSlot(slot);
    }
}
