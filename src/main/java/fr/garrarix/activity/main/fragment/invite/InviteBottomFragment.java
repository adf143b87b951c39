/*
 * Bottom-sheet wrapper for the invite screen: newInstance stores the given site id under the
 * "EXTRA_ID" argument key, and getContentFragment supplies a new InviteFragment each time the
 * sheet asks for its content.
 */
package fr.garrarix.activity.main.fragment.invite;

import android.os.Bundle;

import fr.garrarix.base.BaseBottomFragment;
import fr.garrarix.base.BaseFragment;

@SuppressWarnings("WeakerAccess")
public class InviteBottomFragment extends BaseBottomFragment {
    //Constructor
    public static InviteBottomFragment newInstance(String id) {
        InviteBottomFragment fragment = new InviteBottomFragment();
        Bundle args = new Bundle();
        args.putString("EXTRA_ID", id);
        fragment.setArguments(args);
        return fragment;
    }

    @Override protected BaseFragment<?> getContentFragment() {
        return new InviteFragment();
    }
}
