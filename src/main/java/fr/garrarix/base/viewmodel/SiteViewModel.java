/*
 * Tracks the selected site id and calls the subclass's loadSite when the id changes and the
 * model's setSiteId returns true.
 */
package fr.garrarix.base.viewmodel;

import fr.garrarix.base.SiteModel;
import fr.garrarix.util.common.WeenUtils;

public abstract class SiteViewModel<M extends SiteModel> extends BaseViewModel {

    protected final M mModel;
    protected String mSiteId = null;

    public SiteViewModel(M model) {
        mModel = model;
    }

    public void setSiteId(String siteId) {
        // A null siteId throws here.
        if (!siteId.equals(mSiteId)) {
            mSiteId = siteId;
            if (mModel.setSiteId(siteId))
                loadSite();
        }
    }

    public void reloadSite() {
        String siteId = mSiteId;
        // Clearing the stored id makes the equality check fail, which forces the load path.
        mSiteId = null;
        setSiteId(siteId);
    }

    protected abstract void loadSite();

    public void pause() {
        WeenUtils.unSubscribe(mSubscription);
        mError.reset();
        mLoading.setValue(false);
    }
}
