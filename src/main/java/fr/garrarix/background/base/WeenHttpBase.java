package fr.garrarix.background.base;

import android.content.Context;
import android.location.Location;

import com.google.gson.Gson;
import com.google.gson.annotations.SerializedName;

import fr.garrarix.background.WeenConfiguration;
import fr.garrarix.background.WeenLogger;
import fr.garrarix.util.common.WeenSystem;
import fr.garrarix.util.common.WeenUtils;

import java.io.DataOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.Scanner;
import java.util.concurrent.TimeUnit;

/**
 * Base for web service calls. Requests block the calling thread for up to the connect and read
 * timeouts.
 */
public abstract class WeenHttpBase {
    /**
     * Connect timeout in MS.
     */
    private static final int CONNECT_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(20);

    /**
     * Read timeout in MS.
     */
    private static final int READ_TIMEOUT = (int) TimeUnit.SECONDS.toMillis(20);

    /**
     * Base URL of service call.
     */
    private final String mBaseURL;

    /**
     * Application context.
     */
    protected final Context mContext;

    protected WeenHttpBase(Context context, WeenConfiguration configuration) {
        super();

        mContext = context;

        // Ends with '/', so a sub-URL is appended directly.
        mBaseURL = System.getProperty("fr.garrarix.webservices.url", "https://io.service-cloud.example/webservices/v2/");
    }

    /**
     * Fill current place query parameters.
     *
     * @param query Query to fill.
     */
    protected void fillCurrentPlaceQuery(Query query, Integer placeID, Location location, String ssid, String uuid) throws Exception {
        // Optional fields are left out when null. uuid is always added and must not be null,
        // because URLEncoder.encode rejects null.
        if (placeID != null) {
            query.add("place_id", placeID);
        }
        if (location != null) {
            // Doubles use Double.toString and are not encoded. For example, 48.85 gives "48.85"
            // and 0.0001 gives "1.0E-4".
            query.add("latitude", location.getLatitude());
            query.add("longitude", location.getLongitude());
        }

        if (ssid != null) {
            query.add("ssid", ssid);
        }

        query.add("uuid", uuid);
    }

    protected void fillLogQuery(Query query, String message) throws Exception {
        query.add("log", message);
        query.add("model", WeenUtils.getDeviceModel());

        String appVersion = WeenUtils.getAppVersion();

        if (appVersion != null) {
            query.add("app_version", appVersion);
        }

        query.add("os", 1);
        query.add("os_version", WeenUtils.getOsVersion());
        query.add("device_type", WeenSystem.getDeviceType(mContext));
    }

    /**
     * Call the service and let Gson parse the JSON result.
     *
     * @param subUrl Sub-URL of helper point. Can be null if nothing.
     * @param needGetResponse True to use GET, false to use POST.
     * @param query Query parameters.
     * @param classType Return type.
     *
     * @param <T> Template type.
     *
     * @return null on error.
     */
    protected <T> T solveURL(
        String subUrl,
        boolean needGetResponse,
        Query query,
        Class<T> classType) {

        // Returns null on any failure: connection errors, an HTTP error status (getInputStream
        // throws), an empty body, or JSON that does not parse.
        T result = null;

        String urlResult;

        try {
            if (needGetResponse) {
                urlResult = getURL(subUrl, query);
            } else {
                urlResult = postURL(subUrl, query);
            }
        
            Gson gson = new Gson();

            result = gson.fromJson(urlResult, classType);
        } catch (Exception e) {
            // Only the exception's class name is logged, not its message.
            WeenLogger.logError(mContext, "Error " + e.getClass().getSimpleName() + " resolving URL");
        }

        return result;
    }

    /**
     * Init URL connection.
     *
     * @param localUrl URL to initialize.
     * @param GET True if GET.
     *
     * @return Connection with default parameters.
     * @throws Exception Any issue.
     */
    private HttpURLConnection initConnection(
            URL localUrl,
            boolean GET) throws Exception {
        HttpURLConnection connection = (HttpURLConnection)localUrl.openConnection();

        connection.setReadTimeout(READ_TIMEOUT);
        connection.setConnectTimeout(CONNECT_TIMEOUT);

        if (GET) {
            connection.setRequestMethod("GET");
        } else {
            connection.setRequestMethod("POST");
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.setRequestProperty("Content-Language", "en-US");

            connection.setDoOutput(true);
        }

        // A header is sent only for a non-null value. The value follows "Basic " exactly as
        // returned.
        String basicAuthentication = getAuthentication();
        if (basicAuthentication != null) {
            connection.setRequestProperty("Authorization", "Basic " + basicAuthentication);
        }

        connection.setUseCaches(false);
        connection.setDoInput(true);

        return connection;
    }

