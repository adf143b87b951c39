/*
 * Gson model of a reply whose result is left untyped. The ids come from the same keys as the other
 * replies, and the result is a raw list.
 */
package fr.garrarix.infrastructure.network.response.dto.generic;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class GenericWeenResponse {

    @SerializedName("service_id")
    @Expose
    private Integer serviceId;
    @SerializedName("message_id")
    @Expose
    private Integer messageId;
    /**
     * Typed as String here, so a JSON string object id parses without conversion.
     */
    @SerializedName("object_id")
    @Expose
    private String objectId;
    /**
     * Elements are untyped, so Gson fills them with maps, lists, strings, doubles or booleans. The
     * field stays null when the key is missing.
     */
    @SerializedName("result")
    @Expose
    private List<Object> result = null;

    public Integer getServiceId() {
        return serviceId;
    }


    public Integer getMessageId() {
        return messageId;
    }


    public String getObjectId() {
        return objectId;
    }


    public List<Object> getResult() {
        return result;
    }

}
