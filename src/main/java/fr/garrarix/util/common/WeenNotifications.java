/*
 * Holds the notification id under which the location warning is posted and cancelled.
 */
package fr.garrarix.util.common;

public class WeenNotifications {
    public static final int LOCALIZATION_WARNING_ID = 1313210369;
}
