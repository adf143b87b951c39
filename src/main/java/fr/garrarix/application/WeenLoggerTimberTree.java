/*
 * Routes every Timber log call into WeenLogger, choosing the level from the Android priority and
 * prefixing the tag when there is one.
 */
package fr.garrarix.application;

import android.content.Context;
import android.util.Log;

import fr.garrarix.background.WeenLogger;

import timber.log.Timber;

/**
 * Timber tree that hands each line to the app's log file.
 */
public class WeenLoggerTimberTree extends Timber.Tree {

    private final Context mContext;

    public WeenLoggerTimberTree(Context context) {
        // The application context is kept, so the tree does not keep the passed Activity alive.
        mContext = context.getApplicationContext();
    }

    @Override
    protected void log(int priority, String tag, String message, Throwable t) {
        // With tag "Net" and message "up" the line is "Net: up"; a null tag leaves the message
        // alone.
        String line = tag == null ? message : tag + ": " + message;
        // Log.ERROR is 6, so ASSERT (7) also goes to logError, while VERBOSE (2) and DEBUG (3)
        // fall through to logDebug.
        if (priority >= Log.ERROR) {
            WeenLogger.logError(mContext, line);
        } else if (priority == Log.WARN) {
            WeenLogger.logWarning(mContext, line);
        } else if (priority == Log.INFO) {
            WeenLogger.logInfo(mContext, line);
        } else {
            WeenLogger.logDebug(mContext, line);
        }
    }
}
