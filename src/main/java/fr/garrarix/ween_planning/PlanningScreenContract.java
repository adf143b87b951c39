package fr.garrarix.ween_planning;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;
import fr.garrarix.domain.model.planning.SlotItem;
import fr.garrarix.domain.model.planning.SlotList;
import fr.garrarix.util.view.semainier.SlotCell;

import java.util.List;

import rx.Observable;

/**
 * Defines the three roles of the planning screen. The presenter drives the View and reads data
 * from the Model through rx Observables. The presenter is in turn driven by the activity, which
 * calls subscribe before loadPlanning and unSubscribe when leaving.
 */
public interface PlanningScreenContract {

    interface View extends BaseContract.View {

        void setTitle(String title);

        void showPlanning(List<SlotCell> list);

        void showWaitingAnimation();

        void hideWaitingAnimation();

        void showDeleteLoading();

        void hideDeleteLoading(boolean success);

        void showDeleteConfirm();

        void disableAddButton();

        void enableAddButton();
    }

    interface Model {

        void setWeenSiteId(String weenSiteId);

        String getWeenName();

        Observable<SlotList> getSlotList();

        /**
         * Converts loaded slot data into the cells the grid draws; the presenter calls it
         * synchronously in onNext.
         */
        List<SlotCell> getSlotCells(SlotList slotList);

        Observable<String> createPlanning();

        /**
         * The presenter treats any emitted value as success.
         */
        Observable<Boolean> deletePlanningSlots(List<SlotItem> slotItemList);
    }

    interface Presenter {

        void subscribe(@NonNull View view, String weenSiteId);

        void loadPlanning();

        void unSubscribe();

        String getPlanningId();

        void onDeletePlanningSlots();

        void deletePlanningSlots(List<SlotCell> selectedSlots);
    }
}
