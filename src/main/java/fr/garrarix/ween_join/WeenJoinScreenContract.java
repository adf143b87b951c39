/*
 * Ties the join screen's three roles together: the model turns a token into an Observable, the
 * presenter handles clicks and the view lifecycle, and the view shows loading and navigates.
 */
package fr.garrarix.ween_join;

import fr.garrarix.base.BaseContract;

import rx.Observable;

interface WeenJoinScreenContract {

    interface Model {
        Observable<Boolean> join(String token);
    }

    interface View extends BaseContract.View {
        void showJoinLoading();
        void hideJoinLoading();
        void navigateToHomeScreen();
    }

    interface Presenter {
        void subscribe(View view);
        void unSubscribe();
        void onJoinClicked(String token);
    }
}
