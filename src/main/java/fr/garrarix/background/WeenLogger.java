package fr.garrarix.background;

import android.content.Context;
import android.os.Build;
import android.util.Log;

import fr.garrarix.util.common.WeenUtils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Class for saving logs in a file
 * A log contains the date and time, the log type and its content
 */
public class WeenLogger {

    /**
     * The TAG for Android monitor
     */
    private static final String LOG_TAG = "WeenBackground";

    /**
     * The name of the log file
     */
    private static final String LOG_FILE_NAME = "log.txt";

    /**
     * Get the full file path
     */
    private static String getLogFilePath(Context context) {
        return context.getFilesDir() + "/" + LOG_FILE_NAME;
    }

    /**
     * The maximum size in bytes of the log file
     */
    private static final long LOG_FILE_MAX_SIZE = 8 * 1024 * 1024;

    /**
     * The size in bytes of the log part
     */
    private static final long LOG_FILE_PART_SIZE = 1024 * 1024;

    /**
     * The maximum size in characters of a log query
     */
    private static final long LOG_MAX_SIZE = 1024 * 1024;

    /**
     * Save the log in the log file
     *
     * @param context  The context of the application to access resources
     * @param logLevel The log level
     * @param logLog   The log to save
     */
    private static void log(
            Context context,
            int logLevel,
            String logLog) {

        // Build the log string
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy/MM/dd HH:mm:ss", Locale.US);
        String date = simpleDateFormat.format(new Date());
        String log = "[" + date + "] " + logLog + "\n";

        try {
            BufferedReader bufferedReader;
            BufferedWriter bufferedWriter = null;

            final String logFilePath = getLogFilePath(context);
            final File logFile = new File(logFilePath);

            // Rewrite the file if the maximum size is exceeded
            if (logFile.length() + log.length() > LOG_FILE_MAX_SIZE) {
                bufferedReader = new BufferedReader(new FileReader(logFile));

                // Count the lines of the first part
                long count = 0;
                while (count < LOG_FILE_PART_SIZE) {
                    String oldLine = bufferedReader.readLine();
                    if (oldLine == null) {
                        bufferedWriter = new BufferedWriter(new FileWriter(logFile));
                        break;
                    }
                    count += oldLine.length() + 1;
                }

                // Rewrite the file once a whole part has been read
                if (bufferedWriter == null) {
                    StringBuilder rest = new StringBuilder();
                    for (int c; (c = bufferedReader.read()) != -1; ) rest.append((char) c);
                    bufferedReader.close();
                    bufferedWriter = new BufferedWriter(new FileWriter(logFile));
                    bufferedWriter.write(rest.toString());
                }
            } else {
                bufferedWriter = new BufferedWriter(new FileWriter(logFile, true));
            }

            // Write in the file
            bufferedWriter.write(log);
            bufferedWriter.close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Save a log of the older engine, as an info log
     *
     * @param context The context of the application to access resources
     * @param log     The log to save
     */
    public static void log(
            Context context,
            String log) {

        logInfo(context, log);
    }

    /**
     * Save the new info log
     *
     * @param context The context of the application to access resources
     * @param log     The log to save
     */
    public static void logInfo(
            Context context,
            String log) {

        log(context, Log.INFO, "[info]    " + log);
    }

    /**
     * Save the new warning log
     *
     * @param context The context of the application to access resources
     * @param log     The log to save
     */
    public static void logWarning(
            Context context,
            String log) {

        log(context, Log.WARN, "[warning] " + log);
    }

    /**
     * Save the new error log
     *
     * @param context The context of the application to access resources
     * @param log     The log to save
     */
    public static void logError(
            Context context,
            String log) {

        log(context, Log.ERROR, "[error]   " + log);
    }

    /**
     * Debug logs are not saved
     *
     * @param context The context of the application to access resources
     * @param log     The log to ignore
     */
    public static void logDebug(
            Context context,
            String log) {
    }

    /**
     * Get the retained part in the log file, then erase the file
     *
     * @param context The context of the application to access resources
     * @return The retained part in the log file
     */
    public static String getLog(
            Context context) {

        final String logFilePath = getLogFilePath(context);
        try {
            final File logFile = new File(logFilePath);

            BufferedReader bufferedReader = new BufferedReader(new FileReader(logFile));

            StringBuilder stringBuilder = new StringBuilder();

            // Skip the logs at the beginning of the file to have a size less than the maximum size
            String logLine;
            long logLength = logFile.length();
            while (logLength > LOG_MAX_SIZE) {
                logLine = bufferedReader.readLine();
                if (logLine == null) {
                    break;
                }
                logLength -= logLine.length();
            }

            // Get the device information
            stringBuilder.append("Ween App version: ");
            stringBuilder.append(WeenUtils.getAppVersion());
            stringBuilder.append(" ; ");
            stringBuilder.append("Android version: ");
            stringBuilder.append(WeenUtils.getOsVersion());
            stringBuilder.append(" ; ");
            stringBuilder.append("Android SDK version: ");
            stringBuilder.append(android.os.Build.VERSION.SDK_INT);
            stringBuilder.append(" ; ");
            stringBuilder.append("Battery level: ");
            stringBuilder.append(WeenBattery.getLevel(context));
            stringBuilder.append(" ; ");
            stringBuilder.append("Battery saving: ");
            stringBuilder.append(WeenBattery.isPowerSaveMode(context));
            stringBuilder.append('\n');

            // Build the log content
            while ((logLine = bufferedReader.readLine()) != null) {
                if (logLine.length() > 0) {
                    stringBuilder.append(logLine);
                    stringBuilder.append('\n');
                }
            }
            bufferedReader.close();

            // Erase the whole file
            Writer writer = new BufferedWriter(new FileWriter(logFilePath));
            writer.close();

            return stringBuilder.toString();
        } catch (IOException e) {
            e.printStackTrace();
            return "";
        }
    }
}
