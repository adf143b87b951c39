package fr.garrarix.background.service;

import android.content.Context;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.location.Location;

import fr.garrarix.background.WeenLogger;
import fr.garrarix.util.common.WeenUtils;

import java.io.File;
import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * @class WeenPlaces
 * @brief Handling places information and statistics.
 */
class WeenPlaces {
    final static private double DISTANCE_THRESHOLD = 200.0;// 200 meters...
    final static private long   STATIONARY_THRESHOLD = TimeUnit.MINUTES.toSeconds( 25 ); // 25 minutes (in seconds)...
    final static private long   OBSOLETE_THRESHOLD = TimeUnit.DAYS.toSeconds( 1 ); // 1 day (in seconds)...
    final static private int    ID_RANGE = 50; // upper bound (exclusive) of place IDs...
    final static private String UNAVAILABLE_SSID = "No_ssid";

    // half a degree, in radians...
    final static private double   RADIAN = 0.008726646259971648;

    /**
     * @class Place
     * Internal representation of a place.
     */
    class Place {
        Integer id;
        Integer idx;
        String  ssid;
        Double  latitude;
        Double  longitude;
        Integer visits;
        Integer averageStay;
        Long    lastVisited;

        Place() {
            this.id = -1;
            this.idx = -1;
        }

        /**
         * Constructor
         * @param location location where we are
         * @param wifiSSID SSID of the wifi connection, or null if none is available.
         */
        Place( Location location, String wifiSSID ) {
            this.id = -1;
            this.idx = -1;
            // A missing SSID is kept as UNAVAILABLE_SSID so ssid is never null for places built
            // here.
            this.ssid = (wifiSSID == null) ? UNAVAILABLE_SSID : wifiSSID;
            this.latitude = location.getLatitude();
            this.longitude = location.getLongitude();
            this.visits = 0;
            this.averageStay = 0;
            this.lastVisited = WeenUtils.getCurrentTimestamp();
        }

        // get the duration of current visit
        // @return a time interval in seconds
        private long stay() {
            // Seconds since the arrival recorded in lastVisited.
            return WeenUtils.getCurrentTimestamp() - this.lastVisited;
        }

        // compute the distance between given location and place registered location
        // @param location other location
        // @return distance in meters
        private double distance( Location location ) {
            // use local coordinates system, and the Pythagoras rule.
            return Math.sqrt(Math.pow((this.latitude - location.getLatitude()) * 2.0 * RADIAN, 2) +
                             Math.pow(Math.cos( (this.latitude + location.getLatitude()) * RADIAN) *
                                      (this.longitude - location.getLongitude()) * 2.0 * RADIAN, 2)) * 6.378E6;
        }

        // compute the score of the place, meaning how much the place would be regretted if forgotten.
        // @return a score built from average stay (in hours), visits and days since last arrival
        private float rating() {
            // All integer arithmetic until the final cast: averageStay/3600 drops to whole hours,
            // so any average under one hour rates 0, and the division by days truncates. Example:
            // averageStay 7200, visits 3, last arrival 2 days ago gives 2 * 3 / 3 = 2.
            return (float)((this.averageStay / 3600) * this.visits / (TimeUnit.SECONDS.toDays( this.stay() ) + 1 ));
        }

        // test whether given wifi matches registered place wifi
        // @param ssid SSID
        // @return true if the SSID matches the 'Place' recorded SSID
        private boolean match( String ssid ) {
            return this.ssid.equals( ssid );
        }

        // test whether given location matches registered place location
        // @param location registered location
        // @return true if the location matches the 'Place' location
        private boolean match( Location location ) {
            return (this.distance( location ) < DISTANCE_THRESHOLD);
        }

        /**
         * Update a place in database.
         */
        private void update() {
            String command;
            if( this.idx == -1 )
                command = "INSERT INTO places (" +
                        "id,latitude,longitude,visits,average_stay,last_visited) VALUES(" +
                        this.id + "," + this.latitude + "," + this.longitude + "," +
                        this.visits + "," + this.averageStay + "," +
                        "datetime( " + this.lastVisited + ", 'unixepoch' ) )";
            else
                command = "UPDATE places SET id=" + this.id + ", latitude=" + this.latitude + ", longitude=" +
                        this.longitude + ", visits=" + this.visits + ", average_stay=" + this.averageStay +
                        ", last_visited=" + "datetime( " + this.lastVisited + ", 'unixepoch' ) " +
                        " WHERE idx=" + this.idx;

            mDb.execSQL( command );

            // A new row has no idx until SQLite assigns one; reading it back makes later calls
            // take the UPDATE branch and lets history rows reference it.
            if( this.idx == -1 ) {
                Cursor cr = mDb.rawQuery("SELECT last_insert_rowid()", null);
                if ( cr.moveToFirst() ) this.idx = cr.getInt(0);
                cr.close();
            }
        }

