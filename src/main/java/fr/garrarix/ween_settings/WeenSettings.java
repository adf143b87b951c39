/*
 * A serializable copy of a site's editable settings. The constructor copies ten fields out of a
 * WeenSiteItem, and the two save methods overwrite the fields entered on the first and second
 * settings screens. saveInWeenSiteItem writes all ten fields back onto an item. Being Serializable
 * lets the activity put edits in progress into a Bundle.
 */
package fr.garrarix.ween_settings;

import androidx.annotation.NonNull;

import fr.garrarix.domain.model.WeenSiteItem;

import java.io.Serializable;

public class WeenSettings implements Serializable {

  private String mName;
  private String mHomeType;
  private String mHeatingType;
  private int mHeatingArea;
  private float mMinimumHeatingTemperature;
  private String mZipCode;
  private String mHeatingControl;
  private int mLedBrightness;
  private float mInternalTemperatureOffset;
  private float mBangThreshold;

  /**
   * Copies each field from the item, so this snapshot starts equal to the stored site.
   */
  public WeenSettings(@NonNull WeenSiteItem weenSiteItem) {
    mName = weenSiteItem.getName();
    mZipCode = weenSiteItem.getZipCode();
    mHomeType = weenSiteItem.getHomeType();
    mHeatingArea = weenSiteItem.getHeatingArea();
    mHeatingType = weenSiteItem.getHeatingType();
    mHeatingControl = weenSiteItem.getHeatingControl();
    mMinimumHeatingTemperature = weenSiteItem.getMinimumHeatingTemperature();
    mInternalTemperatureOffset = weenSiteItem.getInternalTemperatureOffset();
    mLedBrightness = weenSiteItem.getLedBrightness();
    mBangThreshold = weenSiteItem.getBangThreshold();
  }

  public String getName() {
    return mName;
  }

  public String getHomeType() {
    return mHomeType;
  }

  public String getHeatingType() {
    return mHeatingType;
  }

  public int getHeatingArea() {
    return mHeatingArea;
  }

  public float getMinimumHeatingTemperature() {
    return mMinimumHeatingTemperature;
  }

  public String getZipCode() {
    return mZipCode;
  }

  public String getHeatingControl() {
    return mHeatingControl;
  }

  public int getLedBrightness() {
    return mLedBrightness;
  }

  public float getInternalTemperatureOffset() {
    return mInternalTemperatureOffset;
  }

  public float getBangThreshold() {
    return mBangThreshold;
  }

  /**
   * Takes the first screen's inputs. The heating fields, brightness, offset and threshold are left
   * as they were.
   */
  public void saveFirstSettings(String name, String zipCode, String homeType, int heatingArea) {
    mName = name;
    mZipCode = zipCode;
    mHomeType = homeType;
    mHeatingArea = heatingArea;
  }

  /**
   * The int temperature is widened into the float field, so 18 is stored as 18.0. Heating control
   * is not a parameter and keeps the value copied in the constructor.
   */
  public void saveSecondSettings(String heatingType, int minimumHeatingTemperature, int ledBrightness, float internalTemperatureOffset, float bangThreshold) {
    mHeatingType = heatingType;
    mMinimumHeatingTemperature = minimumHeatingTemperature;
    mLedBrightness = ledBrightness;
    mInternalTemperatureOffset = internalTemperatureOffset;
    mBangThreshold = bangThreshold;
  }

  /**
   * Writes every field back, including heating control, which neither save method changes. That
   * field therefore returns with the value originally read from the item.
   */
  public void saveInWeenSiteItem(WeenSiteItem weenSiteItem) {
    weenSiteItem.setName(mName);
    weenSiteItem.setZipCode(mZipCode);
    weenSiteItem.setHomeType(mHomeType);
    weenSiteItem.setHeatingArea(mHeatingArea);
    weenSiteItem.setHeatingType(mHeatingType);
    weenSiteItem.setHeatingControl(mHeatingControl);
    weenSiteItem.setMinimumHeatingTemperature(mMinimumHeatingTemperature);
    weenSiteItem.setInternalTemperatureOffset(mInternalTemperatureOffset);
    weenSiteItem.setLedBrightness(mLedBrightness);
    weenSiteItem.setBangThreshold(mBangThreshold);
  }
}
