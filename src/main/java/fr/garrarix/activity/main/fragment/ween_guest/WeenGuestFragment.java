/*
 * Screen for a site the user reaches as a guest. Its toolbar offers a menu button and a refresh
 * action, and its delete button disconnects from the site after confirmation. The site id comes in
 * through newInstance and is passed to a view model, which only publishes the site name as the
 * title.
 */
package fr.garrarix.activity.main.fragment.ween_guest;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentWeenGuestBinding;

import javax.inject.Inject;

public class WeenGuestFragment extends BaseFragment<FragmentWeenGuestBinding> {

    @Inject
    ViewModelProvider.Factory mFactory;

    private WeenGuestViewModel mViewModel;

    public WeenGuestFragment() {
        // The menu id is set in the constructor so it is in place before any view is built.
        setToolbarMenuId(R.menu.menu_ween);
    }

    /**
     * The site id is stored as the fragment's extra id, which onAttach and the delete action read
     * back.
     */
    public static WeenGuestFragment newInstance(String siteId) {
        WeenGuestFragment fragment = new WeenGuestFragment();
        fragment.setExtraId(siteId);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection must come first, because mFactory stays null until then and the next line
        // needs it.
        getApplication().getComponent().inject(this);
        // ViewModelProvider keyed on this fragment returns the existing view model if one is
        // already stored for it, so setSiteId can run again on the same instance.
        mViewModel = new ViewModelProvider(this, mFactory).get(WeenGuestViewModel.class);
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentWeenGuestBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWeenGuestBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Called before super.onCreateView so the base class builds the toolbar with the menu
        // button.
        setToolbarMenuButton(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);
        // mToolbar can be null, so the check is needed. The cast assumes the fragment is hosted by
        // MainActivity.
        if (mToolbar != null) mToolbar.setNavigationOnClickListener(v -> ((MainActivity) mBaseActivity).openMenu());
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The device is disconnected only on the positive button. Cancelling does nothing.
        mBinding.delete.setOnClickListener(v -> BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.CANCEL_DELETE)
                .setImage(R.drawable.ic_delete)
                .setMessage(getString(R.string.bottom_delete_disconnect_confirm, getYourDeviceString()))
                .setPositiveListener(() -> ((MainActivity) mBaseActivity).disconnect(getExtraId()))
                .show());
        // Passes null as the second argument, so only the base class's handling of the view model
        // applies.
        super.observe(mViewModel, null);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        int itemId = item.getItemId();
        // Refresh is handled here. Every other item goes to the base class.
        if (itemId == R.id.menu_refresh) {
            ((MainActivity) mBaseActivity).refresh();
            return true;
        } else {
            return super.onMenuItemClick(item);
        }
    }
}
