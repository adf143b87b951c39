/*
 * Extends Smartphone with the Jabber credentials taken from the same tree response entry. App and
 * OS versions are not in that response, so they stay null until the setters are called.
 */
package fr.garrarix.domain.model;

import fr.garrarix.infrastructure.network.response.TreeResponse;

public class CurrentSmartphone extends Smartphone
{
    private final String mJabberId;
    private final String mJabberPassword;
    private String mAppVersion;
    private String mOsVersion;

    public String getJabberId() { return mJabberId; }
    public String getJabberPassword() { return mJabberPassword; }
    public String getAppVersion() { return mAppVersion; }
    public void setAppVersion(String appVersion) { mAppVersion = appVersion; }
    public String getOsVersion() { return mOsVersion; }
    public void setOsVersion(String osVersion) { mOsVersion = osVersion; }

    public CurrentSmartphone(TreeResponse.Smartphone smartphone)
    {
        super(smartphone);
        mJabberId = smartphone.jabberId;
        mJabberPassword = smartphone.jabberPassword;
    }
}
