/*
 * Reads values of the current site held in the inherited mSite and applies user changes to it.
 * Each setter returns a Completable that first calls the server through SiteEditor or
 * PlanningEditor. Only when that call succeeds does it update mSite and save the cached sites, so
 * a failed request leaves local state unchanged. Chart data is read from the cache, or fetched
 * from ChartsProvider and cached on success.
 */
package fr.garrarix.activity.main.fragment.ween_detail;

import fr.garrarix.base.SiteModel;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.ChartsProvider;
import fr.garrarix.infrastructure.network.service.PlanningEditor;
import fr.garrarix.infrastructure.network.service.SiteEditor;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Completable;
import rx.Single;

public class WeenDetailModel extends SiteModel {

    /**
     * Five minutes expressed in seconds (300), handed to the cache lookup as the tolerance on the
     * end timestamp.
     */
    private static final int CHARTS_TIMESTAMP_END_TOLERANCE = (int) TimeUnit.MINUTES.toSeconds(5); // 5 minutes

    private final SiteEditor mSiteEditor;
    private final ChartsProvider mChartsProvider;
    private final PlanningEditor mPlanningEditor;

    @Inject
    WeenDetailModel(CacheManager cacheManager, SiteEditor siteEditor, ChartsProvider chartsProvider, PlanningEditor planningEditor) {
        super(cacheManager);

        mSiteEditor = siteEditor;
        mChartsProvider = chartsProvider;
        mPlanningEditor = planningEditor;
    }

    int getMode() {
        return mSite.getMode();
    }

    float getComfortSetpoint() {
        return mSite.getSetpoint();
    }

    /**
     * Returns 0 when the site has no current planning slot.
     */
    float getCurrentPlanningSetpoint() {
        return !mSite.hasCurrentPlanningSlot() ? 0 : mSite.getCurrentPlanningSetpoint();
    }

    float getHibernationSetpoint() {
        return mSite.getSetpointHibernation();
    }

    Float getInTemperature() {
        return mSite.getInTemperature();
    }

    boolean hasNoData() {
        return mSite.hasNoData();
    }

    float getOutTemperature() {
        return mSite.getOutTemperature();
    }

    Integer getInHumidity() {
        return mSite.getInHumidity();
    }

    int getOutHumidity() {
        return mSite.getOutHumidity();
    }

    boolean isOutdatedFirmware() {
        return mSite.isFirmwareOutdated();
    }

    int getVoltageStatus() {
        return mSite.getVoltageStatus();
    }

    int getVoltagePercent() {
        return mSite.getVoltagePercent();
    }

    /**
     * Nothing is sent until the Completable is subscribed; the local mode and the cache change
     * only after completion.
     */
    Completable setMode(int mode) {
        return mSiteEditor.setMode(mSite, mode).doOnCompleted(() -> {
            mSite.setMode(mode);
            mCacheManager.saveSites();
        });
    }

    Completable setHibernationSetpoint(float temperature) {
        return mSiteEditor.setHibernationSetpoint(mSite, temperature).doOnCompleted(() -> {
            mSite.setSetpointHibernation(temperature);
            mCacheManager.saveSites();
        });
    }

    Completable setSetpoint(float setpoint) {
        return  mSiteEditor.setSetpoint(mSite, setpoint).doOnCompleted(() -> {
            mSite.setSetpoint(setpoint);
            mCacheManager.saveSites();
        });
    }

    Completable setCurrentPlanningSetpoint(float setpoint) {
        // The slot id is read when this method is called, not at subscription. The id returned by
        // the server replaces it, along with the new setpoint, before the result is reduced to a
        // Completable.
        String slotId = mSite.getCurrentPlanningSlotId();

        return mPlanningEditor.updateSlotSetpoint(slotId, setpoint).doOnSuccess(setpointSlotId -> {
            mSite.setCurrentPlanningSlotId(setpointSlotId);
            mSite.setCurrentPlanningSetpoint(setpoint);
            mCacheManager.saveSites();
        }).toCompletable();
    }

    Charts getCacheChart(long from, long to) {
        return mCacheManager.getCharts(mSite.getId(), from, to, CHARTS_TIMESTAMP_END_TOLERANCE);
    }

    /**
     * Each fetched chart is saved into the cache under the site id, the same key getCacheChart
     * looks up.
     */
    Single<Charts> getChart(long from, long to) {
        return mChartsProvider.getCharts(mSite, from, to).doOnSuccess(charts -> mCacheManager.saveCharts(mSite.getId(), charts));
    }

    /**
     * Savings need both a nonzero coefficient and a heating type other than "0".
     */
    boolean isSiteSettingsCompleteForSavings() {
        return mSite.getCoeffG() != 0f && !mSite.getHeatingType().equals("0");
    }
}
