/*
 * Envelope Gson builds from a tree reply: three boxed Integer ids, which are null when absent, and
 * a single nested TreeResult carrying the account data.
 */
package fr.garrarix.infrastructure.network.response.dto.tree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TreeResponse {

    @SerializedName("message_id")
    @Expose
    private Integer messageId;
    @SerializedName("object_id")
    @Expose
    private Integer objectId;
    @SerializedName("service_id")
    @Expose
    private Integer serviceId;
    /**
     * This is one object, unlike the weather_internal reply, whose result is a list.
     */
    @SerializedName("result")
    @Expose
    private TreeResult result;

    public Integer getServiceId() {
        return serviceId;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public TreeResult getResult() {
        return result;
    }
}
