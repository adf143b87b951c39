/*
 * Gson model of a token-creation reply. It holds three integer ids and a nested Result, each read
 * from the JSON key named in SerializedName. Expose keeps every field visible to a Gson that only
 * handles exposed fields.
 */
package fr.garrarix.infrastructure.network.response.dto.create_token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class CreateWeenTokenResponse {

    @SerializedName("service_id")
    @Expose
    private Integer serviceId;
    @SerializedName("message_id")
    @Expose
    private Integer messageId;
    @SerializedName("object_id")
    @Expose
    private Integer objectId;
    /**
     * Stays null when the reply has no "result" key.
     */
    @SerializedName("result")
    @Expose
    private Result result;

    public Integer getServiceId() {
        return serviceId;
    }


    public Integer getMessageId() {
        return messageId;
    }


    public Integer getObjectId() {
        return objectId;
    }


    public Result getResult() {
        return result;
    }
}
