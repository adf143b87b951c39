package fr.garrarix.infrastructure.misc.service;

import com.google.android.gms.maps.model.LatLng;

import rx.Observable;

/**
 * The phone's position, delivered as an Observable: latitude and longitude of the current location.
 */
public interface ILocationService {

    Observable<LatLng> provideLongitudeAndLatitude();
}
