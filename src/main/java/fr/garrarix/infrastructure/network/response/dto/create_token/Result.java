/*
 * Nested result of the token-creation reply, holding the string read from the "token" key.
 */
package fr.garrarix.infrastructure.network.response.dto.create_token;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class Result {

    @SerializedName("token")
    @Expose
    private String token;

    public String getToken() {
        return token;
    }
}
