/*
 * Declares endpoints that return plain Retrofit Call objects, which callers run with execute or
 * enqueue, and a Call runs only once, so a retry needs clone. All three hit the base URL "." and
 * are told apart by service_id, authenticating with a numeric phone or device id plus password.
 */
package fr.garrarix.infrastructure.network.service.root;

import fr.garrarix.infrastructure.network.response.BaseResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

/**
 * Root API without RXified calls, useful for background services.
 */

public interface WeenBackgroundApi {

    // Begin API service titles keys
    public static final int SERVICE_SEND_NOTIFICATION_TOKEN = 47;
    public static final int SERVICE_SEND_LOG = 55;
    public static final int SERVICE_SEND_CURRENT_PLACE = 59;
    /**
     * Mobile OS Type
     */
    public static final int OS_TYPE_ANDROID = 1;
    /**
     * Value 0 while OS_TYPE_ANDROID is 1, so the two codes are separate and not interchangeable.
     */
    public static final int NOTIFICATION_TYPE_ANDROID = 0;


    @GET(".")
    Call<BaseResponse> sendNotificationToken(
            @Query("service_id") int serviceId,
            @Query("device_id") long deviceId,
            @Query("password") String password,
            @Query("token") String token,
            @Query("type") int type
    );

    /**
     * The log text goes in a form-encoded POST body rather than the URL.
     */
    @FormUrlEncoded
    @POST(".")
    Call<BaseResponse> sendLog(
            @Field("service_id") int serviceId,
            @Field("phone_id") long phoneId,
            @Field("password") String password,
            @Field("log") String log,
            @Field("model") String model,

            @Field("app_version") String appVersion,
            @Field("os") int os,
            @Field("os_version") String osVersion,
            @Field("device_type") int deviceType
    );

    /**
     * Place and coordinates are boxed, so a null omits its key.
     */
    @GET(".")
    Call<BaseResponse> sendCurrentPlace(
            @Query("service_id") int serviceId,
            @Query("phone_id") long phoneId,
            @Query("password") String password,
            @Query("place_id") Integer placeId,
            @Query("latitude") Double latitude,

            @Query("longitude") Double longitude,
            @Query("ssid") String ssid,
            @Query("uuid") String bleUUID
    );
}
