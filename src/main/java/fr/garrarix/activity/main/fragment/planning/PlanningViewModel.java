/*
 * State behind the planning screen. loadSite fetches the slots, creates a planning when the server
 * reports none, and publishes the setpoint and the grid pieces. Selection is stored on the
 * SemainierSlot objects inside the list held by mSlots; they are changed in place and announced
 * through mSlotsRefresh, while mContextualMenu follows whether any piece is selected. edit and
 * delete collect the Slots of the selected pieces, and delete works in two steps: false asks for
 * confirmation, true performs it.
 */
package fr.garrarix.activity.main.fragment.planning;

import fr.garrarix.activity.main.fragment.planning.semainier.SemainierSlot;
import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SingleLiveEvent;
import fr.garrarix.base.viewmodel.SiteViewModel;
import fr.garrarix.domain.model.planning.Slot;
import fr.garrarix.domain.model.planning.SlotExtra;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PlanningViewModel extends SiteViewModel<PlanningModel> {
    private final SafeLiveData<Float> mSetpoint = new SafeLiveData<>();
    private final SafeLiveData<Boolean> mContextualMenu = new SafeLiveData<>();
    private final SafeLiveData<Boolean> mDeleteLoading = new SafeLiveData<>();
    private final SafeLiveData<Boolean> mDeleteConfirm = new SafeLiveData<>();
    private final SafeLiveData<List<SemainierSlot>> mSlots = new SafeLiveData<>();
    private final SingleLiveEvent<Void> mSlotsRefresh = new SingleLiveEvent<>();
    final SingleLiveEvent<SlotExtra> mGoToPlanningDetail = new SingleLiveEvent<>();

    @Inject
    PlanningViewModel(PlanningModel repository) {
        super(repository);
    }

    // <editor-fold desc="Getters">

    public SafeLiveData<Float> getSetpoint() {
        return mSetpoint;
    }

    public SafeLiveData<Boolean> getContextualMenu() {
        return mContextualMenu;
    }

    public SafeLiveData<Boolean> getDeleteLoading() {
        return mDeleteLoading;
    }

    public SafeLiveData<Boolean> getDeleteConfirm() {
        return mDeleteConfirm;
    }

    public SafeLiveData<List<SemainierSlot>> getSlots() {
        return mSlots;
    }

    public SingleLiveEvent<Void> getSlotsRefresh() {
        return mSlotsRefresh;
    }

    public SingleLiveEvent<SlotExtra> getGoToPlanningDetail() {
        return mGoToPlanningDetail;
    }

    @Override
    protected void loadSite() {
        // The previous subscription is dropped before a new one replaces it.
        WeenUtils.unSubscribe(mSubscription);
        // Closing the menu makes the fragment finish any open action mode before reloading.
        mContextualMenu.setValue(false);
        mLoading.setValue(true);
        mSuccess.reset();

        // Load slots
        mSubscription = mModel.getSlots()
                .compose(RxCompose.mySingleSchedulers())
                .subscribe(slots -> {
                    mLoading.setValue(false);
                    // The setpoint is published before the slots so the fragment's text getter
                    // already has it when the grid is built.
                    mSetpoint.setValue(mModel.getSetpoint());
                    mSlots.setValue(mModel.getSemainierSlots(slots));
                }, e -> {
                    // A missing planning is not shown as an error: a planning is created and the
                    // screen is filled from it.
                    if (e instanceof WeenErrorException &&
                            (((WeenErrorException) e).getWeenError().equals(WeenError.NO_PLANNING))) {
                        createPlanning();
                    } else {
                        handleError(e);
                    }
                });
    }

    private void createPlanning() {
        mSubscription = mModel.createPlanning()
                .compose(RxCompose.myCompletableSchedulers())
                .subscribe(() -> {
                    mLoading.setValue(false);
                    mSetpoint.setValue(mModel.getSetpoint());
                    // With an empty list, fillDefaultSlots turns each of the seven days into one
                    // default piece from 0 to 1440.
                    mSlots.setValue(mModel.getSemainierSlots(new ArrayList<Slot>()));
                }, this::handleError);
    }

    // </editor-fold>

    // <editor-fold desc="Actions">

    private void goToPlanningDetail(SlotExtra slotExtra) {
        mGoToPlanningDetail.setValue(slotExtra);
    }

    /**
     * A Slot spread over several days or past midnight appears as several pieces sharing its id,
     * so matching by id selects or unselects all of them together; the tapped piece must hold a
     * Slot.
     */
    private void selectSlot(List<SemainierSlot> slots, SemainierSlot selected, boolean select) {
        String idObserved = selected.getSlot().getId();
        for (SemainierSlot slot : slots) {
            Slot planningSlot = slot.getSlot();
            // "planningSlot" null means default slot
            if (planningSlot != null) {
                String id = slot.getSlot().getId();
                if (idObserved.equals(id)) {
                    slot.setSelected(select);
                }
            }
        }
    }

    private int getSelectedCount(List<SemainierSlot> slots) {
        int nb = 0;
        for (SemainierSlot slot : slots) {
            if (slot.isSelected()) {
                nb++;
            }
        }
        return nb;
    }

    void selectSlot(SemainierSlot observed) {
        List<SemainierSlot> slots = mSlots.getValue();

        // Tapping a gap opens slot creation only when nothing is selected, so gap taps during a
        // selection are ignored.
        if (observed.getSlot() == null) {
            // Default slot: (re)go to create slot only if no select slot present
            if (getSelectedCount(slots) == 0) {
                Slot slot = new Slot();
                // Only the tapped day is marked active, and the new slot takes the gap's own
                // bounds and the site setpoint.
                boolean[] days = new boolean[7];
                days[observed.getDay()] = true;
                slot.setStart(observed.getStart());
                slot.setEnd(observed.getEnd());
                slot.setDays(days);
                slot.setSetpoint(mSetpoint.getValue());
                // The flag here is true, unlike edit(), which passes false.
                SlotExtra slotExtra = new SlotExtra(true, mModel.getPlanningId());
                slotExtra.addSlot(slot);
                goToPlanningDetail(slotExtra);
            }
        } else {
            // Select or unselect all slots based on observed slot selection
            selectSlot(slots, observed, !observed.isSelected());
            // Hide contextual action bar if nb of selected slots is at 0
            mContextualMenu.setValue(getSelectedCount(slots) > 0);
            mSlotsRefresh.call();
        }
    }

    void unselectAllSlots() {
        // Every piece is cleared, default pieces included.
        for (SemainierSlot slot : mSlots.getValue()) {
            slot.setSelected(false);
        }
        mSlotsRefresh.call();
    }

    void edit() {
        List<SemainierSlot> slots = mSlots.getValue();

        SlotExtra slotExtra = new SlotExtra(false, mModel.getPlanningId());
        // addSlot is called once per selected piece, so a Slot split into several pieces is passed
        // once for each.
        for (SemainierSlot slot : slots) {
            if (slot.isSelected()) {
                slotExtra.addSlot(slot.getSlot());
            }
        }
        goToPlanningDetail(slotExtra);
    }

    void resetDeleteConfirm() {
        mDeleteConfirm.reset();
    }

    void delete(boolean delete) {
        if (!delete) {
            // The first step only raises the confirmation flag that the fragment turns into a
            // dialog.
            mDeleteConfirm.setValue(true);
        } else {
            List<SemainierSlot> slots = mSlots.getValue();
            List<Slot> toDelete = new ArrayList<>();

            mDeleteLoading.setValue(true);

            // As in edit, each selected piece adds its Slot, so split Slots are listed once per
            // piece.
            for (SemainierSlot slot : slots) {
                if (slot.isSelected()) {
                    toDelete.add(slot.getSlot());
                }
            }

            mSubscription = mModel.deleteSlots(toDelete)
                    .compose(RxCompose.myCompletableSchedulers())
                    .subscribe(() -> {     // On complete
                        mDeleteLoading.setValue(false);
                        // The fragment reacts to success by closing the contextual bar and
                        // reloading the site.
                        mSuccess.setValue(true);
                    }, e -> {       // On error
                        mDeleteLoading.setValue(false);
                        mError.setValue(e);
                    });
        }
    }

    // </editor-fold>
}
