/*
 * Gson target for one entry of a tree result's phones list; fields bind by serialized name and
 * getters return them unchanged.
 */
package fr.garrarix.infrastructure.network.response.dto.tree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Phone result object
 */
public class Phone {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    /**
     * Key matching is case-sensitive, so the JSON must use upper-case IMEI.
     */
    @SerializedName("IMEI")
    @Expose
    private String iMEI;
    @SerializedName("jabber_id")
    @Expose
    private String jabberId;
    @SerializedName("jabber_password")
    @Expose
    private String jabberPassword;
    @SerializedName("model")
    @Expose
    private String model;
    /**
     * Primitive int: an absent or null key leaves 0, so a zero type cannot be told apart from a
     * missing one.
     */
    @SerializedName("type")
    @Expose
    private int type;

    public String getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getIMEI() {
        return iMEI;
    }

    public String getJabberId() {
        return jabberId;
    }

    public String getJabberPassword() {
        return jabberPassword;
    }

    public String getModel() {
        return model;
    }

    public int getType() {
        return type;
    }
}
