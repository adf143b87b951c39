/*
 * Mutable model of one heating site, holding its identity, its home and heating settings, its
 * location, live readings with validity flags, its command mode and planning state, and optional
 * chart data. Several fields start at -1 or an UNKNOWN code so that an unset value can be told
 * apart from one that was received. Most members are plain getters and setters. Only
 * isWeenAttached and hasCurrentPlanningSlot derive a result, one from the messaging id and the
 * other from the planning slot id.
 */
package fr.garrarix.domain.model;

import fr.garrarix.domain.model.charts.WeenChartsCollection;

public class WeenSiteItem {

    /**
     * Home type codes are strings, and setHomeType stores any string without comparing it to them.
     */
    public static final String HOME_TYPE_HOUSE = "1";
    public static final String HOME_TYPE_APARTMENT = "2";

    /**
     * Heating control codes are strings starting at "0", unlike the heating type codes below,
     * which start at "1".
     */
    public static final String HEATING_CONTROL_ON_OFF = "0";
    public static final String HEATING_CONTROL_PILOT_WIRE = "1";
    public static final String HEATING_CONTROL_BSB = "2";

    public static final String HEATING_TYPE_GAZ = "1";
    public static final String HEATING_TYPE_ELECTRICITY = "2";
    public static final String HEATING_TYPE_FUEL = "3";
    public static final String HEATING_TYPE_WOOD = "4";

    /**
     * Command modes are ints, and COMMAND_MODE_UNKNOWN (-1) is the starting value of mCommandMode
     * until setCommandMode is called.
     */
    public static final int COMMAND_MODE_AUTO = 0;
    public static final int COMMAND_MODE_COMFORT = 1;
    public static final int COMMAND_MODE_HIBERNATION = 2;
    public static final int COMMAND_MODE_UNKNOWN = -1;

    /**
     * Actuator states, where 1 and 0 are voltage readings and the negative codes mark an unknown
     * or unregistered actuator. mVoltageStatus starts at ACTUATOR_VOLTAGE_OK rather than UNKNOWN.
     */
    public static final int ACTUATOR_VOLTAGE_OK = 1;
    public static final int ACTUATOR_VOLTAGE_LOW = 0;
    public static final int ACTUATOR_VOLTAGE_UNKNOWN = -1;
    public static final int ACTUATOR_NOT_REGISTERED = -2;
    /**
     * Has the same value as the literal "0" that hasCurrentPlanningSlot compares against.
     */
    public static final String NO_PLANNING_SLOT_ID = "0";
    private String mId;
    private String mJabberId;
    private String mName;
    private String mHomeWifiSsid;
    private String mHomeType;
    private String mHeatingType;
    private float mMinimumHeatingTemperature;
    private String mHeatingControl;
    private int mHeatingArea;
    /**
     * Starts at LEVEL_NONE (-1), so a site whose level was never set has no access level rather
     * than guest level 0.
     */
    private int mLevel = WeenConnectorItem.LEVEL_NONE;
    /**
     * The validity flags default to false, so the matching readings count as invalid until a
     * setter marks them valid.
     */
    private boolean mIsValidInternalTemperature;
    private boolean mIsValidSetpoint;
    private double mLatitude;
    private double mLongitude;
    private double mAltitude;
    private int mCommandMode = COMMAND_MODE_UNKNOWN;
    /**
     * The hibernation temperature, the bang threshold and the current planning setpoint all start
     * at -1 until a value is set.
     */
    private float mHibernationTemperature = -1;
    private float mBangThreshold = -1;
    private int mLedBrightness;
    private float mCurrentPlanningSetpoint = -1;
    /**
     * Null until setCurrentPlanningSlotId is called, and it must be set before
     * hasCurrentPlanningSlot is called, because that method calls equals on it.
     */
    private String mCurrentPlanningSlotId;
    // Status of actuator (ACTUATOR_...)
    private int mVoltageStatus = ACTUATOR_VOLTAGE_OK;
    private float mInternalTemperatureOffset;
    private String mZipCode;
    /**
     * The humidities are whole ints defaulting to 0, and the separate flag
     * isValidWeenSiteItemInternalHumidity says whether the internal one holds a reading.
     */
    private int weenSiteItemInternalHumidity;
    private float mInternalTemperature;
    private float mSetpoint;
    private float mExternalTemperature;
    private String mWeatherDescription;
    private int weenSiteItemExternalHumidity;
    private boolean isValidWeenSiteItemInternalHumidity;
    /**
     * Null until setWeenCharts is called, so callers of getWeenCharts get null for a site without
     * chart data.
     */
    private WeenChartsCollection mWeenCharts = null;

    public WeenSiteItem() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public float getInternalTemperature() {
        return mInternalTemperature;
    }

    public void setInternalTemperature(float internalTemperature) {
        mInternalTemperature = internalTemperature;
    }

    public float getSetpoint() {
        return mSetpoint;
    }

    public void setSetpoint(float setpoint) {
        mSetpoint = setpoint;
    }

    public boolean isValidSetpoint() {
        return mIsValidSetpoint;
    }

    public void setValidSetpoint(boolean isValidSetpoint) {
        mIsValidSetpoint = isValidSetpoint;
    }

    public boolean isValidInternalTemperature() {
        return mIsValidInternalTemperature;
    }

