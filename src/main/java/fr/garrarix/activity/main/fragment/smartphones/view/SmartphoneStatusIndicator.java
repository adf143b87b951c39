/*
 * Picks the background drawable for a smartphone row's status indicator. For a phone it first
 * works out how many whole hours have passed since the item was last seen, rounding up, and stores
 * that on the item. It then chooses a drawable: no-data overrides everything, 1 hour is ok, 2 to
 * 24 hours is a warning, and 0 or more than 24 hours is an error. Tablets always get their own
 * drawable.
 */
package fr.garrarix.activity.main.fragment.smartphones.view;

import android.view.View;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.smartphones.SmartphoneItem;

public class SmartphoneStatusIndicator {

  public static void setIndicator(SmartphoneItem smartphoneItem, long currentTimestamp, View imageView) {
    if (smartphoneItem.isPhone()) {
      final long timestamp = smartphoneItem.getLastSeenTimestamp();
      long hours;
      // A zero timestamp gives 0 hours, which is drawn as an error.
      if (timestamp == 0) {
        hours = 0;
      } else if (timestamp <= currentTimestamp) {
        // The difference is divided by 3600, so it is counted in seconds. For example, 5400 gives
        // 1.5, rounded up to 2 (warning), and 90000 gives 25 (error). A difference of 0 rounds to
        // 0 and is raised to 1, so only an unset timestamp yields 0.
        hours = (long) Math.ceil((currentTimestamp - timestamp) / 3600.0);
        if (hours == 0) {
          hours = 1;
        }
      } else {
        // A last-seen time ahead of the current time counts as 1 hour.
        hours = 1;
      }
      smartphoneItem.setTimestampHours(hours);

      // No-data is checked first, but the hours are stored even in that case.
      if (smartphoneItem.getSmartphone().isNoData()) {
        imageView.setBackgroundResource(R.drawable.background_phone_timestamp_no_data);
      } else if (hours > 24) {
        imageView.setBackgroundResource(R.drawable.background_phone_timestamp_error);
      } else if (hours == 0) {
        imageView.setBackgroundResource(R.drawable.background_phone_timestamp_error);
      } else if (hours == 1) {
        imageView.setBackgroundResource(R.drawable.background_phone_timestamp_ok);
      } else {
        imageView.setBackgroundResource(R.drawable.background_phone_timestamp_warning);
      }
    } else {
      imageView.setBackgroundResource(R.drawable.background_phone_timestamp_tablet);
    }

  }
}
