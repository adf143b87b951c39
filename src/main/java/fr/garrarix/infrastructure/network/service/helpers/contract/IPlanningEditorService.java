/*
 * Declares Observable-based planning operations: create a planning for a site, list its slots,
 * create, update or delete slots singly or as lists, and change a planning's setpoint. Only slot
 * creation and the setpoint change take a planning id.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.domain.model.planning.SlotList;

import java.util.List;

import rx.Observable;

public interface IPlanningEditorService {

    Observable<String> createPlanning(WeenSiteItem weenSiteItem);

    Observable<SlotList> provideSlots(WeenSiteItem weenSiteItem);

    Observable<Boolean> createPlanningSlot(String planningId, SlotItem slot);

    Observable<Boolean> updatePlanningSlot(SlotItem slot);

    Observable<Boolean> updatePlanningSlots(List<SlotItem> slots);

    Observable<Boolean> deletePlanningSlot(SlotItem slot);

    Observable<Boolean> deletePlanningSlots(List<SlotItem> slots);

    Observable<String> updatePlanningSlotSetpoint(String planningId, float setpoint);
}
