package fr.garrarix.base;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.CallSuper;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplication;
import fr.garrarix.base.viewmodel.BaseViewModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * Represents a {@link Fragment}
 *
 * @param <B> the view binding linked to the view of this fragment
 */
public abstract class BaseFragment<B extends ViewDataBinding> extends Fragment implements Toolbar.OnMenuItemClickListener {

    /**
     * Renaming a key means values already stored under the old key read back as false or null.
     */
    private static final String EXTRA_INSTALLATION = "EXTRA_INSTALLATION";
    private static final String EXTRA_ROOT = "EXTRA_ROOT";

    protected B mBinding; // Variable for the binding of the view linked to the fragment
    protected BaseActivity mBaseActivity; // Variable for the activity owning this fragment
    public Toolbar mToolbar; // The toolbar of this fragment's view
    /**
     * -1 means no menu; onCreateView compares this with equals, so it must never be null.
     */
    private Integer mToolbarMenuId = -1; // Id of the menu to show in the toolbar
    /**
     * The toolbar settings are read only in onCreateView, so set them before the view is created;
     * later changes apply only to a recreated view.
     */
    private boolean mToolbarBackButton = false; // If the toolbar should contain a back button
    private boolean mToolbarMenuButton = false; // If the toolbar should contain a menu button
    public static final String EXTRA_ID = "EXTRA_ID";
    /**
     * Cache for the EXTRA_ID argument; only a non-null value is ever stored.
     */
    private String mExtraId;

    /**
     * Sets the id of the menu to show in the toolbar.
     *
     * @param menuId the menu id
     */
    public void setToolbarMenuId(Integer menuId) {
        mToolbarMenuId = menuId;
    }

    /**
     * Sets if the toolbar should contain a back button.
     *
     * @param backButton whether this fragment should contain a back button or not
     */
    public void setToolbarBackButton(boolean backButton) {
        mToolbarBackButton = backButton;
    }

    /**
     * Sets if the toolbar should contain a menu button.
     *
     * @param menuButton whether this fragment should contain a menu button or not
     */
    public void setToolbarMenuButton(boolean menuButton) {
        mToolbarMenuButton = menuButton;
    }

    /**
     * Gets the fragment parameters.
     *
     * @return a bundle containing the fragment parameters.
     */
    protected Bundle getArgs() {
        // When no arguments exist, this returns a new Bundle that is not attached to the fragment;
        // writes to it only stick if passed back through setArguments.
        Bundle args = getArguments();
        if (args == null) {
            args = new Bundle();
        }
        return args;
    }

    /**
     * Sets the fragment extra id parameter.
     *
     * @param id the extra id
     */
    protected void setExtraId(String id) {
        setExtraString(EXTRA_ID, id);
    }

    /**
     * Sets the fragment extra installation parameter.
     *
     * @param installation the extra installation parameter
     */
    protected void setExtraInstallation(boolean installation) {
        setExtraBoolean(EXTRA_INSTALLATION, installation);
    }

    /**
     * Sets the fragment extra root parameter.
     *
     * @param root the extra root parameter
     */
    protected void setExtraRoot(boolean root) {
        setExtraBoolean(EXTRA_ROOT, root);
    }

    /**
     * Sets a fragment parameter.
     *
     * @param name   the parameter name
     * @param string the parameter value
     */
    protected void setExtraString(String name, String string) {
        // Read, modify, write back, so arguments already stored are kept. setArguments throws once
        // the fragment is added and its state is saved, so set extras before adding it.
        Bundle args = getArgs();
        args.putString(name, string);
        setArguments(args);
    }

    /**
     * Sets a fragment parameter.
     *
     * @param name   the parameter name
     * @param bool the parameter value
     */
    private void setExtraBoolean(String name, boolean bool) {
        // Same read, modify, write back as setExtraString, so other arguments are kept.
        Bundle args = getArgs();
        args.putBoolean(name, bool);
        setArguments(args);
    }

    /**
     * Gets a fragment parameter
     *
     * @param name the parameter name
     * @return the value of this parameter
     */
    protected String getExtraString(String name) {
        String string = null;
        Bundle args = getArguments();

        if (args != null) {
            string = args.getString(name);
        }

        return string;
    }

    /**
     * Gets a fragment parameter
     *
     * @param name the parameter name
     * @return the value of this parameter
     */
    private boolean getExtraBoolean(String name) {
        boolean bool = false;
        Bundle args = getArguments();

        if (args != null) {
            // Bundle.getBoolean returns false for a missing key, the same as the fallback when
            // there are no arguments.
            bool = args.getBoolean(name);
        }

        return bool;
    }

