/*
 * Splits time into local calendar days, weeks (Monday to Sunday) or months, and steps back through
 * them from a fixed reference timestamp, all in Unix seconds. Index 0 names the period that holds
 * the reference, and each step back lowers the index by one. Every change of period or index goes
 * through setTimestamps, which refreshes the start, end and adjusted end that callers read. For
 * index 0 the end stays at the reference while the adjusted end is the period's last second; for
 * past periods both are that last second. getDateText turns the current range into a label.
 */
package fr.garrarix.util.common;

import android.text.format.DateFormat;

import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;

import static fr.garrarix.util.common.WeenUtils.SECONDS_IN_DAY;
import static fr.garrarix.util.common.WeenUtils.SECONDS_IN_WEEK;

public class TimestampSelector {

    public enum Period {
        DAY,
        WEEK,
        MONTH
    }

    private Period mPeriod = Period.DAY;

    private long mTimestampStart;
    private long mTimestampEnd;
    /**
     * Always the last second of the selected period, even for index 0; getDateText formats from
     * this value, not from mTimestampEnd.
     */
    private long mAdjustedTimestampEnd;
    /**
     * Fixed at construction; every period is measured from it, so no period after the one holding
     * it can be selected.
     */
    private final long mTimestampRef;

    /**
     * Zero or negative: next() never raises it above 0, and previous() lowers it without a bound.
     */
    private int mIndex = 0;

    public long getTimestampStart() {
        return mTimestampStart;
    }

    public long getTimestampEnd() {
        return mTimestampEnd;
    }

    public long getAdjustedTimestampEnd() {
        return mAdjustedTimestampEnd;
    }

    /**
     * Field defaults (DAY, index 0) apply first, so a new selector shows the day that holds the
     * timestamp.
     */
    public TimestampSelector(long timestamp) {
        mTimestampRef = timestamp;
        setTimestamps();
    }

    public int getIndex() {
        return mIndex;
    }

    public void setPeriod(Period period) {
        mPeriod = period;
        // setIndex must run before setTimestamps because it reads the start of the range shown
        // under the old period, so the new index selects the new period that holds that start; for
        // example, moving from week -1 to DAY selects the Monday of that week.
        setIndex();
        setTimestamps();
    }

    public void next() {
        if (mIndex < 0) {
            mIndex++;
            setTimestamps();
        }
    }

    public void previous() {
        mIndex--;
        setTimestamps();
    }

    public void first() {
        mIndex = 0;
        setTimestamps();
    }

    private void setTimestamps() {
        if (mIndex == 0) {
            mTimestampEnd = mTimestampRef;
            switch (mPeriod) {
                case DAY:
                    mTimestampStart = mTimestampEnd - getSecondsSinceMidnight(mTimestampEnd);
                    // The second before the next midnight.
                    mAdjustedTimestampEnd = WeenUtils.getLastSecondBefore(mTimestampStart, Calendar.DAY_OF_MONTH);
                    break;
                case WEEK:
                    // Adding one WEEK_OF_YEAR to the Monday start gives Sunday 23:59:59 of the
                    // same week.
                    mTimestampStart = mTimestampEnd - getSecondsSinceMonday(mTimestampEnd);
                    mAdjustedTimestampEnd = WeenUtils.getLastSecondBefore(mTimestampStart, Calendar.WEEK_OF_YEAR);
                    break;
                case MONTH:
                    mTimestampStart = mTimestampEnd - getSecondsSinceStartOfMonth(mTimestampEnd);
                    // Taken from the reference rather than the start, but both lie in the same
                    // month, so the result is the same last second.
                    mAdjustedTimestampEnd = getAdjustedMonthTimestampEnd(mTimestampEnd);
                    break;
            }
        } else {
            switch (mPeriod) {
                case DAY:
                    setDayTimestamps();
                    break;
                case WEEK:
                    setWeekTimestamps();
                    break;
                case MONTH:
                    setMonthTimestamps();
                    break;
            }
        }
    }

    private static int getSecondsSinceMidnight(long timestamp) {
        final Calendar current = Calendar.getInstance();
        // Scaling whole seconds to milliseconds leaves the millisecond field at 0, so clearing
        // hour, minute and second is enough to land exactly on midnight.
        current.setTimeInMillis(timestamp * 1000L);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        final long midnight = current.getTimeInMillis() / 1000;
        return (int) (timestamp - midnight);
    }

    private long getSecondsSinceMonday(long timestamp) {
        final Calendar current = Calendar.getInstance();
        current.setTimeInMillis(timestamp * 1000L);
        // Monday must be the first day before DAY_OF_WEEK is set, so the Monday found is the one
        // that opens the week holding the timestamp, also when the timestamp falls on a Sunday.
        current.setFirstDayOfWeek(Calendar.MONDAY);
        current.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        final long timestampMonday = current.getTimeInMillis() / 1000;
        return timestamp - timestampMonday;
    }

