/*
 * Keeps, per site, a week-long table of observed positions, Wi-Fi state and absence durations in
 * shared preferences, and uses it to estimate the home position and how long the user will stay
 * away. The table has 7 × 144 ten-minute slots stored as newline-separated text; restoreExp,
 * initExp and readExp load it, home and exp read and rewrite it, and backupExp mirrors it as an
 * encoded file on external storage. Both home and exp first load the table, falling back to the
 * backup file or to a fresh table. They take the current slot from the clock, compute from it,
 * then write the table back.
 */
package fr.garrarix.background;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.wifi.ScanResult;
import android.net.wifi.WifiManager;
import android.os.Environment;
import android.util.Log;

import fr.garrarix.encryption.WeenEncryption;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.StringReader;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Pattern;

/**
 * Stateless holder of static methods. Every call rebuilds its configuration and rereads the table
 * from shared preferences, so no data stays in memory between calls.
 */
public class WeenExperience {
    /**
     * Name of the shared preferences file, and also the prefix of every key written in it, e.g.
     * "fr.garrarix.exp_3" for the table of site 3.
     */
    private static String APP_SM_KEY  = "fr.garrarix";                    // Shared context name
    /**
     * Resolved once, when the class is loaded; the backup and cleanup paths are built from this
     * base and APP_EXT_DIR.
     */
    private static String APP_EXT_BASE = Environment.getExternalStorageDirectory().getAbsolutePath();
    private static String APP_EXT_DIR  = "Ween/data/fr.garrarix/files";   // Folder into external storage

    /**
     * Returns a map of strings with the estimated home latitude, longitude and SSID, a
     * samePosition flag (0 or 1), backTime and distance, and the raw predicted backTime and
     * distance from the given point to the site.
     */
    public static Map home(
            Context cxt,
            Double latitude,
            Double longitude,
            Double siteLatitude,
            Double siteLongitude,
            String siteSSID,
            Integer siteId
    ) {
        return _home(cxt, latitude, longitude, siteLatitude, siteLongitude, siteSSID, siteId);
    }

    /**
     * Returns a map of strings with absenceTime, backTime and distance for the given point, and
     * records the point in the table slot of the current time.
     */
    public static Map exp(Context cxt,
                          Double latitude,
                          Double longitude,
                          Integer distance,
                          Integer backTime,
                          Double homeLatitude,
                          Double homeLongitude,
                          String homeSSID,
                          Integer siteId
    ) {
        return _exp(cxt, latitude, longitude, distance, backTime, homeLatitude, homeLongitude, homeSSID, siteId);
    }

    /**
     * Last exp time stored for the site, or 0 when none was ever stored.
     */
    public static Long getExpLastTime(Context cxt, Integer siteId) {
        return _getExpLastTime(cxt, siteId);
    }

    public static void setExpLastTime(Context cxt, Integer siteId, Long value) {
        _setExpLastTime(cxt, siteId, value);
    }

    /**
     * Last background run time, or 0 when none was ever stored.
     */
    public static Long getBackgroundLastTime(Context cxt) {
        return _getBackgroundLastTime(cxt);
    }

    public static void setBackgroundLastTime(Context cxt, Long value) {
        _setBackgroundLastTime(cxt, value);
    }

    /**
     * Raw table text for the site, or an empty string when the site has no table yet.
     */
    public static String getExp(Context cxt, Integer siteId) {
        return _getExp(cxt, siteId);
    }

    public static String getCurrentNetworkSSID(Context cxt) {
        return _getCurrentNetworkSSID(cxt);
    }

    /* Private methods for Wifi related observations
     */
    private static String _getCurrentNetworkSSID(Context cxt) {
        // The Wi-Fi connection info is read twice below, so the network id test and the SSID may
        // come from two separate queries.
        WifiManager wifiManager = (WifiManager) cxt.getSystemService(Context.WIFI_SERVICE);
        // Same text as configExp.defaultSSID, so "not connected" compares equal to the table's
        // empty SSID value.
        String SSID = "No_ssid";
        // A network id of -1 means the device is not associated with any Wi-Fi network.
        if (wifiManager.getConnectionInfo().getNetworkId() != -1) {
            SSID = wifiManager.getConnectionInfo().getSSID();
            // Android reports a connected SSID wrapped in double quotes; removing them lets it
            // match the bare SSID values stored in the table and passed by callers.
            SSID = SSID.replace("\"", "");
        }
        // Returns the bare SSID of the connected network, or "No_ssid" when there is none.
        return SSID;
    }

    /* Private method to search for a given wifi SSID in the last scan results
     */
    private static int _searchNetworkWithSSID(Context cxt, String SSID) {
        // Uses whatever results the last Wi-Fi scan left behind; no new scan is started here, so
        // the answer can be stale.
        WifiManager wifiManager = (WifiManager) cxt.getSystemService(Context.WIFI_SERVICE);
        // A null result list is treated the same as an empty one, giving 0.
        List<ScanResult> results = wifiManager.getScanResults();
        if (results != null) {
            for (int i = 0; i < results.size(); i++) {
                // The comparison is exact and case-sensitive; the first match returns 1 at once.
                if (results.get(i).SSID.equals(SSID)) {
                    return 1;
                }
            }
        }
        // 0 means the SSID was not seen; callers only test for non-zero.
        return 0;
    }

    /* Private static methods to support class functionalities
     */

