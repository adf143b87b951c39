/*
 * Holds one site's configuration and live state, filled in two stages. The TreeResponse
 * constructor copies the static settings, parses the numeric ones and derives the firmware flag
 * and MAC address from the firmware and product strings. complete() then overlays the readings
 * from a WeatherInternalResponse result: setpoints, indoor values, mode, actuator voltage and
 * outdoor weather. Until complete() runs, mode, voltage and planning fields keep the sentinel
 * defaults set in their declarations. The no-argument constructor gives an empty site whose
 * heating type and G coefficient are marked unknown.
 */
package fr.garrarix.domain.model;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.network.response.TreeResponse;
import fr.garrarix.infrastructure.network.response.WeatherInternalResponse;

public class Site
{
    public static final String HEATING_TYPE_UNKNOWN = "0";
    public static final String HEATING_TYPE_GAZ = "1";
    public static final String HEATING_TYPE_ELECTRICITY = "2";
    public static final String HEATING_TYPE_FUEL = "3";
    public static final String HEATING_TYPE_WOOD = "4";
    public static final String HEATING_TYPE_PUMP = "5";
    public static final String HEATING_TYPE_PELLET = "6";

    public static final int MODE_UNKNOWN = -1;
    public static final int MODE_SMART = 0;
    public static final int MODE_BASIC = 1;
    public static final int MODE_HIBERNATION = 2;

    /**
     * Actuator voltage states; -2 and -1 sit below the two measured states so they can be told
     * apart from a real reading.
     */
    public static final int ACTUATOR_NOT_REGISTERED = -2;
    public static final int ACTUATOR_VOLTAGE_UNKNOWN = -1;
    public static final int ACTUATOR_VOLTAGE_LOW = 0;
    public static final int ACTUATOR_VOLTAGE_OK = 1;

    public static final float COEFF_G_UNKNOWN = 0;

    public static final String TYPE_HOUSE = "1";
    public static final String TYPE_APARTMENT = "2";

    /**
     * Slot id that means no planning slot is active; hasCurrentPlanningSlot() compares against it.
     */
    public static final String NO_PLANNING_SLOT_ID = "0";

    /**
     * Allowed setpoint ranges in degrees: comfort from 5 to 35, hibernation from 5 to 20.
     */
    public static final float MIN_COMFORT_SETPOINT = 5.0f;
    public static final float MAX_COMFORT_SETPOINT = 35.0f;
    public static final float MIN_HIBERNATION_SETPOINT = 5.0f;
    public static final float MAX_HIBERNATION_SETPOINT = 20.0f;

    private String mId;
    private String mName;
    private float mSetpoint;
    /**
     * Boxed so that null can mean the indoor reading was reported invalid, which
     * isValidInTemperature() checks.
     */
    private Float mInTemperature;
    private Integer mInHumidity;
    private float mOutTemperature;
    private int mOutHumidity;
    private String mWeatherDescription;
    private String mHomeType;
    private int mHeatingArea;
    private float mCoeffG;
    private String mHeatingType;
    private float mSetpointMin;
    /**
     * -1 and the UNKNOWN constants mark values not yet received from complete().
     */
    private int mLevel = Connector.LEVEL_NONE;
    private int mMode = MODE_UNKNOWN;
    private float mSetpointHibernation = -1;
    private int mLedBrightness;
    private float mInTemperatureOffset;
    private float mBangThreshold = -1;
    private boolean mWindowDetection;
    private boolean mHeatingAnticipation;
    private boolean mHasNoData;
    private String mJabberId;
    private String mSSID;
    private boolean mIsFirmwareOutdated;
    private String mMACAddress;
    private double mLatitude;
    private double mLongitude;
    private String mCurrentPlanningSlotId;
    private float mCurrentPlanningSetpoint = -1;
    private int mVoltageStatus = ACTUATOR_VOLTAGE_UNKNOWN;
    private int mVoltagePercent = -1;

    public String getId() { return mId; }
    public void setId(String id) { mId = id; }
    public String getName() { return mName; }
    public void setName(String name) { mName = name; }
    public float getSetpoint() { return mSetpoint; }
    public void setSetpoint(float setpoint) { mSetpoint = setpoint; }
    public Float getInTemperature() { return mInTemperature; }
    public void setInTemperature(Float inTemperature) { mInTemperature = inTemperature; }
    public Integer getInHumidity() { return mInHumidity; }
    public void setInHumidity(Integer inHumidity) { mInHumidity = inHumidity; }
    public float getOutTemperature() { return mOutTemperature; }
    public void setOutTemperature(float outTemperature) { mOutTemperature = outTemperature; }
    public int getOutHumidity() { return mOutHumidity; }
    public void setOutHumidity(int outHumidity) { mOutHumidity = outHumidity; }
    public String getWeatherDescription() { return mWeatherDescription; }
    public void setWeatherDescription(String weatherDescription) { mWeatherDescription = weatherDescription; }

