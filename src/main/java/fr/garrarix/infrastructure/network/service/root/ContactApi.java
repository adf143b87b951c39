/*
 * Posts a ContactData body as JSON to mailer.php, and the Completable reports only success or
 * failure, ignoring any reply body.
 */
package fr.garrarix.infrastructure.network.service.root;

import retrofit2.http.Body;
import retrofit2.http.Headers;
import retrofit2.http.POST;

import rx.Completable;

/**
 * Contact Retrofit Service interface
 */
public interface ContactApi {

    @POST("mailer.php")
    @Headers("Content-Type: application/json")
    Completable send(@Body ContactData contactData);
}
