/*
 * Screen for editing one or several planning slots. On attach it injects the factory, gets the
 * view model and hands it the SlotExtra from the arguments. Once the view exists, four input
 * helpers push user edits into the view model's setters. observe mirrors the view model back into
 * those inputs and hides the time or day sections when their value is null. On success it reloads
 * the planning screen and navigates back.
 */
package fr.garrarix.activity.main.fragment.planning_detail;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.fragment.planning.PlanningFragment;
import fr.garrarix.activity.main.fragment.planning_detail.view.PlanningDaysInputs;
import fr.garrarix.activity.main.fragment.planning_detail.view.PlanningSetpointInput;
import fr.garrarix.activity.main.fragment.planning_detail.view.PlanningTimeInput;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentPlanningDetailBinding;
import fr.garrarix.domain.model.planning.SlotExtra;

import java.util.Objects;

import javax.inject.Inject;

public class PlanningDetailFragment extends BaseFragment<FragmentPlanningDetailBinding> {

    /**
     * Arguments key under which the serialized SlotExtra is stored.
     */
    public static final String EXTRA_SLOT = "EXTRA_SLOT";
    @Inject
    ViewModelProvider.Factory mFactory;

    private PlanningTimeInput mStartTimeInput, mEndTimeInput;
    private PlanningDaysInputs mDaysInputs;
    private PlanningSetpointInput mSetpointInput;
    private PlanningDetailViewModel mViewModel;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Must run before the ViewModelProvider call, because it fills mFactory.
        getApplication().getComponent().inject(this);
        mViewModel = new ViewModelProvider(this, mFactory).get(PlanningDetailViewModel.class);
        // The view model keeps only the first SlotExtra, so a later attach does not reload values
        // over the user's edits.
        mViewModel.setSlotExtra(getExtraSlot());
    }

    @Override
    protected FragmentPlanningDetailBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentPlanningDetailBinding binding = FragmentPlanningDetailBinding.inflate(inflater, container, false);
        // mViewModel already exists here, since onAttach runs before the binding is created.
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitle(R.string.planning_slot_title);
        // Index 0 is Monday through index 6 for Sunday.
        CheckBox[] checkboxes = new CheckBox[]{mBinding.monday, mBinding.tuesday, mBinding.wednesday, mBinding.thursday, mBinding.friday, mBinding.saturday, mBinding.sunday};
        mStartTimeInput = new PlanningTimeInput(mBaseActivity, mBinding.startTime, mViewModel::setStart, false);
        mEndTimeInput = new PlanningTimeInput(mBaseActivity, mBinding.endTime, mViewModel::setEnd, true);
        mDaysInputs = new PlanningDaysInputs(checkboxes, mViewModel::setDays);
        mSetpointInput = new PlanningSetpointInput(mBinding.setpointPlus, mBinding.setpointMinus, mBinding.setpoint, mViewModel::setSetpoint);

        // The observers use the input helpers created just above, so this call must come after
        // them.
        observe();
    }

    public PlanningDetailFragment() {
        setToolbarBackButton(true);
    }

    private SlotExtra getExtraSlot() {
        // requireArguments throws when no arguments exist, and requireNonNull throws when the key
        // is absent.
        return Objects.requireNonNull((SlotExtra) requireArguments().getSerializable(EXTRA_SLOT));
    }

    private void observe() {

        // A null start marks the multi-slot edit, so the whole start and stop section is hidden.
        mViewModel.getStart().observe(getViewLifecycleOwner(), startTime -> {
            if (startTime != null)
                mStartTimeInput.setTime(startTime);
            else
                mBinding.startStopLayout.setVisibility(View.GONE);
        });
        // A null end is simply ignored, because the start observer already hides that section.
        mViewModel.getEnd().observe(getViewLifecycleOwner(), endTime -> {
            if (endTime != null)
                mEndTimeInput.setTime(endTime);
        });
        mViewModel.getDays().observe(getViewLifecycleOwner(), days -> {
            if (days != null)
                mDaysInputs.setDays(days);
            else
                mBinding.daysLayout.setVisibility(View.GONE);
        });
        mViewModel.getSetpoint().observe(getViewLifecycleOwner(), mSetpointInput::setSetpoint);
        // Any emitted value triggers the reload and the back navigation.
        mViewModel.getSuccess().observe(getViewLifecycleOwner(), success -> {
            // The casts require the host to be MainActivity and to return the registered
            // PlanningFragment.
            PlanningFragment planningFragment = (PlanningFragment) ((MainActivity) mBaseActivity).getWeenFragment(PlanningFragment.class);
            planningFragment.reload();
            navigateBack();
        });
        super.observe(mViewModel, R.string.common_saving);
    }
}
