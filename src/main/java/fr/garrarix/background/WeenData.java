package fr.garrarix.background;

/*! \struct WeenData
 *  \brief Holder for the site information
 */
public class WeenData {

    /* site data */
    public String siteSSID;

    /**
     * Plain mutable holder. Fields keep Java defaults (null, 0, 0.0) until assigned.
     */
    public int siteId;

    public double siteLatitude;

    public double siteLongitude;
}
