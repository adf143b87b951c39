/*
 * Declares generating a named String token for a site and joining with a token String.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import fr.garrarix.domain.model.WeenSiteItem;

import rx.Observable;

public interface IWeenTokenEditorService {

    Observable<String> generate(WeenSiteItem weenSiteItem, String weenTokenName);

    Observable<Boolean> join(String token);
}
