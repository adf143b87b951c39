/*
 * Loads a site's planning through the model and turns it into grid cells for the view. When the
 * model reports that no planning exists, it creates one and keeps its id. It also deletes selected
 * slots and reports the outcome, so the view can close selection and reload. A single subscription
 * field holds whichever request started last; unSubscribe cancels it and detaches the view, and
 * the view calls are guarded by null checks so results arriving after that are dropped.
 */
package fr.garrarix.ween_planning;

import androidx.annotation.NonNull;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.domain.model.planning.SlotList;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;
import fr.garrarix.util.view.semainier.SlotCell;

import java.util.ArrayList;
import java.util.List;

import rx.Subscriber;
import rx.Subscription;

public class PlanningScreenPresenter implements PlanningScreenContract.Presenter {

    /**
     * Each new request overwrites this reference, so unSubscribe cancels only the most recent one.
     */
    private Subscription mEditPlanningSubscription;
    private PlanningScreenContract.Model model;
    private PlanningScreenContract.View view;
    /**
     * Null until a load or create succeeds; the activity passes it to the detail screen.
     */
    private String mPlanningId;

    public PlanningScreenPresenter(PlanningScreenContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(@NonNull PlanningScreenContract.View view, String weenSiteId) {
        this.view = view;
        // The site id goes to the model before the name is read for the title.
        model.setWeenSiteId(weenSiteId);
        view.setTitle(model.getWeenName());
    }

    private void showWaitingAnimation() {
        if (view != null) {
            view.showWaitingAnimation();
            // The add button stays off while loading, since it needs a planning id.
            view.disableAddButton();
        }
    }

    private void hideWaitingAnimation(boolean error) {
        if (view != null) {
            view.hideWaitingAnimation();
            // After an error the add button stays disabled until a later load succeeds.
            if (!error) {
                view.enableAddButton();
            }
        }
    }

    private void showError(Throwable e) {
        if (view != null) {
            view.showError(e);
        }
    }

    @Override
    public void loadPlanning() {
        showWaitingAnimation();

        mEditPlanningSubscription = model.getSlotList()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<SlotList>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A NO_PLANNING error becomes a create request. The waiting animation
                        // stays up, and createPlanning hides it.
                        if (e instanceof WeenErrorException) {
                            WeenError weenError = ((WeenErrorException) e).getWeenError();
                            if(weenError.equals(WeenError.NO_PLANNING)) {
                                createPlanning();
                                return;
                            }
                        }

                        hideWaitingAnimation(true);
                        showError(e);
                    }

                    @Override
                    public void onNext(SlotList slotList) {
                        // The id is stored even when the view has gone, so getPlanningId stays
                        // current.
                        mPlanningId = slotList.getPlanningId();
                        List<SlotCell> list = model.getSlotCells(slotList);
                        if (view != null) {
                            hideWaitingAnimation(false);
                            view.showPlanning(list);
                        }
                    }
                });
    }

    private void createPlanning() {
        mEditPlanningSubscription = model.createPlanning()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<String>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        hideWaitingAnimation(true);
                        showError(e);
                    }

                    @Override
                    public void onNext(String planningId) {
                        mPlanningId = planningId;

                        // Only the id is kept and the add button enabled; showPlanning is not
                        // called with cells.
                        hideWaitingAnimation(false);
                    }
                });
    }

    @Override
    public String getPlanningId() {
        return mPlanningId;
    }

    @Override
    public void onDeletePlanningSlots() {
        if (view != null) {
            view.showDeleteConfirm();
        }
    }

    @Override
    public void deletePlanningSlots(List<SlotCell> selectedSlots)
    {
        if (view != null) {
            view.showDeleteLoading();
        }

        // Slot items keep the order of the selected cells.
        List<SlotItem> slots = new ArrayList<>();

        for (SlotCell slotCell : selectedSlots) {
            slots.add(slotCell.getSlot());
        }

        mEditPlanningSubscription = model.deletePlanningSlots(slots)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Passing false keeps the activity's selection, so the delete can be
                            // retried.
                            view.hideDeleteLoading(false);
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean success) {
                        if (view != null) {
                            // The emitted Boolean is not inspected; any emitted value is reported
                            // as success and makes the activity reload.
                            view.hideDeleteLoading(true);
                        }
                    }
                });
    }

    @Override
    public void unSubscribe() {
        WeenUtils.unSubscribe(mEditPlanningSubscription);
        // Nulling the view makes the guarded callbacks do nothing afterwards.
        mEditPlanningSubscription = null;

        view = null;
    }
}
