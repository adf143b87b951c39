/*
 * Keeps the site being edited, the cached site list it comes from and the WeenSettings that hold
 * the edits. setWeenSiteId must run first, because it loads the list and picks or creates the item
 * that setCurrentSettings(null) reads. The save methods write screen input into the settings.
 * saveWeenSite copies the settings onto the item and returns the editor service's create or update
 * stream, whose side effects store the list.
 */
package fr.garrarix.ween_settings;

import androidx.annotation.Nullable;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import java.util.List;

import rx.Observable;

public class WeenSettingsScreenModel implements WeenSettingsScreenContract.Model {

  private final IWeenSitePreferencesDataCacheHelperService mWeenSitePreferencesDataCacheHelperService;
  private final IWeenSiteEditorService mWeenSiteEditorService;
  private WeenSettings mWeenSettings;
  private WeenSiteItem mWeenSiteItem;
  private List<WeenSiteItem> mWeenSiteItemList;

  public WeenSettingsScreenModel(IWeenSiteEditorService weenSiteEditorService, IWeenSitePreferencesDataCacheHelperService weenSitePreferencesDataCacheHelperService) {
    mWeenSiteEditorService = weenSiteEditorService;
    mWeenSitePreferencesDataCacheHelperService = weenSitePreferencesDataCacheHelperService;
  }

  @Override
  public void setWeenSiteId(String weenSiteId) {
    // The list is reloaded on every call and kept so that saveWeenSite can add to it and store it.
    this.mWeenSiteItemList = mWeenSitePreferencesDataCacheHelperService.getWeenSiteList();
    if (weenSiteId != null) {
      this.mWeenSiteItem = mWeenSitePreferencesDataCacheHelperService.getWeenSiteItem(mWeenSiteItemList, weenSiteId);
    } else {
      // For a null id a new item is used. saveWeenSite later chooses create or update by whether
      // the item's id is null.
      this.mWeenSiteItem = new WeenSiteItem();
    }
  }

  @Override
  public WeenSettings setCurrentSettings(@Nullable WeenSettings weenSettings) {
    // Null means there are no edits yet, so the settings are copied from the item. Passing back a
    // restored object keeps the user's edits.
    if (weenSettings == null) {
      mWeenSettings = new WeenSettings(mWeenSiteItem);
    } else {
      mWeenSettings = weenSettings;
    }
    return mWeenSettings;
  }

  @Override
  public String getCurrentWeenName() {
    return mWeenSiteItem.getName();
  }

  @Override
  public String getWeenName() {
    return mWeenSettings.getName();
  }

  @Override
  public String getZipCode() {
    return mWeenSettings.getZipCode();
  }

  @Override
  public String getSiteType() {
    return mWeenSettings.getHomeType();
  }

  @Override
  public int getHeatingArea() {
    return mWeenSettings.getHeatingArea();
  }

  @Override
  public String getHeatingType() {
    return mWeenSettings.getHeatingType();
  }

  @Override
  public String getHeatingControl() {
    return mWeenSettings.getHeatingControl();
  }

  @Override
  public int getMinHeatingTemperature() {
    // Casting drops the fraction, so a stored 7.5 is returned as 7.
    return (int) mWeenSettings.getMinimumHeatingTemperature();
  }

  @Override
  public int getLedBrightness() {
    return mWeenSettings.getLedBrightness();
  }

  @Override
  public float getInternalTemperatureOffset() {
    return mWeenSettings.getInternalTemperatureOffset();
  }

  @Override
  public float getBangThreshold() {
    return mWeenSettings.getBangThreshold();
  }

  @Override
  public void saveWeenSiteFirstSettings(String weenName, String zipCode, String siteType, int heatingArea) {
    mWeenSettings.saveFirstSettings(weenName, zipCode, siteType, heatingArea);
  }

  @Override
  public void saveWeenSiteSecondSettings(String heatingType, int minHeatingTemperature, int ledBrightness, float internalTemperatureOffset, float bangThreshold) {
    mWeenSettings.saveSecondSettings(heatingType, minHeatingTemperature, ledBrightness, internalTemperatureOffset, bangThreshold);
  }

  @Override
  public Observable<String> saveWeenSite() {
    // Copies every edited field onto the item first, so both branches send the updated item.
    mWeenSettings.saveInWeenSiteItem(mWeenSiteItem);
    Observable<String> ret;
    if (mWeenSiteItem.getId() == null) {
      // Set after the copy, so heating control is always "0" for a new site whatever the settings
      // held.
      mWeenSiteItem.setHeatingControl("0");
      // These steps run only when the stream emits the new id to a subscriber. The id is set on
      // the item before the item is added to the list and stored, and then the cache is
      // invalidated.
      ret = mWeenSiteEditorService.create(mWeenSiteItem).doOnNext(weenSiteId -> {
        mWeenSiteItem.setId(weenSiteId);
        mWeenSiteItemList.add(mWeenSiteItem);
        mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
        mWeenSitePreferencesDataCacheHelperService.invalidateCache();
      });
    } else {
      // On update the list is stored when the stream completes, without the cache invalidation
      // that the create branch does.
      ret = mWeenSiteEditorService.update(mWeenSiteItem).doOnCompleted(() -> {
        mWeenSitePreferencesDataCacheHelperService.saveWeenSiteList(mWeenSiteItemList);
      });
    }

    return ret;
  }
}
