/*
 * Wraps one smartphone with its access level and last-seen time on a site, plus an hour count that
 * can change later. The model builds these items, and the fragment reads them to label rows and
 * fill the details dialog.
 */
package fr.garrarix.activity.main.fragment.smartphones;

import fr.garrarix.domain.model.Smartphone;

public class SmartphoneItem {

    private final Smartphone mSmartphone;
    private final int mLevel;
    private final long mLastSeenTimestamp;
    /**
     * The only field that can change after construction. It stays 0 until setTimestampHours runs,
     * and the fragment's dialog shows 0 as its no-timestamp text.
     */
    private long mTimestampHours;

    public Smartphone getSmartphone() {
        return mSmartphone;
    }

    public int getLevel() {
        return mLevel;
    }

    public long getLastSeenTimestamp() {
        return mLastSeenTimestamp;
    }

    public long getTimestampHours() {
        return mTimestampHours;
    }

    public void setTimestampHours(long timestampHours) {
        this.mTimestampHours = timestampHours;
    }

    SmartphoneItem(Smartphone smartphone, int level, long lastSeenTimestamp) {
        mSmartphone = smartphone;
        mLevel = level;
        mLastSeenTimestamp = lastSeenTimestamp;
    }

    public String getName() {
        return mSmartphone.getNickname();
    }

    public boolean isPhone() {
        // Types 0 and 1 count as phones and anything higher does not; the fragment uses this to
        // choose phone or tablet wording.
        return mSmartphone.getType() <= 1;
    }

}
