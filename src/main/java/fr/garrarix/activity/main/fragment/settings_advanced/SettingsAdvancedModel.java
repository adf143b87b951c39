/*
 * Reads the advanced settings of the current site from the inherited mSite and writes changes
 * back. save sends them to the server through SiteEditor, and only after that completes copies
 * them into mSite and persists the sites through the cache manager. Optional settings come back as
 * null when they don't apply, and null inputs to save leave the stored value untouched.
 */
package fr.garrarix.activity.main.fragment.settings_advanced;

import fr.garrarix.base.SiteModel;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SiteEditor;

import javax.inject.Inject;

import rx.Completable;

class SettingsAdvancedModel extends SiteModel {

    private final SiteEditor mSiteEditor;

    @Inject
    SettingsAdvancedModel(CacheManager cacheManager, SiteEditor siteEditor) {
        super(cacheManager);
        mSiteEditor = siteEditor;
    }

    float getTemperatureOffset() {
        return mSite.getInTemperatureOffset();
    }

    int getLedBrightness() {
        return mSite.getLedBrightness();
    }

    boolean getWindowDetection() {
        return mSite.isWindowDetection();
    }

    Float getBangThreshold() {
        // A negative stored threshold means unset: -1 gives null, while 2.5 gives 2.5.
        float ret = mSite.getBangThreshold();
        return  ret < 0 ? null : ret;
    }

    Boolean getHeatingAnticipation() {
        // Anticipation applies only in mode 1; any other mode yields null.
        if (mSite.getMode() == 1)
            return mSite.isHeatingAnticipation();
        return null;
    }

    Completable save(
            float temperatureOffset, int ledBrightness,
            Float bangThreshold,
            boolean windowDetection,
            Boolean heatingAnticipation) {
        return mSiteEditor.updateAdvancedSettings(
                mSite,
                temperatureOffset, ledBrightness,
                bangThreshold, windowDetection, heatingAnticipation)
                .doOnCompleted(() -> {
                    mSite.setInTemperatureOffset(temperatureOffset);
                    mSite.setLedBrightness(ledBrightness);
                    mSite.setWindowDetection(windowDetection);
                    if (bangThreshold != null)
                        mSite.setBangThreshold(bangThreshold);
                    if (heatingAnticipation != null)
                        mSite.setHeatingAnticipation(heatingAnticipation);
                    mCacheManager.saveSites();
                });
    }
}
