/*
 * Gson model of a planning-list reply. It holds three integer ids and a list of results, each
 * parsed into PlanningResponse.Result.
 */
package fr.garrarix.infrastructure.network.response.dto.list_planning;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import fr.garrarix.infrastructure.network.response.PlanningResponse;

import java.util.List;

public class ListPlanningResponse {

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
     * The element type is shared with PlanningResponse, so each entry parses with the same fields
     * as a single planning reply. The field is null when the key is missing.
     */
    @SerializedName("result")
    @Expose
    private List<PlanningResponse.Result> result = null;

    public Integer getServiceId() {
        return serviceId;
    }


    public Integer getMessageId() {
        return messageId;
    }

    /**
     * messageId is the only field with a setter, so it can be overwritten after parsing.
     */
    public void setMessageId(Integer messageId) {
        this.messageId = messageId;
    }

    public Integer getObjectId() {
        return objectId;
    }


    public List<PlanningResponse.Result> getResult() {
        return result;
    }

}
