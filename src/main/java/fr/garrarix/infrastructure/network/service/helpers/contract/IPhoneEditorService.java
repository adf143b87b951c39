/*
 * Declares operations on phone records: rename the current phone, update its fields with each
 * value paired with a flag choosing whether it is sent, and delete a phone for a site.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import fr.garrarix.domain.model.WeenSiteItem;

import rx.Observable;

public interface IPhoneEditorService {

    Observable<Boolean> editCurrentPhoneName(String name);

    Observable<Boolean> updateCurrentPhone(String model, boolean updateModel, String appVersion, boolean updateAppVersion, String osVersion, boolean updateOsVersion, int deviceType, boolean updateDeviceType);

    Observable<String> deletePhone(String phoneId, WeenSiteItem weenSiteItem);
}
