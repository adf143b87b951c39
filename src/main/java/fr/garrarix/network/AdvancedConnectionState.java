package fr.garrarix.network;

/**
 * Different states for changes in connection, wifi or network state.
 * Used where we need to specify why we are doing a check.
 */
public enum AdvancedConnectionState {
    /**
     * to check when the connection is from disabled to enabled
     */
    WIFI_ENABLED,
    /**
     * to check when the connection is from enabled to disabled
     */
    WIFI_DISABLED,
    /**
     * scan the available networks when scanning is done
     */
    SCAN_RESULTS_AVAILABLE,
    /**
     * this state is used when trying to connect the user automatically to network
     */
    NETWORK_CONNECTED,
    /**
     * to check when connecting with the supplicant the event of network bound to wifi
     */
    NETWORK_BOUND
}
