/*
 * Declares token supply, a freshness check, and a refresh taking a message id.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import rx.Observable;

public interface ITokenProviderService {

    void refreshToken(int messageId);

    Observable<String> provideToken();

    Observable<Boolean> isUpToDate();
}
