/*
 * Declares one Observable call configuring a WeenSphere over Wi-Fi from an SSID, password, client
 * id and session id.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import rx.Observable;

public interface IWeenSphereSetter {

    Observable<Boolean> configureWeenSphereOverWifi(String ssid, String wifiPassword, String clientId, String sessionId);
}
