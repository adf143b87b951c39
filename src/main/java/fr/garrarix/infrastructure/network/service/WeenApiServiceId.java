/*
 * String constants naming the service id for each operation; every value is distinct, so one id
 * maps to at most one constant name.
 */
package fr.garrarix.infrastructure.network.service;

public class WeenApiServiceId {
	
	public final static String CREATE_ACCOUNT = "1";
	public final static String UPDATE_ACCOUNT = "48";
	public final static String CREATE_SITE_WEEN = "2";
	public final static String UPDATE_SITE_WEEN = "7";
	public final static String DELETE_SITE_WEEN = "17";
	public final static String ADD_PHONE = "3";
	public final static String UPDATE_PHONE = "8";
	public final static String UPDATE_CONNECTOR = "10";
	public final static String DELETE_CONNECTOR = "20";
	public final static String CREATE_PLANNING = "40";
	public final static String UPDATE_PLANNING_SLOT = "42";
	public final static String DELETE_PLANNING_SLOT = "43";
	/**
	 * DELETE_PLANNING_SLOTS and DELETE_PLANNING_SLOT differ only by the trailing S, and their
	 * values differ too, so swapping them targets another service.
	 */
	public final static String DELETE_PLANNING_SLOTS = "58";
	public final static String LIST_PLANNING = "44";
	public final static String ADD_PLANNING_SLOT = "41";
	/**
	 * The response DTOs read service_id as Integer, so comparing one with these constants needs a
	 * conversion; Integer.valueOf(28).equals("28") is false.
	 */
	public final static String GET_TREE_INFO = "28";
	public final static String SIGNIN = "26";
	public final static String SIGNOUT = "27";
	public final static String CREATE_TOKEN = "29";
	public final static String ADD_WEEN_BY_TOKEN = "30";
	public final static String RESET_PASSWORD = "33";
	public final static String UPDATE_PASSWORD = "34";
	public final static String GET_GRAPH = "51";
	public final static String UPDATE_PLANNING_SLOTS = "57";
	public static final String GET_WEATHER_INTERNAL = "56";
	public static final String UPDATE_PLANNING_SLOT_SETPOINT = "50";
}