    protected abstract String getAuthentication();

    /**
     * Get URL.
     *
     * @param subSource To add after source URL.
     * @param query Query data.
     *
     * @return Response body.
     * @throws Exception Any issue.
     */
    private String getURL(String subSource, Query query) throws Exception {
        InputStream inputStream = null;

        HttpURLConnection connection = null;

        try {
            StringBuilder url = new StringBuilder(mBaseURL);

            if (subSource != null) {
                url.append(subSource);
            }
            // '?' is always added. Query(7) plus add("uuid", "a b") gives
            // "?service_id=7&uuid=a+b". A Query built empty gives "?&uuid=a+b".
            url.append('?').append(query.toString());

            connection = initConnection(new URL(url.toString()), true);
            connection.connect();

            inputStream = connection.getInputStream();

            // The "\\A" delimiter makes the whole body one token. An empty body throws
            // NoSuchElementException, which solveURL turns into null.
            return new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Post URL.
     *
     * @param subSource To add after source URL.
     * @param query Query data.
     *
     * @return Response body.
     * @throws Exception Any issue.
     */
    private String postURL(String subSource, Query query) throws Exception {
        InputStream inputStream = null;

        OutputStream outputStream = null;

        HttpURLConnection connection = null;

        try {
            StringBuilder url = new StringBuilder(mBaseURL);

            if (subSource != null) {
                url.append(subSource);
            }

            String params = query.toString();

            connection = initConnection(new URL(url.toString()), false);

            // Must be set before connect. writeBytes sends only the low byte of each char, so this
            // byte count matches what is sent only while params is ASCII. Values are encoded, but
            // keys are not.
            connection.setRequestProperty("Content-Length", Integer.toString(params.getBytes().length));

            connection.connect();

            outputStream = connection.getOutputStream();

            DataOutputStream dataOutputStream = new DataOutputStream(outputStream);

            dataOutputStream.writeBytes(params);

            dataOutputStream.flush();

            dataOutputStream.close();

            inputStream = connection.getInputStream();

            return new Scanner(connection.getInputStream()).useDelimiter("\\A").next();
        } finally {
            if (inputStream != null) {
                inputStream.close();
            }

            if (outputStream != null) {
                outputStream.close();
            }

            if (connection != null) {
                connection.disconnect();
            }
        }
    }

    /**
     * Class used to manage Query data.
     */
    public static class Query {
        /**
         * Internal query.
         */
        final StringBuilder builder;

        /**
         * Create an empty query.
         */
        public Query() {
            super();

            builder = new StringBuilder();
        }

        /**
         * Create a query with service ID.
         *
         * @param serviceId Service ID.
         */
        public Query(int serviceId) {
            this();

            // service_id comes first with no '&'. Every later add prefixes '&'.
            builder.append("service_id=").append(serviceId);
        }

        /**
         * Add no encoding value.
         *
         * @param key Key to add.
         * @param value Value to add.
         */
        private void addNoEncode(String key, String value) {
            // The value goes in raw. Use this only for numeric text that needs no encoding.
            builder.append("&");
            builder.append(key);
            builder.append("=");
            builder.append(value);
        }

        public void add( String key, double value ) {
            addNoEncode( key, Double.toString(value));
        }

        /**
         * Add a long information in the query.
         *
         * @param key Key of information.
         * @param value Value to add.
         */
        public void add( String key, long value ) {
            addNoEncode( key, Long.toString(value));
        }

        /**
         * Add a string in the query.
         *
         * @param key Key of information.
         * @param value Value to add.
         */
        public void add(String key, String value) throws UnsupportedEncodingException {
            builder.append("&");
            builder.append(key);
            builder.append("=");
            // Form encoding in UTF-8, with spaces as '+'. A null value throws.
            builder.append(URLEncoder.encode(value, "UTF-8"));
        }

        /**
         * @return Build and returns current query string.
         */
        public String toString() {
            return builder.toString();
        }
    }

    public static class GenericResponse {
        /**
         * Stays 0 when the response has no error_code field.
         */
        @SerializedName("error_code") public int errorCode;
    }
}
