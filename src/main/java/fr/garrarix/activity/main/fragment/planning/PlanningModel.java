/*
 * Data access for one site's planning. getSlots fetches the slots through the editor, keeps the
 * site's cached current slot id and setpoint in step with the response, and remembers the planning
 * id; createPlanning sets that id instead when no planning exists yet. getSemainierSlots then
 * turns the slots into per-day pieces and fills every uncovered minute of the week with default
 * pieces. getPlanningId returns null until one of the two calls has succeeded.
 */
package fr.garrarix.activity.main.fragment.planning;

import fr.garrarix.activity.main.fragment.planning.semainier.SemainierSlot;
import fr.garrarix.base.SiteModel;
import fr.garrarix.domain.model.planning.Slot;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.PlanningEditor;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class PlanningModel extends SiteModel {
    private final PlanningEditor mPlanningEditor;
    private String mPlanningId;

    @Inject
    PlanningModel(PlanningEditor editor, CacheManager cacheManager) {
        super(cacheManager);
        mPlanningEditor = editor;
    }

    // <editor-fold desc="Get">

    float getSetpoint() {
        return mSite.getSetpoint();
    }

    Single<List<Slot>> getSlots() {
        return mPlanningEditor.provideSlots(mSite)
                .doOnSuccess(planningSlots -> {
                    String currentSlotId = planningSlots.getCurrentSlotId();
                    // For any id other than "0", the setpoint of the matching slot is looked up;
                    // it stays 0 when no slot matches.
                    if (!currentSlotId.equals("0")) {
                        float setpoint = 0;
                        for (Slot slot : planningSlots.getSlots()) {
                            if (slot.getId().equals(currentSlotId)) {
                                setpoint = slot.getSetpoint();
                                break;
                            }
                        }
                        // The cache is written only when a positive setpoint was found and the
                        // slot id or setpoint differs from what the site holds; e.g. cached slot
                        // "A" at 19.0 with a response of "A" at 19.0 saves nothing, while "A" at
                        // 20.0 saves.
                        if (setpoint > 0
                                && (!currentSlotId.equals(mSite.getCurrentPlanningSlotId())
                                || setpoint != mSite.getCurrentPlanningSetpoint())) {
                            mSite.setCurrentPlanningSlotId(planningSlots.getCurrentSlotId());
                            mSite.setCurrentPlanningSetpoint(setpoint);
                            mCacheManager.saveSites();
                        }
                    } else {
                        // When the id is "0", the site's setpoint is reset to 0 only if it still
                        // records a current slot.
                        if (mSite.hasCurrentPlanningSlot()) {
                            mSite.setCurrentPlanningSlotId(planningSlots.getCurrentSlotId());
                            mSite.setCurrentPlanningSetpoint(0);
                            mCacheManager.saveSites();
                        }
                    }
                })
                .flatMap(planningSlots -> {
                    // The planning id is kept for the SlotExtra built when creating or editing
                    // slots.
                    mPlanningId = planningSlots.getPlanningId();
                    return Single.just(planningSlots.getSlots());
                });
    }

    private List<SemainierSlot> getDaySlots(List<SemainierSlot> semainierSlots, int day) {
        List<SemainierSlot> daySlots = new ArrayList<>();
        for (SemainierSlot slot : semainierSlots) {
            if (slot.getDay() == day) {
                daySlots.add(slot);
            }
        }
        return daySlots;
    }

    /**
     * Adds pieces with a null Slot for every gap between minute 0 and minute 1440 of each of the
     * seven days; e.g. a day holding 480–600 and 720–1080 gains 0–480, 600–720 and 1080–1440.
     */
    private void fillDefaultSlots(List<SemainierSlot> schedule) {
        for (int i = 0; i < 7; i++) {
            List<SemainierSlot> daySlots = getDaySlots(schedule, i);

            if (daySlots.size() == 0) {
                schedule.add(new SemainierSlot(0, (int) TimeUnit.DAYS.toMinutes(1), i, null));
                continue;
            }

            // Only the day's own copy is sorted; the order of schedule is left unchanged.
            Collections.sort(daySlots, (o1, o2) -> o1.getStart() - o2.getStart());

            int start = 0;
            int end;

            if (daySlots.get(0).getStart() > 0) {
                schedule.add(new SemainierSlot(start, daySlots.get(0).getStart(), i, null));
            }

            for (int j = 0; j < daySlots.size(); j++) {
                start = daySlots.get(j).getEnd();
                end = (j == daySlots.size() - 1 ? (int) TimeUnit.DAYS.toMinutes(1) : daySlots.get(j + 1).getStart());
                // Skips empty gaps when one piece ends where the next starts, and skips overlaps
                // where the next start comes before this end.
                if (end > start) {
                    schedule.add(new SemainierSlot(start, end, i, null));
                }
            }
        }
    }

    // <editor-fold desc="Convert">

    List<SemainierSlot> getSemainierSlots(List<Slot> slots) {
        SlotConverter converter = new SlotConverter();
        List<SemainierSlot> schedule = new ArrayList<>();
        for (Slot slot : slots) {
            // A Slot can yield several pieces, one per active day and more when it runs past
            // midnight.
            schedule.addAll(converter.convert(slot));
        }
        fillDefaultSlots(schedule);
        return schedule;
    }

    // </editor-fold>

    Completable createPlanning() {
        return mPlanningEditor.createPlanning(mSite)
                .doOnSuccess(id -> mPlanningId = id)
                .toCompletable();
    }

    String getPlanningId() {
        return mPlanningId;
    }

    Completable deleteSlots(List<Slot> slots) {
        return mPlanningEditor.deleteSlots(slots);
    }
}