    /**
     * Gets the extra id fragment parameter
     *
     * @return the extra id parameter
     */
    public String getExtraId() {
        // A missing id is read again on every call. Once an id is found, later setExtraId calls
        // are not seen here.
        if (mExtraId == null) {
            mExtraId = getExtraString(EXTRA_ID);
        }
        return mExtraId;
    }

    /**
     * Gets the extra installation fragment parameter
     *
     * @return the extra installation parameter
     */
    protected boolean getExtraInstallation() {
        return getExtraBoolean(EXTRA_INSTALLATION);
    }

    /**
     * Gets the extra root fragment parameter
     *
     * @return the extra root parameter
     */
    protected boolean getExtraRoot() {
        return getExtraBoolean(EXTRA_ROOT);
    }

    @Override
    @CallSuper
    public void onAttach(@NonNull Context context) {
        // Checked before super.onAttach, so a fragment hosted by any other activity fails here
        // rather than at its first use of mBaseActivity.
        FragmentActivity activity = this.getActivity();
        if (activity == null) { // Check if the activity is not null
            throw new RuntimeException("No activity found for base fragment");
        } else if (!(activity instanceof BaseActivity)) { // Check if the activity is a BaseActivity
            throw new RuntimeException("Unexpected activity type for base fragment");
        } else {
            mBaseActivity = (BaseActivity) this.getActivity(); // Keep the activity
        }
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mBinding = createBinding(inflater, container); // Bind the fragment to the view
        // Ties binding observers to the view lifecycle, not the fragment's. They stop when the
        // view is destroyed while the fragment stays alive, e.g. on the back stack.
        mBinding.setLifecycleOwner(getViewLifecycleOwner()); // Observe the lifecycle of the view
        View rootView = mBinding.getRoot(); // Keep the view root

        // Layouts with no view of id toolbar get no toolbar, and setTitle then does nothing.
        mToolbar = rootView.findViewById(R.id.toolbar); // Get the toolbar

        if (mToolbar != null) { // Check if there is a toolbar

            // Set the toolbar menu
            if (!mToolbarMenuId.equals(-1)) {
                mToolbar.inflateMenu(mToolbarMenuId);
                // Menu clicks reach this fragment only when a menu was inflated; subclasses
                // override onMenuItemClick to handle them.
                mToolbar.setOnMenuItemClickListener(this);
            }

            // Set the toolbar navigation button
            if (mToolbarBackButton) {
                // The back button takes precedence when both buttons are requested.
                mToolbar.setNavigationIcon(R.drawable.ic_menu_back);
                mToolbar.setNavigationOnClickListener(v -> navigateBack());
            } else if (mToolbarMenuButton) {
                // No navigation click listener is set for the menu button here.
                mToolbar.setNavigationIcon(R.drawable.ic_menu_menu);
            }
        }

        return rootView;
    }

    @Override
    public boolean onMenuItemClick(MenuItem item) {
        // By default the item is reported as not handled.
        return false;
    }

    /**
     * Sets the toolbar title.
     *
     * @param titleId the title text resource id
     */
    protected void setTitle(int titleId) {
        if (mToolbar != null) {
            mToolbar.setTitle(this.getString(titleId));
        }
    }

    /**
     * Sets the toolbar title.
     *
     * @param title the title text
     */
    protected void setTitle(String title) {
        if (mToolbar != null) {
            mToolbar.setTitle(title);
        }
    }

    /**
     * Gets if the activity is a phone.
     *
     * @return true if the activity is run on a phone
     */
    protected boolean isPhone() {
        // Uses mBaseActivity, so this and the other activity delegates below work only after
        // onAttach.
        return mBaseActivity.isPhone();
    }

    /**
     * Gets a string describing a thermostat belonging to the logged-in user.
     *
     * @return a string describing a thermostat belonging to the logged-in user
     */
    protected String getMyDeviceString(boolean capitalized) {
        return mBaseActivity.getMyDeviceString(capitalized);
    }

    /**
     * Gets a string describing a thermostat belonging to another user.
     *
     * @return a string describing a thermostat belonging to another user
     */
    protected String getYourDeviceString() {
        return mBaseActivity.getYourDeviceString();
    }

    /**
     * Gets a string describing a thermostat belonging to another user.
     *
     * @return a string describing a thermostat belonging to another user
     */
    protected String getThisDeviceString() {
        return mBaseActivity.getYourDeviceString();
    }

