/*
 * Gson model holding the list of strings from the "map" key. The list is null when the key is
 * missing.
 */
package fr.garrarix.infrastructure.network.response.dto.help_map;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class HelpMapResponse {

    @SerializedName("map")
    @Expose
    private List<String> map = null;


    public List<String> getMap() {
        return map;
    }
}