    private long getSecondsSinceStartOfMonth(long timestamp) {
        final Calendar current = Calendar.getInstance();
        current.setTimeInMillis(timestamp * 1000L);
        // Example: 17 May 10:00 is 16 days and 10 hours past the first of the month, 1418400
        // seconds.
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        return timestamp - current.getTimeInMillis() / 1000;
    }

    private long getAdjustedMonthTimestampEnd(long timestamp) {
        final Calendar current = Calendar.getInstance();
        current.setTimeInMillis(timestamp * 1000L);
        int month = current.get(Calendar.MONTH);
        int year = current.get(Calendar.YEAR);
        int nextMonth;
        if (month == Calendar.DECEMBER) {
            year++ ;
            nextMonth = Calendar.JANUARY;
        } else {
            nextMonth = month + 1;
        }
        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.MONTH, nextMonth);
        current.set(Calendar.YEAR, year);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        // Example: any time in December 2023 gives 1 January 2024 00:00 minus one second, 31
        // December 23:59:59.
        return current.getTimeInMillis() / 1000 - 1;
    }

    private int getDaysInYear(int year) {
        // Simplified leap year rule: every multiple of 4
        return year % 4 != 0 ? 365 : 366;
    }

    private void setDayTimestamps() {
        // mIndex is negative here, so index counts periods back and is at least 1.
        final int index = -mIndex;
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mTimestampRef * 1000L);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);

        // Each pass moves the calendar back one day, so after the loop it sits on the target day's
        // midnight; for example, index 1 sets the end to yesterday 23:59:59 on its only pass, then
        // steps to yesterday 00:00, which becomes the start.
        for (int i = 1; i <= index; i++) {
            // On the last step, the end is the second before the current day starts
            if (i == index) {
                mTimestampEnd = mAdjustedTimestampEnd = current.getTimeInMillis() / 1000L - 1;
            }

            int day = current.get(Calendar.DAY_OF_YEAR);
            // DAY_OF_YEAR 1 can't be lowered in place, so the year drops by one and the day
            // becomes that year's last day as getDaysInYear counts it.
            if (day == 1) {
                int last_year = current.get(Calendar.YEAR) - 1;
                current.set(Calendar.YEAR, last_year);
                current.set(Calendar.DAY_OF_YEAR, getDaysInYear(last_year));
            } else {
                current.set(Calendar.DAY_OF_YEAR, day - 1);
            }
        }

        mTimestampStart = current.getTimeInMillis() / 1000L;
    }

    private int getWeeksInYear(int year) {
        Integer[] referenceYears = new Integer[] {4, 9, 15, 20, 26, 32, 37, 43, 48, 54, 60, 65, 71, 76, 82, 88, 93, 99, 105, 111, 116, 122, 128, 133, 139, 144};
        // Returns 53 when the year modulo 400 is in the table and 52 otherwise; for example, 2020
        // gives 20, which is listed, so 53.
        Integer referenceYearInGregorianCycle = year % 400;
        return Arrays.asList(referenceYears).contains(referenceYearInGregorianCycle) ? 53 : 52;
    }

    private void setWeekTimestamps() {
        final int index = -mIndex;
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mTimestampRef * 1000L);
        // ISO weeks, whose 53-week years getWeeksInYear lists
        current.setFirstDayOfWeek(Calendar.MONDAY);
        current.setMinimalDaysInFirstWeek(4);
        // Set after the first day and the minimal days, so the start falls on the Monday of the
        // reference's week.
        current.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);

        for (int i = 1; i <= index; i++) {
            // On the last step, the end is the second before the current week starts
            if (i == index) {
                mTimestampEnd = mAdjustedTimestampEnd = current.getTimeInMillis() / 1000L - 1;
            }

            int week = current.get(Calendar.WEEK_OF_YEAR);
            // Week 1 may begin in late December, where the calendar year is already the earlier
            // one, so only a January date lowers the year before jumping to that year's last week.
            if (week == 1) {
                int month = current.get(Calendar.MONTH);
                int year = current.get(Calendar.YEAR);
                if (month == Calendar.JANUARY) {
                    year--;
                    current.set(Calendar.YEAR, year);
                }
                current.set(Calendar.WEEK_OF_YEAR, getWeeksInYear(year));
            } else {
                current.set(Calendar.WEEK_OF_YEAR, week - 1);
            }
        }

        mTimestampStart = current.getTimeInMillis() / 1000L;
    }

    private void setMonthTimestamps() {
        final int index = -mIndex;
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mTimestampRef * 1000L);

        int startMonth = current.get(Calendar.MONTH);
        int startYear = current.get(Calendar.YEAR);
        int prevMonth;
        int prevYear;
        int difference = 0;
        int index_copy = index;

        // Example: index 14 from March gives 1 whole year plus 2 months; 2 is not more than
        // March's value 2, so the result is January one year back.
        if (index >= 12) {
            // Extract years and months
            difference = index / 12;
            index_copy = index % 12;
        }

        // Going back past January wraps into the previous year
        if (index_copy > startMonth) {
            // Example: index 5 from March (2) exceeds it, giving 12 - 3 = 9, October, with one
            // more year subtracted.
            prevMonth = 12 - (index_copy - startMonth);
            difference++;
        } else {
            prevMonth = startMonth - index_copy;
        }
        prevYear = startYear - difference;

        current.set(Calendar.DAY_OF_MONTH, 1);
        current.set(Calendar.MONTH, prevMonth);
        current.set(Calendar.YEAR, prevYear);
        current.set(Calendar.HOUR_OF_DAY, 0);
        current.set(Calendar.MINUTE, 0);
        current.set(Calendar.SECOND, 0);
        mTimestampStart = current.getTimeInMillis() / 1000L;

        int nextMonth;
        // The end is the first second of the following month minus one, with December rolling into
        // January of the next year.
        if (prevMonth == Calendar.DECEMBER) {
            nextMonth = Calendar.JANUARY;
            prevYear++;
        } else {
            nextMonth = prevMonth + 1;
        }

        current.set(Calendar.MONTH, nextMonth);
        current.set(Calendar.YEAR, prevYear);
        mTimestampEnd = mAdjustedTimestampEnd = current.getTimeInMillis() / 1000L - 1;
    }

    private void setIndex() {
        switch (mPeriod) {
            case DAY:
                // Whole days from the old start to the reference, truncated; for example, a start
                // at Monday 00:00 nine days and 15 hours before a Wednesday 15:00 reference gives
                // -9, which is that Monday.
                mIndex = - (int) ((mTimestampRef - mTimestampStart) / SECONDS_IN_DAY);
                break;
            case WEEK:
                // Weeks from the old start to the reference's Monday, rounded up so that a start
                // inside a week selects that week; for example, a start 10 days before that Monday
                // gives ceil(10/7) = 2, index -2.
                mIndex = - (int) Math.ceil((mTimestampRef - getSecondsSinceMonday(mTimestampRef) - mTimestampStart) / (double) SECONDS_IN_WEEK);
                break;
            case MONTH:
                setMonthIndex();
                break;
        }
    }

    private void setMonthIndex() {
        Calendar current = Calendar.getInstance();
        current.setTimeInMillis(mTimestampStart * 1000L);
        int timestampMonth = current.get(Calendar.MONTH);
        int timestampYear = current.get(Calendar.YEAR);

        current.setTimeInMillis(mTimestampRef * 1000L);
        int referenceMonth = current.get(Calendar.MONTH);
        int referenceYear = current.get(Calendar.YEAR);

        int indexMonth;
        int indexYears;

        // When the old start's month comes later in the year than the reference's, one year is
        // borrowed; for example, start November 2023 and reference February 2024 give 0 years and
        // 12 - 9 = 3 months, so index -3.
        if (timestampMonth > referenceMonth) {
            indexYears = 0 - ((referenceYear - timestampYear - 1) * 12);
            indexMonth = 12 - (timestampMonth - referenceMonth);
        } else {
            indexYears = 0 - ((referenceYear - timestampYear) * 12);
            indexMonth = referenceMonth - timestampMonth;
        }

        mIndex = indexYears - indexMonth;
    }

    public String getDateText(String timeBetweenPattern) {
        String text;
        switch (mPeriod) {
            case DAY:
                // The adjusted end lies in the same day as the start, so it names the selected
                // day.
                text = (String) DateFormat.format("d MMMM yyyy", new Date(mAdjustedTimestampEnd * 1000));
                break;
            case WEEK:
                Date start = new Date(mTimestampStart * 1000);
                Date end = new Date(mAdjustedTimestampEnd * 1000);

                Calendar startCalendar = Calendar.getInstance();
                startCalendar.setTimeInMillis(mTimestampStart * 1000L);

                Calendar endCalendar = Calendar.getInstance();
                endCalendar.setTimeInMillis(mAdjustedTimestampEnd * 1000L);

                String startDateString;
                // The start text drops the year and month it shares with the end; for example, 3
                // June to 9 June 2024 gives the start text 3.
                if (startCalendar.get(Calendar.YEAR) == endCalendar.get(Calendar.YEAR)) {
                    if (startCalendar.get(Calendar.MONTH) == endCalendar.get(Calendar.MONTH)) {
                        startDateString = (String) DateFormat.format("d", start);
                    } else {
                        startDateString = (String) DateFormat.format("d MMMM", start);
                    }
                } else {
                    startDateString = (String) DateFormat.format("d MMMM yyyy", start);
                }

                // The pattern's format specifiers receive the start text and then the full end
                // date.
                text = String.format(timeBetweenPattern, startDateString, (String) DateFormat.format("d MMMM yyyy", end));
                break;
            case MONTH:
            default:
                // Any other period also gets the month label.
                text = (String) DateFormat.format("MMMM yyyy", new Date(mAdjustedTimestampEnd * 1000));
        }
        return text;
    }
}
