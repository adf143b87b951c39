/*
 * Declares the contract for the per-device store of the signed-in account. It covers the user's
 * identity, session, credentials, current phone and its Jabber id and password, the cached phone
 * and connector lists, and the welcome and geotracking flags that record whether those screens
 * were passed.
 */
package fr.garrarix.infrastructure.persistence.service;

import fr.garrarix.domain.model.WeenConnectorItem;
import fr.garrarix.domain.model.WeenPhoneItem;

import java.util.List;

public interface IUserAccountPreferencesCacheHelperService {

    boolean isUserSignedIn();

    void saveUserId(String userId);

    String getUserId();

    void saveUserEmail(String userEmail);

    String getUserEmail();

    void saveUserSubscribedNewsletter(boolean subscribed);

    boolean userSubscribedNewsletter();

    void saveSession(String sessionId);

    String getSessionId();

    void clearSession();

    long getTimestampSessionId();

    void saveCurrentPhoneId(String phoneServerId);

    String getCurrentPhoneId();

    void saveUserName(String userNameFirstAndLast);

    String getUserName();

    void saveUserPassword(String userPassword);

    String getUserPassword();

    /**
     * Passing false does more than flip a flag: the implementation wipes the whole preference file
     * except the welcome flag.
     */
    void turnUserSignedInOrSignedOut(boolean isUserSignedIn);

    void saveCurrentPhoneJabberId(String jabberId, String jabberPassword);

    String getCurrentPhoneJabberId();

    String getCurrentPhoneJabberPassword();

    void savePhones(List<WeenPhoneItem> weenPhones);

    List<WeenPhoneItem> getPhones();

    void saveConnectors(List<WeenConnectorItem> weenConnectors);

    List<WeenConnectorItem> getConnectors();

    void deleteConnector(String id);

    String getConnectorId(String currentPhoneId, String weenSiteId);

    WeenPhoneItem getCurrentPhone();

    /**
     * The implementation takes no argument; it rereads the stored phone list and writes it back.
     */
    void saveCurrentPhone();

    boolean isWelcomePassed();

    void saveWelcomePassed();

    boolean isGeoTrackingWarningPassed();

    void saveGeoTrackingWarningPassed();
}