        /**
         * Record a place entry in database.
         * @param ssid SSID (null if none available).
         */
        private void recordWifi( String ssid ) {
            // no wifi connection, and none recorded, skipping...
            if( this.ssid.equals(UNAVAILABLE_SSID) && ssid == null )
                return;

            // wifi changes (connection / disconnection), we add it...
            if( !this.ssid.equals( ssid ) ) {
                this.historize( ssid );
            }
        }

        /**
         * Record a place entry in database.
         * @param ssid SSID (UNAVAILABLE_SSID if none available).
         */
        private void historize(String ssid) {
            // The SSID is updated in memory first; an insert failure is only logged.
            this.ssid = (ssid == null) ? UNAVAILABLE_SSID : ssid;

            try {
                mDb.execSQL("INSERT INTO history ( idx_place, ssid ) VALUES( " +
                            this.idx + ", " + DatabaseUtils.sqlEscapeString(this.ssid) + " ) ");
            }
            catch (Exception e) {
                WeenLogger.logError(mContext, "[places] Failed to historize place: " + e.getMessage());
            }
        }

        /**
         * Waive a place in database (when no free ID remains).
         */
        private void waive() {
            // Only the stored row loses its ID; this object keeps the old id, which assignID hands
            // on to the new place. The waived row is then deleted by purgeDB once it has not been
            // visited for OBSOLETE_THRESHOLD.
            mDb.execSQL("UPDATE places SET " +
                        "id=-1, " +
                        "latitude=" + this.latitude + ", " +
                        "longitude=" + this.longitude + ", " +
                        "visits=" + this.visits + ", " +
                        "average_stay=" + this.averageStay + ", " +
                        "last_visited=" + "datetime( " + this.lastVisited + ", 'unixepoch' ) " +
                        "WHERE idx=" + this.idx);

            WeenLogger.logInfo(mContext, "[places] Waived place with idx: " + this.idx);
        }
    }

    final private Context mContext;

    final private long mSmartphoneId;

    private SQLiteDatabase mDb = null;

    /**
     * Setup the places storage for the given smartphone.
     * @param context context
     * @param smartphoneId smartphone identifier, used to name the database
     */
    WeenPlaces( Context context, long smartphoneId ) {
        mContext = context;
        mSmartphoneId = smartphoneId;
    }

    /**
     * Make sure the database is opened.
     */
    private void init() {
        if( mDb == null ) {

            String databaseName = "ween-" + mSmartphoneId;
            File ancientDatabase = mContext.getDatabasePath("ween");
            // A database under the old name "ween" is renamed to the per-smartphone name before
            // opening, so its data is picked up below.
            if( ancientDatabase.exists() )
            {
                File t = new File( ancientDatabase.getParent(), databaseName );
                ancientDatabase.renameTo( t );
            }

            mDb = mContext.openOrCreateDatabase( databaseName, Context.MODE_PRIVATE, null);

            // SQLite keeps foreign key enforcement off per connection by default; the ON DELETE
            // CASCADE from history to places relies on it, so it is requested on every open.
            mDb.execSQL( "PRAGMA foreign_keys = on;" );

            Cursor cursor = mDb.rawQuery( "SELECT name FROM sqlite_master WHERE type='table' AND name='places';", null );
            // No places table means a new installation; places without history means the earlier
            // format, which updateDB converts.
            if( !cursor.moveToFirst() ) {
                WeenLogger.logInfo( mContext, "[places] No previous database found (new installation), creating it." );
                this.createDB();
            }
            else {
                cursor.close();
                cursor = mDb.rawQuery( "SELECT name FROM sqlite_master WHERE type='table' AND name='history';", null);
                if ( !cursor.moveToFirst() ) {
                    WeenLogger.logInfo( mContext, "[places] Previous database found (old experience), updating it." );
                    this.updateDB();
                }
            }
            cursor.close();
        }
    }

    /**
     * Close database connection.
     */
    private void term() {
        if( mDb != null ) {
            mDb.close();
            mDb = null;
        }
    }

