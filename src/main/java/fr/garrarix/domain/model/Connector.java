/*
 * Builds a connector record from a tree response entry, copying the id, phone id and site id as
 * given and parsing the level and last-seen timestamp from strings. Either parse failing turns
 * into a WeenErrorException with PARSING_ERROR, so a returned Connector always has numeric values.
 */
package fr.garrarix.domain.model;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.network.response.TreeResponse;

public class Connector
{
    private final String mId;
    private final String mSmartphoneId;
    private final String mSiteId;
    private int mLevel;
    private long mLastSeenTimestamp;

    /**
     * Access levels run from 0 to 2, with -1 for anything outside that range.
     */
    public static final int LEVEL_GUEST = 0;
    public static final int LEVEL_USER  = 1;
    public static final int LEVEL_ADMIN = 2;
    public static final int LEVEL_NONE  = -1;

    public String getId() { return mId; }
    public int getLevel() { return mLevel; }
    public String getSmartphoneId() { return mSmartphoneId; }
    public String getSiteId() { return mSiteId; }
    public long getLastSeenTimestamp() { return mLastSeenTimestamp; }

    public Connector(TreeResponse.Connector connector) throws WeenErrorException
    {
        mId = connector.id;
        mSmartphoneId = connector.phoneId;
        mSiteId = connector.siteId;

        try {
            mLevel = LEVEL_NONE;
            mLevel = Integer.parseInt(connector.level);
            // A number that parses but falls outside 0..2, such as "3" or "-5", becomes LEVEL_NONE
            // instead of failing; only non-numeric text raises the error.
            if (mLevel < LEVEL_GUEST || mLevel > LEVEL_ADMIN) mLevel = LEVEL_NONE;
        } catch (Exception ex) {
            throw new WeenErrorException(WeenError.PARSING_ERROR);
        }

        try {
            mLastSeenTimestamp = -1;
            mLastSeenTimestamp = Long.parseLong(connector.lastSeenTimestamp);
        } catch (Exception ex) {
            throw new WeenErrorException(WeenError.PARSING_ERROR);
        }
    }
}
