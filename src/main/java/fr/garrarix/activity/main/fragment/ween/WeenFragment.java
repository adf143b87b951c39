/*
 * Hosts one site's screen: a bottom navigation bar switches a child fragment between detail,
 * planning and smartphones, and a "more" entry opens bottom-sheet menus for site actions. Taps
 * only report a tab to WeenViewModel; the tab observer maps it to mFragmentId and navigate swaps
 * the child fragment, so the view model's tab is the single source of truth. Refresh events and
 * the site id (the extra id) are passed down to the current child. The menus depend on whether the
 * user is admin of the site: admins get settings, wifi and delete, and other users only get
 * disconnect, each step leading to a confirmation sheet that calls MainActivity.
 */
package fr.garrarix.activity.main.fragment.ween;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentTransaction;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialog;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.fragment.planning.PlanningFragment;
import fr.garrarix.activity.main.fragment.settings.SettingsFragment;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesFragment;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailFragment;
import fr.garrarix.activity.main.fragment.wifi.WifiFragment;
import fr.garrarix.base.BaseBottomDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.DialogBottomDeleteBinding;
import fr.garrarix.databinding.DialogBottomDeleteChoiceBinding;
import fr.garrarix.databinding.DialogBottomDisconnectBinding;
import fr.garrarix.databinding.DialogBottomMoreBinding;
import fr.garrarix.databinding.FragmentWeenBinding;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

@SuppressWarnings("ConstantConditions")
public class WeenFragment extends BaseFragment<FragmentWeenBinding> {

    @Inject
    ViewModelProvider.Factory mFactory;
    private WeenViewModel mViewModel;
    /**
     * Menu item id of the tab being shown; starts on the detail tab and is updated only by the tab
     * observer.
     */
    private int mFragmentId = R.id.menu_ween;

    public static WeenFragment newInstance(String siteId) {
        WeenFragment fragment = new WeenFragment();
        fragment.setExtraId(siteId);
        return fragment;
    }

    public WeenFragment() {
        setToolbarMenuId(R.menu.menu_ween);
        setToolbarMenuButton(true);
    }

    public Toolbar getToolbar() {
        // Fails fast if the toolbar has not been created yet.
        return Objects.requireNonNull(mToolbar);
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Injection must come before the ViewModelProvider call, which needs mFactory.
        getApplication()
                .getComponent()
                .inject(this);
        mViewModel = (new ViewModelProvider(this, mFactory).get(WeenViewModel.class));
        // The view model needs the site id before the view observes it.
        mViewModel.setSiteId(getExtraId());
    }

