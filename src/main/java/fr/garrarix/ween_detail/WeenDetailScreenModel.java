/*
 * Holds one site's cached state for the detail screen and sends each edit to a remote service
 * before applying it locally. setWeenSiteId loads the whole cached site list and picks the entry
 * for the given id. Every getter and setter then reads or changes that entry, so setWeenSiteId
 * must be called first. Each setter returns the service's Observable with a side effect attached:
 * only after the remote call succeeds does it write the new value into the item and save the whole
 * list back to the cache. Chart data follows the same cache-first, then network, pattern.
 */
package fr.garrarix.ween_detail;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.domain.model.charts.ChartPeriod;
import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import java.util.List;
import java.util.concurrent.TimeUnit;

import rx.Observable;

public class WeenDetailScreenModel implements WeenDetailScreenContract.Model {

    /**
     * The whole cached list is kept so that the edited item can be saved together with the other
     * entries through saveWeenSiteList.
     */
    private List<WeenSiteItem> mWeenSiteItemList;
    /**
     * This is the entry chosen by setWeenSiteId and is null until that call, so a getter called
     * earlier throws NullPointerException.
     */
    private WeenSiteItem mWeenSiteItem;

    private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;
    private final IWeenSiteEditorService mWeenSiteEditorService;
    private final IGraphProviderService mGraphProviderService;
    private final IPlanningEditorService mPlanningEditorService;

    public WeenDetailScreenModel(IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService,
                                 IWeenSiteEditorService weenSiteEditorService,
                                 IGraphProviderService graphProviderService,
                                 IPlanningEditorService planningEditorService) {
        mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
        mWeenSiteEditorService = weenSiteEditorService;
        mGraphProviderService = graphProviderService;
        mPlanningEditorService = planningEditorService;
    }

    @Override
    public void setWeenSiteId(String siteId) {
        // The list is read again on every call, so switching to another site id replaces both
        // fields together.
        mWeenSiteItemList = mWeenSitePreferencesDataCacheHelperService.getWeenSiteList();
        mWeenSiteItem = mWeenSitePreferencesDataCacheHelperService.getWeenSiteItem(mWeenSiteItemList, siteId);
    }

    @Override
    public String getWeenName() {
        return mWeenSiteItem.getName();
    }

    @Override
    public int getWeenCommandMode() {
        return mWeenSiteItem.getCommandMode();
    }

    @Override
    public float getComfortSetpoint() {
        return mWeenSiteItem.getSetpoint();
    }

    @Override
    public float getCurrentPlanningSetpoint() {
        // When there is no active planning slot this returns 0f and does not read the slot
        // setpoint.
        return !mWeenSiteItem.hasCurrentPlanningSlot() ? 0f : mWeenSiteItem.getCurrentPlanningSetpoint();
    }

    @Override
    public float getHibernationTemperature() {
        return mWeenSiteItem.getHibernationTemperature();
    }

    @Override
    public boolean isValidInternalTemperature() {
        return mWeenSiteItem.isValidInternalTemperature();
    }

    @Override
    public boolean isValidInternalHumidity() {
        return mWeenSiteItem.isValidInternalHumidity();
    }

    @Override
    public float getInternalTemperature() {
        return mWeenSiteItem.getInternalTemperature();
    }

    @Override
    public float getExternalTemperature() {
        return mWeenSiteItem.getExternalTemperature();
    }

    @Override
    public int getInternalHumidity() {
        return mWeenSiteItem.getWeenSiteItemInternalHumidity();
    }

    @Override
    public int getExternalHumidity() {
        return mWeenSiteItem.getWeenSiteItemExternalHumidity();
    }

    @Override
    public String getWeather() {
        return mWeenSiteItem.getWeatherDescription();
    }

    @Override
    public int getVoltageStatus() {
        return mWeenSiteItem.getVoltageStatus();
    }

    @Override
    public Observable<Boolean> setCommandMode(int commandMode) {
        // doOnCompleted runs only on successful completion. On error the cached mode stays as it
        // was, and the presenter can restore the view from it.
        return mWeenSiteEditorService.setCommandMode(mWeenSiteItem, commandMode)
                .doOnCompleted(() -> {
                    mWeenSiteItem.setCommandMode(commandMode);
                    mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
                });
    }

    @Override
    public Observable<Boolean> setHibernationTemperature(float hibernationTemperature) {
        return mWeenSiteEditorService.setHibernationTemperature(mWeenSiteItem, hibernationTemperature)
                .doOnCompleted(() -> {
                    mWeenSiteItem.setHibernationTemperature(hibernationTemperature);
                    mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
                });
    }

    @Override
    public Observable<Boolean> setSetpointTemperature(float setpointTemperature) {
        return mWeenSiteEditorService.setSetpointTemperature(mWeenSiteItem, setpointTemperature)
                .doOnCompleted(() -> {
                    mWeenSiteItem.setSetpoint(setpointTemperature);
                    mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
                });
    }

    @Override
    public Observable<Boolean> setCurrentPlanningSetpoint(float setpoint) {
        // The slot id is captured when this method is called, not when the returned Observable is
        // subscribed.
        String currentPlanningSlotId = mWeenSiteItem.getCurrentPlanningSlotId();
        return mPlanningEditorService.updatePlanningSlotSetpoint(currentPlanningSlotId, setpoint)
                .flatMap(newPlanningSlotId -> {
                    mWeenSiteItem.setCurrentPlanningSlotId(newPlanningSlotId);
                    mWeenSiteItem.setCurrentPlanningSetpoint(setpoint);
                    mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
                    return Observable.just(true);
                });
    }

    @Override
    public Observable<WeenChartsCollection> getInternalTemperatureChart() {
        // A chart collection already stored on the item is returned at once, without contacting
        // the graph provider.
        final WeenChartsCollection cacheWeenCharts = mWeenSiteItem.getWeenCharts();
        if (cacheWeenCharts != null) {
            return Observable.just(cacheWeenCharts);
        }

        // Timestamps for ChartPeriod.DAY, with 0 as the last argument, are requested immediately
        // when this method runs, before the returned Observable is subscribed.
        final WeenChartsCollection weenChartsCollectionGraphQl =  mGraphProviderService.getChartTimestamps(mWeenSiteItem, ChartPeriod.DAY, 0);
        // The chart fetch starts 500 ms after subscription. The result is stored on the item and
        // the list is saved, so the next call returns the cached charts from the check above.
        return Observable.timer(500, TimeUnit.MILLISECONDS)
                .flatMap(aLong -> mGraphProviderService.getWeenCharts(mWeenSiteItem, weenChartsCollectionGraphQl)
                        .doOnNext(weenCharts -> {
                            mWeenSiteItem.setWeenCharts(weenCharts);
                            mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
                        }));
    }

}
