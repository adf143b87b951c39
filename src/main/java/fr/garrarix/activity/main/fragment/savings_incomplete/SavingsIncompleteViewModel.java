/*
 * View model for the savings-incomplete screen. Whenever loadSite runs, it publishes the site name
 * as the title and the model's admin check to mIsAdmin, which the fragment observes.
 */
package fr.garrarix.activity.main.fragment.savings_incomplete;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SiteViewModel;

import javax.inject.Inject;

public class SavingsIncompleteViewModel extends SiteViewModel<SavingsIncompleteModel> {
	final SafeLiveData<Boolean> mIsAdmin = new SafeLiveData<>();

	@Inject
	SavingsIncompleteViewModel(final SavingsIncompleteModel incompleteModel) {
		super(incompleteModel);
	}

	public SafeLiveData<Boolean> getIsAdmin() {
		return mIsAdmin;
	}

	@Override
	protected void loadSite() {
		mTitle.setValue(mModel.getSiteName());
		mIsAdmin.setValue(mModel.isAdmin());
	}
}
