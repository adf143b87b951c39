/*
 * Declares the Retrofit endpoints of the Ween backend. Every operation targets the same relative
 * path index.php, and the server tells operations apart by the service_id value that each method
 * takes as its first argument. GET methods put their arguments in the URL query string through
 * @Query, while the three @FormUrlEncoded POST methods send theirs as form body fields. Most
 * methods return an RxJava 1 Observable, so the request runs only when it is subscribed and needs
 * an Rx call adapter; login instead returns a Call. Every call except signIn, login,
 * createUserAccount and both resetPassword overloads carries client_id and session_id.
 */
package fr.garrarix.infrastructure.network.service.root;

import fr.garrarix.infrastructure.network.response.dto.create_token.CreateWeenTokenResponse;
import fr.garrarix.infrastructure.network.response.dto.generic.GenericWeenResponse;
import fr.garrarix.infrastructure.network.response.dto.graph.GraphResponse;
import fr.garrarix.infrastructure.network.response.dto.list_planning.ListPlanningResponse;
import fr.garrarix.infrastructure.network.response.dto.signin.SignInResponse;
import fr.garrarix.infrastructure.network.response.dto.tree.TreeResponse;
import fr.garrarix.infrastructure.network.response.dto.weather_internal.WeatherInternalResponse;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Query;

import rx.Observable;

public interface WeenApiService {

    /**
     * Sends the credentials and phone_IMEI as form fields in the POST body, so they stay out of
     * the URL; the parsed SignInResponse arrives through the Observable once subscribed.
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<SignInResponse> signIn(
            @Field("service_id") String service_id,
            @Field("client_name") String client_name,
            @Field("password") String password,
            @Field("phone_IMEI") String phone_IMEI);

    /**
     * Sends the same form fields as signIn but returns a Call, which can be run once with
     * execute() or enqueue(). Here password and phone_IMEI are int, so Retrofit writes them as
     * decimal text; for example, 1234 becomes password=1234.
     */
    @FormUrlEncoded
    @POST("index.php")
    Call<SignInResponse> login(
            @Field("service_id") String service_id,
            @Field("client_name") String client_name,
            @Field("password") int password,
            @Field("phone_IMEI") int phone_IMEI);

    /**
     * Sends nickname, model, device_type and os_type with the session. editPhoneName sends only
     * the nickname, and updatePhone sends model, app, os and device_type.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> addPhone(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("nickname") String nickname,
            @Query("model") String model,
            @Query("device_type") String device_type,
            @Query("os_type") String os_type);

    /**
     * Adds a slot to the planning given by planning_id. The values start, duration, freq, setpoint
     * and mode all travel as strings, so the caller chooses their text format.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> addPlanningSlot(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("planning_id") String planning_id,
            @Query("start") String start,
            @Query("duration") String duration,
            @Query("freq") String freq,
            @Query("setpoint") String setpoint,
            @Query("mode") String mode);

    /**
     * Sends a planning name for site_id; listPlanningsPerSite reads plannings back for a site_id.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> createSitePlanning(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("name") String name);

    @GET("index.php")
    Observable<GenericWeenResponse> createUserAccount(
            @Query("service_id") String service_id,
            @Query("nickname") String nickname,
            @Query("client_name") String client_name,
            @Query("password") String password);

    /**
     * All site settings, including numeric ones such as heating_area, latitude and longitude, are
     * typed String, so the caller decides how they are written. A null one is omitted from the
     * query.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> createWeenSite(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_name") String site_name,
            @Query("site_type") String site_type,
            @Query("heating_type") String heating_type,
            @Query("heating_area") String heating_area,
            @Query("heating_pilot") String heating_pilot,
            @Query("min_heating_temp") String min_heating_temp,
            @Query("zip_code") String zip_code,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude);

    /**
     * Unlike the other site calls, this one is parsed into CreateWeenTokenResponse rather than
     * GenericWeenResponse; level is passed through unchanged.
     */
    @GET("index.php")
    Observable<CreateWeenTokenResponse> createWeenSiteToken(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("level") String level);

    @GET("index.php")
    Observable<GenericWeenResponse> deleteConnector(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("connector_id") String connector_id);

    /**
     * Identifies a single slot by slot_id; deletePlanningSlots takes several ids in one string.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> deletePlanningSlot(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("slot_id") String slot_id);

    /**
     * All slot ids travel in one slot_ids String, so the caller joins several ids into that single
     * value before calling. Retrofit URL-encodes it as one query parameter.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> deletePlanningSlots(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("slot_ids") String slot_ids);

    @GET("index.php")
    Observable<GenericWeenResponse> deleteWeenSite(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id);

    @GET("index.php")
    Observable<GenericWeenResponse> editPhoneName(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("nickname") String nickname);

    /**
     * timestamp_start and timestamp_end are long and are written in decimal; for example, 1000 and
     * 2000 give timestamp_start=1000&timestamp_end=2000 in the query.
     */
    @GET("index.php")
    Observable<GraphResponse> getGraph(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("timestamp_start") long timestamp_start,
            @Query("timestamp_end") long timestamp_end);

