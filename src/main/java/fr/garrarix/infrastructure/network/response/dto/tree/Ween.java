/*
 * Gson target for one entry of a tree result's weens list, mapping each JSON key to a field by
 * serialized name; getters return values unchanged. Most values, including temperatures and
 * coordinates, are kept as Strings, so any arithmetic needs parsing by the caller. Gson's String
 * adapter also accepts JSON numbers, so a value of 19 is stored as "19".
 */
package fr.garrarix.infrastructure.network.response.dto.tree;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Ween object result
 */
public class Ween {

    @SerializedName("id")
    @Expose
    private String id;
    @SerializedName("name")
    @Expose
    private String name;
    /**
     * Level is text here, as it is in Connector, so the two can be compared without conversion.
     */
    @SerializedName("level")
    @Expose
    private String level;
    @SerializedName("heating_type")
    @Expose
    private String heatingType;
    @SerializedName("heating_pilot")
    @Expose
    private String heatingPilot;
    @SerializedName("site_type")
    @Expose
    private String siteType;
    @SerializedName("heating_area")
    @Expose
    private String heatingArea;
    @SerializedName("min_heating_temp")
    @Expose
    private String minHeatingTemp;
    @SerializedName("hibernation_temperature")
    @Expose
    private String hibernationTemperature;
    @SerializedName("zip_code")
    @Expose
    private String zipCode;
    @SerializedName("ssid")
    @Expose
    private String ssid;
    /**
     * Latitude, longitude and altitude are Strings, so a caller parsing them must handle null when
     * a key is absent.
     */
    @SerializedName("latitude")
    @Expose
    private String latitude;
    @SerializedName("longitude")
    @Expose
    private String longitude;
    @SerializedName("altitude")
    @Expose
    private String altitude;
    @SerializedName("product_id")
    @Expose
    private String productId;
    /**
     * Primitive float, unlike the text temperatures above: a missing key leaves 0.0, which reads
     * the same as a real zero offset.
     */
    @SerializedName("temperature_offset")
    @Expose
    private float temperatureOffset;
    /**
     * Primitive int, so an absent key and 0 look alike.
     */
    @SerializedName("led_brightness")
    @Expose
    private int ledBrightness;
    @SerializedName("jabber_id")
    @Expose
    private String jabberId;

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLevel() {
        return level;
    }

    public String getHeatingType() {
        return heatingType;
    }

    public String getHeatingPilot() {
        return heatingPilot;
    }

    public String getSiteType() {
        return siteType;
    }

    public String getHeatingArea() {
        return heatingArea;
    }

    public String getMinHeatingTemp() {
        return minHeatingTemp;
    }

    public String getHibernationTemperature() {
        return hibernationTemperature;
    }

    public String getZipCode() {
        return zipCode;
    }

    public String getSsid() {
        return ssid;
    }

    public String getLatitude() {
        return latitude;
    }

    public String getLongitude() {
        return longitude;
    }

    public String getAltitude() {
        return altitude;
    }

    public String getProductId() {
        return productId;
    }

    public float getTemperatureOffset() {
        return temperatureOffset;
    }

    public int getLedBrightness() {
        return ledBrightness;
    }

    public String getJabberId() {
        return jabberId;
    }
}
