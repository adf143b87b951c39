/*
 * Pins the default locale and time zone, builds a TimestampSelector at a fixed local time and
 * walks it with previous, next, first and setPeriod, checking the window index, its first second
 * and its last second after each step. Every expected bound comes from at(), so it follows
 * whatever zone the test has set. The @After method puts back the JVM-wide defaults captured when
 * the test instance was built.
 */
package fr.garrarix.util.common;

import static org.junit.Assert.assertEquals;

import java.time.LocalDateTime;
import java.time.ZoneId;
import java.util.Locale;
import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;

/** The day, week and month windows that charts and savings ask the server for. */
public class TimestampSelectorTest {

    private final Locale mLocale = Locale.getDefault();
    private final TimeZone mTimeZone = TimeZone.getDefault();

    /**
     * Locale.setDefault and TimeZone.setDefault change the whole JVM, so without this the US
     * locale or the Paris zone would leak into later tests.
     */
    @After
    public void restoreLocale() {
        Locale.setDefault(mLocale);
        TimeZone.setDefault(mTimeZone);
    }

    /**
     * Reads the default zone at each call, so bounds computed after TimeZone.setDefault are local
     * Paris times.
     */
    private static long at(int year, int month, int day, int hour, int minute) {
        return LocalDateTime.of(year, month, day, hour, minute).atZone(ZoneId.systemDefault()).toEpochSecond();
    }

    /**
     * A window's adjusted end is the next window's start minus one second; for example, the day
     * window of 7 January ends at 8 January 00:00 less 1.
     */
    private static void assertWindow(TimestampSelector t, int index, long start, long end) {
        assertEquals("index", index, t.getIndex());
        assertEquals("start", start, t.getTimestampStart());
        assertEquals("end", end, t.getAdjustedTimestampEnd());
    }

    @Test
    public void previousNextAndFirstStepThroughDaysWeeksAndMonthsAcrossTheYear() {
        Locale.setDefault(Locale.US);
        long now = at(2027, 1, 7, 12, 22);   // a Thursday
        TimestampSelector t = new TimestampSelector(now);
        assertWindow(t, 0, at(2027, 1, 7, 0, 0), at(2027, 1, 8, 0, 0) - 1);
        assertEquals(now, t.getTimestampEnd());
        t.next();   // never after today
        assertEquals(0, t.getIndex());
        t.previous();
        assertWindow(t, -1, at(2027, 1, 6, 0, 0), at(2027, 1, 7, 0, 0) - 1);
        t.setPeriod(TimestampSelector.Period.WEEK);
        assertWindow(t, 0, at(2027, 1, 4, 0, 0), at(2027, 1, 11, 0, 0) - 1);
        t.previous();
        assertWindow(t, -1, at(2026, 12, 28, 0, 0), at(2027, 1, 4, 0, 0) - 1);
        t.previous();
        assertWindow(t, -2, at(2026, 12, 21, 0, 0), at(2026, 12, 28, 0, 0) - 1);
        t.next();
        // Index -1 here is the week of 28 December, so the month window holding that Monday is
        // December 2026, which is still one step back.
        t.setPeriod(TimestampSelector.Period.MONTH);   // the window that holds that Monday
        assertWindow(t, -1, at(2026, 12, 1, 0, 0), at(2027, 1, 1, 0, 0) - 1);
        t.previous();
        assertWindow(t, -2, at(2026, 11, 1, 0, 0), at(2026, 12, 1, 0, 0) - 1);
        t.next();
        t.first();
        assertWindow(t, 0, at(2027, 1, 1, 0, 0), at(2027, 2, 1, 0, 0) - 1);
    }

    @Test
    public void aWeekRunsFromMondayWhicheverDayTheWindowComesFrom() {
        Locale.setDefault(Locale.US);   // weeks of the calendar start on Sunday there
        TimestampSelector sunday = new TimestampSelector(at(2026, 12, 20, 10, 0));
        sunday.setPeriod(TimestampSelector.Period.WEEK);
        assertWindow(sunday, 0, at(2026, 12, 14, 0, 0), at(2026, 12, 21, 0, 0) - 1);

        TimestampSelector t = new TimestampSelector(at(2026, 12, 17, 12, 22));
        t.previous();
        t.previous();
        t.previous();   // Monday 14
        t.setPeriod(TimestampSelector.Period.WEEK);
        assertWindow(t, 0, at(2026, 12, 14, 0, 0), at(2026, 12, 21, 0, 0) - 1);
    }

    @Test
    public void windowsFollowTheLocalClockInTheWeekAndMonthOfASummerTimeChange() {
        TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));   // 28 March 2027 has 23 hours
        TimestampSelector t = new TimestampSelector(at(2027, 3, 28, 12, 0));
        // The 23-hour day still ends at the next local midnight, so this window lasts 82799
        // seconds rather than 86399.
        assertWindow(t, 0, at(2027, 3, 28, 0, 0), at(2027, 3, 29, 0, 0) - 1);
        t.setPeriod(TimestampSelector.Period.WEEK);
        assertWindow(t, 0, at(2027, 3, 22, 0, 0), at(2027, 3, 29, 0, 0) - 1);
        t.setPeriod(TimestampSelector.Period.MONTH);
        assertWindow(t, 0, at(2027, 3, 1, 0, 0), at(2027, 4, 1, 0, 0) - 1);
    }
}
