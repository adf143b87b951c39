/*
 * Adds a time range on top of a site: each navigation or period change mutates the one shared
 * selector in place, posts it to observers, then asks the subclass to refresh for the new range.
 */
package fr.garrarix.base.viewmodel;

import fr.garrarix.base.SiteModel;
import fr.garrarix.util.common.TimestampSelector;
import fr.garrarix.util.common.WeenUtils;

public abstract class TimestampViewModel<M extends SiteModel> extends SiteViewModel<M> {

    /**
     * Starts from the current timestamp. It is declared before mTimestamps because field
     * initializers run in order, so the LiveData gets a non-null initial value.
     */
    protected final TimestampSelector mTimestampSelector = new TimestampSelector(WeenUtils.getCurrentTimestamp());
    protected final SafeLiveData<TimestampSelector> mTimestamps = new SafeLiveData<>(mTimestampSelector);

    public TimestampViewModel(M model) {
        super(model);
    }

    public SafeLiveData<TimestampSelector> getTimestamps() {
        return mTimestamps;
    }

    protected abstract void refresh();

    public void setPreviousTimestamps() {
        mTimestampSelector.previous();
        // The same object is posted again; LiveData still notifies on every setValue, which is how
        // observers learn of the in-place change.
        mTimestamps.setValue(mTimestampSelector);
        refresh();
    }

    public void setNextTimestamps() {
        mTimestampSelector.next();
        mTimestamps.setValue(mTimestampSelector);
        refresh();
    }

    public void setFirstTimestamps() {
        mTimestampSelector.first();
        mTimestamps.setValue(mTimestampSelector);
        refresh();
    }

    public void setDayTimestamps() {
        mTimestampSelector.setPeriod(TimestampSelector.Period.DAY);
        mTimestamps.setValue(mTimestampSelector);
        refresh();
    }

    public void setWeekTimestamps() {
        mTimestampSelector.setPeriod(TimestampSelector.Period.WEEK);
        mTimestamps.setValue(mTimestampSelector);
        refresh();
    }

    public void setMonthTimestamps() {
        mTimestampSelector.setPeriod(TimestampSelector.Period.MONTH);
        mTimestamps.setValue(mTimestampSelector);
        refresh();
    }

}