    /**
     * Takes no site_id, so the TreeResponse is requested with the client and session identifiers
     * alone.
     */
    @GET("index.php")
    Observable<TreeResponse> getTreeInfo(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id);

    /**
     * Like getTreeInfo, it sends only service_id, client_id and session_id.
     */
    @GET("index.php")
    Observable<WeatherInternalResponse> getWeatherInternal(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id);

    /**
     * Sends a token string along with the session identifiers. Besides the four-argument
     * resetPassword, it is the only call with a token parameter.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> joinWeen(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("token") String token);

    @GET("index.php")
    Observable<ListPlanningResponse> listPlanningsPerSite(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id);

    /**
     * This resetPassword is overloaded by argument count. This two-argument form sends only
     * service_id and client_name, with no client_id or session.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> resetPassword(
            @Query("service_id") String service_id,
            @Query("client_name") String client_name);

    /**
     * This four-argument overload identifies the account by client_id plus a token instead of a
     * session_id, and sends the password in the query string.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> resetPassword(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("token") String token,
            @Query("password") String password);

    @GET("index.php")
    Observable<GenericWeenResponse> signOut(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id);

    @GET("index.php")
    Observable<GenericWeenResponse> updatePhone(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("model") String model,
            @Query("app") String app,
            @Query("os") String os,
            @Query("device_type") String device_type);

    /**
     * Sends all five slot values for one slot_id. To send only a setpoint,
     * updatePlanningSlotSetpoint takes slot_id and setpoint alone.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> updatePlanningSlot(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("slot_id") String slot_id,
            @Query("start") String start,
            @Query("duration") String duration,
            @Query("freq") String freq,
            @Query("setpoint") String setpoint,
            @Query("mode") String mode);

    @GET("index.php")
    Observable<GenericWeenResponse> updatePlanningSlotSetpoint(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("slot_id") String slot_id,
            @Query("setpoint") String setpoint);

    /**
     * Sends one setpoint with the joined slot_ids string. It is the multi-slot form of
     * updatePlanningSlotSetpoint's parameters.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> updatePlanningSlots(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("slot_ids") String slot_ids,
            @Query("setpoint") String setpoint);

    /**
     * Sends password and client_name together as URL query parameters, while updateUserPassword
     * carries its passwords as POST form fields.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> updateUserEmail(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("password") String password,
            @Query("client_name") String client_name);

    /**
     * One of the three form-encoded POSTs: password and new_password go in the request body, so
     * they do not appear in the URL.
     */
    @FormUrlEncoded
    @POST("index.php")
    Observable<GenericWeenResponse> updateUserPassword(
            @Field("service_id") String service_id,
            @Field("client_id") String client_id,
            @Field("session_id") String session_id,
            @Field("password") String password,
            @Field("new_password") String new_password);

    @GET("index.php")
    Observable<GenericWeenResponse> updateUserSubscribedNewsletter(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("newsletter") String newsletter);

    /**
     * Its parameters differ from createWeenSite's. It drops heating_pilot, latitude and longitude,
     * whose position counterpart is updateWeenSitePosition, and adds led_brightness,
     * temperature_offset and bang_threshold. Any null value is left out of the query.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> updateWeenSite(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("site_name") String site_name,
            @Query("site_type") String site_type,
            @Query("heating_type") String heating_type,
            @Query("heating_area") String heating_area,
            @Query("min_heating_temp") String min_heating_temp,
            @Query("zip_code") String zip_code,
            @Query("led_brightness") String led_brightness,
            @Query("temperature_offset") String temperature_offset,
            @Query("bang_threshold") String bang_threshold);

    /**
     * Each updateWeenSite* call from here on sends site_id plus one setting, or two for position,
     * so one value can change without resending the full site.
     */
    @GET("index.php")
    Observable<GenericWeenResponse> updateWeenSiteCommandMode(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("mode") String mode);

    @GET("index.php")
    Observable<GenericWeenResponse> updateWeenSiteHibernationTemperature(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("hibernation_temperature") String hibernation_temperature);

    @GET("index.php")
    Observable<GenericWeenResponse> updateWeenSitePosition(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("latitude") String latitude,
            @Query("longitude") String longitude);

    @GET("index.php")
    Observable<GenericWeenResponse> updateWeenSiteSSID(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("ssid") String ssid);

    @GET("index.php")
    Observable<GenericWeenResponse> updateWeenSiteSetpointTemperature(
            @Query("service_id") String service_id,
            @Query("client_id") String client_id,
            @Query("session_id") String session_id,
            @Query("site_id") String site_id,
            @Query("setpoint") String setpoint
    );

}
