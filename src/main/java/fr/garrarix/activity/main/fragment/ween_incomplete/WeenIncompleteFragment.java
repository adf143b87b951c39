/*
 * Screen for a site whose setup is incomplete. It offers toolbar menu and refresh actions, a
 * delete action behind a confirmation dialog, and a button that moves forward to Wi-Fi setup for
 * the same site. The site id comes in through newInstance, reaches the view model in onAttach and
 * is read again by each action.
 */
package fr.garrarix.activity.main.fragment.ween_incomplete;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.fragment.wifi.WifiFragment;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentWeenIncompleteBinding;

import javax.inject.Inject;

public class WeenIncompleteFragment extends BaseFragment<FragmentWeenIncompleteBinding> {

    @Inject
    ViewModelProvider.Factory mFactory;

    private WeenIncompleteViewModel mViewModel;

    public WeenIncompleteFragment() {
        // The menu is set here so it is ready before the base class builds the toolbar.
        setToolbarMenuId(R.menu.menu_ween);
    }

    public static WeenIncompleteFragment newInstance(String siteId) {
        WeenIncompleteFragment fragment = new WeenIncompleteFragment();
        fragment.setExtraId(siteId);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come before the ViewModelProvider call, because mFactory is unset until
        // then.
        getApplication().getComponent().inject(this);
        // The provider scoped to this fragment reuses a stored view model if one exists, and then
        // setSiteId runs on it again.
        mViewModel = new ViewModelProvider(this, mFactory).get(WeenIncompleteViewModel.class);
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentWeenIncompleteBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWeenIncompleteBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // This must run before super.onCreateView for the navigation button to be part of the
        // toolbar the base class builds.
        setToolbarMenuButton(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // The cast assumes MainActivity hosts this fragment. The null check covers layouts without
        // a toolbar.
        if (mToolbar != null) mToolbar.setNavigationOnClickListener(v -> ((MainActivity) mBaseActivity).openMenu());

        // These listeners are set after super.onCreateView, which is when mBinding is used here.
        // Deletion runs only on the positive button.
        mBinding.delete.setOnClickListener(v -> BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.CANCEL_DELETE)
                .setImage(R.drawable.ic_delete)
                .setMessage(R.string.ween_incomplete_delete_confirm)
                .setPositiveListener(() -> ((MainActivity) mBaseActivity).delete(getExtraId()))
                .show());
        // Moves forward to the Wi-Fi screen for this site with true as its second argument.
        mBinding.configureWifi.setOnClickListener(v -> navigateForward(WifiFragment.newInstance(getExtraId(), true)));

        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes null as the second argument, so only the base class's handling of the view model
        // applies.
        super.observe(mViewModel, null);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Only refresh is handled here. Every other item goes to the base class.
        if (itemId == R.id.menu_refresh) {
            ((MainActivity) mBaseActivity).refresh();
            return true;
        } else {
            return super.onMenuItemClick(item);
        }
    }
}
