// Stand-in for MPAndroidChart with only the members the app calls.
package com.github.mikephil.charting.utils;

import com.github.mikephil.charting.data.Entry;

import java.util.Comparator;

/** Orders entries by ascending x. */
public class EntryXComparator implements Comparator<Entry> {
  @Override
  public int compare(Entry a, Entry b) {
    return Float.compare(a.getX(), b.getX());
  }
}
