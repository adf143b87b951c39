/*
 * Declares the Retrofit endpoints of the main backend, each returning an RxJava Single that emits
 * one parsed reply or an error. Every method targets the relative path ".", so all calls hit the
 * base URL itself and the backend tells them apart only by the service_id value, for which the
 * constants below hold keys. Except account creation, sign-in and password reset, every call
 * carries the client_id and session_id pair. Most calls send their arguments as query parameters
 * of a GET, while sign-in and password change post form fields.
 */
package fr.garrarix.infrastructure.network.service.root;

import fr.garrarix.infrastructure.network.response.BaseResponse;
import fr.garrarix.infrastructure.network.response.ChartsResponse;
import fr.garrarix.infrastructure.network.response.InviteResponse;
import fr.garrarix.infrastructure.network.response.PlanningResponse;
import fr.garrarix.infrastructure.network.response.SignInResponse;
import fr.garrarix.infrastructure.network.response.TreeResponse;
import fr.garrarix.infrastructure.network.response.WeatherInternalResponse;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Single;

/**
 * Retrofit builds the implementation from these annotations, so the annotation string is the exact
 * key sent on the wire and renaming a Java parameter changes nothing there.
 */
public interface WeenApi {

    // Begin API service titles keys

    public static final int SERVICE_CREATE_ACCOUNT = 1;
    /**
     * Values are neither consecutive nor sorted, and each goes out unchanged in service_id, so
     * editing one redirects every call that passes it.
     */
    public static final int SERVICE_CREATE_SITE = 2;
    public static final int SERVICE_ADD_PHONE = 3;
    public static final int SERVICE_UPDATE_PHONE = 8;
    public static final int SERVICE_DELETE_SITE_WEEN = 17;
    public static final int SERVICE_DELETE_CONNECTOR = 20;
    public static final int SERVICE_SIGNIN = 26;
    public static final int SERVICE_SIGNOUT = 27;
    public static final int SERVICE_GET_TREE = 28;
    public static final int SERVICE_CREATE_TOKEN = 29;
    public static final int SERVICE_ADD_WEEN_BY_TOKEN = 30;
    public static final int SERVICE_RESET_PASSWORD = 33;
    public static final int SERVICE_CREATE_PLANNING = 40;
    public static final int SERVICE_UPDATE_PLANNING_SLOT = 42;
    public static final int SERVICE_ADD_PLANNING_SLOT = 41;
    public static final int SERVICE_LIST_PLANNING = 44;
    public static final int SERVICE_UPDATE_ACCOUNT = 48;
    public static final int SERVICE_UPDATE_PLANNING_SLOT_SETPOINT = 50;
    public static final int SERVICE_GET_CHARTS = 51;
    public static final int SERVICE_UPDATE_SITE_WEEN = 7;
    public static final int SERVICE_UPDATE_PLANNING_SLOTS = 57;
    public static final int SERVICE_DELETE_PLANNING_SLOTS = 58;
    /**
     * Value 56 follows 58 because the block is in no numeric order, so look keys up by name, never
     * by position.
     */
    public static final int SERVICE_GET_WEATHER_INTERNAL = 56;

    // End API service titles keys

    @GET(".")
    Single<BaseResponse> createUserAccount(
            @Query("service_id") int serviceId,
            @Query("nickname") String nickname,
            @Query("client_name") String client_name,
            @Query("password") String password
    );

    /**
     * Every primitive argument is always sent, turned into text with toString, so a heating_area
     * of 120 goes out as "120" and a coeff_g of 0.5f as "0.5". A null String argument is left out
     * of the URL.
     */
    @GET(".")
    Single<BaseResponse> createSite(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_name") String site_name,
            @Query("site_type") String site_type,
            @Query("heating_area") int heating_area,

            @Query("coeff_g") float coeff_g,
            @Query("heating_type") String heating_type,
            @Query("min_heating_temp") float min_heating_temp,
            @Query("zip_code") String zip_code,
            @Query("latitude") double latitude,

            @Query("longitude") double longitude
    );

    /**
     * device_type and os_type are free strings here, unlike the int codes that WeenBackgroundApi
     * sends for the same ideas.
     */
    @GET(".")
    Single<BaseResponse> addPhone(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("nickname") String nickname,
            @Query("model") String model,

            @Query("device_type") String deviceType,
            @Query("os_type") String os_type
    );

    /**
     * Update all site settings
     */
    @GET(".")
    Single<BaseResponse> updateSiteSettings(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("site_name") String site_name,

            @Query("site_type") String site_type,
            @Query("heating_area") int heating_area,
            @Query("coeff_g") float coeff_g,
            @Query("heating_type") String heating_type,
            @Query("min_heating_temp") float min_heating_temp
    );

    /**
     * Update only "setpoint" from a site (not site settings, just the setpoint)
     */
    @GET(".")
    Single<BaseResponse> updateSiteSetpoint(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("setpoint") String setpoint
    );

    /**
     * Update the hibernation_temperature of a specific site
     */
    @GET(".")
    Single<BaseResponse> updateSiteSetpointHibernation(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("hibernation_temperature") String hibernation_temperature
    );

    /**
     * Update site_mode of a specific site
     */
    @GET(".")
    Single<BaseResponse> updateSiteMode(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("mode") String mode
    );

    /**
     * Update only gps coordinates from a site (not site settings, just the coordinates)
     */
    @GET(".")
    Single<BaseResponse> updateSitePosition(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("latitude") double lat,

            @Query("longitude") double lng
    );

    /**
     * Update only ssid from a site (not site settings, just the ssid)
     */
    @GET(".")
    Single<BaseResponse> updateSiteSSID(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("ssid") String ssid
    );

