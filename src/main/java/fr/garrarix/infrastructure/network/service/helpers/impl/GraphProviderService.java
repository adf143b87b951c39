/*
 * Computes chart time windows and fetches chart data for a site, with all timestamps in seconds
 * and all calendar work in the default local time zone. Every window comes from a reference end,
 * the site's stored chart end or else the current time: index 0 runs from the start of the current
 * day, Monday-based week or month up to that end, and a negative index selects a whole period that
 * many steps back. getChartIndex maps a timestamp to such an index, getChartTimestamps builds a
 * collection for an index, and getWeenCharts then requests samples for that collection's start and
 * end and fills it.
 */
package fr.garrarix.infrastructure.network.service.helpers.impl;

import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.domain.model.charts.ChartItem;
import fr.garrarix.domain.model.charts.ChartPeriod;
import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.response.dto.graph.GraphResult;
import fr.garrarix.infrastructure.network.response.dto.graph.Heating;
import fr.garrarix.infrastructure.network.response.dto.graph.Temperature;
import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.util.common.WeenUtils;

import java.util.Arrays;
import java.util.Calendar;
import java.util.List;

import rx.Observable;

public class GraphProviderService implements IGraphProviderService {

    private IPhoneService mPhoneService;
    private ITokenProviderService mTokenProviderService;
    private IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private WeenApiService mWeenApiService;

    public GraphProviderService(IPhoneService phoneService, ITokenProviderService tokenProviderService, IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService, WeenApiService weenApiService) {
        mPhoneService = phoneService;
        mTokenProviderService = tokenProviderService;
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        mWeenApiService = weenApiService;
    }

    /**
     * The seconds input times 1000 leaves the millisecond field at zero, so clearing hour, minute
     * and second lands exactly on local midnight. E.g. 14:30:00 gives 52200; on a clock-change day
     * the result is real elapsed seconds and can differ by an hour.
     */
    private long getSecondsSinceMidnight(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return (timestamp - c.getTimeInMillis() / 1000);
    }

    /**
     * Setting Monday as first day of week before DAY_OF_WEEK makes a Sunday fall back to the
     * Monday six days earlier instead of moving forward. E.g. Wednesday 01:00 gives 2*86400 + 3600
     * = 176400.
     */
    private long getSecondsSinceMonday(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(timestamp * 1000);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return (timestamp - c.getTimeInMillis() / 1000);
    }

