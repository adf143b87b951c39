/*
 * Fetches chart data for a site between two timestamps through AuthManager, which supplies the
 * session and retries once after a session error. A successful result is wrapped in a Charts
 * object carrying the requested range.
 */
package fr.garrarix.infrastructure.network.service;

import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.Site;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.infrastructure.network.service.root.WeenApi;

import javax.inject.Inject;

import rx.Single;

public class ChartsProvider {

    private final AuthManager mAuthManager;
    private final WeenApi mWeenApi;

    @Inject
    public ChartsProvider(AuthManager authManager,
                          WeenApi weenApi) {
        mAuthManager = authManager;
        mWeenApi = weenApi;
    }

    private WeenErrorException getGraphException(int errorCode) {
        return new WeenErrorException(errorCode);
    }

    public Single<Charts> getCharts(Site site, long start, long stop) {

        return mAuthManager
            .call((clientId, sessionId) -> mWeenApi.getCharts(
                51, clientId, sessionId, site.getId(), start, stop
            ))
            .flatMap(c -> {
                // Session errors never get here because AuthManager has already turned them into
                // errors; any other non-zero code fails with that raw code.
                if (c.errorCode != 0) {
                    return Single.error(getGraphException(c.errorCode));
                } else {
                    // The range comes from the method arguments, not from the response.
                    Charts charts = new Charts(start, stop);
                    charts.setCharts(c.result);
                    return Single.just(charts);
                }
            });

    }


}
