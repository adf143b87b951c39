/*
 * Fields shared by the Gson response classes that extend it.
 */
package fr.garrarix.infrastructure.network.response;

import com.google.gson.annotations.SerializedName;

public class BaseResponse
{
    public static final int NO_ERROR_CODE = 0;

    /**
     * A response without message_id leaves errorCode at Java's default 0, equal to NO_ERROR_CODE.
     */
    @SerializedName("message_id")
    public int errorCode;

    @SerializedName("object_id")
    public String objectId;

}
