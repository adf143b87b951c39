/*
 * Splits the help screen into three roles. The activity implements View; Presenter sits between
 * View and Model; Model returns help data as rx Observables. The presenter drives the View, and
 * the View calls back into the presenter for paging, link resolution and the base URL.
 */
package fr.garrarix.ween_help;

import rx.Observable;

interface HelpScreenContract {

    interface View {

        void setWelcomePages();
        void setPager(int pageCount);
        void unsetPager();
        void setPage(int position, String data);

        void showWelcomeLoading();
        void navigateToSignInScreen();
        void showError(int position, Throwable e);
    }

    interface Presenter {

        /**
         * parentClassName may be null when the activity was opened without a parent extra.
         */
        void subscribe(HelpScreenContract.View helpScreenView, String parentClassName, String language);
        void loadPage(int position);
        void quitWelcomePages(boolean welcomePassed);
        void unSubscribe();
        int getPagePosition(String page);
        String getBaseUrl();
    }

    interface Model {

        /**
         * Emits the number of pages in the map for the given parent screen.
         */
        Observable<Integer> setParentClassName(String parentClassName, String language);
        Observable<String> loadPage(int position);
        /**
         * Returns -1 when the name is not in the current map.
         */
        int getPagePosition(String page);
        String getBaseUrl();
        Observable<Boolean> saveWelcomePassed();
    }
}
