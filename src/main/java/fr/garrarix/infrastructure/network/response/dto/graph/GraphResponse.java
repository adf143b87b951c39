/*
 * Gson model of a graph reply. It holds three integer ids from the usual keys and a GraphResult
 * parsed from the "result" object.
 */
package fr.garrarix.infrastructure.network.response.dto.graph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class GraphResponse {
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
     * Null when the reply has no "result" key, so callers should check before reading the series.
     */
    @SerializedName("result")
    @Expose
    private GraphResult result;

    public Integer getServiceId() {
        return serviceId;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public GraphResult getResult() {
        return result;
    }
}
