package fr.garrarix.background;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.AsyncTask;
import android.util.Log;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;
import java.util.Map;
import java.util.Scanner;

/*! \class WeenGmaps
 *  \brief Provide access to Google map server
 */
public class WeenGmaps {

    /**
     * Becomes true when a solve finishes, fails or is dropped for lack of network.
     */
    public static volatile boolean done = false;

    /**
     * Replaced with default values at the start of each solve, then filled in from the request
     * thread.
     */
    public static volatile Map<String, String> resultMap;

    public interface GmapsCallback {

        abstract void onComplete(Map<String, String> _args);
    };

    /**
     * Called on the request thread, not the main thread, once the request ends, with the default
     * values when the download or the parse failed. The no-network branch never calls it.
     */
    public static GmapsCallback callback = null;

    private static int backTime = -1;

    private static int distance = -1;

    private static int status = 0;

    private static int command = 0;

    /**
     *  \public solveGmaps(Context, double, double, double, double)
     *  \brief Compute the command case value
     *  \param latitude Latitude of the phone
     *  \param longitude Longitude of the phone
     *  \param siteLatitude Latitude of the company, user's site
     *  \param siteLongitude Longitude of the company, user's site
     */
    public static void solveGmaps(Context _cxt, double latitude, double longitude, double siteLatitude, double siteLongitude) {
        _solveGmaps(_cxt, latitude, longitude, siteLatitude, siteLongitude);
    }