    /**
     * Update a database in the previous format...
     */
    private void updateDB() {
        // Only rows with state=1 are carried over, and they must be read before the table is
        // dropped below.
        Cursor cursor = mDb.rawQuery("SELECT id,latitude,longitude,visitNumber,averageDuration,lastArrivalTime FROM places WHERE state=1", null );
        ArrayList<Place> involved = new ArrayList<>();
        ArrayList<Place> duplicates = new ArrayList<>();
        if( cursor.moveToFirst() ) {
            do {
                Place place = new Place();
                place.id = Integer.parseInt( cursor.getString(0) );
                place.latitude = Double.parseDouble( cursor.getString(1) );
                place.longitude = Double.parseDouble( cursor.getString(2) );
                place.visits = Integer.parseInt( cursor.getString(3) );
                place.averageStay = Integer.parseInt( cursor.getString(4) );
                place.lastVisited = Long.parseLong( cursor.getString(5) );
                involved.add( place );
            } while (cursor.moveToNext());
        }
        cursor.close();

        mDb.execSQL( "DROP TABLE places" );
        this.createDB();

        ArrayList<Integer> ids = new ArrayList<>();
        for( Place place : involved ) {
            // Keeps the first row for each id and drops later rows with the same id.
            if( ids.contains( place.id ) )
                duplicates.add( place );
            else
                ids.add( place.id );
        }
        try {
            for( Place place : duplicates )
                involved.remove( place );
        }
        catch (Exception e) {
            WeenLogger.logError(mContext, "[places] Failed to remove duplicate places: " + e.getMessage());
        }

        // Migrated rows get fresh idx values and no history rows.
        for( Place place : involved ) {
            mDb.execSQL("INSERT INTO places (" +
                    "id,latitude,longitude,visits,average_stay,last_visited" +
                    ") VALUES( " +
                    place.id + "," + place.latitude + "," + place.longitude + "," +
                    place.visits + "," + place.averageStay + "," +
                    "datetime(" + place.lastVisited + ", 'unixepoch' )" +
                    " );");
        }
    }

    /**
     * Create a database if none exists.
     */
    private void createDB() {
        // IF NOT EXISTS lets updateDB call this after dropping only places: places is recreated
        // and history is added.
        mDb.execSQL("CREATE TABLE IF NOT EXISTS places(" +
                "idx          INTEGER PRIMARY KEY AUTOINCREMENT," +
                "                                      id           INTEGER," +
                "                                      latitude     REAL," +
                "                                                   longitude    REAL," +
                "                                   visits       INTEGER," +
                "                                              average_stay INTEGER," +
                "                                              last_visited TIMESTAMP" +
                ");" );

        mDb.execSQL("CREATE TABLE IF NOT EXISTS history(" +
                "idx_place  INTEGER," +
                "                       record     INTEGER PRIMARY KEY AUTOINCREMENT," +
                "                       ssid       VARCHAR," +
                "                                          created_at TIMESTAMP DEFAULT CURRENT_TIMESTAMP," +
                "                       FOREIGN KEY (idx_place) REFERENCES places(idx) ON DELETE CASCADE" +
                ");" );
    }

    /**
     * Purge database from pending places (places that will never meet the following criteria):
     *   - position observed for `OBSOLETE_THRESHOLD' or more...
     */
    private void purgeDB() {
        long timestampFrom = WeenUtils.getCurrentTimestamp() - OBSOLETE_THRESHOLD;

        String request;
        // Removes places that never got or lost their ID and have not been visited since
        // timestampFrom; with foreign keys on, their history rows go too.
        request = "DELETE FROM places WHERE id = -1 AND datetime( last_visited, 'localtime' ) < datetime( " + timestampFrom + ", 'unixepoch', 'localtime' );";
        WeenLogger.logDebug(mContext, "[places] Purge request done: " + request);
        mDb.execSQL(request);

        // Both sides are converted to local time so the comparison uses the same time base;
        // created_at is filled in UTC by CURRENT_TIMESTAMP.
        request = "DELETE FROM history WHERE datetime( created_at, 'localtime' ) < datetime( " + timestampFrom + ", 'unixepoch', 'localtime' );";
        WeenLogger.logDebug(mContext, "[places] Purge request done: " + request);
        mDb.execSQL( request );
    }

    // pad
    // @param s string to pad
    // @param c width
    // @return padded string
    private String pad(String s, int c) {
        // Right-aligns s in a field c wide; longer strings are not cut, and null prints as "null".
        return String.format("%1$" + c + "s", s);
    }

