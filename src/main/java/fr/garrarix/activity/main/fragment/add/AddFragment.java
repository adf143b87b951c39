/*
 * Screen offering two ways to add a site: the install button pushes a settings screen forward, and
 * the join button shows a bottom sheet over the current screen. The root flag, stored as an extra
 * by newInstance, sets the toolbar to a menu button or a back button before the base class builds
 * the view. On the root variant the navigation icon then opens the main activity's menu.
 */
package fr.garrarix.activity.main.fragment.add;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.fragment.join.JoinBottomFragment;
import fr.garrarix.activity.main.fragment.settings.SettingsFragment;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentAddBinding;

/**
 * Add fragment : install or join a site
 */
public class AddFragment extends BaseFragment<FragmentAddBinding> {

    public AddFragment() {

    }

    /**
     * Root true means the screen is a top-level destination, so the toolbar offers the menu
     * instead of back navigation.
     */
    public static AddFragment newInstance(boolean root) {
        AddFragment result = new AddFragment();
        result.setExtraRoot(root);
        return result;
    }

    @Override
    protected FragmentAddBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        return FragmentAddBinding.inflate(inflater, container, false);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The toolbar mode is chosen before calling super.onCreateView, so it is already set when
        // the base class builds the view and its toolbar.
        boolean root = getExtraRoot();
        if (root) setToolbarMenuButton(true);
        else setToolbarBackButton(true);
        View view = super.onCreateView(inflater, container, savedInstanceState);

        // The listener is attached only when a toolbar exists, and the cast requires the host
        // activity to be a MainActivity.
        if (root && mToolbar != null) {
            mToolbar.setNavigationOnClickListener(v -> ((MainActivity) mBaseActivity).openMenu());
        }

        mBinding.install.setOnClickListener(v -> navigateForward(SettingsFragment.newInstance()));
        mBinding.join.setOnClickListener(v -> mBaseActivity.showBottomFragment(JoinBottomFragment.newInstance()));
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitle(R.string.settings_new_title);
    }
}
