/*
 * Gson shape of the account tree: account details, the current smartphone's OS and app versions,
 * and lists of Weens, connectors and smartphones. Names in @SerializedName are the JSON keys where
 * they differ from the field names; the other fields use their own name as the key.
 */
package fr.garrarix.infrastructure.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class TreeResponse extends BaseResponse
{
    public Result result;

    public static class Result
    {
        public String id;

        public String name;

        public int newsletter;

        public String nickname;

        @SerializedName("current_phone")
        public CurrentSmartphone currentSmartphone;

        /**
         * Initialised to empty lists, so when the key is missing from the JSON the list stays
         * empty instead of null; Gson creates Result through its no-argument constructor, which
         * runs these initialisers.
         */
        public final List<Ween> weens = new ArrayList<>();

        public final List<Connector> connectors = new ArrayList<>();

        @SerializedName("phones")
        public final List<Smartphone> smartphones = new ArrayList<>();
    }

    public static class CurrentSmartphone
    {
        @SerializedName("os")
        public String osVersion;

        @SerializedName("app")
        public String appVersion;
    }

    public static class Ween
    {
        public String id;

        public String name;

        public String ssid;

        @SerializedName("site_type")
        public String siteType;

        @SerializedName("heating_area")
        public String heatingArea;

        /**
         * Primitive fields such as this float and the int fields below read as 0 when their key is
         * absent, while the String fields read as null.
         */
        @SerializedName("temperature_offset")
        public float temperatureOffset;

        public String latitude;

        public String longitude;

        @SerializedName("heating_type")
        public String heatingType;

        @SerializedName("jabber_id")
        public String jabberId;

        @SerializedName("led_brightness")
        public int ledBrightness;

        @SerializedName("window_detect")
        public int windowDetection;

        @SerializedName("min_heating_temp")
        public String minHeatingTemp;

        @SerializedName("hibernation_temperature")
        public String hibernationTemperature;

        public int anticipation;

        @SerializedName("coeff_g")
        public float coeffG;

        @SerializedName("fw_version")
        public String fwVersion;

        @SerializedName("product_id")
        public String productId;
    }

    public static class Connector
    {
        public String id;

        public String level;

        @SerializedName("phone_id")
        public String phoneId;

        @SerializedName("site_id")
        public String siteId;

        /**
         * Kept as the raw string from ween_last_seen; no parsing happens here.
         */
        @SerializedName("ween_last_seen")
        public String lastSeenTimestamp;
    }

    public static class Smartphone
    {
        public String id;

        @SerializedName("jabber_id")
        public String jabberId;

        @SerializedName("jabber_password")
        public String jabberPassword;

        public String model;

        public int type;

        public String IMEI;

        @SerializedName("eco_data")
        public int ecoData;

        public String nickname;
    }

}
