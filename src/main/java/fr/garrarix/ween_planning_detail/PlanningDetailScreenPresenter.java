/*
 * Drives the slot detail screen. loadSlots picks single-slot mode (create or edit one slot, with
 * the form prefilled from the slot or from saved settings) or multi-slot mode (only the setpoint
 * is shown). The add button then creates, updates or bulk-updates through the Model, and delete
 * removes the single slot; results hide the loading indicators and navigate back. The view is
 * attached by subscribe and cleared by unSubscribe, and every view access checks for null.
 * loadSlots must run before either button handler, since both read mSlotExtra.
 */
package fr.garrarix.ween_planning_detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.garrarix.ween_planning_detail.SlotExtra;
import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class PlanningDetailScreenPresenter implements PlanningDetailScreenContract.Presenter {

    private PlanningDetailScreenContract.Model model;
    private PlanningDetailScreenContract.View view;
    /**
     * Holds only the most recently started request; unSubscribe cancels this one and clears the
     * reference.
     */
    private Subscription mEditSlotSubscription;
    private SlotExtra mSlotExtra;
    /**
     * Set by loadSlots; when true, the add button sends the bulk setpoint update instead of a
     * single create or update.
     */
    private boolean mMultiSlots = false;

    public PlanningDetailScreenPresenter(PlanningDetailScreenContract.Model model) {
        this.model = model;
    }


    @Override public void subscribe(@NonNull PlanningDetailScreenContract.View view) {
        this.view = view;
    }

    @Override public void unSubscribe() {
        WeenUtils.unSubscribe(mEditSlotSubscription);
        mEditSlotSubscription = null;
        view = null;
    }

    @Override public void loadSlots(SlotExtra slotsExtra, @Nullable SlotSettings savedSettings) {
        mSlotExtra = slotsExtra;
        // A count of zero or one means single-slot mode; for example, a count of 3 switches to
        // bulk editing with only the setpoint control visible.
        if (slotsExtra.getCount() <= 1) {
            mMultiSlots = false;
            loadSlot(slotsExtra, savedSettings);
        } else {
            mMultiSlots = true;
            if (view != null) {
                view.showEditSlotsButtons();
                view.hideStartStop();
                view.hideDays();
                view.hideSlotType();
                // Saved settings win over the slot's own value, so a setpoint typed before a state
                // restore is kept; otherwise the setpoint comes from getSlot().
                if (savedSettings == null) {
                    view.setSetpoint(slotsExtra.getSlot().getSetpoint());
                } else {
                    view.setSetpoint(savedSettings.getSetpoint());
                }
            }
        }
    }

    private void loadSlot(SlotExtra slotExtra, @Nullable SlotSettings savedSettings) {
        if (view != null) {
            if (slotExtra.getCreate()) {
                view.showCreateSlotButtons();
                // In create mode with no saved state only the days are reset, with an empty array;
                // times, setpoint and mode keep whatever the view shows by default.
                if (savedSettings == null) {
                    view.setDays(slotExtra.getCreate(), new boolean[]{});
                }
            } else {
                SlotItem slot = slotExtra.getSlot();
                view.showEditSlotButtons();
                if (savedSettings == null) {
                    view.setStartTime(slot.getStart());
                    view.setEndTime(slot.getEnd());
                    view.setDays(false, slot.getDays());
                    view.setSetpoint(slot.getSetpoint());
                    view.setMode(slot.isForced());
                }
            }
            // Applied after the mode-specific branch so that saved values override the prefilled
            // ones, in both create and edit mode.
            if (savedSettings != null) {
                view.setStartTime(savedSettings.getStart());
                view.setEndTime(savedSettings.getEnd());
                view.setDays(slotExtra.getCreate(), savedSettings.getDays());
                view.setSetpoint(savedSettings.getSetpoint());
                view.setMode(savedSettings.isForced());
            }
        }
    }

    /**
     * add picks the loading indicator to hide: true for the add/save button, false for delete.
     */
    private void showError(Throwable e, boolean add) {
        if (view != null) {
            if (add) {
                view.hideAddLoading();
            } else {
                view.hideDeleteLoading();
            }
            view.showError(e);
        }
    }

    private void showSuccess(boolean add) {
        if (view != null) {
            if (add) {
                view.hideAddLoading();
            } else {
                view.hideDeleteLoading();
            }
        }
    }

    /**
     * The planning id comes from mSlotExtra, so this needs loadSlots to have stored it first.
     */
    private void createSlot(int start, int end, boolean[] days, float setpoint, boolean forced) {
        SlotItem slot = new SlotItem();
        slot.setStart(start);
        slot.setEnd(end);
        slot.setDays(days);
        slot.setSetpoint(setpoint);
        slot.setMode(forced);

        mEditSlotSubscription = model.createPlanningSlot(mSlotExtra.getPlanningId(), slot)
            .compose(RxCompose.mySchedulers())
            .subscribe(new Subscriber<Boolean>() {
                // Counts onNext emissions, so the error path below can tell whether anything was
                // created before the failure.
                int countCreated = 0;

                @Override public void onCompleted() {
                    showSuccess(true);
                    goBack();
                }

                @Override public void onError(Throwable e) {
                    showError(e, true);
                    // Leave the screen if at least one slot was created before the failure
                    if (countCreated > 0) {
                        goBack();
                    }
                }

                @Override public void onNext(Boolean created) {
                    countCreated++;
                }
            });
    }

    /**
     * Changes the SlotItem held by mSlotExtra in place before sending it, so the local object
     * carries the new values even if the request fails.
     */
    private void updateSlot(SlotItem slot, int start, int end, boolean[] days, float setpoint, boolean forced) {
        slot.setStart(start);
        slot.setEnd(end);
        slot.setDays(days);
        slot.setSetpoint(setpoint);
        slot.setMode(forced);

        mEditSlotSubscription = model.updatePlanningSlot(slot)
            .compose(RxCompose.mySchedulers())
            .subscribe(new Subscriber<Boolean>() {
                @Override public void onCompleted() {
                    showSuccess(true);
                    goBack();
                }

                @Override public void onError(Throwable e) {
                    showError(e, true);
                }

                // Emitted values are ignored; only completion closes the screen, and an error
                // leaves it open with the error shown.
                @Override public void onNext(Boolean updated) {

                }
            });
    }

    /**
     * Writes the one setpoint into every slot from mSlotExtra, leaving times, days and mode as
     * they are, then sends the whole list in a single request.
     */
    private void updateSlots(float setpoint) {
        List<SlotItem> slots = mSlotExtra.getSlots();
        for (SlotItem slot : slots) {
            slot.setSetpoint(setpoint);
        }

        mEditSlotSubscription = model.updatePlanningSlots(slots)
            .compose(RxCompose.mySchedulers())
            .subscribe(new Subscriber<Boolean>() {
                @Override public void onCompleted() {
                    showSuccess(true);
                    goBack();
                }

                @Override public void onError(Throwable e) {
                    showError(e, true);
                }

                @Override public void onNext(Boolean updated) {

                }
            });
    }

    @Override
    public void onAddButtonClicked(int start, int end, boolean[] days, float setpoint, boolean forced) {
        if (view != null) {
            view.showAddLoading();
        }
        // In multi-slot mode start, end, days and forced are ignored; in single mode a null slot
        // means create and an existing one means update.
        if (mMultiSlots) {
            updateSlots(setpoint);
        } else {
            SlotItem slot = mSlotExtra.getSlot();
            if (slot == null) {
                createSlot(start, end, days, setpoint, forced);
            } else {
                updateSlot(slot, start, end, days, setpoint, forced);
            }
        }
    }

    @Override public void onDeleteButtonClicked() {
        if (view != null) {
            view.showDeleteLoading();
        }
        // The delete indicator is hidden on each emitted value and the screen closes on
        // completion; an error hides it and shows the error without leaving.
        mEditSlotSubscription = model.deletePlanningSlot(mSlotExtra.getSlot())
            .compose(RxCompose.mySchedulers())
            .subscribe(new Subscriber<Boolean>() {
                @Override public void onCompleted() {
                    goBack();
                }

                @Override public void onError(Throwable e) {
                    showError(e, false);
                }

                @Override public void onNext(Boolean deleted) {
                    showSuccess(false);
                }
            });
    }

    private void goBack() {
        // Skips navigation when no view is attached, for example after unSubscribe.
        if (view != null) {
            view.goBack();
        }
    }
}