    /* Init experience structure into string
     */
    private static String initExp(configExp cfg) {
        // Builds 7 × 144 = 1008 lines, one per slot in day-major order, so line i belongs to day i
        // / 144 and slot i % 144, matching toArrayIndex. Every value is -1 or the default SSID,
        // meaning "never observed". A line looks like
        // "0;0;-1.0;-1.0;-1;-1;No_ssid;No_ssid;-1;-1,…,-1".
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < cfg.dayOfWeek_nb; i++) {
            for (int j = 0; j < cfg.timeOfDay_nb; j++) {
                // Direct concatenation of experience fields

                String line = Long.toString(i) + ";"        // day
                        + Long.toString(j) + ";"                    // time
                        + Double.toString(-1f) + ";"                // latitude
                        + Double.toString(-1f) + ";"                // longitude
                        + Long.toString(-1) + ";"                   // backTime in seconds
                        + Long.toString(-1) + ";"                   // distance in meters
                        + cfg.defaultSSID + ";"                     // currentSSID
                        + cfg.defaultSSID + ";"                     // homeSSID
                        + Long.toString(-1) + ";";                  // absenceTime in seconds

                // The store holds 24 values: 23 past absence times, then one timestamp, all set to
                // -1 here.
                StringBuilder ssb = new StringBuilder();
                for (int k = 0; k < cfg.absenceTimeStore_nb - 1; k++) {
                    ssb.append(Long.toString(-1) + ",");            // absenceTimeStore in seconds
                }
                // A timestamp of -1 fails the "timestamp > 0" test in home, so a fresh slot is
                // never taken as a recent position.
                ssb.append(Long.toString(-1));                      // last element is a timestamp in seconds
                String store = ssb.toString();

                // Each line ends with a newline, including the last, which readExp and
                // BufferedReader accept.
                sb.append(line + store + "\n");
            }
        }
        return sb.toString();
    }

    /* Read the exp structure into a string array and check for integrity
     *  Each case of the string array is a line, so it has to contain 10 elements
     *  separated by semicolons, the last one being the comma-separated absence time store:
     *  <day_of_week>;<time_of_day>;<latitude>;<longitude>;<back_time>;<distance>;<current_ssid>;<home_ssid>;<absence_time>;<absence_time_store>
     */
    private static boolean readExp(Context cxt, String ret, configExp cfg, String[] exp) {
        // Fills exp with the first 1008 lines and returns true only when there are at least 1008
        // lines and each of them has 10 fields and a 24-value store. On false, exp may be only
        // partly filled, so callers rebuild the table and read it again.
        boolean integrity_check = true;
        try {
            StringReader reader = new StringReader(ret);
            BufferedReader in = new BufferedReader(reader);
            String line;
            int idx = 0;
            // Lines after the 1008th are ignored, not treated as an error.
            while ((line = in.readLine()) != null) {
                if (idx == cfg.dayOfWeek_nb * cfg.timeOfDay_nb)
                    break;
                // String.split drops trailing empty strings, so a line ending in empty fields
                // counts fewer than 10 fields and fails the check.
                String[] line_descriptors = line.split(Pattern.quote(";"));
                if (line_descriptors.length != cfg.descriptors_nb) {
                    integrity_check = false;
                    break;
                }
                // Only the field and store counts are checked; numbers that do not parse are found
                // later, when home and exp parse them.
                String[] line_store = line_descriptors[cfg.idx_absenceTimeStore].split(Pattern.quote(","));
                if (line_store.length != cfg.absenceTimeStore_nb) {
                    integrity_check = false;
                    break;
                }
                // Lines are copied verbatim; later code splits them again each time a slot is
                // needed.
                exp[idx++] = line;
            }
            // A short table, e.g. 1000 lines, leaves idx at 1000 and fails the check.
            if (idx != cfg.dayOfWeek_nb * cfg.timeOfDay_nb) {
                integrity_check = false;
            }
            in.close();
        } catch (IOException e) {
            WeenLogger.log(cxt, "WeenExperience catch: Error reading exp table from file.");
            integrity_check = false;
        }
        return integrity_check;
    }

    /* Circular index into the week table for a day and a time slot,
     * the time slot may lie outside of the day range
     */
    private static Integer toArrayIndex(configExp cfg, Integer dayOfWeek, Integer timeOfDay) {
        // Adds one full week (1008) before taking the remainder, so slot offsets down to -1008
        // still give a valid index. Examples: day 3, slot 10 gives (1008 + 10 + 432) % 1008 = 442;
        // day 0, slot -1 gives 1007, the last slot of day 6; day 6, slot 150 gives 2022 % 1008 =
        // 6, the seventh slot of day 0. Slot offsets of -144 or +j therefore reach the previous or
        // following day.
        return (cfg.dayOfWeek_nb * cfg.timeOfDay_nb + timeOfDay + dayOfWeek * cfg.timeOfDay_nb) % (cfg.dayOfWeek_nb * cfg.timeOfDay_nb);
    }

    /* Holder class for exp configuration
     */
    private static class configExp {
        final int dayOfWeek_nb = 7;
        /**
         * 144 slots per day make each slot 86400 / 144 = 600 seconds, i.e. ten minutes.
         */
        final int timeOfDay_nb = 144;   // Number of intervals per day
        final int descriptors_nb = 10;  // Number of exp descriptors
        final int dayStep = 86400;      // Number of seconds in a day
        /**
         * Integer division gives exactly 600 here; changing timeOfDay_nb to a value that does not
         * divide 86400 would leave the slots short of a full day.
         */
        final int timeStep = dayStep / timeOfDay_nb;
        /**
         * Used both as a distance in meters and, in exp, as the minimum distance for an absence to
         * count.
         */
        final int thresholdDistance = 600;          // meter, home distance threshold below which two locations are considered the same
        final int thresholdBackTime = 600;          // second, home backTime threshold
        final String defaultSSID = "No_ssid";     // default ssid for no ssid position
        final int absenceTimeStore_nb = 24;         // Number of element in the absence time historical list
        /**
         * 144 slots, i.e. one day: exp looks one day back to push history and up to one day ahead
         * for the first home slot, and the absence cap is 144 × 600 = 86400 seconds.
         */
        final int horizon_range = timeOfDay_nb;     // Range in number of sampling step in the future for absence prediction
        final int errorBackTime = 3600;             // second
        final int errorDistance = 50000;            // meter
        /**
         * In home, the previous slot only counts as the same position if it was written less than
         * an hour ago.
         */
        final long thresholdTimestamp = 3600;       // seconds, time range to consider current and previous timestamps as near in neighbor function
        final double ratioDistance = 2;             // distance multiplication ratio to allow for variability in home coordinates
        final double meanVelocity = 12;             // m/s
        /**
         * Latitudes and longitudes in degrees are multiplied by 2 * radian to get radians, and (a
         * + b) * radian gives the mean of a and b in radians for the cosine term.
         */
        final double radian = 0.008726646259971648; // half a degree in radians

        // Experience index descriptors
        final int idx_day = 0;
        /**
         * Field positions within a semicolon-separated line; idx_absenceTimeStore is also
         * descriptors_nb - 1, the last field.
         */
        final int idx_time = 1;
        final int idx_latitude = 2;
        final int idx_longitude = 3;
        final int idx_backTime = 4;
        final int idx_distance = 5;
        final int idx_currentSSID = 6;
        final int idx_homeSSID = 7;
        final int idx_absenceTime = 8;
        final int idx_absenceTimeStore = 9;
    }

    /* Private methods for computing experience outputs
     */
    private static Map _home(
            Context cxt,
            Double latitude,
            Double longitude,
            Double siteLatitude,
            Double siteLongitude,
            String siteSSID,
            Integer siteId
    ) {
        // configuration object
        configExp cfg = new configExp();

        // Builds the current time and local midnight of today, so the difference gives seconds
        // elapsed since midnight.
        SimpleDateFormat sdfDate1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat sdfDate2 = new SimpleDateFormat("yyyy_MM_dd");
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date date_midnight = cal.getTime();

        // Outputs init
        double homeLatitude = siteLatitude;
        // Until the averaging step below changes them, the home outputs are the site values passed
        // in.
        double homeLongitude = siteLongitude;
        String homeSSID = siteSSID;
        // -1 means "not computed"; these values are returned unchanged if an exception stops the
        // computation below.
        int samePosition = 0;
        int backTime = -1;
        int distance = -1;
        int backTimePredicted = -1;
        int distancePredicted = -1;

        // String array init
        String[] lines_array = new String[cfg.dayOfWeek_nb * cfg.timeOfDay_nb];
        // Slot lines in table order, filled by readExp.
        String[] lineDescriptors = new String[cfg.descriptors_nb];
        String[] lineDescriptors1 = new String[cfg.descriptors_nb];
        String currentSSID = "";

        // Observations
        currentSSID = _getCurrentNetworkSSID(cxt);

        // Hint for new home position, if in range
        if (_searchNetworkWithSSID(cxt, homeSSID) != 0) {
            // When the home network is in scan range, the user is treated as being on the home
            // network even while connected elsewhere or not connected.
            currentSSID = homeSSID;
        }

        // Exp data init
        String ret = null;
        // The table is stored under the key "<APP_SM_KEY>.exp_<siteId>" in private shared
        // preferences.
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);

        // The experiment table does not exist, load it
        if (prefs.getString(APP_SM_KEY + ".exp_" + siteId, null) == null) {
            String exp;

            // Restore the table from backup, or build it if there is no backup
            if ((exp = _restoreExp(cxt, siteId)) == null) {
                // Reached when there is no backup file, or the file is empty, for example after
                // cleanExp truncated it.
                WeenLogger.log(cxt, "WeenExperience home: Exp not exists. Init exp.");
                exp = initExp(cfg);
            }
            // apply() updates the in-memory preferences at once, so the getString just below sees
            // this value even before the disk write ends.
            prefs.edit().putString(APP_SM_KEY + ".exp_" + siteId, exp).apply();
        }

        // Read and check exp data
        ret = prefs.getString(APP_SM_KEY + ".exp_" + siteId, null);
        // A table that fails readExp is replaced by a fresh one, losing the old history, so the
        // rest of the method always works on 1008 well-formed lines.
        if (ret != null) {
            if (!readExp(cxt, ret, cfg, lines_array)) {
                String exp = initExp(cfg);                  // Writing init exp to sharedpreferences if config inconsistency
                WeenLogger.log(cxt, "WeenExperience integrity check nok, write init exp to sp...");
                prefs.edit().putString(APP_SM_KEY + ".exp_" + siteId, exp).apply();
                // The second read is needed because the failed read may have left lines_array
                // partly filled with the old data.
                readExp(cxt, exp, cfg, lines_array);        // readExp again to fill the lines_array variable
            }
        }

        // Exp modification with observations
        try {
            // Time calculation
            final int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
            // Seconds since local midnight; e.g. 14:35:20 gives 52520 seconds, and 52520 / 600
            // gives slot 87.
            final long time = (date.getTime() - date_midnight.getTime()) / 1000;
            // Calendar.DAY_OF_WEEK counts Sunday as 1, so dayOfWeek runs from 0 (Sunday) to 6
            // (Saturday) in the line above.
            final int timeOfDay = (int) time / cfg.timeStep;

            // If previous home site is not the correct home site, update the experiment.
            // Naive strategy to have at least one site near to current home always up-to-date
            String[] line_neighbor = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay - 1)].split(Pattern.quote(";"));
            // Only the slot just before the current one is compared; at Sunday 00:05 that is
            // Saturday's last slot through the circular index.
            String homeSSID_neighbor = line_neighbor[cfg.idx_homeSSID];
            // A home SSID in the table that differs from the caller's value means the home site
            // has changed, so every line in the stored table gets the new SSID.
            if (!homeSSID_neighbor.equals(homeSSID)) {
                // The rewrite keeps all other fields and goes to shared preferences and the backup
                // file; lines_array used by the rest of this call keeps the lines as they were
                // read.
                StringBuilder sb = new StringBuilder();
                for (int i = 0; i < cfg.dayOfWeek_nb * cfg.timeOfDay_nb; i++) {
                    line_neighbor = lines_array[i].split(Pattern.quote(";"));
                    line_neighbor[cfg.idx_homeSSID] = homeSSID;
                    sb.append(arrayToString(line_neighbor, cfg, ";") + "\n");
                }
                String exp = sb.toString();
                WeenLogger.log(cxt, "WeenExperience write remote home change exp to sp...");
                // This write and the backup run without the one-hour backup throttle that exp
                // applies.
                cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE).edit().putString(APP_SM_KEY + ".exp_" + siteId, exp).apply();
                _backupExp(cxt, siteId, exp);
            }

            // Compute distance and backtime for current point to home
            {
                // Flat-earth approximation of the distance in meters, with 6378000 as the Earth
                // radius: the latitude difference and the longitude difference scaled by the
                // cosine of the mean latitude, both in radians. E.g. a latitude difference of
                // 0.01° gives about 1113 m.
                final double d_current_to_home = 6378000 * Math.sqrt(
                        Math.pow((homeLatitude - latitude) * 2 * cfg.radian, 2.) +
                                Math.pow(Math.cos((latitude + homeLatitude) * cfg.radian) * (homeLongitude - longitude) * 2 * cfg.radian, 2.)
                );
                // Uses the site coordinates passed in, because the averaged home position is only
                // computed in the block below.
                distancePredicted = (int) d_current_to_home;
                // Assumes a mean speed of 12 m/s; e.g. 1113 m gives 92 seconds.
                backTimePredicted = (int) (d_current_to_home / cfg.meanVelocity);
                WeenLogger.log(cxt, "Predicted distance / backTime to home: " + distancePredicted + " / " + backTimePredicted);
                // These are the outputs unless the previous slot is found to be the same position
                // below.
                backTime = backTimePredicted;
                distance = distancePredicted;
            }

            // Update home position according to arithmetic mean of known / observed home points
            {
                // Averages the positions of all slots that were observed (backTime not -1) while
                // on the home SSID.
                double homeLatitudeAverage = 0, homeLongitudeAverage = 0;
                int homeCounterAverage = 0;
                for (int i = 0; i < cfg.dayOfWeek_nb * cfg.timeOfDay_nb; i++) {
                    line_neighbor = lines_array[i].split(Pattern.quote(";"));
                    double latitude_neighbor = Double.parseDouble(line_neighbor[cfg.idx_latitude]);
                    double longitude_neighbor = Double.parseDouble(line_neighbor[cfg.idx_longitude]);
                    int backTime_neighbor = Integer.parseInt(line_neighbor[cfg.idx_backTime]);
                    String currentSSID_neighbor = line_neighbor[cfg.idx_currentSSID];

                    // A slot with a -1 backTime was never written, and one with the default SSID
                    // was recorded without a known network, so both are left out of the average.
                    if (backTime_neighbor != -1 && !currentSSID_neighbor.equals(cfg.defaultSSID)) {
                        if (currentSSID_neighbor.equals(homeSSID)) {
                            homeLatitudeAverage += latitude_neighbor;
                            homeLongitudeAverage += longitude_neighbor;
                            homeCounterAverage++;
                        }
                    }
                }
                // With no matching slot, the site coordinates stay as the home position.
                if (homeCounterAverage != 0) {
                    homeLatitude = homeLatitudeAverage / homeCounterAverage;
                    homeLongitude = homeLongitudeAverage / homeCounterAverage;
                }

                // If current site has known SSID, and home SSID, include the current position in the home average
                if (!currentSSID.equals(cfg.defaultSSID) && currentSSID.equals(homeSSID)) {
                    // The current point joins the average as one more sample; e.g. stored
                    // latitudes 48.0 and 48.2 with current 48.1 give (48.0 + 48.2 + 48.1) / 3 =
                    // 48.1.
                    if (homeCounterAverage != 0) {
                        homeLatitude = (latitude + homeLatitudeAverage) / (homeCounterAverage + 1);
                        homeLongitude = (longitude + homeLongitudeAverage) / (homeCounterAverage + 1);
                    } else {
                        homeLatitude = latitude;
                        homeLongitude = longitude;
                    }
                }
            }

            // Predict, if the current position is the same as the one of the previous time slot
            {
                // Reads the previous ten-minute slot again, using the table as read at the start
                // of this call.
                line_neighbor = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay - 1)].split(Pattern.quote(";"));
                final double latitude_neighbor = Double.parseDouble(line_neighbor[cfg.idx_latitude]);
                final double longitude_neighbor = Double.parseDouble(line_neighbor[cfg.idx_longitude]);
                final int backTime_neighbor = Integer.parseInt(line_neighbor[cfg.idx_backTime]);
                final int distance_neighbor = Integer.parseInt(line_neighbor[cfg.idx_distance]);
                homeSSID_neighbor = line_neighbor[cfg.idx_homeSSID];
                String currentSSID_neighbor = line_neighbor[cfg.idx_currentSSID];
                // The timestamp is the last value in the slot's absence store, written by exp; a
                // line with the wrong field count gives 0.
                final long timestamp_neighbor = getTimestamp(line_neighbor, cfg);
                // Current time in seconds, the same unit that exp stores.
                final long timestamp_current = System.currentTimeMillis() / 1000;
                // Skips slots that have never been written.
                if (backTime_neighbor != -1) {
                    // Check for geofence
                    final double d_neighbor_to_current = 6378000 * Math.sqrt(
                            Math.pow((latitude_neighbor - latitude) * 2 * cfg.radian, 2.) +
                                    Math.pow(Math.cos((latitude + latitude_neighbor) * cfg.radian) * (longitude_neighbor - longitude) * 2 * cfg.radian, 2.)
                    );
                    // Same distance approximation, here between the current point and the previous
                    // slot's point.
                    WeenLogger.log(cxt, "Distance to previous point: " + d_neighbor_to_current);
                    // Home criteria only with respect to previous current and distance criteria, history for absenceTime only
                    if (
                            d_neighbor_to_current < cfg.thresholdDistance &&
                                    homeSSID_neighbor.equals(homeSSID) &&
                                    currentSSID_neighbor.equals(currentSSID) &&
                                    timestamp_neighbor > 0 &&
                                    Math.abs(timestamp_neighbor - timestamp_current) < cfg.thresholdTimestamp
                    ) {
                        // Distance from the previous slot's point to the updated home position.
                        final double d_neighbor_to_home = 6378000 * Math.sqrt(
                                Math.pow((latitude_neighbor - homeLatitude) * 2 * cfg.radian, 2.) +
                                        Math.pow(Math.cos((latitude_neighbor + homeLatitude) * cfg.radian) * (longitude_neighbor - homeLongitude) * 2 * cfg.radian, 2.)
                        );
                        // The stored distance is accepted only if it is below twice the freshly
                        // computed one; e.g. stored 900 m against 500 m computed gives 900 < 1000,
                        // so the stored backTime and distance are reused.
                        if (distance_neighbor < (cfg.ratioDistance * d_neighbor_to_home)) {
                            samePosition = 1;
                            backTime = backTime_neighbor;
                            distance = distance_neighbor;
                        }
                    }
                }
            }
        }
        catch (ArrayIndexOutOfBoundsException e) {
            WeenLogger.log(cxt, "WeenExperience home catch: Array index out of bound exception detected during exp computation. Stack trace: " + Log.getStackTraceString(e));
        }
        catch (ArithmeticException e) {
            WeenLogger.log(cxt, "WeenExperience home catch: Arithmetic exception detected during exp computation. Stack trace: " + Log.getStackTraceString(e));
        }

        // Return a simple map
        Map<String, String> writableMap = new HashMap<String, String>();
        // All values are returned as strings, and the SSID is the caller's site SSID unchanged.
        writableMap.put("latitude", Double.toString(homeLatitude));
        writableMap.put("longitude", Double.toString(homeLongitude));
        writableMap.put("ssid", homeSSID);
        writableMap.put("samePosition", Integer.toString(samePosition));
        writableMap.put("backTime", Integer.toString(backTime));
        writableMap.put("distance", Integer.toString(distance));
        writableMap.put("backTimePredicted", Integer.toString(backTimePredicted));
        writableMap.put("distancePredicted", Integer.toString(distancePredicted));

        return writableMap;
    }

    /*
     * Private methods for computing experience outputs
     * This function compute the experience of a user by analyzing it's current position
     * and a set a parameters already computed for this user (meaning exp).
     */
    private static Map _exp(Context cxt,
                            Double latitude,
                            Double longitude,
                            Integer distance,
                            Integer backTime,
                            Double homeLatitude,
                            Double homeLongitude,
                            String homeSSID,
                            Integer siteId
    ) {
        // configuration object
        configExp cfg = new configExp();

        // Builds the current time and local midnight of today, as in home, to find the current
        // slot.
        SimpleDateFormat sdfDate1 = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss");
        SimpleDateFormat sdfDate2 = new SimpleDateFormat("yyyy_MM_dd");
        Date date = new Date();
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        Date date_midnight = cal.getTime();

        // Outputs init
        int absenceTime = backTime;

        // String array init
        String[] absenceTimeStores = new String[cfg.absenceTimeStore_nb];
        // Slot lines in table order, filled by readExp.
        String[] lines_array = new String[cfg.dayOfWeek_nb * cfg.timeOfDay_nb];
        String[][] line_neighbors = new String[cfg.dayOfWeek_nb][cfg.descriptors_nb];
        double[] distances = new double[cfg.dayOfWeek_nb];
        double[] distances1 = new double[cfg.dayOfWeek_nb];
        int[] backTimes = new int[cfg.dayOfWeek_nb];
        int[] distanceValues = new int[cfg.dayOfWeek_nb];
        String[] dayStrings1 = new String[cfg.dayOfWeek_nb];
        String[] dayStrings2 = new String[cfg.dayOfWeek_nb];
        int[] absenceTime_neighbors = new int[cfg.dayOfWeek_nb];
        String[] dayStrings3 = new String[cfg.dayOfWeek_nb];
        String[] descriptorStrings = new String[cfg.descriptors_nb];
        String[] descriptorStrings1 = new String[cfg.descriptors_nb];
        String currentSSID = "";
        String absenceTimeStore = "";

        // Observations
        currentSSID = _getCurrentNetworkSSID(cxt);

        // Read exp data
        WeenLogger.log(cxt, "WeenExperience read exp from sp...");
        // The table is loaded as in home: from preferences, else from the backup file, else a
        // fresh table, written back to preferences before it is read.
        String ret = null;
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        // A missing preferences entry is the first call for this site or the state after cleanExp.
        if (prefs.getString(APP_SM_KEY + ".exp_" + siteId, null) == null) {
            // Table exist on backup, restore it
            if ((ret = _restoreExp(cxt, siteId)) != null) {
                // The restored text is only stored here; it is validated by readExp below like any
                // other table.
                prefs.edit().putString(APP_SM_KEY + ".exp_" + siteId, ret).apply();
            }
            // Table doesn't exist on backup, build it
            else {
                WeenLogger.log(cxt, "WeenExperience home: Exp not exists. Init exp.");
                // Reached when there is no backup file or it is empty, which is the case after
                // cleanExp truncated it.
                String exp = initExp(cfg);
                WeenLogger.log(cxt, "WeenExperience write init exp to sp...");
                prefs.edit().putString(APP_SM_KEY + ".exp_" + siteId, exp).apply();
            }
        }

        // Check exp data
        WeenLogger.log(cxt, "WeenExperience read exp from sp...");
        // apply() makes the value just put visible to this getString at once.
        ret = prefs.getString(APP_SM_KEY + ".exp_" + siteId, null);
        if (ret != null) {
            // An invalid table is replaced by a fresh one, which drops all history for the site.
            if (!readExp(cxt, ret, cfg, lines_array)) {
                String exp = initExp(cfg);                  // Writing init exp to sharedpreferences if config inconsistency
                WeenLogger.log(cxt, "WeenExperience integrity check nok, write init exp to sp...");
                prefs.edit().putString(APP_SM_KEY + ".exp_" + siteId, exp).apply();
                readExp(cxt, exp, cfg, lines_array);        // readExp again to fill the lines_array variable
            }
        }

        // Every parse and array access on the table happens inside this try; any index, arithmetic
        // or number-format failure wipes the site's table and backup.
        try {
            // Time calculation
            final int dayOfWeek = c.get(Calendar.DAY_OF_WEEK) - 1;
            final long time = (date.getTime() - date_midnight.getTime()) / 1000;
            // 0 to 143 for the current ten-minute slot; e.g. 08:15 is 29700 seconds, giving slot
            // 49.
            final int timeOfDay = (int) time / cfg.timeStep;

            // The current slot still holds what was written into it one week ago at this same day
            // and time, or initial values.
            WeenLogger.log(cxt, "dayOfWeek: " + dayOfWeek + ", time: " + time + ", timeOfDay: " + timeOfDay);

            // Set when another home candidate is detected near the home site
            boolean anotherHome = false;

            // Check posture for the current point after one cycle
            {
                // Looks at the point stored in the current slot, last written a week ago, and
                // measures its distance to home.
                String[] line_local = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay)].split(Pattern.quote(";"));
                final int backTime_local = Integer.parseInt(line_local[cfg.idx_backTime]);
                final int distance_local = Integer.parseInt(line_local[cfg.idx_distance]);
                final double latitude_local = Double.parseDouble(line_local[cfg.idx_latitude]);
                final double longitude_local = Double.parseDouble(line_local[cfg.idx_longitude]);

                // Same flat-earth approximation as in home, from the stored point to the home
                // position passed in.
                final double d_local_to_home = 6378000 * Math.sqrt(
                        Math.pow((latitude_local - homeLatitude) * 2 * cfg.radian, 2.) +
                                Math.pow(Math.cos((homeLatitude + latitude_local) * cfg.radian) * (longitude_local - homeLongitude) * 2 * cfg.radian, 2.)
                );

                // If the current distance is at least the ratio times the stored point's distance to home, update the stored distance and backTime
                if (distance >= cfg.ratioDistance * d_local_to_home) {
                    // When the caller's distance is at least twice the stored point's distance to
                    // home, the stored distance is replaced by that home distance; e.g. caller
                    // 3000 m and stored point 1000 m away give 3000 ≥ 2000, so the slot gets
                    // distance 1000 and backTime 1000 / 12 = 83.
                    line_local[cfg.idx_distance] = Integer.toString((int) d_local_to_home);
                    // This rewrite only changes lines_array; the slot is fully overwritten with
                    // the current observation at the end of the try block.
                    line_local[cfg.idx_backTime] = Integer.toString((int) (d_local_to_home / cfg.meanVelocity));
                    // Written back so that the later reads of this slot see the updated values.
                    lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay)] = arrayToString(line_local, cfg, ";");
                }

                // Hint for new home position, if in range
                if (_searchNetworkWithSSID(cxt, homeSSID) != 0) {
                    // A home network visible in scan results counts as being connected to it.
                    currentSSID = homeSSID;
                }

                // Connected to the home SSID: reset backTime and distance
                if (!currentSSID.equals(cfg.defaultSSID) && currentSSID.equals(homeSSID)) {
                    // Being on the home network means zero travel back, which also makes the final
                    // absenceTime 0.
                    backTime = 0;
                    distance = 0;
                }

                // Estimate probability to be in another home site than the site which should be system forced
                if (!currentSSID.equals(cfg.defaultSSID) && !currentSSID.equals(homeSSID)&& (d_local_to_home < cfg.thresholdDistance)) {
                    // Connected to some other network while the stored point for this slot is
                    // within 600 m of home.
                    WeenLogger.log(cxt, "Home candidate detected near home site, SSID = " + currentSSID + ", distance = " + d_local_to_home);
                    // anotherHome also forces absenceTime to 0 after the minimum criteria below.
                    anotherHome = true;
                }
                // Another home site nearby is treated as home
                if (anotherHome) {
                    // A nearby second home is handled like the home network: same SSID stored and
                    // zero backTime and distance.
                    currentSSID = homeSSID;
                    backTime = 0;
                    distance = 0;
                }

                // Check absence time for the real point and push history table accordingly
                {
                    // horizon_range is 144 slots, so this is the same slot one day earlier; e.g.
                    // day 2 slot 30 gives index 2 * 144 + 30 - 144 = 174, i.e. day 1 slot 30.
                    line_local = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay - cfg.horizon_range)].split(Pattern.quote(";"));
                    final int backTime_neighbor = Integer.parseInt(line_local[cfg.idx_backTime]);
                    final int absenceTime_neighbor = Integer.parseInt(line_local[cfg.idx_absenceTime]);

                    // Counts 600 seconds for each slot from yesterday's slot forward until a slot
                    // whose absenceTime is 0, that is a slot spent at home; e.g. a 0 in the third
                    // slot gives 2 × 600 = 1200.
                    int absenceTimeUpdate = 0;
                    // With no home slot within the next 144 slots the count reaches 144 × 600 =
                    // 86400 seconds; slots with -1 count as absent.
                    for (int j = 0; j < cfg.horizon_range; j++) {
                        String[] line_local1 = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay - cfg.horizon_range + j)].split(Pattern.quote(";"));
                        final int backTime_local1 = Integer.parseInt(line_local1[cfg.idx_backTime]);
                        final int absenceTime_local1 = Integer.parseInt(line_local1[cfg.idx_absenceTime]);
                        // Only a stored 0 stops the count; -1 and any positive value add a step.
                        if (absenceTime_local1 != -1) {
                            if (absenceTime_local1 == 0)
                                break;
                        }
                        // The measured absence starting at yesterday's slot is what exp pushes
                        // into that slot's history below.
                        absenceTimeUpdate += cfg.timeStep;
                    }

                    // Update the absenceTimeStore by using a FIFO pipe with the current absenceTime
                    final String[] absenceTimeStoreUpdate_array = new String[cfg.absenceTimeStore_nb];
                    // Yesterday's store: 23 past absence times followed by the slot timestamp.
                    final String[] absenceTimeStore_array = line_local[cfg.idx_absenceTimeStore].split(Pattern.quote(","));
                    // The newest value enters at the front.
                    absenceTimeStoreUpdate_array[0] = Integer.toString(absenceTimeUpdate);
                    // Moves entries 0 to 21 up by one; the old entry 22, the oldest, is dropped.
                    for (int k = 1; k < cfg.absenceTimeStore_nb - 1; k++) {
                        absenceTimeStoreUpdate_array[k] = absenceTimeStore_array[k - 1];
                    }
                    // The last entry is the timestamp and is carried over unchanged, not shifted.
                    absenceTimeStoreUpdate_array[cfg.absenceTimeStore_nb - 1] = absenceTimeStore_array[cfg.absenceTimeStore_nb - 1];
                    StringBuilder ssb = new StringBuilder();
                    for (int k = 0; k < cfg.absenceTimeStore_nb - 1; k++) {
                        ssb.append(absenceTimeStoreUpdate_array[k] + ",");
                    }
                    ssb.append(absenceTimeStoreUpdate_array[cfg.absenceTimeStore_nb - 1]);
                    // Example: old store "a0,…,a22,ts" becomes "new,a0,…,a21,ts".
                    final String absenceTimeStoreUpdate = ssb.toString();

                    // Yesterday's slot now holds the absence that actually followed it, replacing
                    // its former prediction.
                    line_local[cfg.idx_absenceTime] = Long.toString(absenceTimeUpdate);
                    line_local[cfg.idx_absenceTimeStore] = absenceTimeStoreUpdate;
                    // Written back so the later reads of lines_array see the pushed history.
                    lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay - cfg.horizon_range)] = arrayToString(line_local, cfg, ";");
                }
            }

            // Update absence time with the four following criteria, using a simple minimum
            // - First home criteria: using the first time when absence time is zero
            // - Previous criteria: using the real point in absence timeline
            // - Neighbors criteria: using the same time slot of the other days
            // - Historical criteria: using historical points
            final int absenceTimePrevious;
            // -1 means "no value"; each criterion below is only used in the minimum when it is not
            // -1.
            int absenceTimeNeighbors = -1;
            final int absenceTimeHistorical;
            final int absenceTimeFirstHome;
            {
                // Previous criteria
                String[] line_local = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay)].split(Pattern.quote(";"));
                // Reads the current slot as left by the posture block above.
                final int backTime_local = Integer.parseInt(line_local[cfg.idx_backTime]);
                final int absenceTime_local = Integer.parseInt(line_local[cfg.idx_absenceTime]);

                // The current slot's stored absenceTime is the prediction made at this day and
                // time one week earlier.
                if (absenceTime_local != -1) {
                    absenceTimePrevious = absenceTime_local;
                } else {
                    absenceTimePrevious = -1;
                }

                // Neighbors criteria (each days, first and last treated as a special cases)
                int absenceTimeNeighborsAverage = 0;
                // Sum and count of the absence times in the current slot on the other weekdays,
                // days 1 to 5, that have a value.
                int absenceTimeNeighborsAverageCounter = 0;
                // Same values as the sum above, kept as a list for the median and best-neighbor
                // searches.
                List<Integer> neighbors_list = new ArrayList<Integer>();
                // Visits the current time slot on each of the 7 days, with day 0 as Sunday and 6
                // as Saturday.
                for (int i = 0; i < cfg.dayOfWeek_nb; i++) {
                    String[] line_neighbor = lines_array[toArrayIndex(cfg, i, timeOfDay)].split(Pattern.quote(";"));
                    line_neighbors[i] = line_neighbor;
                    // A stored value that does not parse raises NumberFormatException, which wipes
                    // the table in the catch below.
                    final int absenceTime_neighbor = Integer.parseInt(line_neighbor[cfg.idx_absenceTime]);
                    absenceTime_neighbors[i] = absenceTime_neighbor;

                    // Weekdays other than the current day
                    if ((i != dayOfWeek) && (i != 0) && (i != 6)) {
                        // Slots never predicted (-1) are not counted.
                        if (absenceTime_neighbor != -1) {
                            absenceTimeNeighborsAverage += absenceTime_neighbor;
                            neighbors_list.add(absenceTime_neighbor);
                            absenceTimeNeighborsAverageCounter++;
                        }
                    }
                    // For days 0 and 6 other than today, the slot of day 6 - i at this time is
                    // read; the last such value that is not -1 is kept in absenceTimeNeighbors.
                    if ((i != dayOfWeek) && ((i == 0) || (i == 6))) {       // Two cases with first and last offset
                        // On weekdays this value is replaced just below by the best weekday
                        // neighbor, so it only reaches the minimum on days 0 and 6.
                        final int absenceTime_other = Integer.parseInt(lines_array[toArrayIndex(cfg, 6 - i, timeOfDay)].split(Pattern.quote(";"))[cfg.idx_absenceTime]);
                        if (absenceTime_other != -1) {
                            absenceTimeNeighbors = absenceTime_other;
                        }
                    }
                }

                // On weekdays, use the best neighbor of the other weekdays
                if (((dayOfWeek != 0) && (dayOfWeek != 6))) {
                    // Average and median are only logged; the best neighbor is the value used.
                    int absenceTimeNeighborsMedian = -1;
                    int absenceTimeNeighborsAverage1 = -1;
                    int absenceTimeNeighborsBestNeighbor = -1;
                    // A count of zero leaves the average at -1 instead of dividing by zero.
                    if (absenceTimeNeighborsAverageCounter != 0)
                        absenceTimeNeighborsAverage1 = absenceTimeNeighborsAverage / absenceTimeNeighborsAverageCounter;
                    // An empty list leaves the best neighbor at -1, so this criterion is then
                    // skipped in the minimum.
                    if (neighbors_list.size() > 0) {
                        Collections.sort(neighbors_list);
                        // size / 2 takes the upper of the two middle values for even sizes; e.g.
                        // [600, 1200, 1800, 3000] gives 1800.
                        absenceTimeNeighborsMedian = (int) neighbors_list.get(neighbors_list.size() / 2);
                        // Picks the value with the smallest sum of absolute differences to all
                        // others, a value from the list that resists outliers. E.g. [600, 1200,
                        // 6000] gives sums 6000, 5400 and 10200, so 1200 wins.
                        int lastDistance = Integer.MAX_VALUE;
                        for (int i = 0; i < neighbors_list.size(); i++) {
                            int distance1 = 0;
                            for (int j = 0; j < neighbors_list.size(); j++) {
                                distance1 += Math.abs((int) neighbors_list.get(i) - (int) neighbors_list.get(j));
                            }
                            // Strict comparison keeps the first of equal sums, which after sorting
                            // is the smallest value.
                            if (lastDistance > distance1) {
                                lastDistance = distance1;
                                absenceTimeNeighborsBestNeighbor = (int) neighbors_list.get(i);
                            }
                        }
                    }
                    WeenLogger.log(cxt, "site " + siteId + " absenceTime neighbors average: " + absenceTimeNeighborsAverage1 + ", median: " + absenceTimeNeighborsMedian + ", best neighbor: " + absenceTimeNeighborsBestNeighbor + " at offset: (" + dayOfWeek + "," + timeOfDay + ")");
                    // On weekdays the neighbor criterion is always this best value, possibly -1.
                    absenceTimeNeighbors = absenceTimeNeighborsBestNeighbor;
                }

                // Historical criteria from the absence time store of the current time slot
                line_local = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay)].split(Pattern.quote(";"));
                // History of the current slot; this same store text is written back unchanged with
                // the current slot at the end.
                absenceTimeStore = line_local[cfg.idx_absenceTimeStore];
                // The loop below uses only the first 23 entries, since the 24th is the timestamp,
                // and skips -1 entries.
                final String[] absenceTimeStore_array = absenceTimeStore.split(Pattern.quote(","));
                List<Integer> store_list = new ArrayList<Integer>();
                for (int k = 0; k < cfg.absenceTimeStore_nb - 1; k++) {
                    if (Integer.parseInt(absenceTimeStore_array[k]) != -1) {
                        store_list.add(Integer.parseInt(absenceTimeStore_array[k]));
                    }
                }
                int absenceTimeHistoricalAverage = -1;
                int absenceTimeHistoricalMedian = -1;
                int absenceTimeHistoricalBestDistance = -1;
                // With no history entries all three values stay -1 and the historical criterion is
                // skipped.
                if (store_list.size() > 0) {
                    // The average is recomputed after each addition; only the value after the last
                    // one is the full average, and it is only logged.
                    for (int k = 0, absenceTimeHistoricalSum = 0; k < store_list.size(); k++) {
                        absenceTimeHistoricalSum += (int) store_list.get(k);
                        absenceTimeHistoricalAverage = absenceTimeHistoricalSum / store_list.size();
                    }
                    // Sorting must come before the median index is read.
                    Collections.sort(store_list);
                    // Upper middle for even sizes, as for the neighbors.
                    absenceTimeHistoricalMedian = (int) store_list.get(store_list.size() / 2);
                    // Same smallest-total-difference search as for the neighbors; this value is
                    // the one used.
                    int lastDistance = Integer.MAX_VALUE;
                    for (int i = 0; i < store_list.size(); i++) {
                        int distance1 = 0;
                        for (int j = 0; j < store_list.size(); j++) {
                            distance1 += Math.abs((int) store_list.get(i) - (int) store_list.get(j));
                        }
                        if (lastDistance > distance1) {
                            lastDistance = distance1;
                            absenceTimeHistoricalBestDistance = (int) store_list.get(i);
                        }
                    }
                }
                WeenLogger.log(cxt, "site " + siteId + " absenceTime historical average: " + absenceTimeHistoricalAverage + ", median: " + absenceTimeHistoricalMedian + ", best neighbor: " + absenceTimeHistoricalBestDistance + " at offset: (" + dayOfWeek + "," + timeOfDay + ")");
                // -1 when the slot has no history yet.
                absenceTimeHistorical = absenceTimeHistoricalBestDistance;

                // First home criteria
                int absenceTimeUpdate = 0;
                // Counts from the current slot forward until the first slot whose absenceTime is
                // 0, in 600-second steps; e.g. a 0 found at j = 5 gives 3000 seconds. If none is
                // found in 144 slots the result is 86400.
                for (int j = 0; j < cfg.horizon_range; j++) {
                    String[] line_local1 = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay + j)].split(Pattern.quote(";"));
                    final int backTime_local1 = Integer.parseInt(line_local1[cfg.idx_backTime]);
                    final int absenceTime_local1 = Integer.parseInt(line_local1[cfg.idx_absenceTime]);
                    if (absenceTime_local1 != -1) {
                        if (absenceTime_local1 == 0) {
                            break;
                        }
                    }
                    absenceTimeUpdate += cfg.timeStep;
                }
                // Always between 0 and 86400, so the -1 test below never skips it.
                absenceTimeFirstHome = absenceTimeUpdate;
            }
            WeenLogger.log(cxt, "site " + siteId + " absenceTime prediction at offset: (" + dayOfWeek + "," + timeOfDay + ")");

            // Minimum criteria
            if (absenceTimeFirstHome != -1) {
                // The minimum starts from this value, replacing the backTime set at the start of
                // the method.
                absenceTime = absenceTimeFirstHome;
                WeenLogger.log(cxt, "first home criteria: " + absenceTimeFirstHome);
            }
            // Each available criterion can only lower the estimate; e.g. first home 7200, previous
            // 3600, neighbors 5400 and historical 4800 give 3600.
            if (absenceTimePrevious != -1) {
                absenceTime = Math.min(absenceTime, absenceTimePrevious);
                WeenLogger.log(cxt, "previous criteria: " + absenceTimePrevious);
            }
            if (absenceTimeNeighbors != -1) {
                absenceTime = Math.min(absenceTime, absenceTimeNeighbors);
                WeenLogger.log(cxt, "neighbors criteria: " + absenceTimeNeighbors);
            }
            if (absenceTimeHistorical != -1) {
                absenceTime = Math.min(absenceTime, absenceTimeHistorical);
                WeenLogger.log(cxt, "historical criteria: " + absenceTimeHistorical);
            }
            // 144 × 600 = 86400 seconds: an estimate reaching a full day is dropped and backTime
            // is used instead.
            if (absenceTime < cfg.horizon_range * cfg.timeStep) {
                WeenLogger.log(cxt, "horizon criteria: " + absenceTime);
                // The absence can never be shorter than the trip back; e.g. estimate 600 with
                // backTime 1200 gives 1200.
                absenceTime = Math.max(absenceTime, backTime); // constraint: absenceTime >= backTime
            } else absenceTime = backTime;
            // Repeats the same bound for the branch above, so absenceTime ≥ backTime holds before
            // the zero overrides.
            if (absenceTime < backTime) {            // constraint: absenceTime >= backTime
                absenceTime = backTime;
            }

            // Trip below the backTime or distance thresholds: no absence
            if ((backTime < cfg.thresholdBackTime) || (distance < cfg.thresholdDistance)) {
                // A trip back under 600 seconds or a distance under 600 meters counts as being at
                // home; note that backTime and distance may already be 0 from the home-network
                // checks.
                absenceTime = 0;
                WeenLogger.log(cxt, "home backTime / distance criteria: " + absenceTime);
            }
            // Connected to the home SSID: no absence
            if (!currentSSID.equals(cfg.defaultSSID)) {
                // Also covers the case where the home SSID was only seen in scan results, since
                // currentSSID was replaced with it above.
                if (currentSSID.equals(homeSSID)) {
                    absenceTime = 0;
                    WeenLogger.log(cxt, "home ssid criteria: " + absenceTime);
                }
            }
            // Check if the system should be forced and another home exist near of the current position
            if (anotherHome) {
                // This check comes after the minimum, so it overrides any computed absence.
                absenceTime = 0;
                WeenLogger.log(cxt, "home another criteria: " + absenceTime);
            }

            // The value logged here is the one returned and stored in the current slot.
            WeenLogger.log(cxt, "site " + siteId + " absenceTime predicted: " + absenceTime + " at offset: (" + dayOfWeek + "," + timeOfDay + ")");

            // Update the experiment table with current values
            String[] line_neighbor = lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay)].split(Pattern.quote(";"));
            // The current slot is overwritten with this observation, so next week's call at this
            // time sees it as the posture point and as the previous criterion.
            line_neighbor[cfg.idx_latitude] = Double.toString(latitude);
            line_neighbor[cfg.idx_longitude] = Double.toString(longitude);
            line_neighbor[cfg.idx_backTime] = Long.toString(backTime);
            line_neighbor[cfg.idx_distance] = Long.toString(distance);
            line_neighbor[cfg.idx_currentSSID] = currentSSID;
            line_neighbor[cfg.idx_homeSSID] = homeSSID;
            line_neighbor[cfg.idx_absenceTime] = Long.toString(absenceTime);
            line_neighbor[cfg.idx_absenceTimeStore] = absenceTimeStore;
            // Stamps the slot with the time in seconds; home accepts the slot as the previous
            // position only while this is less than 3600 seconds old.
            setTimestamp(line_neighbor, cfg, System.currentTimeMillis() / 1000);
            // lines_array is complete again; the text is written back after the try.
            lines_array[toArrayIndex(cfg, dayOfWeek, timeOfDay)] = arrayToString(line_neighbor, cfg, ";");
        }
        catch (ArrayIndexOutOfBoundsException | ArithmeticException | NumberFormatException e) {
            // The three exception types are only told apart for logging; all take the same path.
            if (e instanceof ArrayIndexOutOfBoundsException) {
                WeenLogger.log(cxt, "WeenExperience catch: Array index out of bound exception detected during exp computation. Stack trace: " + Log.getStackTraceString(e));
            }
            if (e instanceof ArithmeticException) {
                WeenLogger.log(cxt, "WeenExperience catch: Arithmetic exception detected during exp computation. Stack trace: " + Log.getStackTraceString(e));
            }
            if (e instanceof NumberFormatException) {
                WeenLogger.log(cxt, "WeenExperience catch: NumberFormatException exception detected during exp computation. Stack trace: " + Log.getStackTraceString(e));
            }
            // Catch: Clean the exp structure and send a positive prediction
            _cleanExp(cxt, siteId);
            // The table and backup are wiped first, so the next call starts again from a fresh
            // table; backTime here is the value at the point of failure, which the home checks may
            // have set to 0.
            return resultExp(backTime, backTime, distance); // In error case, the absence time will be equal backTime
        }
        // Write back exp structure
        StringBuilder sb = new StringBuilder();
        // Rebuilds the table text in the same newline-terminated format that initExp produces and
        // readExp expects.
        for (int i = 0; i < cfg.dayOfWeek_nb * cfg.timeOfDay_nb; i++) {
            sb.append(lines_array[i] + "\n");
        }
        String exp = sb.toString();
        // Shared preferences are updated on every call; only the external file is throttled.
        cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE).edit().putString(APP_SM_KEY + ".exp_" + siteId, exp).apply();

        // Backup for external storage
        // Write back exp structure in external storage with a 1-hour interval
        {
            // Seconds, the same unit as the stored backup time.
            long currentTime = (new Date()).getTime() / 1000;
            // 0 means no backup time has been recorded for this site.
            long backupTime = _getExpBackupTime(cxt, siteId);
            // The absolute difference also triggers a backup when the stored time lies more than
            // an hour in the future, e.g. after a clock change.
            if (backupTime == 0 || (Math.abs(currentTime - backupTime) > 3600)) {
                // The time is recorded before writing, so a failed write still waits an hour
                // before the next try.
                _setExpBackupTime(cxt, siteId, currentTime);
                _backupExp(cxt, siteId, exp);
            }
        }

        // Reached only when the computation finished without an exception.
        Map<String, String> map = resultExp(absenceTime, backTime, distance);
        return map;
    }

    /* Transform String array into a String
     */
    private static String arrayToString(String[] line, configExp cfg, String delimiter) {
        // An empty array gives null, not an empty string.
        if (line.length < 1)
            return null;
        StringBuilder ssb = new StringBuilder();
        // Joins with the delimiter between elements and none after the last, e.g. {"a","b","c"}
        // with ";" gives "a;b;c".
        for (int k = 0; k < line.length - 1; k++) {
            ssb.append(line[k] + delimiter);
        }
        ssb.append(line[line.length - 1]);
        return ssb.toString();
    }

    /* Timestamp getter and setter, the timestamp is the last element of the absence time store
     */
    private static long getTimestamp(String[] line, configExp cfg) {
        // A line with the wrong field count gives 0, which home treats as "no valid timestamp".
        if (line.length != cfg.descriptors_nb)
            return 0;
        String[] store_array = line[cfg.idx_absenceTimeStore].split(Pattern.quote(","));
        // The timestamp is the 24th value of the absence store; -1 in a fresh table.
        return Long.parseLong(store_array[cfg.absenceTimeStore_nb - 1]);
    }

    /**
     * Replaces only the last value of the store and keeps the 23 history values; lines with the
     * wrong field count are left untouched.
     */
    private static void setTimestamp(String[] line, configExp cfg, long t) {
        if (line.length == cfg.descriptors_nb) {
            String[] store_array = line[cfg.idx_absenceTimeStore].split(Pattern.quote(","));
            StringBuilder ssb = new StringBuilder();
            for (int k = 0; k < cfg.absenceTimeStore_nb - 1; k++) {
                ssb.append(store_array[k] + ",");
            }
            ssb.append(Long.toString(t));
            // descriptors_nb - 1 is the same index as idx_absenceTimeStore, so the rebuilt store
            // goes back into its own field.
            line[cfg.descriptors_nb - 1] = ssb.toString();
        }
    }

    /* Getters and setters for exp advanced configuration
     */
    private static Long _getExpLastTime(Context cxt, Integer siteId) {
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        String s_expLastTime = prefs.getString(APP_SM_KEY + ".exp_last_time_" + siteId, null);
        // Values are stored as decimal strings; a missing key gives 0.
        return s_expLastTime == null ? 0L : Long.parseLong(s_expLastTime);
    }

    /**
     * Stored as a string under a per-site key, read back by getExpLastTime.
     */
    private static void _setExpLastTime(Context cxt, Integer siteId, Long value) {
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(APP_SM_KEY + ".exp_last_time_" + siteId, value.toString()).apply();
    }

    /**
     * Global, not per site: one key for all sites.
     */
    private static Long _getBackgroundLastTime(Context cxt) {
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        String s_expLastTime = prefs.getString(APP_SM_KEY + ".background_last_time", null);
        return s_expLastTime == null ? 0L : Long.parseLong(s_expLastTime);
    }

    private static void _setBackgroundLastTime(Context cxt, Long value) {
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(APP_SM_KEY + ".background_last_time", value.toString()).apply();
    }

    /**
     * Per-site time in seconds of the last external backup written by exp; 0 when none.
     */
    private static Long _getExpBackupTime(Context cxt, Integer siteId) {
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        String s_expLastTime = prefs.getString(APP_SM_KEY + ".exp_backup_time_" + siteId, null);
        return s_expLastTime == null ? 0L : Long.parseLong(s_expLastTime);
    }

    /**
     * Written by exp just before each throttled backup.
     */
    private static void _setExpBackupTime(Context cxt, Integer siteId, Long value) {
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        prefs.edit().putString(APP_SM_KEY + ".exp_backup_time_" + siteId, value.toString()).apply();
    }

    /* Exp table restore or export operations
     */
    private static String _getExp(Context cxt, Integer siteId) {
        // Gives the stored table text as is, without the integrity check that home and exp run.
        WeenLogger.log(cxt, "WeenExperience getExp...");
        String exp;
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        // Absent tables give an empty string, not null.
        if ((exp = prefs.getString(APP_SM_KEY + ".exp_" + siteId, null)) == null)
            exp = "";
        return exp;
    }

    /**
     * Returns null when the backup file does not exist or is empty; home and exp then build a
     * fresh table.
     */
    private static String _restoreExp(Context cxt, Integer siteId) {
        WeenLogger.log(cxt, "WeenExperience restoreExp...");
        String exp = null;
        // Same path as backupExp writes and cleanExp truncates.
        File file = new File(APP_EXT_BASE, APP_EXT_DIR + "/exp_" + siteId);
        // An empty file, as left by cleanExp, counts as no backup.
        if (file.exists() && file.length() != 0) {
            try {
                BufferedReader in = new BufferedReader(new FileReader(file));
                exp = "";
                String line;
                // Lines are joined without separators, so any line breaks in the encoded text are
                // lost before decoding.
                while ((line = in.readLine()) != null) {
                    exp += line;
                }
                // The file holds the WeenEncryption encoding of the table text written by
                // backupExp; decoding gives back the newline-separated table.
                exp = WeenEncryption.decode(exp);
                in.close();

            } catch (FileNotFoundException e) {
                WeenLogger.log(cxt, "WeenExperience restoreExp: Unable to find exp file.");
            } catch (IOException e) {
                WeenLogger.log(cxt, "WeenExperience restoreExp: Error reading exp file.");
            }
        }
        return exp;
    }

    /**
     * Writes the encoded table, overwriting any earlier backup of this site.
     */
    private static void _backupExp(Context cxt, Integer siteId, String exp) {
        WeenLogger.log(cxt, "WeenExperience backupExp...");
        // The relative directory is split on "/" so each level can be created in turn.
        String[] folders = APP_EXT_DIR.split("/");
        String folder = APP_EXT_BASE;
        // Walks the path one level at a time, creating any missing directory under the external
        // storage base.
        for (int i = 0; i < folders.length; i++) {
            File f = new File(folder, folders[i]);
            if (!f.exists()) {
                f.mkdirs();
            }
            // Builds the parent path for the next level.
            folder = folder + "/" + folders[i];
        }
        // One file per site, named "exp_<siteId>".
        File file = new File(APP_EXT_BASE, APP_EXT_DIR + "/exp_" + siteId);
        try {
            // false opens the file in overwrite mode, so the new backup replaces the old one.
            BufferedWriter out = new BufferedWriter(new FileWriter(file, false));
            out.write(WeenEncryption.encode(exp));
            out.close();
        } catch (FileNotFoundException e) {
            WeenLogger.log(cxt, "WeenExperience backupExp: Unable to find exp file.");
        } catch (IOException ex) {
            WeenLogger.log(cxt, "WeenExperience backupExp: Error writing exp file.");
        }
    }

    /**
     * Removes the site's table from shared preferences and truncates its backup file, so the next
     * home or exp call builds a fresh table.
     */
    private static void _cleanExp(Context cxt, Integer siteId) {
        WeenLogger.log(cxt, "WeenExperience cleanExp...");

        // Cleaning shared context
        SharedPreferences prefs = cxt.getSharedPreferences(APP_SM_KEY, Context.MODE_PRIVATE);
        // Only the table key is removed; the site's last-time and backup-time keys stay.
        prefs.edit().remove(APP_SM_KEY + ".exp_" + siteId).apply();

        // Cleaning file storage
        File file = new File(APP_EXT_BASE, APP_EXT_DIR + "/exp_" + siteId);
        // Opening the file in overwrite mode and closing it leaves a zero-length file, which
        // restoreExp treats as no backup.
        try {
            // The file is created empty if it does not exist yet.
            BufferedWriter out = new BufferedWriter(new FileWriter(file, false));
            out.close();
        } catch (FileNotFoundException e) {
            WeenLogger.log(cxt, "WeenExperience backupExp: Unable to find exp file.");
        } catch (IOException ex) {
            WeenLogger.log(cxt, "WeenExperience backupExp: Error writing exp file.");
        }
    }

    /* Return a writable map from a native Map in Java
     */
    private static Map<String, String> resultExp(Integer absenceTime, Integer backTime, Integer distance) {
        // Integer values are turned into decimal strings so callers receive a map of strings, as
        // home returns.
        Map<String, String> writableMap = new HashMap<String, String>();
        writableMap.put("absenceTime", Integer.toString(absenceTime));
        writableMap.put("backTime", Integer.toString(backTime));
        writableMap.put("distance", Integer.toString(distance));
        return writableMap;
    }
}
