/*
 * Holds the site screen's selected tab, which starts on the detail tab, and the menu request that
 * WeenFragment observes. The title comes from the site name, and showMenu posts whether the user
 * is admin so the fragment can pick the menu.
 */
package fr.garrarix.activity.main.fragment.ween;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.SiteViewModel;

import javax.inject.Inject;

public class WeenViewModel extends SiteViewModel<WeenModel> {

    final SafeLiveData<Tab> mTab = new SafeLiveData<>(Tab.WEEN);
    final SafeLiveData<Boolean> mMenu = new SafeLiveData<>();

    @Inject
    WeenViewModel(WeenModel weenModel) {
        super(weenModel);
    }

    public SafeLiveData<Tab> getTab() {
        return mTab;
    }

    public SafeLiveData<Boolean> getMenu() {
        return mMenu;
    }

    @Override
    protected void loadSite() {
        mTitle.setValue(mModel.getSiteName());
    }

    void selectTab(Tab tab) {
        // Setting only on change keeps observers from firing again, so re-selecting the current
        // tab does not rerun navigation.
        if (!tab.equals(mTab.getValue())) {
            mTab.setValue(tab);
        }
    }

    void showMenu() {
        // Posts the admin flag; every new value makes WeenFragment open a menu sheet.
        mMenu.setValue(mModel.isAdmin());
    }

    void hideMenu() {
        mMenu.reset();
    }

    enum Tab {WEEN, PLANNING, SMARTPHONES}
}
