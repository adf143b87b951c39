/*
 * Carries one load result from the model to the fragment in a single emission: the current
 * device's item and three lists, filled from connector levels 2, 1 and 0.
 */
package fr.garrarix.activity.main.fragment.smartphones;

import java.util.List;

public class SmartphoneItems {

    /**
     * Null when the current device has no connector on the site; the fragment then clears its back
     * stack and refreshes instead of drawing the list.
     */
    private final SmartphoneItem mCurrentSmartphone;
    private final List<SmartphoneItem> mAdminSmartphones;
    private final List<SmartphoneItem> mUserSmartphones;
    private final List<SmartphoneItem> mGuestSmartphones;

    public SmartphoneItems(SmartphoneItem currentSmartphone, List<SmartphoneItem> adminSmartphones,
                           List<SmartphoneItem> userSmartphones,
                           List<SmartphoneItem> guestSmartphones) {
        mCurrentSmartphone = currentSmartphone;
        // Keeps the caller's list instances without copying, so the model's later reloads change
        // what this holder shows.
        mAdminSmartphones = adminSmartphones;
        mUserSmartphones = userSmartphones;
        mGuestSmartphones = guestSmartphones;
    }

    public SmartphoneItem getCurrentSmartphone() {
        return mCurrentSmartphone;
    }

    public List<SmartphoneItem> getAdminSmartphones() {
        return mAdminSmartphones;
    }

    public List<SmartphoneItem> getUserSmartphones() {
        return mUserSmartphones;
    }

    public List<SmartphoneItem> getGuestSmartphones() {
        return mGuestSmartphones;
    }

}
