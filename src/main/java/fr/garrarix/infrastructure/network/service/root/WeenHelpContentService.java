/*
 * Fetches a help page as raw text from {lang}/{page}.html, filling in both path segments; the
 * Retrofit instance needs a converter that yields String.
 */
package fr.garrarix.infrastructure.network.service.root;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface WeenHelpContentService {

    @GET("{lang}/{page}.html")
    Observable<String> getPage(@Path("page") String page, @Path("lang") String lang);

}
