/*
 * Builds the application-wide dependency component when the process starts and records whether the
 * device has telephony, exposing both through getters.
 */
package fr.garrarix.application;

import android.app.Application;
import android.content.Context;
import android.telephony.TelephonyManager;

/** The main application object that will initialize all the Dependency Injection */
public class WeenApplication extends Application {

    private boolean mIsPhone;
    private ApplicationComponent applicationComponent;

    public boolean isPhone () {
        return mIsPhone;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        initializeApplicationComponent();
        // The component is built before init, so a subclass overriding init can already call
        // getComponent.
        init();
    }

    private void initializeApplicationComponent () {
        applicationComponent = DaggerApplicationComponent.builder()
                .applicationModule(new ApplicationModule(this))
                .build();
    }

    protected void init() {
        TelephonyManager tm = (TelephonyManager) getSystemService(Context.TELEPHONY_SERVICE);
        // A missing TelephonyManager counts as not a phone.
        mIsPhone = tm != null && tm.getPhoneType() != TelephonyManager.PHONE_TYPE_NONE;
    }

    public ApplicationComponent getComponent () {
        return applicationComponent;
    }
}
