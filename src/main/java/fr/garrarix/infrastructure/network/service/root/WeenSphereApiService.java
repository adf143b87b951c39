/*
 * Sends a GET to a URL supplied on each call through @Url; Retrofit resolves it against the base
 * URL, and an absolute URL replaces the base. The reply is parsed as SphereResponse.
 */
package fr.garrarix.infrastructure.network.service.root;

import fr.garrarix.infrastructure.network.response.SphereResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Observable;

public interface WeenSphereApiService {

    @GET
    Observable<SphereResponse> setupWeenSphere(@Url String url);

}
