/*
 * Declares two Observable operations: loading the whole data collection, and a Boolean attachment
 * check for one site.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import fr.garrarix.domain.model.WeenDataCollection;
import fr.garrarix.domain.model.WeenSiteItem;

import rx.Observable;

public interface IWeenDataCollectorService {

    Observable<WeenDataCollection> getWeenDataCollection();

    Observable<Boolean> checkWeenAttached(WeenSiteItem weenSiteItem);
}
