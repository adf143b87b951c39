/*
 * Mutable record linking a phone id to a site id, with an access level and a last-seen time. The
 * empty constructor leaves the ids null and the numbers at zero until the setters fill them.
 */
package fr.garrarix.domain.model;

public class WeenConnectorItem {

    /**
     * Levels run from LEVEL_NONE at -1 up to LEVEL_ADMIN at 2, and WeenSiteItem starts its own
     * level at LEVEL_NONE. setLevel stores any int without checking it.
     */
    public static final int LEVEL_NONE = -1;
    public static final int LEVEL_GUEST = 0;
    public static final int LEVEL_USER = 1;
    public static final int LEVEL_ADMIN = 2;

    private String mId;
    private int mLevel;
    private String weenPhoneItemId;
    private String weenSiteItemId;
    /**
     * Stays 0 until setLastSeenTimestamp is called.
     */
    private long mLastSeenTimestamp;

    public WeenConnectorItem() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public int getLevel() {
        return mLevel;
    }

    public void setLevel(int level) {
        this.mLevel = level;
    }

    public String getWeenPhoneItemId() {
        return weenPhoneItemId;
    }

    public void setWeenPhoneItemId(String weenPhoneItemId) {
        this.weenPhoneItemId = weenPhoneItemId;
    }

    public String getWeenSiteItemId() {
        return weenSiteItemId;
    }

    public void setWeenSiteItemId(String weenSiteItemId) {
        this.weenSiteItemId = weenSiteItemId;
    }

    public void setLastSeenTimestamp(long lastSeenTimestamp) {
        mLastSeenTimestamp = lastSeenTimestamp;
    }

    public long getLastSeenTimestamp() {
        return mLastSeenTimestamp;
    }
}
