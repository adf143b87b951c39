/*
 * Shows one site's weekly planning grid and lets the user create, edit or delete its slots.
 * onAttach injects the factory and builds the view model for the site id passed to newInstance,
 * and createBinding and onViewCreated then rely on that view model, so attach must come first.
 * Grid taps go to the view model, and the fragment observes its LiveData: slot lists rebuild the
 * grid, selection changes start or finish an action mode on the parent's toolbar, and delete
 * confirmation and success drive a dialog and a reload. The action mode callbacks darken the
 * status bar while a selection is active and clear the selection when the mode ends.
 */
package fr.garrarix.activity.main.fragment.planning;

import android.content.Context;
import android.os.Bundle;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.core.content.ContextCompat;
import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.planning.semainier.SemainierSlot;
import fr.garrarix.activity.main.fragment.planning.semainier.SemainierSlots;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailBottomFragment;
import fr.garrarix.activity.main.fragment.ween.WeenFragment;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentPlanningBinding;
import fr.garrarix.util.view.UnitStringFormatter;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class PlanningFragment extends BaseFragment<FragmentPlanningBinding> implements ActionMode.Callback, SemainierSlots.TextGetter {

    @Inject
    ViewModelProvider.Factory mFactory;

    private PlanningViewModel mViewModel;
    private ActionMode mActionMode;
    private int mStatusBarColor;
    private float mSetpoint;

    /**
     * The site id is kept as the extra and read back in onAttach to point the view model at that
     * site.
     */
    public static PlanningFragment newInstance(String siteUuid) {
        PlanningFragment fragment = new PlanningFragment();
        fragment.setExtraId(siteUuid);
        return fragment;
    }

    // <editor-fold desc="Lifecycle">

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to run before the next line, since mFactory stays null until it does.
        getApplication().getComponent().inject(this);
        mViewModel = new ViewModelProvider(this, mFactory).get(PlanningViewModel.class);
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentPlanningBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentPlanningBinding binding = FragmentPlanningBinding.inflate(inflater, container, false);
        // mViewModel is set in onAttach, which runs before the view is created, so it is already
        // there when the binding is inflated.
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Each tap goes to the view model's selectSlot, which opens creation for an empty default
        // piece or toggles selection of a scheduled one.
        mBinding.semainier.setClickListener(mViewModel::selectSlot);
        mBinding.semainier.scrollToCurrentHour();
        mBinding.editHint.setOnClickListener(v -> v.setVisibility(View.GONE));
        // The parent must be a WeenFragment or this cast throws; the toolbar is read before
        // observe() because the contextual menu observer starts the action mode on it.
        mToolbar = ((WeenFragment) requireParentFragment()).getToolbar();
        observe();
    }

    // </editor-fold>

    // <editor-fold desc="Observing">

    private void observe() {
        mViewModel.getSlots().observe(getViewLifecycleOwner(), this::setSemainierSlots);
        mViewModel.getSlotsRefresh().observe(getViewLifecycleOwner(), aVoid -> mBinding.semainier.refreshSlots());
        // The setpoint is cached for getSlotText, which labels default pieces; the view model sets
        // it before the slot list, so it is in place when the grid is built.
        mViewModel.getSetpoint().observe(getViewLifecycleOwner(), setpoint -> mSetpoint = setpoint);
        mViewModel.getContextualMenu().observe(getViewLifecycleOwner(), show -> {
            if (show) {
                // While a mode is already open, further selections only refresh the grid instead
                // of opening a second mode.
                if (mActionMode == null) {
                    mBinding.editHint.setVisibility(View.GONE); // Close edit hint when contextual bar shows up.
                    mActionMode = Objects.requireNonNull(mToolbar).startActionMode(this);
                }
            } else {
                hideContextualActionBar();
            }
        });
        mViewModel.getDeleteLoading().observe(getViewLifecycleOwner(), loading -> handleLoading(loading, R.string.common_deleting));
        // The emitted value is ignored: any emission shows the dialog.
        mViewModel.getDeleteConfirm().observe(getViewLifecycleOwner(), show -> showDeleteConfirm());
        mViewModel.getSuccess().observe(getViewLifecycleOwner(), success -> {
            // After a successful delete the bar is closed and the site reloaded, which also
            // rebuilds the grid.
            if (success != null) {
                hideContextualActionBar();
                reload();
            }
        });
        mViewModel.getGoToPlanningDetail().observe(getViewLifecycleOwner(),
                extra -> PlanningDetailBottomFragment.newInstance(extra)
                        .show(mBaseActivity.getSupportFragmentManager(), "PLANNING_DETAIL"));
        super.observe(mViewModel, null);
    }


    // </editor-fold>

    // <editor-fold desc="Actions">

    public void reload() {
        mViewModel.reloadSite();
    }

    @Override
    public void onStartRefresh() {
        mViewModel.pause();
    }

    @Override
    public void onRefreshDone() {
        reload();
    }

    private void setSemainierSlots(List<SemainierSlot> slots) {
        // Pieces without a planning Slot are the gap fillers made by the model and get the default
        // layout; the fragment itself supplies every piece's text through getSlotText.
        SemainierSlots schedule = new SemainierSlots(R.layout.item_slot_auto, this);
        SemainierSlots defaultSlots = new SemainierSlots(R.layout.item_slot_default, this);
        for (SemainierSlot slot : slots) {
            if (slot.getSlot() == null) {
                defaultSlots.add(slot);
            } else {
                schedule.add(slot);
            }
        }
        mBinding.semainier.removeSlots();
        mBinding.semainier.addSlots(schedule, defaultSlots);
    }

    @Override
    public String getSlotText(SemainierSlot slot) {
        return slot.getSlot() == null ? UnitStringFormatter.getTemperatureWithUnit(mSetpoint) :
                UnitStringFormatter.getTemperatureWithUnit(slot.getSlot().getSetpoint());
    }

    public void hideContextualActionBar() {
        if (mActionMode != null) {
            // finish() ends the mode through onDestroyActionMode, which restores the status bar
            // and clears the selection.
            mActionMode.finish();
        }
    }

    private void showDeleteConfirm() {
        final BaseDialog dialog = BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.CANCEL_CONFIRM);
        dialog.setImage(R.drawable.ic_delete);
        dialog.setMessage(R.string.planning_delete_confirm);
        // Only the positive button deletes; the delete(false) call from the menu just asked for
        // this dialog.
        dialog.setPositiveListener(() -> mViewModel.delete(true));
        dialog.setNegativeListener(mViewModel::resetDeleteConfirm);
        dialog.show();
    }

    // </editor-fold>

    // <editor-fold desc="Contextual bar">

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_planning_contextual, menu);

        // Change status bar colour
        Window window = mBaseActivity.getWindow();
        // The current colour is saved so onDestroyActionMode can put it back.
        mStatusBarColor = window.getStatusBarColor();
        window.setStatusBarColor(ContextCompat.getColor(mBaseActivity, R.color.textDarkGrey));

        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        int itemId = item.getItemId();
        if (itemId == R.id.menu_edit) {
            // edit passes every selected slot to the detail sheet, while delete(false) below only
            // raises the confirmation.
            mViewModel.edit();
            return true;
        } else if (itemId == R.id.menu_delete) {
            mViewModel.delete(false);
            return true;
        } else {
            return super.onOptionsItemSelected(item);
        }
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        mBaseActivity.getWindow().setStatusBarColor(mStatusBarColor);
        // Unselecting refreshes the grid, and clearing mActionMode lets the next selection open a
        // new mode.
        mViewModel.unselectAllSlots();
        mActionMode = null;
    }

    // </editor-fold>
}
