/*
 * Shows the devices connected to one site, with the current device in a header, the others in a
 * list, and dialogs to inspect and remove them. onAttach injects the factory and gives the view
 * model the site id; view creation builds the adapter and subscribes to four view-model streams. A
 * tap sets the observing item, whose observer opens the timestamp dialog. That dialog's delete
 * action sets the deleting item, whose observer opens a confirmation. Confirming deletes the
 * device, and the deleted event removes its row from the adapter.
 */
package fr.garrarix.activity.main.fragment.smartphones;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.fragment.invite.InviteBottomFragment;
import fr.garrarix.activity.main.fragment.smartphones.view.SmartphoneStatusIndicator;
import fr.garrarix.activity.main.fragment.smartphones.view.SmartphonesAdapter;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentSmartphonesBinding;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

public class SmartphonesFragment extends BaseFragment<FragmentSmartphonesBinding> {

    @Inject
    ViewModelProvider.Factory mFactory;
    private SmartphonesViewModel mViewModel;
    private SmartphonesAdapter mSmartphonesAdapter;

    /**
     * The site id is kept as the fragment's extra and read back in onAttach and by the invite
     * button.
     */
    public static SmartphonesFragment newInstance(String siteId) {
        SmartphonesFragment fragment = new SmartphonesFragment();
        fragment.setExtraId(siteId);
        return fragment;
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection must run first: mFactory is null until the component fills it, and the
        // ViewModelProvider below needs it.
        getApplication().getComponent().inject(this);
        mViewModel = new ViewModelProvider(this, mFactory)
                .get(SmartphonesViewModel.class);
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentSmartphonesBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentSmartphonesBinding binding = FragmentSmartphonesBinding
                .inflate(inflater, container, false);
        // Relies on onAttach having already created mViewModel, which the fragment lifecycle runs
        // before the view is created.
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.currentSmartphoneTitle.setText(getMyDeviceString(true));
        // The adapter must exist before observe() runs, because mSmartphonesAdapter::removeItem
        // binds its receiver when it is evaluated and would throw on a null adapter.
        mSmartphonesAdapter = new SmartphonesAdapter(mBaseActivity,
                mViewModel::setObservingSmartphone);
        mBinding.smartphones.setLayoutManager(new LinearLayoutManager(mBaseActivity));
        mBinding.smartphones.setNestedScrollingEnabled(false);
        mBinding.invite.setOnClickListener(v ->
                mBaseActivity.showBottomFragment(InviteBottomFragment.newInstance(getExtraId())));
        observe();
    }

    private void observe() {
        mViewModel.getSmartphones().observe(getViewLifecycleOwner(), this::setSmartphones);
        mViewModel.getObservingSmartphone().observe(getViewLifecycleOwner(), this::showTimestampDialog);
        mViewModel.getDeletingSmartphone().observe(getViewLifecycleOwner(), this::showDeleteDialog);
        mViewModel.getDeletedSmartphone().observe(getViewLifecycleOwner(), mSmartphonesAdapter::removeItem);
        super.observe(mViewModel, R.string.common_deleting);
    }

    @Override
    public void onStartRefresh() {
        mViewModel.pause();
    }

    @Override
    public void onRefreshDone() {
        mViewModel.reloadSite();
    }

    private void setSmartphones(SmartphoneItems smartphoneItems) {
        // A missing current device leaves nothing for this screen to show, so the stack is cleared
        // and the host, which must be a MainActivity, refreshes.
        if (smartphoneItems.getCurrentSmartphone() == null) {
            mBaseActivity.clearBackStack();
            ((MainActivity) mBaseActivity).refresh();
            return;
        }
        setCurrentSmartphone(smartphoneItems.getCurrentSmartphone());
        mSmartphonesAdapter.setItems(smartphoneItems);
        // The adapter is attached only once it holds rows, so an empty result leaves the
        // RecyclerView with no adapter; each later non-empty emission sets the same adapter again.
        if (mSmartphonesAdapter.getItemCount() > 0)
            mBinding.smartphones.setAdapter(mSmartphonesAdapter);
    }

