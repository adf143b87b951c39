package fr.garrarix.background;

import android.content.Context;

import javax.inject.Inject;

/** Public interface to background service */
public class WeenBackground {

    private final Context mContext;
    private final WeenConfiguration mConfiguration;

    @Inject
    WeenBackground(Context context, WeenConfiguration configuration) {
        mContext = context;
        mConfiguration = configuration;
    }

    // Start location privacy (or service if not started)
    public void start(boolean noData) {
        // Read the old value before overwriting it, so the last argument tells the scheduler
        // whether the mode actually changed.
        boolean noDataPrevious = mConfiguration.getNoData();
        mConfiguration.setNoData(noData);

        WeenScheduling.startBackground(mContext, noData, (noData != noDataPrevious));
    }

    // Restart service if credentials are available
    public void restart() {
        // No credentials = no service
        if (!mConfiguration.loadSmartphoneCredentials()) return;

        // Reuses the stored mode and always flags a change, forcing the background work to be set
        // up again.
        WeenScheduling.startBackground(mContext, mConfiguration.getNoData(), true);
    }

    // Stop service
    public void stop() {
        // clear() keeps only the UUID, so restart() does nothing until new credentials are set.
        mConfiguration.clear();
        WeenScheduling.stopBackground(mContext);
    }

    // Set the smartphone credentials for the service
    public void setSmartphoneCredentials(long smartphoneId, String password) {
        mConfiguration.setSmartphoneCredentials(smartphoneId, password);
    }

    // Set the notification token for the service
    public void setSmartphoneNotificationToken(String token) {
        // An empty token, or one equal to the stored token, starts nothing; the token must not be
        // null.
        if (token.length() > 0 && mConfiguration.saveNotificationToken(token)) {
            WeenScheduling.startNotification(mContext);
        }
    }
}
