/*
 * Gson target for one connector entry of a tree result: each JSON key binds to a String field by
 * its serialized name, and a getter returns it unparsed.
 */
package fr.garrarix.infrastructure.network.response.dto.tree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Connector object
 */
public class Connector {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("phone_id")
    @Expose
    private String phoneId;
    @SerializedName("site_id")
    @Expose
    private String siteId;
    @SerializedName("level")
    @Expose
    private String level;
    /**
     * The field name differs from the JSON key, so only the annotation value drives the mapping.
     */
    @SerializedName("ween_last_seen")
    @Expose
    private String lastSeenTimestamp;

    public String getId() {
        return id;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public String getSiteId() {
        return siteId;
    }

    public String getLevel() {
        return level;
    }

    public String getLastSeenTimestamp() {
        return lastSeenTimestamp;
    }
}
