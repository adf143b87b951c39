/*
 * Loads the help map JSON for an activity from map/android/{activity}.json and parses it into a
 * HelpMapResponse delivered through the Observable.
 */
package fr.garrarix.infrastructure.network.service.root;

import fr.garrarix.infrastructure.network.response.dto.help_map.HelpMapResponse;

import retrofit2.http.GET;
import retrofit2.http.Path;

import rx.Observable;

public interface WeenHelpMapService {

    @GET("map/android/{activity}.json")
    Observable<HelpMapResponse> getMap(@Path("activity") String activity);

}
