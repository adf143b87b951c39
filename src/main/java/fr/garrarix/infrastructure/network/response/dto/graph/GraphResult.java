/*
 * Gson model of graph data: a float from "eco_percent" plus two series, each element parsed into
 * Temperature or Heating.
 */
package fr.garrarix.infrastructure.network.response.dto.graph;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class GraphResult {

    @SerializedName("eco_percent")
    @Expose
    private Float ecoPercent;
    @SerializedName("temperature")
    @Expose
    private List<Temperature> temperature = new ArrayList<Temperature>();
    @SerializedName("heating")
    @Expose
    private List<Heating> heating = new ArrayList<Heating>();

    public Float getEcoPercent() {
        return ecoPercent;
    }

    public List<Temperature> getTemperature() {
        return temperature;
    }

    public List<Heating> getHeating() {
        return heating;
    }

}
