/*
 * Public-field container grouping the current phone's versions and messaging credentials, lists of
 * sites, phones and connectors, and client profile data. All lists start null.
 */
package fr.garrarix.domain.model;

import java.util.List;

public class WeenDataCollection {

    public String currentPhoneAppVersion;
    public String currentPhoneOsVersion;
    public String currentPhoneJabberId;
    public String currentPhoneJabberPassword;
    public List<WeenSiteItem> weenSiteItems;
    public List<WeenPhoneItem> phoneItems;
    public List<WeenConnectorItem> connectorItems;
    public String clientNickname;
    public boolean clientSubscribedNewsletter;

    public WeenDataCollection() {
    }
}