    // Log the content of the database, for debugging purpose.
    private void logDB() {
        Cursor cursor = mDb.rawQuery("SELECT id,idx,latitude,longitude,visits,datetime( last_visited, 'localtime' ),average_stay FROM places", null);

        WeenLogger.logInfo( mContext, "[places] Dumping database, table 'places': ");
        WeenLogger.logInfo( mContext, "[places] " + pad("id",3) + pad("idx",7) + pad("latitude",12) + pad("longitude",12) + pad("visits",7) + pad("arrival",20) + pad("duration",9));
        if( cursor.moveToFirst() ) {
            do {
                WeenLogger.logInfo( mContext, "[places] " +
                        pad( cursor.getString(0), 3 ) +
                        pad( cursor.getString(1), 7 ) +
                        pad( cursor.getString(2), 12 ) +
                        pad( cursor.getString(3), 12 ) +
                        pad( cursor.getString(4), 7 ) +
                        pad( cursor.getString(5), 20 ) +
                        pad( cursor.getString(6), 9 ) );
            } while (cursor.moveToNext());
        }
        cursor.close();

        cursor = mDb.rawQuery("SELECT idx_place, record, ssid, datetime( created_at, 'localtime' ) FROM history", null);

        WeenLogger.logInfo( mContext, "[places] Dumping database, table 'history': " );
        WeenLogger.logInfo( mContext, "[places] " + pad("idx_place",10) + pad("record",7) + pad("ssid",25) + pad("created",20));
        if( cursor.moveToFirst() ) {
            do {
                WeenLogger.logInfo( mContext, "[places] " +
                        pad( cursor.getString(0), 10 ) +
                        pad( cursor.getString(1), 7 ) +
                        pad( cursor.getString(2), 25 ) +
                        pad( cursor.getString(3), 20 ) );
            } while ( cursor.moveToNext());
        }
        cursor.close();
    }

    /**
     * Get all places.
     * @return a (possibly empty) collection of places
     */
    private ArrayList<Place> getPlaces() {
        final ArrayList<Place> places = new ArrayList<>();

        Cursor cursor = mDb.rawQuery( "SELECT id,idx,latitude,longitude,visits,strftime('%s',last_visited),average_stay FROM places", null );
        if( cursor.moveToFirst() ) {
            do {
                Place place = new Place();
                place.id = Integer.parseInt( cursor.getString(0) );
                place.idx = Integer.parseInt( cursor.getString(1) );
                place.latitude = Double.parseDouble( cursor.getString(2) );
                place.longitude = Double.parseDouble( cursor.getString(3) );
                place.visits = Integer.parseInt( cursor.getString(4) );
                place.lastVisited = Long.parseLong( cursor.getString(5) );
                place.averageStay = Integer.parseInt( cursor.getString(6) );
                places.add( place );
            } while (cursor.moveToNext());
        }
        cursor.close();

        return places;
    }

    /**
     * Get last visited place.
     * @return 'Place' previously entered, or 'null' if none exists.
     */
    private Place getLastVisited() {
        Place place = null;

        // Newest history row with its place; the WHERE keeps only rows whose place still exists.
        // The SSID comes from the history row, not from places. LIMIT 1 means the loop below runs
        // at most once, and null is returned when no history exists.
        Cursor cursor = mDb.rawQuery("SELECT history.record, places.id, places.idx, " +
                        "history.ssid, places.latitude, " +
                        "places.longitude, places.visits, strftime('%s',places.last_visited), " +
                        "places.average_stay " +
                        "FROM history " +
                        "LEFT JOIN places WHERE ( places.idx = history.idx_place ) " +
                        "ORDER BY history.record DESC LIMIT 1", null );

        if( cursor.moveToFirst() ) {
            do {
                place = new Place();
                place.id = Integer.parseInt( cursor.getString(1) );
                place.idx = Integer.parseInt( cursor.getString(2) );
                place.ssid = cursor.getString( 3 );
                place.latitude = Double.parseDouble( cursor.getString(4) );
                place.longitude = Double.parseDouble( cursor.getString(5) );
                place.visits = Integer.parseInt( cursor.getString(6) );
                place.lastVisited = Long.parseLong( cursor.getString(7) );
                place.averageStay = Integer.parseInt( cursor.getString(8) );
            } while (cursor.moveToNext());
        }
        cursor.close();

        return place;
    }

    // Find an ID that isn't used yet by other places; if none is free, waive the
    // lowest rated place and reuse its ID.
    // @return new place ID
    private int assignID() {
        ArrayList<Integer> ids = new ArrayList<>();
        Place worst = new Place();
        float rating = Float.MAX_VALUE;

        for (Place place : this.getPlaces()) {
            if( place.id != -1 ) {
                ids.add( place.id );
                if( place.rating() < rating ) {
                    rating = place.rating();
                    worst = place;
                }
            }
        }

        // IDs run from 1 to ID_RANGE - 1; -1 marks a place without an ID and is skipped above. The
        // first free value is taken.
        for (int i = 1; i < ID_RANGE; ++i) {
            if (!ids.contains(i)) {
                return i;
            }
        }

        // Reached only when all 49 IDs are used, so worst has been set to the lowest rated place
        // with an ID; on equal ratings the first one read stays.
        worst.waive();
        return worst.id;
    }

