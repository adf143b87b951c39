package fr.garrarix.background;

import android.content.Context;
import android.location.Location;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.garrarix.infrastructure.network.DataNetworkModule;
import fr.garrarix.infrastructure.network.response.BaseResponse;
import fr.garrarix.infrastructure.network.service.root.WeenBackgroundApi;
import fr.garrarix.util.common.WeenSystem;
import fr.garrarix.util.common.WeenUtils;

import retrofit2.Response;

/**
 * Class for sending requests to the server
 */
public class WeenHttp {

    /**
     * The Android application context
     */
    private final Context mContext;

    /**
     * The smartphone identifier
     */
    private final long mSmartphoneId;

    /**
     * The smartphone password
     */
    @Nullable
    private final String mSmartphonePassword;

    /**
     * Ween Retrofit API
     */
    @NonNull
    private final WeenBackgroundApi mWeenBackgroundApi;

    public WeenHttp(
            @NonNull Context context,
            @NonNull WeenConfiguration weenConfiguration) {

        mContext = context;

        mSmartphoneId = weenConfiguration.getSmartphoneId();
        mSmartphonePassword = weenConfiguration.getSmartphonePassword();

        mWeenBackgroundApi = new DataNetworkModule().provideWeenBackgroundApi();
    }

    /**
     * Send the current place
     *
     * @param idGooglePlace The place identifier
     * @param lastLocation  The current location
     * @param address       The address of the current location
     * @param placeName     The name of the current location
     * @return The server response
     */
    @Nullable
    public BaseResponse sendCurrentPlace(
            @Nullable Integer idGooglePlace,
            @Nullable Location lastLocation,
            @Nullable String address,
            @Nullable String placeName) {

        Double latitude = null;
        Double longitude = null;
        if (lastLocation != null) {
            latitude = lastLocation.getLatitude();
            longitude = lastLocation.getLongitude();
        }

        try {
            Response<BaseResponse> response = mWeenBackgroundApi
                    .sendCurrentPlace(
                            59,
                            mSmartphoneId,
                            mSmartphonePassword,
                            idGooglePlace,
                            latitude,
                            longitude,
                            address,
                            placeName)
                    .execute();
            return response.body();
        } catch (Exception e) {
            WeenLogger.logError(mContext, "Catching unexpected exception when sending current place: " + e.getMessage());
            return null;
        }
    }

    /**
     * Send the received logs
     *
     * @param log The log to send
     * @return The server response
     */
    @Nullable
    public BaseResponse sendLog(
            @NonNull String log) {

        try {
            Response<BaseResponse> response = mWeenBackgroundApi
                    .sendLog(
                            55,
                            mSmartphoneId,
                            WeenEncryption.encode(mSmartphonePassword),
                            log,
                            WeenUtils.getDeviceModel(),
                            WeenUtils.getAppVersion(),
                            1,
                            WeenUtils.getOsVersion(),
                            WeenSystem.getDeviceType(mContext))
                    .execute();
            return response.body();
        } catch (Exception e) {
            WeenLogger.logError(mContext, "Catching unexpected exception when sending log: " + e.getMessage());
            return null;
        }
    }

    /**
     * Send the notification token
     *
     * @param token The token to send
     * @return The server response
     */
    @Nullable
    public BaseResponse sendNotificationToken(
            @NonNull String token) {

        try {
            Response<BaseResponse> response = mWeenBackgroundApi
                    .sendNotificationToken(47, mSmartphoneId, mSmartphonePassword, token, 0)
                    .execute();
            return response.body();
        } catch (Exception e) {
            WeenLogger.logError(mContext, "Catching unexpected exception when sending notification token: " + e.getMessage());
            return null;
        }
    }
}
