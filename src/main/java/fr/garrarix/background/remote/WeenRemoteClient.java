package fr.garrarix.background.remote;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import fr.garrarix.background.IWeenBackground;

public class WeenRemoteClient implements ServiceConnection{
    private final Context mContext;
    private final OnConnectedListener mOnConnectedListener;

    /** Interface to implement when connecting. onConnected(null) will be called in order to notify
     * that the service has been disconnected */
    public interface OnConnectedListener {
      void onConnected(IWeenBackground remote);
    }

    /** Binds to the Remote; the listener is called once the connection is established */
    public WeenRemoteClient(Context context, OnConnectedListener onConnectedListener){
        // The application context is kept so the binding does not hold on to the caller, and
        // unbindService must use this same context.
        mContext = context.getApplicationContext();
        mOnConnectedListener = onConnectedListener;
        mContext.bindService(new Intent(context, WeenRemoteService.class), this /* serviceConnection */,
                Context.BIND_AUTO_CREATE);
    }

    @Override
    public void onServiceConnected(final ComponentName componentName, final IBinder service) {
        final IWeenBackground weenBackground = IWeenBackground.Stub.asInterface(service);
        mOnConnectedListener.onConnected(weenBackground);
        // Unbinds as soon as the proxy is handed over, so each client gives the listener one
        // connection and is not reused.
        mContext.unbindService(this);
    }

    @Override
    public void onServiceDisconnected(final ComponentName componentName) {
        // The listener must handle null here.
        mOnConnectedListener.onConnected(null);
        mContext.unbindService(this);
    }
}
