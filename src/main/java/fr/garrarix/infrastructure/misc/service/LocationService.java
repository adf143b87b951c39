/*
 * Gives the device's current position as a one-item Rx stream. The value is the last location held
 * by WeenBackground, converted to a LatLng.
 */
package fr.garrarix.infrastructure.misc.service;

import com.google.android.gms.maps.model.LatLng;

import fr.garrarix.background.WeenBackground;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationService implements ILocationService {

    @Override
    public Observable<LatLng> provideLongitudeAndLatitude() {
        // observeOn(mainThread) before flatMap makes the callable read the location on the Android
        // main thread. The later observeOn moves delivery of the LatLng to the io scheduler.
        return Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(aVoid -> Observable.fromCallable(this::getLongitudeAndLatitude))
                .observeOn(Schedulers.io());
    }

    private LatLng getLongitudeAndLatitude() {
        android.location.Location location = WeenBackground.getCurrentLocation();
        // LatLng takes latitude first, then longitude.
        return new LatLng(location.getLatitude(), location.getLongitude());
    }
}
