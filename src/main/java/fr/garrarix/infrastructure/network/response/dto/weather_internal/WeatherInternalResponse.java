/*
 * Envelope Gson builds from a weather_internal reply: boxed Integer ids, which are null when
 * absent, and a list of Result entries.
 */
package fr.garrarix.infrastructure.network.response.dto.weather_internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class WeatherInternalResponse {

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
     * Starts empty through the field initializer, so an absent key yields an empty list, while an
     * explicit JSON null sets null.
     */
    @SerializedName("result")
    @Expose
    private List<Result> result = new ArrayList<>();

    public Integer getServiceId() {
        return serviceId;
    }

    public Integer getMessageId() {
        return messageId;
    }

    public Integer getObjectId() {
        return objectId;
    }

    public List<Result> getResult() {
        return result;
    }
}
