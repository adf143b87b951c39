/*
 * Implements the IWeenBackground binder interface that clients call to start, restart or stop
 * background work and to hand over credentials and a notification token. Each call records its
 * inputs in a WeenConfiguration created per server instance before passing scheduling to
 * WeenScheduling.
 */
package fr.garrarix.background.remote;

import android.content.Context;

import fr.garrarix.background.IWeenBackground;
import fr.garrarix.background.WeenConfiguration;
import fr.garrarix.background.WeenScheduling;

public class WeenRemoteServer extends IWeenBackground.Stub {
    private final Context mContext;
    private final WeenConfiguration mConfiguration;

    WeenRemoteServer(Context context){
        mContext = context;
        mConfiguration = new WeenConfiguration(context);
    }

    @Override
    public void start(boolean noData) {
        // Must be read before setNoData overwrites the stored flag; for example, stored false and
        // requested true gives needInit true.
        final boolean needInit = noData != mConfiguration.getNoData();
        mConfiguration.setNoData(noData);
        WeenScheduling.startBackground(mContext, noData, needInit);
    }

    @Override
    public void restart(){
        // Scheduling starts only if loadSmartphoneCredentials returns true, and then always
        // reinitialises using the stored mode.
        if(mConfiguration.loadSmartphoneCredentials()) {
            WeenScheduling.startBackground(mContext, mConfiguration.getNoData(), true);
        }
    }

    @Override
    public void stop(){
        mConfiguration.clear();
        WeenScheduling.stopBackground(mContext);
    }

    @Override
    public void setSmartphoneCredentials(long sageId, String token){
        mConfiguration.setSmartphoneCredentials(sageId, token);
    }

    @Override
    public void setSmartphoneNotificationToken(String gcmToken){
        // Empty tokens return early without saving or scheduling anything.
        if(!(gcmToken.length()>0)) return;
        boolean needRestart = mConfiguration.saveNotificationToken(gcmToken);
        if(needRestart) {
            WeenScheduling.startNotification(mContext);
        }
    }
}
