/*
 * Fetches a SphereResponse from a caller-supplied URL, which @Url uses instead of the base URL.
 */
package fr.garrarix.infrastructure.network.service.root;

import fr.garrarix.infrastructure.network.response.SphereResponse;

import retrofit2.http.GET;
import retrofit2.http.Url;

import rx.Single;

public interface WeenSphereApi {
    @GET
    Single<SphereResponse> setup(@Url String url);
}