    private void setCurrentSmartphone(SmartphoneItem currentSmartphone) {
        mBinding.currentSmartphoneName.setText(currentSmartphone.getName());
        setCurrentSmartphoneLevel(currentSmartphone.getLevel());
        SmartphoneStatusIndicator.setIndicator(currentSmartphone, WeenUtils.getCurrentTimestamp(),
                mBinding.currentSmartphoneTimestamp);
        // The header goes through the same observing path as list rows. The view model matches
        // this item against the model's current item by reference, which keeps mayDelete false as
        // long as no later load has replaced it.
        mBinding.currentSmartphone.setOnClickListener(v ->
                mViewModel.setObservingSmartphone(currentSmartphone));
    }

    private void setCurrentSmartphoneLevel(int level) {
        // Level 2 shows the admin label and sets isAdmin in the binding, and level 1 shows the
        // user label. Any other level, such as 0, leaves the screen by clearing the stack and
        // refreshing the host.
        if (level == 2) {
            mBinding.currentSmartphoneLevel.setText(R.string.smartphones_level_admin);
            mBinding.setIsAdmin(true);
        } else if (level == 1) {
            mBinding.currentSmartphoneLevel.setText(R.string.smartphones_level_user);
            mBinding.setIsAdmin(false);
        } else {
            mBaseActivity.clearBackStack();
            ((MainActivity) mBaseActivity).refresh();
        }
    }

    private void showTimestampDialog(SmartphonesViewModel.ObservingSmartphone observingSmartphone) {
        SmartphoneItem smartphone = observingSmartphone.smartphone;
        boolean mayDelete = observingSmartphone.mayDelete;
        String message;
        // Example: 30 hours gives the expired text, 0 the none text, 1 the one-hour text, and 5
        // the formatted text filled with 5. A phone with no data gets the no-data line in front in
        // every case. Non-phones get the tablet text whatever their hours.
        if (smartphone.isPhone()) {
            long hours = smartphone.getTimestampHours();
            String initialMessage = smartphone.getSmartphone().isNoData() ?
                    getString(R.string.smartphones_timestamp_no_data) + "\n" : "";
            message = hours > 24 ? initialMessage + getString(R.string.smartphones_timestamp_expired) :
                    (hours == 0 ? initialMessage + getString(R.string.smartphones_timestamp_none) :
                            (hours == 1 ? initialMessage + getString(R.string.smartphones_timestamp_1h) :
                                    initialMessage + getString(R.string.smartphones_timestamp, hours)));
        } else {
            message = getString(R.string.smartphones_timestamp_tablet);
        }
        // With mayDelete set, the dialog offers a delete action whose negative listener sets the
        // deleting item, and the deleting observer then opens the confirmation dialog.
        BaseDialog dialog;
        if (mayDelete)
            dialog = BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.DELETE_OK);
        else
            dialog = BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK);
        dialog.setTitle(smartphone.getName())
                .setMessage(message)
                .setDismissListener(mViewModel::resetObservingSmartphone);
        if (mayDelete)
            dialog.setNegativeListener(() -> mViewModel.setDeletingSmartphone(smartphone));
        dialog.show();
    }

    private String getThisDeviceString(SmartphoneItem smartphone) {
        return getString(smartphone.isPhone() ? R.string.common_this_device_phone :
                R.string.common_this_device_tablet);
    }

    /**
     * Confirming runs the delete on the item held in the view model's deleting value, and
     * dismissing resets that value.
     */
    private void showDeleteDialog(SmartphoneItem smartphone) {
        BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.CANCEL_DELETE)
                .setImage(R.drawable.ic_delete)
                .setMessage(getString(R.string.smartphones_delete_message,
                        getThisDeviceString(smartphone)))
                .setPositiveListener(mViewModel::confirmDeletingSmartphone)
                .setDismissListener(mViewModel::resetDeletingSmartphone)
                .show();
    }

}
