/*
 * Holds the planning screen's state for one site. setWeenSiteId loads the cached site list and
 * picks the selected site, and later calls read that picked item. getSlotList fetches slots
 * through the editor service. As each list passes through, it copies the current slot id and its
 * setpoint onto the site item, saving the cached list only when they changed. getSlotCells
 * flattens slots into grid cells through SlotCellConverter, and the create and delete calls pass
 * straight to the editor service.
 */
package fr.garrarix.ween_planning.model;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.domain.model.planning.SlotList;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;
import fr.garrarix.util.view.semainier.SlotCell;
import fr.garrarix.ween_planning.PlanningScreenContract;

import java.util.ArrayList;
import java.util.List;

import rx.Observable;

public class PlanningScreenModel implements PlanningScreenContract.Model {

    private final IPlanningEditorService mPlanningEditorService;
    private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;

    /**
     * Null until setWeenSiteId runs. getWeenName dereferences it and getSlotList reads it, so that
     * call must come first.
     */
    private WeenSiteItem mWeenSiteItem;
    /**
     * The list read in setWeenSiteId; it is what saveWeenSiteList writes back when the site's
     * current slot changes.
     */
    private List<WeenSiteItem> mWeenSiteItemList;

    public PlanningScreenModel(IPlanningEditorService planningSlotsEditorService,
                               IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
        mPlanningEditorService = planningSlotsEditorService;
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;

    }

    @Override
    public void setWeenSiteId(String weenSiteId) {
        mWeenSiteItemList = mWeenSitePreferencesDataCacheHelperService.getWeenSiteList();
        mWeenSiteItem = mWeenSitePreferencesDataCacheHelperService.getWeenSiteItem(mWeenSiteItemList, weenSiteId);
    }

    @Override
    public String getWeenName() {
        return mWeenSiteItem.getName();
    }

    @Override
    public Observable<SlotList> getSlotList() {
        return mPlanningEditorService
                .provideSlots(mWeenSiteItem)
                .doOnNext(slotList -> {
                    String currentSlotId = slotList.getCurrentSlotId();
                    // Any id other than "0" is looked up in the list. If no slot matches, the
                    // setpoint stays 0 and nothing is saved.
                    if (!currentSlotId.equals("0")) {
                        float currentSlotSetpoint = 0.0f;
                        for (SlotItem slot : slotList.getSlotList()) {
                            if (slot.getId().equals(currentSlotId)) {
                                currentSlotSetpoint = slot.getSetpoint();
                                break;
                            }
                        }
                        // Only a positive setpoint is stored. The list is saved only when the id
                        // or the exact float value differ from what the item holds: id "3" at 19.5
                        // against a stored "3" at 19.5 writes nothing, but 20.0 writes once.
                        if (currentSlotSetpoint > 0.0f) {
                            if (!currentSlotId.equals(mWeenSiteItem.getCurrentPlanningSlotId()) ||
                                    currentSlotSetpoint != mWeenSiteItem.getCurrentPlanningSetpoint()) {
                                mWeenSiteItem.setCurrentPlanningSlotId(slotList.getCurrentSlotId());
                                mWeenSiteItem.setCurrentPlanningSetpoint(currentSlotSetpoint);
                                mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
                            }
                        }
                        return;
                    }
                    // For id "0", an item that still has a current slot is reset to id "0" with
                    // setpoint 0 and saved. Otherwise nothing is written.
                    if (mWeenSiteItem.hasCurrentPlanningSlot()) {
                        mWeenSiteItem.setCurrentPlanningSlotId(slotList.getCurrentSlotId());
                        mWeenSiteItem.setCurrentPlanningSetpoint(0.0f);
                        mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
                    }
                });
    }

    @Override
    public List<SlotCell> getSlotCells(SlotList slotList) {
        // A new converter is made per call; it keeps no state between slots.
        SlotCellConverter cellConverter = new SlotCellConverter();
        List<SlotCell> cellList = new ArrayList<>();
        for (SlotItem slot : slotList.getSlotList()) {
            // One slot can yield several cells: one run per selected day, plus an extra cell for
            // each midnight it crosses.
            cellList.addAll(cellConverter.convert(slot));
        }
        return cellList;
    }

    @Override
    public Observable<String> createPlanning() {
        return mPlanningEditorService.createPlanning(mWeenSiteItem);
    }

    @Override
    public Observable<Boolean> deletePlanningSlots(List<SlotItem> slots) {
        return mPlanningEditorService.deletePlanningSlots(slots);
    }
}
