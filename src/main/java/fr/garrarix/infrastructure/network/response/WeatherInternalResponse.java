/*
 * Gson shape of a list of per-device readings: setpoints, internal temperature and humidity each
 * with a validity flag, voltage state, the active planning slot and an attached weather block.
 */
package fr.garrarix.infrastructure.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class WeatherInternalResponse extends BaseResponse
{
    public List<Result> result;

    public static class Result
    {
        public String id;

        public float setpoint;

        @SerializedName("bang_threshold")
        public float bangThreshold;

        @SerializedName("internal_temperature")
        public float inTemperature;

        /**
         * A missing validity key leaves the flag false, the same as an explicit invalid value.
         */
        @SerializedName("internal_temperature_valid")
        public boolean inTemperatureValid;

        @SerializedName("internal_rh")
        public int inRh;

        @SerializedName("internal_rh_valid")
        public boolean inRhValid;

        /**
         * Read from force_cmd_temperature, though named mode.
         */
        @SerializedName("force_cmd_temperature")
        public int mode;

        @SerializedName("voltage_status")
        public int voltageStatus;

        @SerializedName("voltage_percent")
        public int voltagePercent;

        @SerializedName("planning_slot_id")
        public String planningSlotId;
        
        @SerializedName("planning_setpoint")
        public float planningSetpoint;
        
        @SerializedName("meteo")
        public Weather weather;
    }
    
    /**
     * All three weather values are kept as strings.
     */
    public static class Weather
    {
        public String temperature;

        public String humidity;

        @SerializedName("weather")
        public String description;
    }
}
