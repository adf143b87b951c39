package fr.garrarix.infrastructure.misc.service;

import android.content.Context;

import rx.Observable;

/**
 * The older services' IPhoneService, on the main PhoneService.
 */
public class PhoneServiceAdapter implements IPhoneService {

    private final PhoneService mPhoneService;

    public PhoneServiceAdapter(Context context) {
        mPhoneService = new PhoneService(context);
    }

    @Override
    public String getInternalPhoneId() {
        return mPhoneService.getDeviceId();
    }

    @Override
    public int getDeviceType() {
        return mPhoneService.getDeviceType();
    }

    @Override
    public boolean isPhone() {
        return mPhoneService.isPhone();
    }

    /**
     * Emits true when the phone has a network, fails with NO_NETWORK otherwise.
     */
    @Override
    public Observable<Boolean> hasNetwork() {
        return mPhoneService.hasNetwork().andThen(Observable.just(true));
    }
}