    /**
     * Binds this fragment to previously created view.
     *
     * @param inflater  LayoutInflater the LayoutInflater
     * @param container ViewGroup the ViewGroup to bind to, can be null
     * @return the view binding
     */
    protected abstract B createBinding(LayoutInflater inflater, @Nullable ViewGroup container);

    /**
     * Starts to observe a {@link BaseViewModel}.
     *
     * @param viewModel the {@link BaseViewModel} to observe
     */
    protected void observe(BaseViewModel viewModel, Integer loadingMessageId) {
        // The hasObservers guards skip a LiveData that another owner already observes, e.g. a view
        // model shared with another fragment, so only one of them shows its errors and loading.
        // Observers bound to the view lifecycle are removed when the view is destroyed, so a
        // recreated view observes again.
        if (!viewModel.getError().hasObservers()) { // Check that the error has not already been observed
            viewModel.getError().observe(getViewLifecycleOwner(), error -> // Observe the error of the view model
                    mBaseActivity.showError(error, viewModel::resetError)
            );
        }

        // Loading is observed only when a message id is given. This null check also keeps the
        // unboxing into handleLoading's int parameter from failing.
        if (!viewModel.getLoading().hasObservers() && loadingMessageId != null) { // Check that the loading has not already been observed
            viewModel.getLoading().observe(getViewLifecycleOwner(), (loading) -> // Observe the loading of the view model
                    handleLoading(loading, loadingMessageId));
        }

        if (!viewModel.getTitle().hasObservers()) { // Check that the title has not already been observed
            viewModel.getTitle().observe(getViewLifecycleOwner(), // Observe the title of the view model
                    this::setTitle
            );
        }
    }

    /**
     * Handles the loading of the fragment.
     *
     * @param loading   whether the fragment is loading or not
     * @param messageId the string resource id of the message to show during loading
     */
    protected void handleLoading(boolean loading, int messageId) {
        if (loading) {
            showLoading(messageId);
        } else {
            hideLoading();
        }
    }

    /**
     * Gets the application.
     *
     * @return the application
     */
    protected WeenApplication getApplication() {
        // Assumes the application class is WeenApplication; any other class throws
        // ClassCastException.
        return (WeenApplication) mBaseActivity.getApplication();
    }

    /**
     * Finds the views of a certain type on this fragment's view.
     *
     * @param view   the view to search into
     * @param cls the class of the objects to find
     * @return a list of views of the chosen type
     */
    protected List<View> getViewsByType(View view, Class<?> cls) {
        // Depth-first, with each parent listed before its children. The starting view itself is
        // included when it matches, and recursion goes as deep as the view tree.
        ArrayList<View> foundViews = new ArrayList<>();
        if (cls.isInstance(view)) {
            foundViews.add(view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup parent = (ViewGroup)view;
            for (int i = 0; i < parent.getChildCount(); i++) {
                foundViews.addAll(getViewsByType(parent.getChildAt(i), cls));
            }
        }
        return foundViews;
    }

    /**
     * Shows the loading popup
     *
     * @param loadingText the string resource id of the message to show during loading
     */
    protected void showLoading(int loadingText) {
        mBaseActivity.showLoading(loadingText);
    }

    /**
     * Hides the loading popup
     */
    protected void hideLoading() {
        mBaseActivity.hideLoading();
    }

    /**
     * Empty hooks for subclasses to override.
     */
    public void onStartRefresh() {
    }

    public void onRefreshDone() {
    }

    /**
     * Open a full screen fragment.
     *
     * @param fragment the fragment
     */
    protected void navigateForward(Fragment fragment) {
        mBaseActivity.navigateForward(fragment);
    }

    /**
     * Open a full screen activity.
     *
     * @param cls the activity class
     */
    protected void navigateForward(Class<?> cls) {
        mBaseActivity.navigateForward(cls);
    }

    /**
     * Open a full screen activity.
     *
     * @param cls  the activity class
     * @param key  the parameter key
     * @param data the parameter data
     */
    protected void navigateForward(Class<?> cls, String key, Serializable data) {
        mBaseActivity.navigateForward(cls, key, data);
    }

    /**
     * Closes the fragment and go back to the previous fragment.
     * Or closes the bottom sheet if this is the fragment put into it.
     */
    protected void navigateBack() {
        // Only the direct parent is checked. Inside a bottom sheet, back closes the sheet instead
        // of the activity navigating back.
        Fragment parent = getParentFragment();
        if (parent instanceof BaseBottomFragment) {
            ((BaseBottomFragment) parent).dismiss();
        } else {
            mBaseActivity.navigateBack();
        }
    }
}
