/*
 * Gson target for one element of the weather_internal reply's result list. Every value uses a
 * wrapper type, so a missing key reads as null rather than 0 or false. Three readings come with a
 * Boolean validity flag held in a separate field, and the nested Weather object sits under meteo.
 */
package fr.garrarix.infrastructure.network.response.dto.weather_internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * WeatherInternal result
 */
public class Result {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("setpoint")
    @Expose
    private Float setpoint;
    @SerializedName("planning_slot_id")
    @Expose
    private String planningSlotId;
    @SerializedName("planning_setpoint")
    @Expose
    private Float planningSetpoint;
    /**
     * Boolean wrapper: using the getter directly in a condition unboxes it and throws
     * NullPointerException when the key was absent.
     */
    @SerializedName("setpoint_valid")
    @Expose
    private Boolean setpointValid;
    /**
     * Paired with internalTemperatureValid; the two are read independently, so a value can arrive
     * with a false or null flag.
     */
    @SerializedName("internal_temperature")
    @Expose
    private Float internalTemperature;
    @SerializedName("internal_temperature_valid")
    @Expose
    private Boolean internalTemperatureValid;
    /**
     * Integer rather than Float, so a fractional JSON value such as 45.5 fails to parse.
     */
    @SerializedName("internal_rh")
    @Expose
    private Integer internalRh;
    @SerializedName("internal_rh_valid")
    @Expose
    private Boolean internalRhValid;
    @SerializedName("voltage_status")
    @Expose
    private Integer voltageStatus;
    @SerializedName("force_cmd_temperature")
    @Expose
    private Integer forceCmdTemperature;
    @SerializedName("bang_threshold")
    @Expose
    private Float bangThreshold;
    /**
     * Null when meteo is absent, so callers reach Weather fields only after a null check.
     */
    @SerializedName("meteo")
    @Expose
    private Weather meteo;

    public String getId() {
        return id;
    }

    public Float getSetpoint() {
        return setpoint;
    }

    public String getPlanningSlotId() {
        return planningSlotId;
    }

    public Float getPlanningSetpoint() {
        return planningSetpoint;
    }

    public Boolean getSetpointValid() {
        return setpointValid;
    }

    public Float getInternalTemperature() {
        return internalTemperature;
    }

    public Boolean getInternalTemperatureValid() {
        return internalTemperatureValid;
    }

    public Integer getInternalRh() {
        return internalRh;
    }

    public Boolean getInternalRhValid() {
        return internalRhValid;
    }

    public Integer getVoltageStatus() {
        return voltageStatus;
    }

    public Integer getForceCmdTemperature() {
        return forceCmdTemperature;
    }

    public Float getBangThreshold() {
        return bangThreshold;
    }

    public Weather getMeteo() {
        return meteo;
    }
}
