/*
 * Drives the home screen by chaining model calls and forwarding each result to the view. loadWeens
 * first asks whether weens are already available, then fetches them. Only when they were not
 * available does it show a loading view and, after the fetch, run updateCurrentPhoneInfo and then
 * checkGeoTracking, which is where that loading view is hidden again. deleteWeen and
 * disconnectFromWeen share one subscription field and the same view callbacks, and refresh clears
 * the view before forcing a reload that ends in loadWeens. The view is set by subscribe and
 * dropped by unSubscribe, and every callback checks it for null, so results arriving after
 * unSubscribe change nothing on screen.
 */
package fr.garrarix.ween_home;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Subscriber;
import rx.Subscription;

public class HomeScreenPresenter implements HomeScreenContract.Presenter {

    private HomeScreenContract.Model model;
    /**
     * Null before subscribe and after unSubscribe; every subscriber callback below tests it before
     * touching the screen.
     */
    @Nullable
    private HomeScreenContract.View view;

    /**
     * Both loadWeens variants store into this field, so it holds whichever load was started last.
     */
    private Subscription mGetWeensSubscription;
    private Subscription mRefreshSubscription;
    private Subscription mUpdatePhoneSubscription;
    private Subscription mCheckGeoTrackingSubscription;
    /**
     * Written by both deleteWeen and disconnectFromWeen.
     */
    private Subscription mDeleteWeenSubscription;

