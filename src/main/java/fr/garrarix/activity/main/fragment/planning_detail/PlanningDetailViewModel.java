/*
 * Holds the editable state of a planning slot as live data and saves it. setSlotExtra loads once.
 * A single slot fills start, end, days and setpoint, while several slots null out everything but
 * the setpoint and switch to a setpoint-only batch update. Setters skip equal values so observers
 * fire only on real changes. save chooses between batch update, create and update, and reports
 * through the inherited loading, success and subscription fields.
 */
package fr.garrarix.activity.main.fragment.planning_detail;

import fr.garrarix.base.viewmodel.BaseViewModel;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.UnsafeLiveData;
import fr.garrarix.domain.model.planning.Slot;
import fr.garrarix.domain.model.planning.SlotExtra;
import fr.garrarix.util.common.RxCompose;

import java.util.List;

import javax.inject.Inject;

public class PlanningDetailViewModel extends BaseViewModel {

    private final PlanningDetailModel mModel;
    /**
     * Start, end and days are set to null in multi-slot mode, and the fragment reads null as a
     * signal to hide the matching section.
     */
    final UnsafeLiveData<Integer> mStart = new UnsafeLiveData<>();
    final UnsafeLiveData<Integer> mEnd = new UnsafeLiveData<>();
    final UnsafeLiveData<boolean[]> mDays = new UnsafeLiveData<>();
    final SafeLiveData<Float> mSetpoint = new SafeLiveData<>();
    private SlotExtra mSlotExtra;
    private boolean mMultiSlots = false;

    @Inject
    PlanningDetailViewModel(PlanningDetailModel planningModel) {
        mModel = planningModel;
    }

    public UnsafeLiveData<Integer> getStart() {
        return mStart;
    }

    public UnsafeLiveData<Integer> getEnd() {
        return mEnd;
    }

    public UnsafeLiveData<boolean[]> getDays() {
        return mDays;
    }

    public SafeLiveData<Float> getSetpoint() {
        return mSetpoint;
    }

    /**
     * Only the first call takes effect. A count of 0 or 1 is treated as a single-slot edit.
     */
    void setSlotExtra(SlotExtra slotExtra) {
        if (mSlotExtra == null) {
            mSlotExtra = slotExtra;
            if (mSlotExtra.getCount() <= 1)
                loadSlot(slotExtra);
            else
                loadSlots(slotExtra);
        }
    }

    void setStart(int start) {
        if (start != mStart.getSafeValue())
            mStart.setValue(start);
    }

    void setEnd(int end) {
        if (end != mEnd.getSafeValue())
            mEnd.setValue(end);
    }

    void setDays(int day, boolean value) {
        // Writes into the held array in place, so no observer is notified of the change.
        mDays.getSafeValue()[day] = value;
    }

    void setSetpoint(float setpoint) {
        if (setpoint != mSetpoint.getValue())
            mSetpoint.setValue(setpoint);
    }

    private void loadSlots(SlotExtra slotExtra) {
        // Only the setpoint, taken from the extra's main slot, stays editable.
        mMultiSlots = true;
        mStart.setValue(null);
        mEnd.setValue(null);
        mDays.setValue(null);
        mSetpoint.setValue(slotExtra.getSlot().getSetpoint());
    }

    private void loadSlot(SlotExtra slotExtra) {
        Slot slot = slotExtra.getSlot();
        mStart.setValue(slot.getStart());
        mEnd.setValue(slot.getEnd());
        mDays.setValue(slot.getDays());
        mSetpoint.setValue(slot.getSetpoint());
    }

    private void createSlot() {
        Slot slot = new Slot();
        slot.setStart(mStart.getSafeValue());
        slot.setEnd(mEnd.getSafeValue());
        slot.setDays(mDays.getSafeValue());
        slot.setSetpoint(mSetpoint.getValue());
        // Loading is cleared only in the success callback; errors go to handleError.
        mSubscription = mModel.createSlot(mSlotExtra.getPlanningId(), slot)
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    mLoading.setValue(false);
                    mSuccess.setValue(true);
                }, this::handleError);
    }

    private void updateSlot() {
        // The edits are written into the extra's own Slot object before it is sent.
        Slot slot = mSlotExtra.getSlot();
        slot.setStart(mStart.getSafeValue());
        slot.setEnd(mEnd.getSafeValue());
        slot.setDays(mDays.getSafeValue());
        slot.setSetpoint(mSetpoint.getValue());
        mSubscription = mModel.updateSlot(slot)
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    mLoading.setValue(false);
                    mSuccess.setValue(true);
                }, this::handleError);
    }

    private void updateSlots() {
        // Every slot in the extra gets the same setpoint, and their times and days are left
        // unchanged.
        float setpoint = mSetpoint.getValue();
        List<Slot> slots = mSlotExtra.getSlots();
        for (Slot slot : slots)
            slot.setSetpoint(setpoint);
        mSubscription = mModel.updateSlots(slots)
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    mLoading.setValue(false);
                    mSuccess.setValue(true);
                }, this::handleError);
    }

    public void save() {
        // Loading is raised before the dispatch, and a successful save clears it.
        mLoading.setValue(true);
        // Multi-slot mode takes priority over the create flag.
        if (mMultiSlots)
            updateSlots();
        else if (mSlotExtra.isCreate())
            createSlot();
        else
            updateSlot();
    }


}