    /**
     * Only heating type and G coefficient get explicit unknown markers; every other field keeps
     * its declared default.
     */
    public Site()
    {
        mHeatingType = HEATING_TYPE_UNKNOWN;
        mCoeffG = COEFF_G_UNKNOWN;
    }

    public Site(TreeResponse.Ween ween) throws WeenErrorException
    {
        mId = ween.id;
        mName = ween.name;
        mHomeType = ween.siteType;
        mCoeffG = ween.coeffG;
        mHeatingType = ween.heatingType;
        mJabberId = ween.jabberId;
        mSSID = ween.ssid;
        mLedBrightness = ween.ledBrightness;
        mInTemperatureOffset = ween.temperatureOffset;
        // Both flags arrive as integers; any non-zero value means enabled.
        mWindowDetection = (ween.windowDetection != 0);
        mHeatingAnticipation = (ween.anticipation != 0);

        // All five numeric strings are parsed together, so one bad value, such as a null latitude,
        // rejects the whole site with PARSING_ERROR.
        try {
            mHeatingArea = Integer.parseInt(ween.heatingArea);
            mSetpointMin = Float.parseFloat(ween.minHeatingTemp);
            mSetpointHibernation = Float.parseFloat(ween.hibernationTemperature);
            mLatitude = Double.parseDouble(ween.latitude);
            mLongitude = Double.parseDouble(ween.longitude);
        } catch (Exception ex) {
            throw new WeenErrorException(WeenError.PARSING_ERROR);
        }

        // Runs after parsing, so a parse failure leaves these derived fields unset because the
        // constructor throws first.
        checkFirmwareVersion(ween.fwVersion);

        extractMACAddress(ween.productId);
    }

    public int getLevel() { return mLevel; }
    public void setLevel(int level) { mLevel = level; }

    public String getSSID() { return mSSID; }
    public void setSSID(String ssid) { mSSID = ssid; }

    public String getHomeType() { return mHomeType; }
    public void setHomeType(String homeType) { mHomeType = homeType; }

    public int getHeatingArea() { return mHeatingArea; }
    public void setHeatingArea(int heatingArea) { mHeatingArea = heatingArea; }

    public float getCoeffG() { return mCoeffG; }
    public void setCoeffG(float coeffG) { mCoeffG = coeffG; }

    public String getHeatingType() { return mHeatingType; }
    public void setHeatingType(String heatingType) { mHeatingType = heatingType; }

    public float getSetpointMin() { return mSetpointMin; }
    public void setSetpointMin(float setpointMin) { mSetpointMin = setpointMin; }

    public int getMode() { return mMode; }
    public void setMode(int mode) { mMode = mode; }

    public float getSetpointHibernation() { return mSetpointHibernation; }
    public void setSetpointHibernation(float setpointHibernation) { mSetpointHibernation = setpointHibernation; }

    public int getLedBrightness() { return mLedBrightness; }
    public void setLedBrightness(int ledBrightness) { mLedBrightness = ledBrightness; }

    public float getInTemperatureOffset() { return mInTemperatureOffset; }
    public void setInTemperatureOffset(float inTemperatureOffset) { mInTemperatureOffset = inTemperatureOffset; }

    public float getBangThreshold() { return mBangThreshold; }
    public void setBangThreshold(float bangThreshold) { mBangThreshold = bangThreshold; }

    public boolean isWindowDetection() { return mWindowDetection; }
    public void setWindowDetection(boolean windowDetection) { mWindowDetection = windowDetection; }

    public boolean isHeatingAnticipation() { return mHeatingAnticipation; }
    public void setHeatingAnticipation(boolean heatingAnticipation) { mHeatingAnticipation = heatingAnticipation; }

    public String getJabberId() { return mJabberId; }
    public void setJabberId(String jabberId) { mJabberId = jabberId; }

    public boolean isFirmwareOutdated() { return mIsFirmwareOutdated; }

    public String getMACAddress() { return mMACAddress; }

    public double getLatitude() { return mLatitude; }
    public double getLongitude() { return mLongitude; }

    public String getCurrentPlanningSlotId() { return mCurrentPlanningSlotId; }
    public void setCurrentPlanningSlotId(String slotId) { mCurrentPlanningSlotId = slotId; }
    public float getCurrentPlanningSetpoint() { return mCurrentPlanningSetpoint; }
    public void setCurrentPlanningSetpoint(float setpoint) { mCurrentPlanningSetpoint = setpoint; }

    public int getVoltageStatus() { return mVoltageStatus; }
    public void setVoltageStatus(int voltageStatus) { mVoltageStatus = voltageStatus; }

