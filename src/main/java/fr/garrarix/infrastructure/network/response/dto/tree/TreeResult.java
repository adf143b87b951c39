/*
 * Gson target for the result object of a tree reply, gathering account fields with lists of Ween,
 * Connector and Phone entries and one CurrentPhone object.
 */
package fr.garrarix.infrastructure.network.response.dto.tree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TreeResult {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    @SerializedName("nickname")
    @Expose
    private String nickname;
    /**
     * Primitive, so a missing key reads as 0.
     */
    @SerializedName("newsletter")
    @Expose
    private int newsletter;
    /**
     * The implicit no-arg constructor runs this initializer, so an absent key leaves an empty
     * list, while an explicit JSON null sets null.
     */
    @SerializedName("weens")
    @Expose
    private List<Ween> weens = new ArrayList<>();
    @SerializedName("connectors")
    @Expose
    private List<Connector> connectors = new ArrayList<>();
    @SerializedName("phones")
    @Expose
    private List<Phone> phones = new ArrayList<>();
    @SerializedName("current_phone")
    @Expose
    private CurrentPhone currentPhone;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getNickname() {
        return nickname;
    }

    public int getNewsletter() {
        return newsletter;
    }

    /**
     * Returns the internal list itself, so changes made by a caller alter this object.
     */
    public List<Ween> getWeens() {
        return weens;
    }

    public List<Connector> getConnectors() {
        return connectors;
    }

    public List<Phone> getPhones() {
        return phones;
    }

    public CurrentPhone getCurrentPhone() {
        return currentPhone;
    }
}
