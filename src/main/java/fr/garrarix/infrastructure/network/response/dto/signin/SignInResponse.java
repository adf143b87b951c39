/*
 * Gson model of a sign-in reply: integer service and message ids, a string object id, and a
 * SignInResult parsed from "result".
 */
package fr.garrarix.infrastructure.network.response.dto.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInResponse {

    @SerializedName("service_id")
    @Expose
    private Integer serviceId;
    @SerializedName("message_id")
    @Expose
    private Integer messageId;
    @SerializedName("object_id")
    @Expose
    private String objectId;
    /**
     * Null when the "result" key is missing, so session and phone ids must be read through a null
     * check.
     */
    @SerializedName("result")
    @Expose
    private SignInResult result;

    public Integer getServiceId() {
        return serviceId;
    }


    public Integer getMessageId() {
        return messageId;
    }


    public String getObjectId() {
        return objectId;
    }


    public SignInResult getResult() {
        return result;
    }
}