    /**
     * Like most calls here it maps the reply to BaseResponse, and only sign-in, code creation,
     * tree, charts, plannings and weather use their own response types.
     */
    @GET(".")
    Single<BaseResponse> deleteSite(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId
    );

    @GET(".")
    Single<BaseResponse> deleteConnector(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("connector_id") String connectorId
    );

    @FormUrlEncoded
    @POST(".")
    Single<SignInResponse> signIn(
            @Field("service_id") int serviceId,
            @Field("client_name") String clientName,
            @Field("password") String password,
            @Field("phone_IMEI") String IMEINumber
    );

    /**
     * Takes no client_id or session_id, so it can run before any session exists, and names the
     * account only by client_name.
     */
    @GET(".")
    Single<BaseResponse> resetPassword(
            @Query("service_id") int serviceId,
            @Query("client_name") String userName
    );

    /**
     * Carries only the three leading parameters that start every session-bound call in this
     * interface.
     */
    @GET(".")
    Single<BaseResponse> signOut(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId
    );

    /**
     * Sends the new name under the same nickname key that addPhone and createUserAccount use.
     */
    @GET(".")
    Single<BaseResponse> editSmartphoneName(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("nickname") String newName
    );

    /**
     * The access level goes out as an opaque string under the key level, and the reply is parsed
     * as InviteResponse instead of BaseResponse.
     */
    @GET(".")
    Single<InviteResponse> createAuthenticationCode(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("level") String accessLevel
    );

    /**
     * Identifies what to join only through the token string, with no site_id.
     */
    @GET(".")
    Single<BaseResponse> joinSite(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("token") String token
    );

    /**
     * Needs nothing beyond the session pair and parses the reply as TreeResponse.
     */
    @GET(".")
    Single<TreeResponse> getTree(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId
    );

    /**
     * Both bounds are longs sent with toString, so 1000 becomes "1000"; their unit and whether the
     * range is inclusive are set by the backend.
     */
    @GET(".")
    Single<ChartsResponse> getCharts(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("timestamp_start") long timeStart,

            @Query("timestamp_end") long timeEnd
    );

    @GET(".")
    Single<BaseResponse> createPlanning(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("name") String name
    );

    /**
     * Targets an existing slot by slot_id, while addPlanningSlot targets a planning by
     * planning_id, and the other four fields match in both.
     */
    @GET(".")
    Single<BaseResponse> updatePlanningSlot(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("slot_id") String slotId,
            @Query("start") String start,

            @Query("duration") String duration,
            @Query("freq") String freq,
            @Query("setpoint") String setpoint
    );

    /**
     * Sends only the setpoint, without start, duration or freq.
     */
    @GET(".")
    Single<BaseResponse> updatePlanningSlotSetpoint(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("slot_id") String slotId,
            @Query("setpoint") String setpoint
    );

    /**
     * start, duration, freq and setpoint are all strings, so their format is chosen by the caller
     * and passed through unchanged.
     */
    @GET(".")
    Single<BaseResponse> addPlanningSlot(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("planning_id") String planningId,
            @Query("start") String start,

            @Query("duration") String duration,
            @Query("freq") String freq,
            @Query("setpoint") String setpoint
    );

    @GET(".")
    Single<PlanningResponse> getPlannings(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId
    );

    /**
     * All target slots share one slot_ids string, so a batch goes in a single request and its
     * separator format is fixed by the caller.
     */
    @GET(".")
    Single<BaseResponse> deletePlanningSlots(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("slot_ids") String slot_ids
    );

    @GET(".")
    Single<BaseResponse> updatePlanningSlots(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("slot_ids") String slot_ids,
            @Query("setpoint") String setpoint
    );

    /**
     * model, app, os and device_type are strings, and a null among them is left out of the query
     * rather than sent empty.
     */
    @GET(".")
    Single<BaseResponse> updateSmartphone(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("model") String model,
            @Query("app") String app,

            @Query("os") String os,
            @Query("device_type") String deviceType
    );

    /**
     * Sends password and client_name as query parameters of a GET, unlike updateUserPassword,
     * which posts form fields.
     */
    @GET(".")
    Single<BaseResponse> updateUserEmail(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("password") String password,
            @Query("client_name") String clientName
    );

    @FormUrlEncoded
    @POST(".")
    Single<BaseResponse> updateUserPassword(
            @Field("service_id") int serviceId,
            @Field("client_id") String clientId,
            @Field("session_id") String sessionId,
            @Field("password") String password,
            @Field("new_password") String newPassword
    );

    @GET(".")
    Single<BaseResponse> updateUserSubscribedNewsletter(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("newsletter") String newsletter
    );

    /**
     * temperature_offset, led_brightness and window_detect are primitives and always sent, while
     * bang_threshold and anticipation are boxed, so a null omits its key. For example, a null
     * anticipation with an offset of -1.5f yields temperature_offset=-1.5 and no anticipation key.
     */
    @GET(".")
    Single<BaseResponse> updateSiteAdvancedSettings(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("site_id") String siteId,
            @Query("temperature_offset") float temperatureOffset,

            @Query("led_brightness") int ledBrightness,
            @Query("bang_threshold") Float angThreshold,
            @Query("window_detect") int windowDetect,
            @Query("anticipation") Integer anticipation
    );

    /**
     * eco_data is a primitive int, so it is always in the query, as "0" when 0 is passed.
     */
    @GET(".")
    Single<BaseResponse> updateSmartphoneNoData(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId,
            @Query("eco_data") int ecoData
    );

    /**
     * Needs only the session pair, with no site_id, and parses the reply as
     * WeatherInternalResponse.
     */
    @GET(".")
    Single<WeatherInternalResponse> getWeatherInternal(
            @Query("service_id") int serviceId,
            @Query("client_id") String clientId,
            @Query("session_id") String sessionId
    );

}
