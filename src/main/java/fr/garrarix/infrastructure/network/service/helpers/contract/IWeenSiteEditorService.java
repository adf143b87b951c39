/*
 * Declares Observable-based changes to a site: set the setpoint or hibernation temperature as
 * floats and the command mode as an int, create, update or delete the site, and update its
 * coordinates or SSID. Create and update emit a String, the others a Boolean.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import fr.garrarix.domain.model.WeenSiteItem;

import rx.Observable;

public interface IWeenSiteEditorService {

    Observable<Boolean> setSetpointTemperature(WeenSiteItem weenSiteItem, float setPointTemperature);

    Observable<Boolean> setHibernationTemperature(WeenSiteItem weenSiteItem, float hibernationTemperature);

    Observable<Boolean> setCommandMode(WeenSiteItem weenSiteItem, int mode);

    Observable<String> create(WeenSiteItem weenSiteItem);

    Observable<String> update(WeenSiteItem weenSiteItem);

    Observable<Boolean> delete(WeenSiteItem weenSiteItem);

    Observable<Boolean> updateSitePosition(WeenSiteItem weenSiteItem, double latitude, double longitude);

    Observable<Boolean> updateSSID(WeenSiteItem weenSiteItem, String ssid);
}