    public void setValidInternalTemperature(boolean isValidInternalTemperature) {
        mIsValidInternalTemperature = isValidInternalTemperature;
    }

    public int getWeenSiteItemInternalHumidity() {
        return weenSiteItemInternalHumidity;
    }

    public void setWeenSiteItemInternalHumidity(int weenSiteItemInternalHumidity) {
        this.weenSiteItemInternalHumidity = weenSiteItemInternalHumidity;
    }

    /**
     * Reads the same flag that setValidWeenSiteItemInternalHumidity writes, even though the two
     * names differ.
     */
    public boolean isValidInternalHumidity() {
        return isValidWeenSiteItemInternalHumidity;
    }

    public void setValidWeenSiteItemInternalHumidity(boolean validWeenSiteItemInternalHumidity) {
        isValidWeenSiteItemInternalHumidity = validWeenSiteItemInternalHumidity;
    }

    public float getExternalTemperature() {
        return mExternalTemperature;
    }

    public void setExternalTemperature(float externalTemperature) {
        this.mExternalTemperature = externalTemperature;
    }

    public int getWeenSiteItemExternalHumidity() {
        return weenSiteItemExternalHumidity;
    }

    public void setWeenSiteItemExternalHumidity(int weenSiteItemExternalHumidity) {
        this.weenSiteItemExternalHumidity = weenSiteItemExternalHumidity;
    }

    public String getWeatherDescription() {
        return mWeatherDescription;
    }


    public void setWeatherDescription(String weatherDescription) {
        mWeatherDescription = weatherDescription;
    }

    public void setLevel(int level) {
        mLevel = level;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setHomeType(String homeType) {
        mHomeType = homeType;
    }

    public String getHomeType() {
        return mHomeType;
    }

    public void setHeatingType(String heatingType) {
        mHeatingType = heatingType;
    }

    public String getHeatingType() {
        return mHeatingType;
    }

    public void setHeatingArea(int m) {
        mHeatingArea = m;
    }

    public int getHeatingArea() {
        return mHeatingArea;
    }

    public void setMinimumHeatingTemperature(float t) {
        mMinimumHeatingTemperature = t;
    }

    public float getMinimumHeatingTemperature() {
        return mMinimumHeatingTemperature;
    }

    public void setJabberId(String id) {
        mJabberId = id;
    }

    public String getJabberId() {
        return mJabberId;
    }

    /**
     * True only for a non-null, non-empty messaging id: null gives false, "" gives false, and any
     * one-character id gives true.
     */
    public boolean isWeenAttached() {
        boolean isWeenAttached = false;
        if (mJabberId != null) {
            if (mJabberId.length() > 0) {
                isWeenAttached = true;
            }
        }
        return isWeenAttached;
    }

    public void setAltitude(double s) {
        mAltitude = s;
    }

    public double getAltitude() {
        return mAltitude;
    }

    public void setLatitude(double l) {
        mLatitude = l;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public void setLongitude(double l) {
        mLongitude = l;
    }

    public double getLongitude() {
        return mLongitude;
    }

    public void setZipCode(String c) {
        mZipCode = c;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public void setHeatingControl(String s) {
        mHeatingControl = s;
    }

    public String getHeatingControl() {
        return mHeatingControl;
    }

    public String getHomeWifiSsid() {
        return mHomeWifiSsid;
    }

    public void setHomeWifiSsid(String s) {
        mHomeWifiSsid = s;
    }

    public int getCommandMode() {
        return mCommandMode;
    }

    public void setCommandMode(int c) {
        mCommandMode = c;
    }

    public float getHibernationTemperature() {
        return mHibernationTemperature;
    }

    public void setHibernationTemperature(float t) {
        mHibernationTemperature = t;
    }

    public int getVoltageStatus() {
        return mVoltageStatus;
    }

    public void setVoltageStatus(int s) {
        mVoltageStatus = s;
    }

    public String getCurrentPlanningSlotId() {
        return mCurrentPlanningSlotId;
    }

    /**
     * For example, a slot id of "0" gives false and "12" gives true, and the comparison is exact,
     * so " 0" also counts as a slot.
     */
    public boolean hasCurrentPlanningSlot() {
        return !(mCurrentPlanningSlotId.equals("0"));
    }

    public void setCurrentPlanningSlotId(String id) {
        mCurrentPlanningSlotId = id;
    }

    public float getCurrentPlanningSetpoint() {
        return mCurrentPlanningSetpoint;
    }

    public void setCurrentPlanningSetpoint(float c) {
        mCurrentPlanningSetpoint = c;
    }

    public WeenChartsCollection getWeenCharts() {
        return mWeenCharts;
    }

    public void setWeenCharts(WeenChartsCollection charts) {
        mWeenCharts = charts;
    }

    public int getLedBrightness() {
        return mLedBrightness;
    }

    public void setLedBrightness(int b) {
        mLedBrightness = b;
    }

    public float getInternalTemperatureOffset() {
        return mInternalTemperatureOffset;
    }

    public void setInternalTemperatureOffset(float o) {
        mInternalTemperatureOffset = o;
    }

    public float getBangThreshold() {
        return mBangThreshold;
    }

    public void setBangThreshold(float b) {
        mBangThreshold = b;
    }
}
