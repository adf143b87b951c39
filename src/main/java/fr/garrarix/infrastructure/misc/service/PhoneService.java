/*
 * Wraps an Android Context to answer device questions: the secure Android ID, phone versus other
 * device type through WeenSystem, and whether an active network is connected. The network check is
 * exposed as a deferred Completable that fails with a NO_NETWORK error instead of returning false.
 */
package fr.garrarix.infrastructure.misc.service;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.provider.Settings;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.util.common.WeenSystem;

import javax.inject.Inject;

import rx.Completable;

public class PhoneService
{
    private final Context mContext;

    @Inject
    public PhoneService(Context context)
    {
        mContext = context;
    }

    public String getDeviceId()
    {
        return Settings.Secure.getString(mContext.getContentResolver(), Settings.Secure.ANDROID_ID);
    }

    public boolean isPhone()
    {
        return WeenSystem.isPhone(mContext);
    }

    public Completable hasNetwork()
    {
        // fromCallable defers the check until subscription and repeats it on every subscribe; the
        // thrown WeenErrorException reaches subscribers as onError, and the returned true is
        // discarded because a Completable carries no value.
        return Completable.fromCallable(() -> {
            if (!checkIfPhoneHasNetwork())
                throw new WeenErrorException(WeenError.NO_NETWORK);
            return true;
        });

    }

    public int getDeviceType()
    {
        return WeenSystem.getDeviceType(mContext);
    }

    private boolean checkIfPhoneHasNetwork()
    {
        ConnectivityManager cm =
                (ConnectivityManager) mContext.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A missing ConnectivityManager or no active network both leave this false.
        boolean isConnected = false;
        if (cm != null)
        {
            NetworkInfo ni = cm.getActiveNetworkInfo();
            isConnected = ni != null && ni.isConnected();
        }
        return isConnected;
    }

}
