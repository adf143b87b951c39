/*
 * Hosts the drawer menu and a single fragment container, and turns MainViewModel events into
 * fragment navigation. onCreate injects mFactory, builds the view model, binds the menu and
 * subscribes in observe. The view model then decides which root fragment shows: the add screen, or
 * a full, incomplete or guest site screen. The navigate methods compare the current root fragment
 * and the back stack count with the request, so that re-opening the site already shown does not
 * rebuild it. Fragments and the menu call the public refresh, disconnect and delete methods, which
 * forward to the view model.
 */
package fr.garrarix.activity.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.core.view.GravityCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.add.AddFragment;
import fr.garrarix.activity.main.fragment.contact.ContactFragment;
import fr.garrarix.activity.main.fragment.user_account.UserAccountFragment;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneFragment;
import fr.garrarix.activity.main.fragment.ween.WeenFragment;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestFragment;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteFragment;
import fr.garrarix.application.WeenApplication;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.ActivityMainBinding;
import fr.garrarix.domain.model.Site;
import fr.garrarix.util.common.WeenUtils;

import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

public class MainActivity extends BaseActivity {

    public static final String EXTRA_USER_SMARTPHONE = "EXTRA_USER_SMARTPHONE";

    @Inject
    ViewModelProvider.Factory mFactory;

    private ActivityMainBinding mBinding;
    private MainViewModel mViewModel;
    private SitesAdapter mSitesAdapter;

    /**
     * Sets the inherited mFragmentPlaceHolder to the main container id before any lifecycle
     * callback runs.
     */
    public MainActivity() {
        mFragmentPlaceHolder = R.id.main_placeholder;
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ((WeenApplication) getApplication()).getComponent().inject(this);
        // The component injection above must come before this call, which needs mFactory.
        mViewModel = new ViewModelProvider(this, mFactory).get(MainViewModel.class);

        // Inflate view
        mBinding = ActivityMainBinding.inflate(LayoutInflater.from(this));
        mBinding.menu.setViewModel(mViewModel);
        mBinding.menu.setLifecycleOwner(this);
        setContentView(mBinding.getRoot());

        // Setup views
        initRecyclerView();

        // The drawer shows this device's label; tapping it pushes the smartphone screen and closes
        // the drawer.
        mBinding.menu.userSmartphone.setText(getMyDeviceString(true));
        mBinding.menu.userSmartphone.setOnClickListener(v -> {
            setNextRootNavigation(UserSmartphoneFragment.newInstance());
            closeMenu();
        });

        mBinding.menu.appVersion.setText(getString(R.string.main_menu_app_version, WeenUtils.getAppVersion()));

        mBinding.menu.add.setOnClickListener(v -> {
            navigateToAdd(getRootNavigation() instanceof AddFragment);
            closeMenu();
        });

        mBinding.menu.userAccount.setOnClickListener(v -> {
            navigateToAccount(getRootNavigation() instanceof UserAccountFragment);
            closeMenu();
        });

        mBinding.menu.contact.setOnClickListener(v -> {
            setNextRootNavigation(ContactFragment.newInstance());
            closeMenu();
        });

        observe();
    }

    private void initRecyclerView() {
        // Selecting a site in the list passes it to mViewModel.loadSite.
        mSitesAdapter = new SitesAdapter(this, mViewModel::loadSite);
        mBinding.menu.sites.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mBinding.menu.sites.setItemAnimator(new DefaultItemAnimator());
        mBinding.menu.sites.setHasFixedSize(true);
        mBinding.menu.sites.setLayoutManager(new LinearLayoutManager(this));
        mBinding.menu.sites.setNestedScrollingEnabled(false);
    }

    private void observe() {
        // Each view model stream maps to one navigation or display method; errors are shown with
        // mViewModel::resetError passed along.
        mViewModel.getSites().observe(this, data -> setSites(data.userSites, data.guestSites));
        mViewModel.getGoToAdd().observe(this, this::navigateToAdd);
        mViewModel.getGoToSite().observe(this, data -> navigateToSite(data.siteId, data.fromUser));
        mViewModel.getGoToIncomplete().observe(this, this::navigateToIncomplete);
        mViewModel.getGoToGuest().observe(this, this::navigateToGuest);
        mViewModel.getError().observe(this, data -> showError(data, mViewModel::resetError));

        mViewModel.getLoading().observe(this, data -> {
            // When loading starts, every BaseFragment in the manager is told through
            // onStartRefresh before the loading indicator appears.
            if (data) {
                for (Fragment f : mFragmentManager.getFragments()) {
                    if (f instanceof BaseFragment<?>) {
                        ((BaseFragment<?>) f).onStartRefresh();
                    }
                }

                showLoading(R.string.common_loading);

            } else {
                hideLoading();
            }
        });
    }

    @Override
    protected void onResume() {

        super.onResume();

        // Skipped while a load is showing, so returning to the screen does not ask for another
        // refresh on top of one in progress.
        if (!isLoading()) {
            mViewModel.mayRefresh();
        }
    }

    public void openMenu() {
        mBinding.drawer.openDrawer(GravityCompat.START);
    }

    private void closeMenu() {
        mBinding.drawer.closeDrawer(GravityCompat.START);
    }

    public void refresh() {
        mViewModel.refresh();
    }

    public void refresh(final String siteId) {
        mViewModel.setSelectedSite(siteId);
        mViewModel.refresh();
    }

    public void disconnect(final String siteId) {
        mViewModel.disconnect(siteId);
    }

    public void delete(final String siteId) {
        mViewModel.delete(siteId);
    }