    /**
     * Only the model is given here; the view arrives later through subscribe.
     */
    HomeScreenPresenter(HomeScreenContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(@NonNull HomeScreenContract.View view) {
        this.view = view;
    }

    @Override
    public void loadWeens() {
        // The availability flag picks the path: true gives loadWeens(false), a quiet reload with
        // no loading view and no follow-up chain; false gives loadWeens(true), which shows the
        // loading view and then runs the phone-info and geo-tracking steps.
        mGetWeensSubscription = this.model.checkWeensAvailable()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showRefreshError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean weensAvailable) {
                        // Inverted because the loading view is only wanted when nothing is
                        // available yet.
                        loadWeens(!weensAvailable);
                    }
                });
    }

    /**
     * showLoadingView also decides whether the phone-info and geo-tracking chain runs once the
     * fetch completes.
     */
    private void loadWeens(boolean showLoadingView) {
        if (showLoadingView && view != null) {
            this.view.showWeenLoading();
        }

        mGetWeensSubscription = this.model.getWeens()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<HomeScreenContract.Weens>() {
                    @Override
                    public void onCompleted() {
                        // The loading view shown above is not hidden on success here; it is hidden
                        // at the end of checkGeoTracking, so this chain must run for the spinner
                        // to go away.
                        if (showLoadingView) {
                            updateCurrentPhoneInfo();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            // Hides the loading view only on the path that showed it.
                            if (showLoadingView) {
                                view.hideWeenLoading();
                            }
                            view.showRefreshError(e);
                        }
                    }

                    @Override
                    public void onNext(HomeScreenContract.Weens weens) {
                        // A count of 0 focuses the add button instead of calling showWeens, so an
                        // empty list is never passed to the view.
                        if (weens.getCount() == 0) {
                            // display add button
                            if (view != null) {
                                view.focusOnAddButton(true);
                            }
                        } else {
                            if (view != null) {
                                view.showWeens(weens);
                            }
                        }
                    }
                });
    }

    /* Update Phone Info
     */
    private void updateCurrentPhoneInfo() {
        // The emitted Boolean is ignored; both completion and error go on to checkGeoTracking, so
        // a failed phone update still reaches the step that hides the loading view.
        mUpdatePhoneSubscription = this.model.updateCurrentPhoneInfo()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        checkGeoTracking();
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkGeoTracking();
                    }

                    @Override
                    public void onNext(Boolean s) {

                    }
                });
    }

    /* Check Geo Tracking
     */
    private void checkGeoTracking() {
        // The loading view is hidden in onNext or in onError; a true showWarning also shows the
        // geo-tracking warning.
        mCheckGeoTrackingSubscription = this.model.checkGeoTracking()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideWeenLoading();
                        }
                    }

                    @Override
                    public void onNext(Boolean showWarning) {
                        if (view != null) {
                            view.hideWeenLoading();
                            if (showWarning) {
                                view.showGeoTrackingWarning();
                            }
                        }
                    }
                });
    }

    @Override
    public void onWeenClicked(WeenSiteItem ween) {
        if (view != null) {
            // Levels 1 and 2 may open a ween: attached goes to the detail screen, not attached
            // goes to Wi-Fi setup. Any other level, for example 3, only gets the guest warning.
            int level = ween.getLevel();
            if (level == 1 || level == 2) {
                if (ween.isWeenAttached()) {
                    view.navigateToWeenDetailScreen(ween.getId());
                } else {
                    view.navigateToWifiConfigScreen(ween.getId());
                }
            } else {
                view.showGuestWarning();
            }
        }
    }

    @Override
    public void onWeenSwiped(WeenSiteItem ween) {
        if (view != null) {
            // Level 2 is asked to confirm a delete; every other level, including 1, is asked to
            // confirm a disconnect.
            if (ween.getLevel() == 2) {
                view.showWeenDeleteConfirm(ween);
            } else {
                view.showWeenDisconnectConfirm(ween);
            }
        }
    }

    @Override
    public void deleteWeen(WeenSiteItem ween) {
        if (view != null) {
            view.showDeleteLoading();
        }

        // The view is expected to have removed the item already: completion calls
        // clearDeletedWeen, while an error shows the error and calls undoDeletedWeen to put it
        // back. The emitted Boolean is not used.
        mDeleteWeenSubscription = this.model.deleteWeen(ween)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideDeleteLoading();
                            view.clearDeletedWeen();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideDeleteLoading();
                            view.showError(e);
                            view.undoDeletedWeen();
                        }
                    }

                    @Override
                    public void onNext(Boolean deleted) {

                    }
                });
    }

    @Override
    public void disconnectFromWeen(WeenSiteItem ween) {
        if (view != null) {
            view.showDeleteLoading();
        }

        // Same loading, clear and undo handling as deleteWeen, but through
        // model.disconnectFromWeen; it overwrites the same subscription field.
        mDeleteWeenSubscription = this.model.disconnectFromWeen(ween)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {
                        if (view != null) {
                            view.hideDeleteLoading();
                            view.clearDeletedWeen();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.hideDeleteLoading();
                            view.showError(e);
                            view.undoDeletedWeen();
                        }
                    }

                    @Override
                    public void onNext(Boolean deleted) {

                    }
                });
    }

    @Override
    public void refresh() {
        // The list is emptied and the add button unfocused before the forced refresh, so old weens
        // are not shown while it runs.
        if (view != null) {
            this.view.clearWeens();
            this.view.focusOnAddButton(false);
        }

        mRefreshSubscription = this.model.forceRefresh()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        if (view != null) {
                            view.showRefreshError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean refreshed) {
                        // Each emitted value triggers the public loadWeens, which checks
                        // availability again before fetching.
                        loadWeens();
                    }
                });

    }

    @Override
    public void unSubscribe() {
        // Each stored subscription is handed to WeenUtils.unSubscribe, then the fields and the
        // view are cleared so callbacks that come late skip all UI work.
        WeenUtils.unSubscribe(mGetWeensSubscription);
        WeenUtils.unSubscribe(mRefreshSubscription);
        WeenUtils.unSubscribe(mUpdatePhoneSubscription);
        WeenUtils.unSubscribe(mCheckGeoTrackingSubscription);
        WeenUtils.unSubscribe(mDeleteWeenSubscription);
        mGetWeensSubscription = null;
        mRefreshSubscription = null;
        mUpdatePhoneSubscription = null;
        mCheckGeoTrackingSubscription = null;
        mDeleteWeenSubscription = null;
        view = null;
    }
}
