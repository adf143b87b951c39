package fr.garrarix.infrastructure.misc.service;

import rx.Observable;

/**
 * Contract for reading device identity and type, with network availability given as an observable.
 */
public interface IPhoneService {

    String getInternalPhoneId();

    int getDeviceType();

    boolean isPhone();

    Observable<Boolean> hasNetwork();
}