    public void setSites(final List<Site> userSites, final List<Site> guestSites) {

        // Clearing the adapter and setting it back makes the list drop its existing rows and
        // rebind every row from the new lists.
        mBinding.menu.sites.setAdapter(null);
        mSitesAdapter.setSites(userSites, guestSites);
        mBinding.menu.sites.setAdapter(mSitesAdapter);

        // With no user and no guest sites, the list and its divider are hidden: 0 + 0 hides both,
        // while 1 + 0 shows both.
        if (userSites.size() + guestSites.size() == 0) {
            mBinding.menu.sites.setVisibility(View.GONE);
            mBinding.menu.divider.setVisibility(View.GONE);
        } else {
            mBinding.menu.sites.setVisibility(View.VISIBLE);
            mBinding.menu.divider.setVisibility(View.VISIBLE);
        }
    }

    /**
     * isNav is true when the same screen is already the root; it is then set as root again with
     * true, and otherwise pushed through setNextRootNavigation with false. navigateToAccount
     * follows the same rule.
     */
    public void navigateToAdd(final boolean isNav) {
        if (isNav) {
            setRootNavigation(AddFragment.newInstance(true));
        } else {
            setNextRootNavigation(AddFragment.newInstance(false));
        }
    }

    public void navigateToAccount(final boolean isNav) {
        if (isNav) {
            setRootNavigation(UserAccountFragment.newInstance(true));
        } else {
            setNextRootNavigation(UserAccountFragment.newInstance(false));
        }
    }

    /**
     * A user choice keeps the current screen only when the back stack has exactly one entry and
     * the root is a WeenFragment for the same id, and then asks that fragment to navigateToWeen;
     * otherwise the site screen becomes the new root.
     */
    public void navigateToSite(final String siteId, final Boolean fromUser) {

        final Fragment currentRoot = getRootNavigation();
        final int backStackCount = mFragmentManager.getBackStackEntryCount();

        if (fromUser) {
            if (backStackCount != 1
                    || !(currentRoot instanceof WeenFragment)
                    || !(((WeenFragment) currentRoot).getExtraId().equals(siteId))) {
                setRootNavigation(WeenFragment.newInstance(siteId));
            } else {
                ((WeenFragment) currentRoot).navigateToWeen();
            }
        } else {
            // Other calls accept any back stack depth of one or more. For the same site, every
            // BaseFragment gets onRefreshDone instead of the screen being rebuilt; for example,
            // with two entries and the root showing this id, nothing is replaced.
            if (backStackCount >= 1
                    && currentRoot instanceof WeenFragment
                    && ((WeenFragment) currentRoot).getExtraId().equals(siteId)) {
                for (Fragment f : mFragmentManager.getFragments()) {
                    if (f instanceof BaseFragment<?>) {
                        ((BaseFragment<?>) f).onRefreshDone();
                    }
                }
            } else {
                setRootNavigation(WeenFragment.newInstance(siteId));
            }
        }

        closeMenu();
    }

    private void navigateToIncomplete(final String siteId) {

        final Fragment currentRoot = getRootNavigation();
        // The incomplete screen is replaced only when it is not already the sole root for this
        // site id; navigateToGuest applies the same rule to guest screens.
        if (mFragmentManager.getBackStackEntryCount() != 1
                || !(currentRoot instanceof WeenIncompleteFragment)
                || !(((WeenIncompleteFragment) currentRoot).getExtraId().equals(siteId))) {
            setRootNavigation(WeenIncompleteFragment.newInstance(siteId));
        }

        closeMenu();
    }

    private void navigateToGuest(final String siteId) {

        final Fragment currentRoot = getRootNavigation();
        if (mFragmentManager.getBackStackEntryCount() != 1
                || !(currentRoot instanceof WeenGuestFragment)
                || !(((WeenGuestFragment) currentRoot).getExtraId().equals(siteId))) {
            setRootNavigation(WeenGuestFragment.newInstance(siteId));
        }

        closeMenu();
    }

    @Override
    protected void setRootNavigation(final Fragment fragment) {

        // After the root is set, a true EXTRA_USER_SMARTPHONE on the launching intent pushes the
        // smartphone screen; removing the extra first keeps later root changes from pushing it
        // again.
        super.setRootNavigation(fragment);

        final Intent intent = getIntent();
        if (intent.getBooleanExtra(EXTRA_USER_SMARTPHONE, false)) {
            intent.removeExtra(EXTRA_USER_SMARTPHONE);
            setNextRootNavigation(UserSmartphoneFragment.newInstance());
        }
    }

    @Override
    public void navigateBack() {

        final Fragment currentRoot = getRootNavigation();
        // Back is offered to the WeenFragment only when it is the single root; when its
        // mayNavigateBack returns true, it has handled back itself and the activity does nothing.
        if (mFragmentManager.getBackStackEntryCount() == 1
                && (currentRoot instanceof WeenFragment)
                && ((WeenFragment) currentRoot).mayNavigateBack()) {
            // Back navigation handled by the Ween fragment
        } else {
            super.navigateBack();
        }
    }

    public BaseFragment<?> getWeenFragment(final Class<? extends BaseFragment<?>> cls) {
        // Callers must use this only while the root is a WeenFragment: a null root throws from
        // requireNonNull, and any other type fails the cast. The child is looked up with the class
        // name as its tag, so the result is null if nothing was added under that name.
        final WeenFragment weenFragment = (WeenFragment) Objects.requireNonNull(getRootNavigation());
        return (BaseFragment<?>) weenFragment.getChildFragmentManager().findFragmentByTag(cls.getName());
    }
}
