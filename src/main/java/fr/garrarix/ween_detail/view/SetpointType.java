/*
 * Kinds of setpoint reported through the pager adapter's listener.
 */
package fr.garrarix.ween_detail.view;

public enum SetpointType
{
    COMFORT,
    PLANNING,
    HIBERNATION
}
