/*
 * View model for the incomplete site screen. Loading the site only sets the title to the model's
 * site name.
 */
package fr.garrarix.activity.main.fragment.ween_incomplete;

import fr.garrarix.base.SiteModel;
import fr.garrarix.base.viewmodel.SiteViewModel;

import javax.inject.Inject;

public class WeenIncompleteViewModel extends SiteViewModel<SiteModel> {

    @Inject
    WeenIncompleteViewModel(SiteModel model) {
        super(model);
    }

    @Override
    protected void loadSite() {
        // mTitle and mModel come from SiteViewModel. setValue needs the main thread.
        mTitle.setValue(mModel.getSiteName());
    }
}
