/*
 * Thin wrapper over PlanningEditor that exposes slot creation and updates as Completables for the
 * view model.
 */
package fr.garrarix.activity.main.fragment.planning_detail;

import fr.garrarix.domain.model.planning.Slot;
import fr.garrarix.infrastructure.network.service.PlanningEditor;

import java.util.List;

import javax.inject.Inject;

import rx.Completable;

public class PlanningDetailModel {

    private final PlanningEditor mPlanningEditor;

    @Inject
    PlanningDetailModel(PlanningEditor planningEditor) {
        mPlanningEditor = planningEditor;
    }

    Completable createSlot(String planningId, Slot slot) {
        // toCompletable drops the creation result, so the caller learns only success or error.
        return mPlanningEditor.createSlot(planningId, slot).toCompletable();
    }

    Completable updateSlot(Slot slot) {
        return mPlanningEditor.updateSlot(slot);
    }

    Completable updateSlots(List<Slot> slots) {
        return mPlanningEditor.updateSlots(slots);
    }
}
