/*
 * Wraps the savings-incomplete screen in a BaseBottomFragment. newInstance stores the site id in
 * the arguments under "EXTRA_ID". getContentFragment gives the base class a fresh
 * SavingsIncompleteFragment as its content, built with no arguments of its own.
 */
package fr.garrarix.activity.main.fragment.savings_incomplete;

import android.os.Bundle;

import fr.garrarix.base.BaseBottomFragment;
import fr.garrarix.base.BaseFragment;

public class SavingsIncompleteBottomFragment extends BaseBottomFragment {

	static public SavingsIncompleteBottomFragment newInstance(final String siteId) {
		SavingsIncompleteBottomFragment bottomFragment = new SavingsIncompleteBottomFragment();

		Bundle arguments = new Bundle();
		arguments.putString("EXTRA_ID", siteId);
		bottomFragment.setArguments(arguments);

		return bottomFragment;
	}

	@Override
	protected BaseFragment<?> getContentFragment() {
		return new SavingsIncompleteFragment();
	}
}