    @Override
    protected FragmentWeenBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentWeenBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState
    ) {
        // Set again before the base view is created.
        setToolbarMenuButton(true);
        View v = super.onCreateView(inflater, container, savedInstanceState);
        if (mToolbar != null) {
            // The navigation button opens the main activity's side menu, so the host must be a
            // MainActivity.
            mToolbar.setNavigationOnClickListener(view -> ((MainActivity) mBaseActivity)
                    .openMenu());
        }
        return v;
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.bottomNavigation.setOnNavigationItemSelectedListener(item -> {
            int itemId = item.getItemId();
            // Returning false keeps "more" from becoming the selected item, so the current tab
            // stays highlighted while the menu sheet opens.
            if (itemId == R.id.menu_more) {
                mViewModel.showMenu();
                return false;
            }
            WeenViewModel.Tab tab;
            if (itemId == R.id.menu_planning) {
                tab = WeenViewModel.Tab.PLANNING;
            } else if (itemId == R.id.menu_smartphones) {
                tab = WeenViewModel.Tab.SMARTPHONES;
            } else {
                // Any other item, including the detail item, falls back to the detail tab.
                tab = WeenViewModel.Tab.WEEN;
            }
            mViewModel.selectTab(tab);
            return true;
        });
        observe();
    }

    private void observe() {
        mViewModel.getTab().observe(
                getViewLifecycleOwner(),
                tab -> {
                    switch (tab) {
                        case PLANNING:
                            // The tab is turned back into a menu id because navigate and
                            // mayNavigateBack work on mFragmentId.
                            mFragmentId = R.id.menu_planning;
                            break;
                        case SMARTPHONES:
                            mFragmentId = R.id.menu_smartphones;
                            break;
                        default:
                            mFragmentId = R.id.menu_ween;
                            break;
                    }
                    navigate();
                }
        );
        // Each menu value opens a sheet, with true meaning admin.
        mViewModel.getMenu().observe(getViewLifecycleOwner(), this::showMenu);
        super.observe(mViewModel, null);
    }

    private BaseFragment<?> getChildFragment() {
        List<Fragment> fragments = getChildFragmentManager().getFragments();
        // Takes the first child as the displayed one, since navigate replaces the single
        // placeholder; returns null before the first child is added.
        return !fragments.isEmpty() ? (BaseFragment<?>) fragments.get(0) : null;
    }

    @Override
    public void onStartRefresh() {
        // The view model is paused before the child starts its refresh.
        mViewModel.pause();
        BaseFragment<?> fragment = getChildFragment();
        if (fragment != null) {
            fragment.onStartRefresh();
        }
    }

    @Override
    public void onRefreshDone() {
        // When refresh ends the site is reloaded first, then the child is told.
        mViewModel.reloadSite();
        BaseFragment<?> fragment = getChildFragment();
        if (fragment != null) {
            fragment.onRefreshDone();
        }
    }

    private void navigate(Fragment fragment) {
        FragmentTransaction transaction = getChildFragmentManager().beginTransaction();
        // Replace keeps at most one child in the placeholder and tags it with its class name.
        transaction.replace(R.id.ween_placeholder, fragment, fragment.getClass().getName());
        transaction.commit();
    }

    private void navigate() {
        setArguments(getArgs());
        BaseFragment<?> fragment = getChildFragment();
        // Leaving the planning tab: its contextual action bar is closed before the child is
        // swapped.
        if (mFragmentId != R.id.menu_planning && fragment instanceof PlanningFragment) {
            // Leaving the planning tab: close its contextual action bar
            ((PlanningFragment) fragment).hideContextualActionBar();
        }
        if (mFragmentId == R.id.menu_planning) {
            // Each branch replaces the child only when it is not already the right type, so
            // re-showing the same tab keeps the existing fragment and its state.
            if (!(fragment instanceof PlanningFragment)) {
                navigate(PlanningFragment.newInstance(getExtraId()));
            }
        } else if (mFragmentId == R.id.menu_smartphones) {
            if (!(fragment instanceof SmartphonesFragment)) {
                navigate(SmartphonesFragment.newInstance(getExtraId()));
            }
        } else if (!(fragment instanceof WeenDetailFragment)) {
            navigate(WeenDetailFragment.newInstance(getExtraId()));
        }

    }

    public void navigateToWeen() {
        // Checks the detail item by hand as well as selecting the tab, so the bar matches when the
        // switch comes from code and not from a tap.
        Objects.requireNonNull(mBinding.bottomNavigation.getMenu().findItem(R.id.menu_ween))
                .setChecked(true);
        mViewModel.selectTab(WeenViewModel.Tab.WEEN);
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        if (item.getItemId() == R.id.menu_refresh) {
            ((MainActivity) mBaseActivity).refresh();
            return true;
        }
        return super.onMenuItemClick(item);
    }

    private void navigateFromMenu(Dialog dialog, Fragment fragment) {
        // The menu is dismissed before moving forward.
        dialog.dismiss();
        navigateForward(fragment);
    }

    private void showMenu(boolean admin) {
        // Create dialog
        DialogBottomMoreBinding b = DialogBottomMoreBinding
                .inflate(LayoutInflater.from(mBaseActivity));
        b.setLifecycleOwner(getViewLifecycleOwner());
        BaseBottomDialog dialog = new BaseBottomDialog(mBaseActivity, b);
        // Dismissing the sheet, by a choice or by cancelling, resets the menu value through
        // hideMenu.
        dialog.setOnDismissListener(dialogInterface -> mViewModel.hideMenu());

        // Show dialog
        dialog.show();

        // Set menu
        if (admin) {
            // Settings
            b.settings.setOnClickListener(view -> navigateFromMenu(
                    dialog,
                    SettingsFragment.newInstance(getExtraId())
            ));

            // Wifi
            b.wifi.setOnClickListener(view -> navigateFromMenu(
                    dialog,
                    WifiFragment.newInstance(getExtraId(), false)
            ));

            // Delete
            b.delete.setOnClickListener(view -> {
                dialog.dismiss();
                showDeleteChoice();
            });

        } else {
            // Hide menu items
            b.settings.setVisibility(View.GONE);
            b.wifi.setVisibility(View.GONE);

            // Disconnect
            b.delete.setOnClickListener(view -> {
                dialog.dismiss();
                showDisconnectConfirm();
            });
        }
    }

    private void showDeleteChoice() {
        // Create dialog
        DialogBottomDeleteChoiceBinding b = DialogBottomDeleteChoiceBinding
                .inflate(LayoutInflater.from(mBaseActivity));
        b.setLifecycleOwner(getViewLifecycleOwner());
        BottomSheetDialog dialog = new BaseBottomDialog(mBaseActivity, b);

        // Show dialog
        dialog.show();

        // Desc
        b.desc.setText(getString(R.string.bottom_delete_choice, getYourDeviceString()));

        // Disconnect
        b.disconnect.setText(getString(R.string.bottom_delete_choice_disconnect, getMyDeviceString
                (false)));
        // Each choice closes this sheet before opening its confirmation, so only one sheet is
        // shown at a time.
        b.disconnect.setOnClickListener(view -> {
            dialog.dismiss();
            showDisconnectConfirm();
        });

        // Delete
        b.delete.setOnClickListener(view -> {
            dialog.dismiss();
            showDeleteConfirm();
        });
    }

    private void showDisconnectConfirm() {
        // Create dialog
        DialogBottomDisconnectBinding b = DialogBottomDisconnectBinding
                .inflate(LayoutInflater.from(mBaseActivity));
        b.setLifecycleOwner(getViewLifecycleOwner());
        BaseBottomDialog dialog = new BaseBottomDialog(mBaseActivity, b);

        // Show dialog
        dialog.show();

        // Desc
        b.desc.setText(getString(R.string.bottom_delete_disconnect_confirm, getYourDeviceString()));

        // Disconnect
        b.disconnect.setOnClickListener(view -> {
            dialog.dismiss();
            ((MainActivity) mBaseActivity).disconnect(getExtraId());
        });
    }

    private void showDeleteConfirm() {
        // Create dialog
        DialogBottomDeleteBinding b = DialogBottomDeleteBinding
                .inflate(LayoutInflater.from(mBaseActivity));
        b.setLifecycleOwner(getViewLifecycleOwner());
        BaseBottomDialog dialog = new BaseBottomDialog(mBaseActivity, b);

        // Show dialog
        dialog.show();

        // Delete
        b.delete.setOnClickListener(view -> {
            dialog.dismiss();
            ((MainActivity) mBaseActivity).delete(getExtraId());
        });
    }

    public boolean mayNavigateBack() {
        // On any tab other than detail, back returns to detail and is consumed (true); on detail
        // it returns false so the caller handles back.
        if (mFragmentId != R.id.menu_ween) {
            navigateToWeen();
            return true;
        }
        return false;
    }
}
