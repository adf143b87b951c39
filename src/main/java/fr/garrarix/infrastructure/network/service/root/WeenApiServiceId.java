/*
 * Holds string identifiers for remote API services, with account, site and phone operations first,
 * then planning slots and internal weather.
 */
package fr.garrarix.infrastructure.network.service.root;

public class WeenApiServiceId {

    /**
     * The 23 values are all distinct but neither contiguous nor declared in numeric order, so no
     * id can be derived from another.
     */
    public final static String CREATE_ACCOUNT = "1";
    public final static String CREATE_SITE = "2";
    public final static String ADD_PHONE = "3";
    public final static String UPDATE_PHONE = "8";
    public final static String UPDATE_SITE_WEEN = "7";
    public final static String DELETE_SITE_WEEN = "17";
    public final static String DELETE_CONNECTOR = "20";
    public final static String SIGNIN = "26";
    public final static String SIGNOUT = "27";
    public final static String GET_TREE_INFO = "28";
    public final static String CREATE_TOKEN = "29";
    public final static String ADD_WEEN_BY_TOKEN = "30";
    public final static String RESET_PASSWORD = "33";
    public final static String UPDATE_ACCOUNT = "48";
    public final static String GET_CHARTS = "51";

    /**
     * ADD_PLANNING_SLOT (41) is declared after UPDATE_PLANNING_SLOT (42), and GET_WEATHER_INTERNAL
     * (56) comes last even though 57 and 58 precede it.
     */
    public final static String CREATE_PLANNING = "40";
    public final static String UPDATE_PLANNING_SLOT = "42";
    public final static String ADD_PLANNING_SLOT = "41";
    public final static String LIST_PLANNING = "44";
    public final static String UPDATE_PLANNING_SLOT_SETPOINT = "50";
    public final static String UPDATE_PLANNING_SLOTS = "57";
    public final static String DELETE_PLANNING_SLOTS = "58";
    public final static String GET_WEATHER_INTERNAL = "56";
}
