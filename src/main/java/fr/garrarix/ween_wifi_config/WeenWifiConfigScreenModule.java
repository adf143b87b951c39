/*
 * Dagger module binding this screen's contract: the model is built from six injected services, and
 * the presenter from whatever Model binding the graph holds. Neither provider method is scoped, so
 * each request builds a new instance.
 */
package fr.garrarix.ween_wifi_config;

import dagger.Provides;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSphereSetter;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWifiPhoneServiceHelper;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

/**
 * Ween Wifi Configuration Screen Module class.
 *
 * <br/>
 */
@dagger.Module
public class WeenWifiConfigScreenModule {


    /**
     * The presenter sees only the Model interface, so it drives whatever implementation the graph
     * binds to it.
     */
    @Provides
    public WeenWifiConfigScreenContract.Presenter provideWeenWifiConfigScreenPresenter(
            WeenWifiConfigScreenContract.Model model) {

        return new WeenWifiConfigScreenPresenter(model);
    }

    /**
     * Passes the six services to the constructor unchanged and in the same order. The factory then
     * rejects a null return.
     */
    @Provides
    public WeenWifiConfigScreenContract.Model provideWeenWifiConfigScreenModel(IWifiPhoneServiceHelper wifiPhoneServiceHelper,
                                                                        IWeenSiteEditorService weenSiteEditorService,
                                                                        IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                                                                        IWeenSphereSetter weenSphereSetter,
                                                                        IWeenDataCollectorService weenDataCollectorService,
                                                                        IBackgroundService backgroundService) {

        return new WeenWifiConfigScreenModel(wifiPhoneServiceHelper, weenSiteEditorService,
                                             weenSitePreferencesDataCacheHelperService, weenSphereSetter,
                                             weenDataCollectorService, backgroundService);
    }
}
