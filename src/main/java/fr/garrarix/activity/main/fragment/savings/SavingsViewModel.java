/*
 * Loads savings charts for the selected period and publishes them to the fragment through mSavings
 * and mLoading. refresh cancels any pending request and serves a cached chart at once if there is
 * one. Otherwise it fetches after a short delay and clears loading when the result arrives.
 */
package fr.garrarix.activity.main.fragment.savings;

import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.base.viewmodel.TimestampViewModel;
import fr.garrarix.domain.model.charts.Charts;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

import rx.Observable;
import rx.Single;

public class SavingsViewModel extends TimestampViewModel<SavingsModel> {

    private final SafeLiveData<Charts> mSavings = new SafeLiveData<>();

    @Inject
    SavingsViewModel(SavingsModel model) {
        super(model);
    }

    public SafeLiveData<Charts> getSavings() {
        return mSavings;
    }

    @Override
    protected void loadSite() {
        mTitle.setValue(mModel.getSiteName());
        refresh();
    }

    @Override
    protected void refresh() {
        long timestampStart = mTimestampSelector.getTimestampStart(),
                timestampEnd = mTimestampSelector.getTimestampEnd();

        // Dropping the previous subscription stops an older, slower request from overwriting the
        // newer period's result.
        WeenUtils.unSubscribe(mSubscription);
        mSubscription = null;

        // On a cache hit, loading goes straight to false and no request is made.
        Charts charts = mModel.inCacheSavings(timestampStart, timestampEnd);

        if (charts != null) {
            mLoading.setValue(false);
            mSavings.setValue(charts);
        } else {
            mLoading.setValue(true);
            mSubscription = doGetSavings(timestampStart, timestampEnd)
                    .compose(RxCompose.mySingleSchedulers())
                    .subscribe(ch -> {
                        mLoading.setValue(false);
                        mSavings.setValue(ch);
                    }, this::handleError);
        }
    }

    private Single<Charts> doGetSavings(long tsFrom, long tsTo) {
        return Observable.timer(500, TimeUnit.MILLISECONDS)
                .toSingle()
                .flatMap(tick -> mModel.getSavings(tsFrom, tsTo));
    }
}
