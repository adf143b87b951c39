/*
 * Holds the session and phone ids of a sign-in, read by Gson from "session_id" and "phone_id" or
 * built directly with the two-argument constructor.
 */
package fr.garrarix.infrastructure.network.response.dto.signin;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class SignInResult {

    /**
     * Gson uses this constructor when parsing, then sets the fields reflectively.
     */
    public SignInResult() {
    }

    /**
     * Lets code build a result from known ids without parsing JSON.
     */
    public SignInResult(String sessionId, String phoneId) {
        this.sessionId = sessionId;
        this.phoneId = phoneId;
    }

    @SerializedName("session_id")
    @Expose
    private String sessionId;
    @SerializedName("phone_id")
    @Expose
    private String phoneId;


    public String getSessionId() {
        return sessionId;
    }

    public void setSessionId(String sessionId) {
        this.sessionId = sessionId;
    }

    public String getPhoneId() {
        return phoneId;
    }

    public void setPhoneId(String phoneId) {
        this.phoneId = phoneId;
    }
}
