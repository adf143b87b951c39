/*
 * Defines the three roles of the map screen. The View receives the title, the site position and
 * the saving, success and error states; the Presenter is driven by lifecycle and map events. The
 * Model loads a site by id, exposes its name and coordinates, and performs the position update.
 */
package fr.garrarix.ween_home_map;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;

import rx.Observable;

/**
 * Contract for the Maps screen
 */
public interface HomeMapContract {

    interface View extends BaseContract.View {

        void setSitePosition(double latitude, double longitude);

        void setTitle(String title);

        void showUpdateLoading();

        void hideUpdateLoading();

        void showSuccess();
    }

    interface Presenter {

        void subscribe(@NonNull HomeMapContract.View view, String weenSiteId);

        void onMapReady();

        void onUpdatePositionClicked(double latitude, double longitude);

        void unSubscribe();

    }

    interface Model {

        void setWeenSiteId(String weenSiteId);

        String getWeenName();

        double getSiteLatitude();

        double getSiteLongitude();

        /**
         * The presenter treats any emitted value as success and any error as failure.
         */
        Observable<Boolean> updateSitePosition(double latitude, double longitude);

    }
}