    /**
     * Find the closest known place (from database) within the distance threshold.
     * @param location current location.
     * @return the closest matching place, or null if no place has been found.
     */
    private Place getCurrent(Location location) {
        Place place = null;
        // Any place within DISTANCE_THRESHOLD beats this start value, so the nearest matching
        // place wins, including places with id -1.
        double minimum = Integer.MAX_VALUE;

        for( Place iPlace : this.getPlaces() ) {
            final double distance = iPlace.distance( location );

            if( distance < DISTANCE_THRESHOLD &&
                minimum > distance ) {

                place = iPlace;
                minimum = distance;
            }
        }

        return place;
    }

    /**
     * Return the ongoing place (create one if none match the current arrival).
     * @param wifiSSID SSID of the available connection; can be null if none is available.
     * @param location location.
     * @return the 'ongoing' place that reflect the current location.
     */
    Place identify( Location location, String wifiSSID ) {
        this.init();

        WeenLogger.logDebug( mContext, "[places] Identifying place..." );

        Place place;
        final Place visited = this.getLastVisited();

        if( visited != null ) {
            // A match on either the SSID or the position counts as the same ongoing visit, so no
            // new visit is counted.
            if( visited.match( wifiSSID ) || visited.match( location ) ) {
                this.updatePrevious( visited, wifiSSID );
                // The database is opened by init on each public call and closed before returning.
                this.term();

                return visited;
            }
            // Closes the previous visit with a running mean: new average = (average * (visits - 1)
            // + this stay) / visits. Example: average 3600, visits 3, stay 7200 gives (7200 +
            // 7200) / 3 = 4800. Visits is at least 1 here, since a place only gets a history row
            // after it is entered below with visits incremented.
            visited.averageStay = (int)(visited.averageStay * (visited.visits - 1) +
                                        visited.stay()) / visited.visits;
            visited.update();
        }

        place = this.getCurrent( location );
        if( place == null )
            place = new Place( location, wifiSSID );

        WeenLogger.logInfo( mContext, "[places] Entered place with ID: " + place.id );

        // OK, now we can assign the place...
        place.visits += 1;
        // Incremental mean of all arrival positions; for a new place visits becomes 1 and this
        // equals the current location.
        place.latitude = ( place.latitude * (place.visits - 1) + location.getLatitude() ) / place.visits;
        place.longitude = ( place.longitude * (place.visits - 1) + location.getLongitude()) / place.visits;
        // lastVisited holds the arrival time, so stay() measures time since this arrival.
        place.lastVisited = WeenUtils.getCurrentTimestamp();
        // Must run before historize, since historize writes idx as the history foreign key and a
        // new place only gets its idx from this insert.
        place.update();
        place.historize( wifiSSID );

        this.purgeDB();

        this.logDB();

        this.term();

        return place;
    }

    /**
     * Update data relative to current place (wifi, spent time ...) and assign the
     * place an ID if it became significant.
     * @param place current place
     */
    private void updatePrevious( Place place, String wifiSSID ) {
        WeenLogger.logInfo( mContext, "[places] Staying on place with ID: " +
                place.id + " for " +
                TimeUnit.SECONDS.toMinutes( place.stay() ) +
                " minutes." );

        // An ID is assigned only once, after the stay reaches 25 minutes.
        if( place.stay() >= STATIONARY_THRESHOLD &&
            place.id == -1 ) {  // an important place, assign it an ID...
            place.id = this.assignID();

            WeenLogger.logDebug(mContext, "[places] Significant place, ID assigned: " + place.id);
        }

        place.update();
        place.recordWifi( wifiSSID );

        this.logDB();
    }

    /**
     * See if we already know the wifi network.
     * @param ssid SSID
     * @return the 'ongoing' place or a default place if the wifi is unknown
     */
    Place checkWIFI( String ssid ) {
        this.init();

        WeenLogger.logDebug( mContext, "[places] Checking wifi continuity..." );

        final Place visited = this.getLastVisited();
        if( visited != null && visited.match( ssid ) ) {
            WeenLogger.logDebug(mContext, "[places] Still connected to the same Wifi...");
            this.updatePrevious( visited, ssid );

            this.term();
            return visited;
        }
        else {
            WeenLogger.logDebug(mContext, "[places] No wifi continuity or connection ...");

            this.term();
            // A Place with id and idx -1 and no coordinates signals no wifi continuity.
            return new Place();
        }
    } // checkWIFI
}
