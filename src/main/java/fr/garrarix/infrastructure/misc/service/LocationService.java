package fr.garrarix.infrastructure.misc.service;

import fr.garrarix.background.WeenBackground;

import rx.Observable;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class LocationService implements ILocationService {

    @Override
    public Observable<Location> provideLongitudeAndLatitude() {
        // The callable runs on the Android main thread, and downstream operators then receive the
        // location on the io scheduler.
        return Observable.just(true)
                .observeOn(AndroidSchedulers.mainThread())
                .flatMap(aVoid -> Observable.fromCallable(this::getLongitudeAndLatitude))
                .observeOn(Schedulers.io());
    }

    private Location getLongitudeAndLatitude() {
        android.location.Location location = WeenBackground.getCurrentLocation();
        // Latitude is passed first, unlike the order in the method name.
        return new Location(location.getLatitude(), location.getLongitude());
    }
}
