/*
 * Gson target for the meteo object inside a weather_internal result; every field is a String
 * returned unchanged, so numeric readings arrive as text and need parsing by the caller.
 */
package fr.garrarix.infrastructure.network.response.dto.weather_internal;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Weather {

    @SerializedName("humidity")
    @Expose
    private String humidity;
    @SerializedName("pressure")
    @Expose
    private String pressure;
    @SerializedName("wind_speed")
    @Expose
    private String windSpeed;
    @SerializedName("wind_direction")
    @Expose
    private String windDirection;
    @SerializedName("sunshine_intensity")
    @Expose
    private String sunshineIntensity;
    /**
     * Gson's String adapter accepts JSON numbers and booleans too, so a value of 12.5 is stored as
     * "12.5".
     */
    @SerializedName("temperature")
    @Expose
    private String temperature;
    /**
     * Text as received, or null when the key is absent.
     */
    @SerializedName("weather")
    @Expose
    private String weather;

    public String getHumidity() {
        return humidity;
    }

    public String getPressure() {
        return pressure;
    }

    public String getWindSpeed() {
        return windSpeed;
    }

    public String getWindDirection() {
        return windDirection;
    }

    public String getSunshineIntensity() {
        return sunshineIntensity;
    }

    public String getTemperature() {
        return temperature;
    }

    public String getWeather() {
        return weather;
    }
}
