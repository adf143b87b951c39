/*
 * Gson target for the current_phone object of a tree result, holding two text values that the
 * getters return as received, or null when a key is absent.
 */
package fr.garrarix.infrastructure.network.response.dto.tree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * CurrentPhone object result
 */
public class CurrentPhone {

    @SerializedName("app")
    @Expose
    private String appVersion;
    @SerializedName("os")
    @Expose
    private String osVersion;

    public String getAppVersion() {
        return appVersion;
    }

    public String getOsVersion() {
        return osVersion;
    }
}
