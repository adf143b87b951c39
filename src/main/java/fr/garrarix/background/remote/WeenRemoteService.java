/*
 * Bound service whose onBind builds a new WeenRemoteServer on this service's context for each bind
 * it receives.
 */
package fr.garrarix.background.remote;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

public class WeenRemoteService extends Service {
    public WeenRemoteService(){
        super();
    }

    @Override
    public IBinder onBind(Intent intent) {
        final WeenRemoteServer result = new WeenRemoteServer(this);
        return result;
    }

}
