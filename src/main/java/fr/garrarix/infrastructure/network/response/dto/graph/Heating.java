/*
 * Gson model of one heating point, read from keys "t" and "h", plus a historyPeriod set only
 * through its setter.
 */
package fr.garrarix.infrastructure.network.response.dto.graph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Heating {

    @SerializedName("t")
    @Expose
    private Long t;

    /**
     * Has no Expose or SerializedName, so a Gson limited to exposed fields neither reads nor
     * writes it. Only setHistoryPeriod fills it.
     */
    private Integer historyPeriod;

    @SerializedName("h")
    @Expose
    private Integer h;

    public Integer getHistoryPeriod() {
        return historyPeriod;
    }

    public void setHistoryPeriod(Integer historyPeriod) {
        this.historyPeriod = historyPeriod;
    }

    public Long getT() {
        return t;
    }

    /**
     * Setters let t and h be changed after parsing.
     */
    public void setT(Long t) {
        this.t = t;
    }

    public Integer getH() {
        return h;
    }

    public void setH(Integer h) {
        this.h = h;
    }

}
