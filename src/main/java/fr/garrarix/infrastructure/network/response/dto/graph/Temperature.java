/*
 * Gson model of one temperature point: a Long from key "t" and four Float values from keys "i",
 * "e", "c" and "s".
 */
package fr.garrarix.infrastructure.network.response.dto.graph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Temperature {
    @SerializedName("t")
    @Expose
    private Long t;
    @SerializedName("i")
    @Expose
    private Float i;
    /**
     * Each Float is boxed, so a key missing from the JSON leaves null rather than zero.
     */
    @SerializedName("e")
    @Expose
    private Float e;
    @SerializedName("c")
    @Expose
    private Float c;
    @SerializedName("s")
    @Expose
    private Float s;

    public Long getT() {
        return t;
    }

    public Float getI() {
        return i;
    }

    public Float getE() {
        return e;
    }

    public Float getC() {
        return c;
    }

    public Float getS() {
        return s;
    }

}
