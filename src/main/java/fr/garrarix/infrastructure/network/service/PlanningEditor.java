/*
 * Reads and edits a site's planning slots through AuthManager-wrapped WeenApi calls. provideSlots
 * loads the plannings and keeps the first one's undated slots. The create, update, delete and
 * setpoint methods each send one request and turn a non-zero error code into a WeenErrorException.
 * Slot fields are converted to the string forms the requests take by getSlotStart, getFrequency
 * and getSlotIds, plus Integer.toString and Float.toString for durations and setpoints.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.Site;
import fr.garrarix.domain.model.planning.Slot;
import fr.garrarix.domain.model.planning.Slots;
import fr.garrarix.infrastructure.network.response.PlanningResponse;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class PlanningEditor {

    /**
     * Every planning created here gets this same name.
     */
    private static final String PLANNING_NAME = "Planning";

    private final WeenApi mWeenApi;
    private final AuthManager mAuthManager;

    @Inject
    public PlanningEditor(AuthManager authManager, WeenApi weenApi) {
        mWeenApi = weenApi;
        mAuthManager = authManager;
    }

    public Single<Slots> provideSlots(Site site) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.getPlannings(
                44, clientId, sessionId, site.getId()
            ))
            .flatMap(this::extractSlots);

    }

    /**
     * Codes 2 and 3 both map to RIGHTS_LEVEL and 6 maps to PLANNING_OVERLAP; any other code is
     * kept raw inside the exception.
     */
    private WeenErrorException getPlanningException(int errorCode) {
        if(errorCode == 2) {
            return new WeenErrorException(WeenError.RIGHTS_LEVEL);
        } else if(errorCode == 3) {
            return new WeenErrorException(WeenError.RIGHTS_LEVEL);
        } else if(errorCode == 6) {
            return new WeenErrorException(WeenError.PLANNING_OVERLAP);
        } else {
            return new WeenErrorException(errorCode);
        }
    }

    /**
     * Only the first returned planning is used; its id and current slot id are passed on with the
     * kept slots. An empty result list fails with NO_PLANNING.
     */
    private Single<Slots> extractSlots(PlanningResponse p) {

        if (p.errorCode == 0) {

            List<Slot> result = new ArrayList<>();

            List<PlanningResponse.Result> r = p.result;
            if (r.size() == 0) {
                return Single.error(new WeenErrorException(WeenError.NO_PLANNING));
            }

            String planningId = r.get(0).id;
            String currentSlotId = r.get(0).currentSlotId;

            for (PlanningResponse.Slot s : r.get(0).slots) {

                if (s.date.length() == 0) {  // Only slots without a date are kept

                    // A slot that the Slot constructor rejects ends the whole load with that error
                    // instead of being skipped, and the slots gathered so far are dropped.
                    try {
                        result.add(new Slot(s));
                    } catch(Throwable e) {
                        return Single.error(e);
                    }

                }

            }

            return Single.just(new Slots(planningId, currentSlotId, result));

        } else {
            return Single.error(getPlanningException(p.errorCode));
        }

    }

    public Single<String> createPlanning(Site site) {
        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.createPlanning(
                40, clientId, sessionId, site.getId(),
                PLANNING_NAME
            ))
            .flatMap(p -> {
                if (p.errorCode == 0) {
                    return Single.just(p.objectId);
                } else {
                    return Single.error(getPlanningException(p.errorCode));
                }
            });
    }

    /**
     * Builds a seven-character mask where position i is '1' when days[i] is true, e.g.
     * {true,false,true} gives "1010000". days must hold at most seven entries; a shorter array
     * leaves the remaining positions '0'.
     */
    private String getFrequency(boolean[] days) {
        char[] frequency = {'0', '0', '0', '0', '0', '0', '0'};
        for (int i = 0; i < days.length; i++) {
            if (days[i]) {
                frequency[i] = '1';
            }
        }
        return new String(frequency);
    }

    /**
     * Turns a minute count into HHMM, e.g. 450 gives 7 and 30, so "0730". Locale.US keeps the
     * digits ASCII whatever the device locale.
     */
    private String getSlotStart(int startMinutes) {
        return String.format(
            Locale.US, "%02d%02d", startMinutes / 60,
            startMinutes % 60
        );
    }

    /**
     * Returns the server's id for the new slot; the slot's own id is not sent.
     */
    public Single<String> createSlot(String planningId, Slot slot) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.addPlanningSlot(
                41, clientId, sessionId, planningId,
                getSlotStart(slot.getStart()), Integer.toString(slot.getDuration()),
                getFrequency(slot.getDays()), Float.toString(slot.getSetpoint())
            ))
            .flatMap(r -> {
                if (r.errorCode == 0) {
                    return Single.just(r.objectId);
                } else {
                    return Single.error(getPlanningException(r.errorCode));
                }
            });

    }

    /**
     * Sends the slot's id with all its fields, in the same formats as createSlot.
     */
    public Completable updateSlot(Slot slot) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updatePlanningSlot(
                42, clientId, sessionId, slot.getId(),
                getSlotStart(slot.getStart()), Integer.toString(slot.getDuration()),
                getFrequency(slot.getDays()), Float.toString(slot.getSetpoint())
            ))
            .flatMapCompletable(r -> {
                if (r.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getPlanningException(r.errorCode));
                }
            });

    }

    /**
     * Joins the ids with commas and drops the trailing one, e.g. ids a and b give "a,b". The list
     * must not be empty: with no ids, length() - 1 is -1 and substring throws.
     */
    private String getSlotIds(List<Slot> rangeSlots) {
        StringBuilder slotIds = new StringBuilder();
        for (Slot slot : rangeSlots) {
            slotIds.append(slot.getId()).append(',');
        }
        return slotIds.substring(0, slotIds.length() - 1);
    }

    /**
     * Applies one setpoint, taken from the first slot, to every listed slot. An empty list throws
     * inside the callback, so the failure arrives as a stream error that is not retried.
     */
    public Completable updateSlots(List<Slot> rangeSlots) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updatePlanningSlots(
                57, clientId, sessionId,
                getSlotIds(rangeSlots), Float.toString(rangeSlots.get(0).getSetpoint())
            ))
            .flatMapCompletable(r -> {
                if (r.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getPlanningException(r.errorCode));
                }
            });

    }

    /**
     * Removes all listed slots in one request; the list must be non-empty, as getSlotIds requires.
     */
    public Completable deleteSlots(List<Slot> rangeSlots) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.deletePlanningSlots(
                58, clientId, sessionId, getSlotIds(rangeSlots)
            ))
            .flatMapCompletable(r -> {
                if (r.errorCode == 0) {
                    return Completable.complete();
                } else {
                    return Completable.error(getPlanningException(r.errorCode));
                }
            });

    }

    /**
     * Same as getPlanningException but without the code 6 mapping, so a 6 from a setpoint update
     * stays a raw code.
     */
    private WeenErrorException getPlanningSetpointException(int errorCode) {
        if (errorCode == 2) {
            return new WeenErrorException(WeenError.RIGHTS_LEVEL);
        } else if (errorCode == 3) {
            return new WeenErrorException(WeenError.RIGHTS_LEVEL);
        } else {
            return new WeenErrorException(errorCode);
        }
    }

    /**
     * Returns the objectId from the response, not the slotId that was passed in.
     */
    public Single<String> updateSlotSetpoint(String slotId, float setpoint) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.updatePlanningSlotSetpoint(
                50, clientId, sessionId, slotId,
                Float.toString(setpoint)
            ))
            .flatMap(r -> {
                if (r.errorCode == 0) {
                    return Single.just(r.objectId);
                } else {
                    return Single.error(getPlanningSetpointException(r.errorCode));
                }
            });

    }


}