    /**
     * Seconds elapsed since local midnight of the first day of the month. For example, the 3rd at
     * 01:00:05 gives 2*86400 + 3600 + 5 = 176405 when no clock change lies in between. The value
     * fits in an int.
     */
    private long getSecondsSinceStartOfMonth(long timestamp) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp * 1000);
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return (timestamp - c.getTimeInMillis() / 1000);
    }

    /**
     * Returns 366 exactly when the year is divisible by 4; it supplies the last day number when
     * stepping back over New Year.
     */
    private int getDaysInYear(int year) {
        return (year % 4 == 0) ? 366 : 365;
    }

    /**
     * c starts at the reference day's midnight and moves back one day per pass; on the final pass,
     * before moving, the end is set to one second before the current midnight, and after the loop
     * the start is the target midnight. E.g. index -2 with an end on Wednesday 15:00 gives Monday
     * 00:00 to Monday 23:59:59. A positive index runs no pass and sets only the start.
     */
    private void getDayTimestamps(WeenChartsCollection weenCharts, long timestampEnd, int index) {
        int positiveIndex = -index;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampEnd * 1000);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        for (int i = 1; i <= positiveIndex; i++) {
            if (i == positiveIndex) {
                weenCharts.setTimestampEnd(c.getTimeInMillis() / 1000 - 1);
                weenCharts.setAdjustedTimestampEnd(c.getTimeInMillis() / 1000 - 1);
            }
            // Day 1 can't be decremented within its year, so c moves to the previous year's last
            // day number from getDaysInYear.
            int dayOfYear = c.get(Calendar.DAY_OF_YEAR);
            if (dayOfYear == 1) {
                int year = c.get(Calendar.YEAR) - 1;
                c.set(Calendar.YEAR, year);
                c.set(Calendar.DAY_OF_YEAR, getDaysInYear(year));
            } else {
                c.set(Calendar.DAY_OF_YEAR, dayOfYear - 1);
            }
        }
        weenCharts.setTimestampStart(c.getTimeInMillis() / 1000);
    }

    /**
     * Gives the last WEEK_OF_YEAR used when stepping back over a year: 53 when year mod 400 is in
     * the table, else 52; e.g. a remainder of 20 gives 53. mod is boxed so contains compares by
     * value.
     */
    private int getWeeksInYear(int year) {
        // Years of the 400-year cycle that have 53 weeks
        Integer[] years = {4, 9, 15, 20, 26, 32, 37, 43, 48, 54, 60, 65, 71, 76, 82, 88, 93, 99, 105, 111, 116, 122, 128, 133, 139, 144};
        Integer mod = year % 400;
        return Arrays.asList(years).contains(mod) ? 53 : 52;
    }

    /**
     * Weekly form of getDayTimestamps: c starts at Monday 00:00 of the reference week and steps
     * back one WEEK_OF_YEAR per pass, so the window is a Monday-to-Sunday week positiveIndex weeks
     * back, ending one second before the following Monday.
     */
    private void getWeekTimestamps(WeenChartsCollection weenCharts, long timestampEnd, int index) {
        int positiveIndex = -index;
        Calendar c = Calendar.getInstance();
        c.setFirstDayOfWeek(Calendar.MONDAY);
        c.setTimeInMillis(timestampEnd * 1000);
        c.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        for (int i = 1; i <= positiveIndex; i++) {
            if (i == positiveIndex) {
                weenCharts.setTimestampEnd(c.getTimeInMillis() / 1000 - 1);
                weenCharts.setAdjustedTimestampEnd(c.getTimeInMillis() / 1000 - 1);
            }
            int weekOfYear = c.get(Calendar.WEEK_OF_YEAR);
            if (weekOfYear == 1) {
                // A week 1 whose Monday is in December already counts toward the next year, so the
                // week before it is the last week of the Monday's own calendar year; in January it
                // is the previous year's last week.
                int year = c.get(Calendar.MONTH) == Calendar.DECEMBER ? c.get(Calendar.YEAR) : c.get(Calendar.YEAR) - 1;
                c.set(Calendar.YEAR, year);
                c.set(Calendar.WEEK_OF_YEAR, getWeeksInYear(year));
            } else {
                c.set(Calendar.WEEK_OF_YEAR, weekOfYear - 1);
            }
        }
        weenCharts.setTimestampStart(c.getTimeInMillis() / 1000);
    }

    /**
     * Finds the target month arithmetically: positiveIndex splits into whole years and leftover
     * months, and leftover months beyond the month index borrow a year. E.g. end in March (month
     * 2), index -5: 5 > 2, so month = 12 - 3 = 9, October of the previous year; index -14 is 1
     * year plus 2 months, giving January (0) of the previous year.
     */
    private void getMonthTimestamps(WeenChartsCollection weenCharts, long timestampEnd, int index) {
        int positiveIndex = -index;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampEnd * 1000);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        int yearIndex, remIndex;
        if (positiveIndex >= 12) {
            yearIndex = positiveIndex / 12;
            remIndex = positiveIndex % 12;
        } else {
            yearIndex = 0;
            remIndex = positiveIndex;
        }
        if (remIndex > month) {
            month = 12 - (remIndex - month);
            yearIndex++;
        } else {
            month -= remIndex;
        }
        year -= yearIndex;
        // Day 1 at midnight is set along with month and year, so the start is the month's first
        // second and a day such as the 31st can't carry into a later month.
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        weenCharts.setTimestampStart(c.getTimeInMillis() / 1000);
        if (month == 11) {
            month = 0;
            year++;
        } else {
            month++;
        }
        c.set(Calendar.MONTH, month);
        c.set(Calendar.YEAR, year);
        weenCharts.setTimestampEnd((c.getTimeInMillis() / 1000) - 1);
        weenCharts.setAdjustedTimestampEnd((c.getTimeInMillis() / 1000) - 1);
    }

    /**
     * The next month's 1st at 00:00 minus one second, with December wrapping to January; e.g. any
     * moment in February yields its last day at 23:59:59.
     */
    private long getAdjustedMonthTimestampEnd(long timestampEnd) {
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestampEnd * 1000);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        if (month == 11) {
            month = 0;
            year++;
        } else {
            month++;
        }
        c.set(Calendar.DAY_OF_MONTH, 1);
        c.set(Calendar.MONTH, month);
        c.set(Calendar.YEAR, year);
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        return (c.getTimeInMillis() / 1000) - 1;
    }

    /**
     * For index 0 the end stays at the reference end itself, while the adjusted end is the last
     * second of the current period; for other indexes the helpers set end and adjusted end to the
     * same last second of the past period.
     */
    private void getTimestamps(WeenChartsCollection weenCharts, WeenSiteItem weenSiteItem, ChartPeriod period, int index) {
        WeenChartsCollection weenSiteItemCharts = weenSiteItem.getWeenCharts();
        long timestampEnd;
        if (weenSiteItemCharts == null) {
            timestampEnd = WeenUtils.getCurrentTimestamp();
        } else {
            timestampEnd = weenSiteItemCharts.getTimestampEnd();
        }
        if (index == 0) {
            weenCharts.setTimestampEnd(timestampEnd);
            switch (period) {
                case DAY:
                    long timestampStart = timestampEnd - getSecondsSinceMidnight(timestampEnd);
                    weenCharts.setTimestampStart(timestampStart);
                    // The second before the next midnight.
                    weenCharts.setAdjustedTimestampEnd(WeenUtils.getLastSecondBefore(timestampStart, Calendar.DAY_OF_MONTH));
                    break;
                case WEEK:
                    timestampStart = timestampEnd - getSecondsSinceMonday(timestampEnd);
                    weenCharts.setTimestampStart(timestampStart);
                    weenCharts.setAdjustedTimestampEnd(WeenUtils.getLastSecondBefore(timestampStart, Calendar.WEEK_OF_YEAR));
                    break;
                // Any period other than DAY and WEEK is treated as a month, here and in the branch
                // below.
                default:
                    weenCharts.setTimestampStart(timestampEnd - getSecondsSinceStartOfMonth(timestampEnd));
                    weenCharts.setAdjustedTimestampEnd(getAdjustedMonthTimestampEnd(timestampEnd));
                    break;
            }
        } else {
            switch (period) {
                case DAY:
                    getDayTimestamps(weenCharts, timestampEnd, index);
                    break;
                case WEEK:
                    getWeekTimestamps(weenCharts, timestampEnd, index);
                    break;
                default:
                    getMonthTimestamps(weenCharts, timestampEnd, index);
                    break;
            }
        }
    }

    /**
     * Counts local calendar months from the timestamp back to the end as a non-positive index.
     * When the timestamp's month number exceeds the end's, one fewer whole year counts and the gap
     * wraps: November against the next February gives 0 years and 12 - (10 - 1) = 3, so -3; March
     * against May of one year gives -2.
     */
    private int getMonthIndex(long timestamp, long timestampEnd) {
        int index = 0;
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(timestamp * 1000);
        int month = c.get(Calendar.MONTH);
        int year = c.get(Calendar.YEAR);
        c.setTimeInMillis(timestampEnd * 1000);
        int monthEnd = c.get(Calendar.MONTH);
        int yearEnd = c.get(Calendar.YEAR);
        if (month > monthEnd) {
            index -= (yearEnd - year - 1) * 12;
            index -= 12 - (month - monthEnd);
        } else {
            index -= (yearEnd - year) * 12;
            index -= (monthEnd - month);
        }
        return index;
    }

    /**
     * Returns 0 for a zero timestamp or one at or after the same reference end getTimestamps uses;
     * otherwise a negative count of periods back.
     */
    @Override
    public int getChartIndex(WeenSiteItem weenSiteItem, long timestamp, ChartPeriod period) {
        WeenChartsCollection weenSiteItemCharts = weenSiteItem.getWeenCharts();
        long timestampEnd;
        if (weenSiteItemCharts == null) {
            timestampEnd = WeenUtils.getCurrentTimestamp();
        } else {
            timestampEnd = weenSiteItemCharts.getTimestampEnd();
        }
        int i;
        if (timestamp == 0) {
            i = 0;
        } else if (timestamp >= timestampEnd) {
            i = 0;
        } else {
            switch (period) {
                case DAY:
                    // Counts calendar days from the timestamp's day to the reference end's day,
                    // rounded so that a 23- or 25-hour day still counts as one. For example,
                    // yesterday evening against this morning gives -1.
                    long dayStart = timestamp - getSecondsSinceMidnight(timestamp);
                    int days = (int) Math.round((double) (timestampEnd - getSecondsSinceMidnight(timestampEnd) - dayStart) / WeenUtils.SECONDS_IN_DAY);
                    i = -days;
                    break;
                case WEEK:
                    // Distance to the reference week's Monday 00:00 in units of
                    // WeenUtils.SECONDS_IN_WEEK, rounded up: three-sevenths of a week before that
                    // Monday gives ceil(0.43) = 1, index -1, and a moment inside the reference
                    // week gives a negative fraction, which rounds up to 0.
                    double diff = (double) (timestampEnd - getSecondsSinceMonday(timestampEnd) - timestamp) / WeenUtils.SECONDS_IN_WEEK;
                    int weeks = (int) Math.ceil(diff);
                    i = -weeks;
                    break;
                default:
                    i = getMonthIndex(timestamp, timestampEnd);
                    break;
            }
        }
        return i;
    }

    private WeenErrorException getGraphException(int messageId) {
        return new WeenErrorException(messageId);
    }

    /**
     * Builds a fresh collection tagged with period and index and fills only its timestamps; chart
     * data is added later by getWeenCharts.
     */
    @Override
    public WeenChartsCollection getChartTimestamps(WeenSiteItem weenSiteItem, ChartPeriod period, int index) {
        WeenChartsCollection weenCharts = new WeenChartsCollection(period, index);
        getTimestamps(weenCharts, weenSiteItem, period, index);
        return weenCharts;
    }

    @Override
    public Observable<WeenChartsCollection> getWeenCharts(WeenSiteItem weenSiteItem, WeenChartsCollection weenCharts) {
        return mPhoneService.hasNetwork()
                .flatMap(hasNetwork -> mTokenProviderService.provideToken()
                        .flatMap(sessionId -> {
                            String clientId = mUserAccountPreferencesCacheHelperService.getUserId();

                            return mWeenApiService.getGraph("51", clientId, sessionId, weenSiteItem.getId(), weenCharts.getTimestampStart(), weenCharts.getTimestampEnd())
                                    .flatMap(response -> {
                                        int messageId = response.getMessageId();
                                        mTokenProviderService.refreshToken(messageId);

                                        Observable observable;
                                        if (messageId != 0)  {
                                            observable = Observable.error(getGraphException(messageId));
                                        } else {
                                            GraphResult result = response.getResult();
                                            List<Temperature> temperatureList = result.getTemperature();
                                            // Each temperature sample gives one point, at its own
                                            // timestamp, to each of the four temperature series.
                                            for (Temperature temperature : temperatureList) {
                                                long timestamp = temperature.getT();
                                                weenCharts.addInternalTemperature(new ChartItem(timestamp, temperature.getI()));
                                                weenCharts.addExternalTemperature(new ChartItem(timestamp, temperature.getE()));
                                                weenCharts.addCommandTemperature(new ChartItem(timestamp, temperature.getC()));
                                                weenCharts.addSetpointTemperature(new ChartItem(timestamp, temperature.getS()));
                                            }
                                            List<Heating> heatingList = result.getHeating();
                                            for (Heating heating : heatingList) {
                                                long timestamp = heating.getT();
                                                weenCharts.addHeating(new ChartItem(timestamp, heating.getH().intValue()));
                                            }
                                            weenCharts.setSavings(result.getEcoPercent());

                                            observable = Observable.just(weenCharts);
                                        }
                                        return observable;
                                    });
                        })
                );
    }
}