    public int getVoltagePercent() { return mVoltagePercent; }
    public void setVoltagePercent(int voltagePercent) { mVoltagePercent = voltagePercent; }

    /**
     * Sets mIsFirmwareOutdated from a version string of the form ween_MAJOR.MINOR.PATCH.
     */
    private void checkFirmwareVersion(String firmwareVersion)
    {
        // Starts as outdated, so any string that fails a later check keeps that flag.
        mIsFirmwareOutdated = true;

        // A missing version and a development build, prefixed "weendev_", both count as current.
        if (firmwareVersion == null) {
            mIsFirmwareOutdated = false;
            return;
        }

        if (firmwareVersion.startsWith("weendev_")) {
            mIsFirmwareOutdated = false;
            return;
        }

        // Any other prefix returns with the flag still true.
        if (!firmwareVersion.startsWith("ween_")) return;

        // Construct substring, remove ween_ from firmwareVersion
        firmwareVersion = firmwareVersion.substring(5);

        String[] result = firmwareVersion.split("\\.");
        // The split on literal dots must give exactly three parts; "ween_1.6" returns early and
        // stays outdated.
        if (result.length != 3) return;

        try {
            // A non-numeric part throws here and the catch leaves the flag true. The expression
            // below marks anything under 1.6.3: "ween_1.6.2" gives 1,6,2 and is outdated;
            // "ween_1.7.0" fails minor <= 6 and is current; "ween_0.9.9" passes because major is
            // not 1; "ween_2.0.0" fails major <= 1.
            int major = Integer.parseInt(result[0]);
            int minor = Integer.parseInt(result[1]);
            int patch = Integer.parseInt(result[2]);

            // Versions below 1.6.3 are outdated
            mIsFirmwareOutdated = major <= 1 && (major != 1 || minor <= 6)
                    && (major != 1 || minor != 6 || patch < 3);
        } catch (Exception ex) {
            // Do nothing
        }
    }

    /**
     * The product id carries the MAC after the "ween_" prefix; "ween_ABC" yields "ABC". Without
     * that prefix the MAC stays null.
     */
    private void extractMACAddress(String product_id)
    {
        if (product_id == null || !product_id.startsWith("ween_")) return;
        mMACAddress = product_id.substring(5);
    }

    /**
     * Copies the live readings onto a site already built from the tree response.
     */
    public void complete(WeatherInternalResponse.Result result)
    {
        mSetpoint = result.setpoint;
        mCurrentPlanningSlotId = result.planningSlotId;
        mCurrentPlanningSetpoint = result.planningSetpoint;
        // An invalid flag turns the reading into null rather than keeping the raw number.
        mInTemperature = (result.inTemperatureValid) ? result.inTemperature : null;
        mInHumidity = (result.inRhValid) ? result.inRh : null;
        // No data is reported only when the temperature is invalid and both raw indoor values are
        // exactly zero; an invalid reading with any non-zero value does not set it.
        mHasNoData = (!result.inTemperatureValid && result.inTemperature == 0 && result.inRh == 0);
        mMode = result.mode;
        mVoltageStatus = result.voltageStatus;
        mVoltagePercent = result.voltagePercent;
        mBangThreshold = result.bangThreshold;

        WeatherInternalResponse.Weather weather = result.weather;
        // Outdoor values keep their previous contents when weather is absent. They arrive as
        // strings, and a value that cannot be parsed throws NumberFormatException from here rather
        // than the wrapped PARSING_ERROR used by the constructor.
        if (weather != null) {
            mOutTemperature = Float.parseFloat(weather.temperature);
            mOutHumidity = Integer.parseInt(weather.humidity);
            mWeatherDescription = weather.description;
        }
    }

    public boolean isValidInTemperature()
    {
        return (mInTemperature != null);
    }

    public boolean hasNoData()
    {
        return mHasNoData;
    }

    /**
     * A site counts as attached only with a non-null, non-empty Jabber id.
     */
    public boolean isSphereAttached()
    {
        return (mJabberId != null && mJabberId.length() > 0);
    }

    public void setLocation(double latitude, double longitude)
    {
        mLatitude = latitude;
        mLongitude = longitude;
    }

    /**
     * Zero in either coordinate counts as unset, so a site exactly on the equator or the prime
     * meridian reads as not configured.
     */
    public boolean isLocationConfigured()
    {
        return mLatitude != 0 && mLongitude != 0;
    }

    /**
     * Compares against the "0" marker, so this depends on complete() having set the slot id first.
     */
    public boolean hasCurrentPlanningSlot()
    {
        return !mCurrentPlanningSlotId.equals(NO_PLANNING_SLOT_ID);
    }
}
