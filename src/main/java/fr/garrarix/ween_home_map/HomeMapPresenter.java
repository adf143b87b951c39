/*
 * Connects the map screen's view to its model. subscribe attaches the view, selects the site and
 * sets the title, and onMapReady then pushes the stored coordinates. onUpdatePositionClicked runs
 * the model update on the schedulers from RxCompose and reports the outcome. Every view call is
 * guarded by a null check, so results arriving after unSubscribe are dropped.
 */
package fr.garrarix.ween_home_map;

import androidx.annotation.NonNull;

import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Observer;
import rx.Subscription;

/**
 * Presenter supporting the Maps screen
 */
public class HomeMapPresenter implements HomeMapContract.Presenter {

    private HomeMapContract.View view;
    private HomeMapContract.Model model;

    /**
     * Only the latest update is kept; a second click before the first finishes replaces this
     * reference, and unSubscribe cancels only the newer one.
     */
    private Subscription mUpdatePositionSubscription;

    /**
     * Constructor
     */
    HomeMapPresenter(HomeMapContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(@NonNull HomeMapContract.View view, String weenSiteId) {
        this.view = view;
        // Must come before the model getters, which read the site chosen here.
        model.setWeenSiteId(weenSiteId);
        view.setTitle(model.getWeenName());
    }

    @Override
    public void onMapReady(){
        // If the map becomes ready while no view is attached, no position is pushed and nothing is
        // drawn.
        if (view != null) {
            view.setSitePosition(model.getSiteLatitude(), model.getSiteLongitude());
        }
    }

    @Override
    public void onUpdatePositionClicked(double latitude, double longitude) {
        if (view != null) {
            view.showUpdateLoading();
        }
        mUpdatePositionSubscription =
                model.updateSitePosition(latitude, longitude)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onCompleted() {/* Do nothing */}

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideUpdateLoading();
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        // Success is signalled on the emitted value, not on completion, so
                        // hideUpdateLoading and showSuccess run once for each value.
                        if (view != null) {
                            view.hideUpdateLoading();
                            view.showSuccess();
                        }
                    }
                });
    }

    @Override
    public void unSubscribe() {
        WeenUtils.unSubscribe(mUpdatePositionSubscription);
        // Clearing both fields makes a later unSubscribe harmless and silences callbacks that are
        // still in flight.
        mUpdatePositionSubscription = null;
        this.view = null;
    }
}
