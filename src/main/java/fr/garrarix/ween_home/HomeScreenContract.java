/*
 * Declares the home screen contract: the Model exposes its data and actions as rx Observables, the
 * Presenter is attached to a View and drives it, and the View renders the ween list, dialogs and
 * navigation. Weens carries the two lists, user-owned and guest, that the model emits and the view
 * shows.
 */
package fr.garrarix.ween_home;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;
import fr.garrarix.domain.model.WeenSiteItem;

import java.util.List;

import rx.Observable;

public interface HomeScreenContract {

    class Weens {

        private final List<WeenSiteItem> mUserWeens;
        private final List<WeenSiteItem> mGuestWeens;

        /**
         * Package-private, so only code in this package can build a Weens; both lists are stored
         * as given, not copied.
         */
        Weens(List<WeenSiteItem> userWeens, List<WeenSiteItem> guestWeens) {

            mUserWeens = userWeens;
            mGuestWeens = guestWeens;
        }

        public List<WeenSiteItem> getUserWeens() {

            return mUserWeens;
        }

        public List<WeenSiteItem> getGuestWeens() {

            return mGuestWeens;
        }

        /**
         * Sums both list sizes, e.g. 2 user and 3 guest weens give 5; a null list makes this throw
         * NullPointerException.
         */
        int getCount() {

            return mUserWeens.size() + mGuestWeens.size();
        }
    }

    interface Model {

        Observable<Weens> getWeens();

        Observable<Boolean> checkWeensAvailable();

        Observable<Boolean> checkGeoTracking();

        Observable<Boolean> updateCurrentPhoneInfo();

        Observable<Boolean> disconnectFromWeen(WeenSiteItem ween);

        Observable<Boolean> deleteWeen(WeenSiteItem ween);

        Observable<Boolean> forceRefresh();
    }

    interface Presenter {

        /**
         * The view must be non-null, since the presenter calls back into it.
         */
        void subscribe(@NonNull View view);

        void loadWeens();

        void refresh();

        void deleteWeen(WeenSiteItem ween);

        void onWeenClicked(WeenSiteItem clicked);

        void onWeenSwiped(WeenSiteItem swiped);

        void disconnectFromWeen(WeenSiteItem ween);

        void unSubscribe();
    }

    interface View extends BaseContract.View {

        void showWeens(Weens weens);

        void showRefreshError(Throwable exception);

        void clearWeens();

        void showDeleteLoading();

        void hideDeleteLoading();

        void clearDeletedWeen();

        void undoDeletedWeen();

        void focusOnAddButton(boolean focus);

        void navigateToUserAccountScreen();

        void navigateToWeenDetailScreen(String id);

        void navigateToWifiConfigScreen(String id);

        void navigateToNewWeenScreen();

        void showWeenDeleteConfirm(WeenSiteItem ween);

        void showWeenDisconnectConfirm(WeenSiteItem ween);

        void showGuestWarning();

        void showWeenLoading();

        void hideWeenLoading();

        void showGeoTrackingWarning();
    }
}
