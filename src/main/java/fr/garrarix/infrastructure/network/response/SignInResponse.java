/*
 * Gson shape of a sign-in response: the session id, and the phone id stored under the name
 * smartphoneId.
 */
package fr.garrarix.infrastructure.network.response;

import com.google.gson.annotations.SerializedName;

public class SignInResponse extends BaseResponse
{
    public Result result;

    public static class Result
    {
        @SerializedName("session_id")
        public String sessionId;

        @SerializedName("phone_id")
        public String smartphoneId;
    }
}
