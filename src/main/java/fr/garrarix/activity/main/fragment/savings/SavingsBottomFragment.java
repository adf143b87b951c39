/*
 * Hosts SavingsFragment as the content of a BaseBottomFragment. newInstance stores the site id in
 * the arguments under "EXTRA_ID".
 */
package fr.garrarix.activity.main.fragment.savings;

import android.os.Bundle;

import fr.garrarix.base.BaseBottomFragment;
import fr.garrarix.base.BaseFragment;

public class SavingsBottomFragment extends BaseBottomFragment {

    public static SavingsBottomFragment newInstance(String siteId) {
        SavingsBottomFragment fragment = new SavingsBottomFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", siteId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BaseFragment<?> getContentFragment() {
        return new SavingsFragment();
    }
}
