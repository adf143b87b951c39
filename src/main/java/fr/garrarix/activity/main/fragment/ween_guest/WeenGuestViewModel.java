/*
 * View model for the guest site screen. Loading the site only copies the model's site name into
 * the title.
 */
package fr.garrarix.activity.main.fragment.ween_guest;

import fr.garrarix.base.SiteModel;
import fr.garrarix.base.viewmodel.SiteViewModel;

import javax.inject.Inject;

public class WeenGuestViewModel extends SiteViewModel<SiteModel> {

    @Inject
    WeenGuestViewModel(SiteModel model) {
        super(model);
    }

    @Override
    protected void loadSite() {
        // setValue must run on the main thread, as LiveData requires.
        mTitle.setValue(mModel.getSiteName());
    }
}
