/*
 * Tells Dagger how to build the phone, background and location services. The phone service is
 * built from the Android Context and, because it is @Singleton, is created once per component. The
 * background service is built anew on each request from the preferences cache service and that
 * single phone service. The location service is built anew each time with no inputs.
 */
package fr.garrarix.infrastructure.misc;

import android.content.Context;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.misc.service.BackgroundServiceAdapter;
import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.misc.service.ILocationService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.misc.service.LocationService;
import fr.garrarix.infrastructure.misc.service.PhoneServiceAdapter;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Singleton;

@Module
public class MiscServiceModule {

    @Provides
    @Singleton
    public IPhoneService providePhoneService(Context pContext) {
        return new PhoneServiceAdapter(pContext);
    }

    @Provides
    public IBackgroundService provideBackgroundService(IUserAccountPreferencesCacheHelperService pUserAccountPreferencesCacheHelperService,
                                                       IPhoneService pPhoneService) {
        return new BackgroundServiceAdapter(pUserAccountPreferencesCacheHelperService, pPhoneService);
    }

    @Provides
    public ILocationService provideLocationService() {
        return new LocationService();
    }

}
