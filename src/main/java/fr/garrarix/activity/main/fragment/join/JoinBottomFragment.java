/*
 * Bottom-sheet wrapper whose content is a new JoinFragment each time one is requested.
 */
package fr.garrarix.activity.main.fragment.join;

import fr.garrarix.base.BaseBottomFragment;
import fr.garrarix.base.BaseFragment;

public class JoinBottomFragment  extends BaseBottomFragment {
    public static JoinBottomFragment newInstance() {
        return new JoinBottomFragment();
    }

    @Override protected BaseFragment<?> getContentFragment() {
        return new JoinFragment();
    }
}
