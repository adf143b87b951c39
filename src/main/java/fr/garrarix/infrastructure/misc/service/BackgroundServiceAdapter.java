package fr.garrarix.infrastructure.misc.service;

import android.content.Context;

import fr.garrarix.background.WeenBackground;
import fr.garrarix.background.WeenBackground_Factory;
import fr.garrarix.background.WeenConfiguration;
import fr.garrarix.background.WeenEncryption;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import java.util.List;

/**
 * The older services' IBackgroundService, on the main WeenBackground: starts the background for
 * this phone with the credentials the user account cache holds, and stops it. Like the rest of the
 * older engine it works on the context handed to WeenBackground.setContext; without one it does
 * nothing.
 */
public class BackgroundServiceAdapter implements IBackgroundService {

    private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private final IPhoneService mPhoneService;

    public BackgroundServiceAdapter(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                    IPhoneService phoneService) {
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        mPhoneService = phoneService;
    }

    /**
     * Only on a phone; the location privacy setting stays as stored. The stored phone id must parse
     * as a long.
     */
    @Override
    public void start(List<WeenSiteItem> weensSitesList) {
        Context context = WeenBackground.getContext();
        if (context != null && mPhoneService.isPhone()) {
            WeenConfiguration configuration = new WeenConfiguration(context);
            WeenBackground background = WeenBackground_Factory.newInstance(context, configuration);
            background.start(configuration.getNoData());
            background.setSmartphoneCredentials(
                    Long.parseLong(mUserAccountPreferencesCacheHelperService.getCurrentPhoneId()),
                    WeenEncryption.decode(mUserAccountPreferencesCacheHelperService.getCurrentPhoneJabberPassword()));
        }
    }

    @Override
    public void stop() {
        Context context = WeenBackground.getContext();
        if (context != null) {
            WeenBackground_Factory.newInstance(context, new WeenConfiguration(context)).stop();
        }
    }
}
