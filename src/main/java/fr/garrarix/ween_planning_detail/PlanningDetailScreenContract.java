/*
 * Declares the three roles of the planning detail screen. The View is what the activity
 * implements. The Presenter is what the activity drives through subscribe, loadSlots and the
 * button callbacks. The Model offers slot create, update and delete calls, each reporting a
 * Boolean through an Observable.
 */
package fr.garrarix.ween_planning_detail;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.garrarix.base.BaseContract;
import fr.garrarix.ween_planning_detail.SlotExtra;
import fr.garrarix.domain.model.planning.SlotItem;

import java.util.List;

import rx.Observable;

public interface PlanningDetailScreenContract {

    //*******************************************************************
    //                View
    //*******************************************************************

    interface View extends BaseContract.View {
        void showAddLoading();

        void hideAddLoading();

        void showDeleteLoading();

        void hideDeleteLoading();

        void showEditSlotButtons();

        void showCreateSlotButtons();

        void showEditSlotsButtons();

        void setStartTime(int minute);

        void setEndTime(int minute);

        /**
         * The create flag is passed unchanged to PlanningDaysInputs.setDays by the activity.
         */
        void setDays(boolean create, boolean[] days);

        void setSetpoint(float value);

        void setMode(boolean forced);

        void goBack();

        void hideStartStop();

        void hideDays();

        void hideSlotType();

    }

    //*******************************************************************
    //                Presenter
    //*******************************************************************

    interface Presenter {
        /**
         * Takes a non-null view; the activity pairs it with unSubscribe around onResume and
         * onPause.
         */
        void subscribe(@NonNull View view);

        void unSubscribe();

        /**
         * slotSettings is null when no saved form values exist.
         */
        void loadSlots(SlotExtra slots, @Nullable SlotSettings slotSettings);

        /**
         * Receives the raw form values. days is the selected-day array in the view's checkbox
         * order, and mode is the mode switch's checked state.
         */
        void onAddButtonClicked(int startMinutes, int endMinutes, boolean[] days, float setpoint, boolean mode);

        void onDeleteButtonClicked();
    }

    //*******************************************************************
    //                Model
    //*******************************************************************

    interface Model {
        Observable<Boolean> createPlanningSlot(String weenSiteId, SlotItem slotItem);

        Observable<Boolean> deletePlanningSlot(SlotItem slotItem);

        Observable<Boolean> updatePlanningSlot(SlotItem slotItem);

        Observable<Boolean> updatePlanningSlots(List<SlotItem> slotList);
    }

}
