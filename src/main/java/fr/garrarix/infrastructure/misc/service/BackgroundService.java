/*
 * Starts and stops the background component and passes it the smartphone's credentials and
 * notification token. start does nothing when PhoneService reports the device is not a phone;
 * otherwise it starts the component first and then hands it the stored smartphone id and the
 * decoded Jabber password read from CacheManager.
 */
package fr.garrarix.infrastructure.misc.service;

import fr.garrarix.background.WeenBackground;
import fr.garrarix.background.WeenEncryption;

import javax.inject.Inject;
import javax.inject.Singleton;

@Singleton
public class BackgroundService {

    private final CacheManager mCacheManager;
    private final PhoneService mPhoneService;

    private final WeenBackground mBackground;

    @Inject
    public BackgroundService(CacheManager cacheManager, PhoneService phoneService, WeenBackground background) {
        mCacheManager = cacheManager;
        mPhoneService = phoneService;
        mBackground = background;
    }

    public void start(boolean start) {
        if (mPhoneService.isPhone()) {
            mBackground.start(start);

            setSmartphoneCredentials();
        }
    }

    /**
     * Requires a numeric smartphone id to be stored; with the empty default, Long.parseLong throws
     * NumberFormatException.
     */
    private void setSmartphoneCredentials() {
        long currentSmartphoneId = Long.parseLong(mCacheManager.getCurrentSmartphoneId());
        String jabberPassword = WeenEncryption.decode(mCacheManager.getCurrentSmartphone().getJabberPassword());
        mBackground.setSmartphoneCredentials(currentSmartphoneId, jabberPassword);
    }

    public void stop() {
        mBackground.stop();
    }

    public void setSmartphoneNotificationToken(String token) {
        mBackground.setSmartphoneNotificationToken(token);
    }
}