    /**
     *  \private solveGmaps(Context, double, double, double, double)
     *  \brief Compute the command case value
     *  \param latitude Latitude of the phone
     *  \param longitude Longitude of the phone
     *  \param siteLatitude Latitude of the company, user's site
     *  \param siteLongitude Longitude of the company, user's site
     *
     * The request runs on a separate thread
    */
    private static void _solveGmaps(Context _cxt, double latitude, double longitude, double siteLatitude, double siteLongitude) {

        // Default values
        backTime = -1;
        distance = -1;
        status = 0;
        command = 0;
        // Callers see -1, -1, 0, 0 when there is no network, or when the reply lacks distance,
        // duration or result.
        final Map<String, String> map = new HashMap<String, String>();
        resultMap = map;
        resultMap.put("backTime", Integer.toString(backTime));
        resultMap.put("distance", Integer.toString(distance));
        resultMap.put("status", Integer.toString(status));
        resultMap.put("command", Integer.toString(command));

        // Reset before the thread starts, so a caller polling done cannot see the previous solve's
        // completion.
        done = false;
        // Go
        ConnectivityManager connMgr = (ConnectivityManager) _cxt.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo networkInfo = connMgr.getActiveNetworkInfo();
        if (networkInfo != null && networkInfo.isConnected()) {
            // Coordinates are appended using Java's double formatting. Magnitudes below 0.001
            // print in scientific form, e.g. 1.0E-4.
            final String url =
                    "https://geo-service.example/webservices/v2/index.php?service_id=53"
                            + "&latitude1=" + latitude + "&longitude1=" + longitude
                            + "&latitude2=" + siteLatitude + "&longitude2=" + siteLongitude;

            Thread t = new Thread(new Runnable() {
                public void run() {

                    try {

                        String result = downloadUrl(url);

                        long[] values = parseJSON(result);

                        // parseJSON returns four values on both of its paths.
                        if (values.length > 3) {

                            // These casts narrow the parsed long values to int.
                            backTime = (int) values[0];
                            distance = (int) values[1];
                            status = (int) values[2];
                            command = (int) values[3];

                            map.put("backTime", Integer.toString(backTime));
                            map.put("distance", Integer.toString(distance));
                            map.put("status", Integer.toString(status));
                            map.put("command", Integer.toString(command));

                            WeenLogger.log(_cxt, "SolveGmaps: solved with backTime= " + backTime
                                    + ", distance= " + distance + ", status= " + status
                                    + ", command= " + command);
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }

                    // A failed download or parse completes too, with the default values.
                    if (resultMap == map) {
                        done = true;

                        if (callback != null)
                            callback.onComplete(map);
                    }
                }
            });
            // Returns before the request completes. Results arrive through done, resultMap and
            // callback.
            t.start();
        } else {
            // Without network, done is set but callback is never invoked, and resultMap keeps its
            // defaults.
            done = true;
            WeenLogger.log(_cxt, "SolveGmaps: Network connection is unavailable\n");
        }
    }

    /** Given a URL, establishes an HttpUrlConnection and retrieves
      * the web page content as a InputStream, which it returns as
      * a string.
      */
    private static String downloadUrl(String myurl) throws IOException {
        InputStream is = null;
        HttpURLConnection conn = null;

        try {
            URL url = new URL(myurl);
            conn = (HttpURLConnection) url.openConnection();
            // Allows up to 15 s to connect and 10 s between reads.
            conn.setReadTimeout(10000 /* milliseconds */);
            conn.setConnectTimeout(15000 /* milliseconds */);
            conn.setRequestMethod("GET");
            conn.setDoInput(true);
            // Starts the query
            conn.connect();
            is = conn.getInputStream();

            conn.getResponseCode();
            // Convert the InputStream into a string
            Scanner scanner = new Scanner(conn.getInputStream()).useDelimiter("\\A");
            String line = scanner.hasNext() ? scanner.next() : "";
            return line;
        } finally {

            if (is != null) {

                is.close();
            }

            if (conn != null) {
                conn.disconnect();
            }
        }
    }

    /**
     *  \private parseJSON(String)
     *  \brief Parse the gmaps server response to get information contained into.
     *  \param _gmapsData The text data returned by the server, in a Json form
     *
     * Parse it to have the worthy information, concerning the distance and the duration field for Maps API
     */
    private static long[] parseJSON(String _gmapsData) throws IOException {

        Log.d("SolveGmaps: data = ", _gmapsData);

        boolean treeOk = true;

        if (treeOk) {
            // These are case-insensitive substring checks on the raw text. If any of the three
            // words is missing, defaults are returned without parsing.
            treeOk = _gmapsData.toLowerCase().contains("distance");
        }
        if (treeOk) {
            treeOk = _gmapsData.toLowerCase().contains("duration");
        }
        if (treeOk) {
            treeOk = _gmapsData.toLowerCase().contains("result");
        }

        if (!treeOk) {

            // Default values
            long[] ls = { -1, -1, 0, 0 };
            return ls;

        } else {

            byte[] jsonData = _gmapsData.getBytes();
            ObjectMapper objectMapper = new ObjectMapper();
            final JsonNode rootNode = objectMapper.readTree(jsonData);
            final JsonNode testRootNode = rootNode.path("result");
            final JsonNode statusNode = testRootNode.path("status");
            final String statusValueNode = statusNode.asText();
            final JsonNode distanceValueNode = testRootNode.path("distance");
            final JsonNode durationValueNode = testRootNode.path("duration");
            // Used when the reply text never contains "command".
            long command = 3;
            // The word can match anywhere in the text. If result.command itself is absent, path()
            // yields a missing node, and its asLong() is 0.
            if (_gmapsData.toLowerCase().contains("command")) {

                final JsonNode commandValueNode;
                commandValueNode = testRootNode.path("command");
                command = commandValueNode.asLong();
            }

            // Order is duration, distance, status, command, which callers read as values[0..3].
            // Status is 1 only for the exact text OK. Example:
            // {"result":{"status":"OK","distance":1200,"duration":300}} gives {300, 1200, 1, 3}.
            long[] ls =
                    { durationValueNode.asLong(), distanceValueNode.asLong(),
                            statusValueNode.equals("OK") ? 1 : 0, command, };
            return ls;
        }
    }

    /**
     * Concrete AsyncTask implementation for gmaps APIs
     */
    private static class fetchNetworkData extends AsyncTask<String, Void, String> {

        Context context = null;

        protected fetchNetworkData(Context _cxt) {
            context = _cxt;
        }

        /**
         * Same handling as the thread in _solveGmaps. On IOException the failure is logged and the
         * error text is returned.
         */
        @Override
        protected String doInBackground(String... urls) {

            String result;
            try {

                result = downloadUrl(urls[0]);

                long[] values = parseJSON(result);

                if (values.length > 3) {

                    backTime = (int) values[0];
                    distance = (int) values[1];
                    status = (int) values[2];
                    command = (int) values[3];

                    resultMap.put("backTime", Integer.toString(backTime));
                    resultMap.put("distance", Integer.toString(distance));
                    resultMap.put("status", Integer.toString(status));
                    resultMap.put("command", Integer.toString(command));

                    WeenLogger.log(context, "SolveGmaps: solved with backTime= " + backTime
                            + ", distance= " + distance + ", status= " + status + ", command= "
                            + command);
                }

            } catch (IOException e) {
                WeenLogger.log(context,
                        "SolveGmaps: Unable to retrieve web page. URL may be invalid.\n");
                result = "Unable to retrieve web page. URL may be invalid.";
            }

            done = true;

            if (callback != null) {

                callback.onComplete(resultMap);
            }
            return result;
        }

        @Override
        protected void onPostExecute(String result) {
        }
    }

}
