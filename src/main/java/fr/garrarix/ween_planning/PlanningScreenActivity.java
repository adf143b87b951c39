/*
 * Shows a site's weekly slot grid and passes user actions to the presenter, which calls back
 * through the View methods here. On resume the presenter is bound to the site id and asked to
 * load, and on pause it is released. A plain tap opens the detail screen for one slot. A long tap
 * starts a contextual action mode, in which taps toggle slots in and out of mSelectedSlots. From
 * that mode the selection is sent to the detail screen for editing or, after a confirm dialog,
 * deleted, and ending the mode for any reason clears both the grid highlight and the list.
 */
package fr.garrarix.ween_planning;

import androidx.appcompat.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_planning_detail.SlotExtra;
import fr.garrarix.util.view.semainier.SemainierView;
import fr.garrarix.util.view.semainier.SlotCell;
import fr.garrarix.ween_config.WeenConfigScreenActivity;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenActivity;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

@ParentActivity(WeenConfigScreenActivity.class)
public class PlanningScreenActivity extends BaseActivityWithBackNavigation implements PlanningScreenContract.View, SemainierView.OnSimpleCellUnitListener, ActionMode.Callback {

    @BindView(R.id.planning_week_schedule)
    SemainierView mSemainierView;
    @BindView(R.id.planning_add_button)
    Button mAddSlotButton;

    @Inject
    PlanningScreenContract.Presenter presenter;

    private String mWeenSiteId;
    /**
     * Non-null while selection mode is active; onPress uses it to choose between toggling a slot
     * and navigating.
     */
    private ActionMode mActionMode;
    /**
     * Starts empty rather than null, so the action mode title has a value even if setTitle has not
     * been called yet.
     */
    private String mWeenName = "";

    /**
     * Selected cells in the order they were picked; the edit action forwards them in this order.
     */
    private List<SlotCell> mSelectedSlots = new ArrayList<>();

    @Override
    protected void setupView() {
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);
        mWeenSiteId = getWeenSiteId();
        setContentView(R.layout.activity_planning);
        // Binding needs the layout set just above, because the views are looked up in it.
        ButterKnife.bind(this);
        mSemainierView.setOnSimpleCellUnitListener(this);
    }

    @Override
    public void navigateBack() {
        navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Finishing a leftover action mode triggers onDestroyActionMode, so the selection is empty
        // before the fresh load redraws the grid.
        hideContextualActionBar();

        // The presenter needs the view and the site id before it can load, so subscribe comes
        // first.
        presenter.subscribe(this, mWeenSiteId);
        presenter.loadPlanning();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // The presenter cancels its pending request and drops this view, so later results don't
        // reach a paused screen.
        presenter.unSubscribe();
    }

    @Override
    public void setTitle(String weenName) {
        mWeenName = weenName;
        super.setTitle(weenName);
    }

    @Override
    public void showPlanning(List<SlotCell> simpleCellUnitList) {
        mSemainierView.showPlanning(simpleCellUnitList);
    }

    @Override
    public void showWaitingAnimation() {
        showLoading(R.string.label_common_loading);
    }

    @Override
    public void hideWaitingAnimation() {
        hideLoading();
    }

    @Override
    public void showDeleteLoading() {
        showLoading(R.string.label_common_removing);
    }

    @Override
    public void hideDeleteLoading(boolean success) {
        hideLoading();
        // On failure the action mode stays open with the same selection, so the user can retry.
        if (success) {
            hideContextualActionBar();
            presenter.loadPlanning();
        }
    }

    private void hideContextualActionBar() {
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    @Override
    public void showDeleteConfirm() {
        // Confirming deletes the selected cells; cancelling leaves selection mode.
        super.showConfirmDialog(R.drawable.ic_ween_delete, R.string.label_planning_delete_slots_confirm, (dialog, which) -> presenter.deletePlanningSlots(mSelectedSlots), (dialog, which) -> hideContextualActionBar());
    }

    @Override
    public void disableAddButton() {
        mAddSlotButton.setEnabled(false);
        // Clearing the listener as well means a disabled button cannot navigate before a planning
        // id is loaded.
        mAddSlotButton.setOnClickListener(null);
    }

    @Override
    public void enableAddButton() {
        mAddSlotButton.setEnabled(true);
        // The planning id is read when the button is clicked, not when it is enabled.
        mAddSlotButton.setOnClickListener(view -> navigateForward(PlanningDetailScreenActivity.class, "EXTRA_WEEN_SITE_ID", mWeenSiteId, "EXTRA_SLOTS", new SlotExtra(true, presenter.getPlanningId())));
    }

    @Override
    public void onPress(SlotCell slot, boolean longPress) {
        // Only a long press can start selection mode, and only once; a long press while the mode
        // is active is handled as a toggle below.
        if (longPress && mActionMode == null) {
            mActionMode = startSupportActionMode(this);
            // startSupportActionMode may return null, in which case the press falls through to
            // navigation below.
            if (mActionMode != null) {
                mActionMode.setTitle(mWeenName);
            }
        }

        if (mActionMode != null) {
            if (slot.isSelected()) {
                // Removes by identity rather than equals, and stops at the first match.
                Iterator<SlotCell> i = mSelectedSlots.iterator();
                while (i.hasNext()) {
                    SlotCell s = i.next();
                    if (s == slot) {
                        i.remove();
                        break;
                    }
                }
                mSemainierView.unselectSlot(slot);
            } else {
                mSelectedSlots.add(slot);
                mSemainierView.selectSlot(slot);
            }
            int count = mSelectedSlots.size();
            // Unselecting the last cell ends selection mode. For example, with one cell selected,
            // tapping it again gives a count of 0.
            if (count == 0) {
                hideContextualActionBar();
            }
        } else {
            navigateForward(PlanningDetailScreenActivity.class, "EXTRA_WEEN_SITE_ID", mWeenSiteId, "EXTRA_SLOTS", new SlotExtra(presenter.getPlanningId(), slot.getSlot()));
        }
    }

    @Override
    public boolean onCreateActionMode(ActionMode mode, Menu menu) {
        mode.getMenuInflater().inflate(R.menu.menu_planning_contextual, menu);
        return true;
    }

    @Override
    public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        // Returning false tells the framework the menu was not changed.
        return false;
    }

    @Override
    public boolean onActionItemClicked(ActionMode mode, MenuItem item) {

        switch (item.getItemId()) {
            case R.id.menu_delete: {
                // The presenter answers by calling showDeleteConfirm; nothing is deleted yet.
                presenter.onDeletePlanningSlots();
            }
            break;
            case R.id.menu_edit: {
                // Uses flag false, with every selected cell's slot added in selection order; a
                // plain tap uses the single-slot form instead.
                SlotExtra slotsExtra = new SlotExtra(false, presenter.getPlanningId());
                for (SlotCell slotCell : mSelectedSlots) {
                    slotsExtra.addSlot(slotCell.getSlot());
                }
                navigateForward(PlanningDetailScreenActivity.class, "EXTRA_WEEN_SITE_ID", mWeenSiteId, "EXTRA_SLOTS", slotsExtra);
            }
            break;
            default:
                // Ids not handled here go to the normal options menu handling, and its result is
                // returned.
                return super.onOptionsItemSelected(item);
        }

        return true;
    }

    @Override
    public void onDestroyActionMode(ActionMode mode) {
        // Runs on finish(), on the close button and after a successful delete, so all selection
        // state is reset in one place.
        mSemainierView.unselectAllSlots();
        mSelectedSlots.clear();
        mActionMode = null;
    }
}
