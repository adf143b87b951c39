/*
 * Host for the slot editor. newInstance stores the SlotExtra in this fragment's arguments, and
 * getContentFragment supplies a new PlanningDetailFragment as the content.
 */
package fr.garrarix.activity.main.fragment.planning_detail;

import android.os.Bundle;

import fr.garrarix.base.BaseBottomFragment;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.domain.model.planning.SlotExtra;

public class PlanningDetailBottomFragment extends BaseBottomFragment {

    public static PlanningDetailBottomFragment newInstance(SlotExtra slotExtra) {
        PlanningDetailBottomFragment fragment = new PlanningDetailBottomFragment();
        Bundle bundle = new Bundle();
        // Uses the same key that PlanningDetailFragment reads its SlotExtra from.
        bundle.putSerializable(PlanningDetailFragment.EXTRA_SLOT, slotExtra);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BaseFragment<?> getContentFragment() {
        return new PlanningDetailFragment();
    }
}
