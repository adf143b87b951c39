package fr.garrarix.infrastructure.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class ChartsResponse extends BaseResponse
{
    /**
     * Null when the JSON has no "result" key.
     */
    public Result result;

    public static class Result
    {
        @SerializedName("eco_co2")
        public float ecoCO2;

        @SerializedName("heating_euro")
        public float heatingEuro;

        @SerializedName("eco_euro")
        public float ecoEuro;

        @SerializedName("setpoint_ref")
        public float refSetpoint;

        /**
         * Stays null, not empty, when the key is absent, since Gson sets only fields present in
         * the JSON.
         */
        public List<Temperature> temperature;

        public List<Heating> heating;
    }

    // Field names are the JSON keys read by Gson.
    public static class Temperature
    {
        /**
         * Primitive fields read 0 when their keys are missing, so absent and zero look the same.
         */
        public long t;

        public float e;

        public float c;

        public float i;

        public float s;
    }

    // Field names are the JSON keys read by Gson.
    public static class Heating
    {
        public long t;

        public int h;
    }
}
