/*
 * Gson shape of a response listing plannings, each with its current slot id and a list of slots.
 */
package fr.garrarix.infrastructure.network.response;

import com.google.gson.annotations.SerializedName;

import java.util.List;

public class PlanningResponse extends BaseResponse
{
    public List<Result> result;

    public static class Result
    {
        public String id;

        public String name;

        @SerializedName("current_slot_id")
        public String currentSlotId;

        @SerializedName("slots")
        public List<Slot> slots;
    }

    public static class Slot
    {
        public String id;

        public String date;

        public String mode;

        public String start;

        /**
         * Boxed Integer and Float stay null when the key is absent, so a missing duration or
         * setpoint is told apart from zero.
         */
        public Integer duration;

        public String freq;

        public Float setpoint;
    }
}
