/*
 * Drives the help pager: it asks the model how many pages exist for a parent screen and language,
 * pushes that count into the view's pager, then fetches each page's content by position when
 * loadPage is called. The view is attached in subscribe and released in unSubscribe, and every
 * async callback checks the view field for null, so results arriving after release are dropped. A
 * null parent name switches to welcome mode, whose exit through quitWelcomePages can first save
 * that the welcome pages were passed, then always leads to the sign-in screen. Calls are expected
 * in the order subscribe, then loadPage or quitWelcomePages, then unSubscribe.
 */
package fr.garrarix.ween_help;

import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;
import fr.garrarix.ween_signin.SigninScreenActivity;

import rx.Observer;
import rx.Subscription;

public class HelpScreenPresenter implements HelpScreenContract.Presenter {

    /**
     * Holds the page-count request started in subscribe so unSubscribe can cancel it.
     */
    private Subscription mLoadPagerSubscription;
    /**
     * Shared by loadPage and quitWelcomePages; each call overwrites it, so unSubscribe cancels
     * only the latest of those requests.
     */
    private Subscription mLoadPageSubscription;

    /**
     * Set in subscribe and cleared in unSubscribe; the observers read it to decide whether results
     * can still be delivered.
     */
    private HelpScreenContract.View view;
    private HelpScreenContract.Model model;

    /**
     * H E L P   S C R E E N   P R E S E N T E R
     * <p>
     * Public constructor.
     *
     * @param model injected model
     */
    public HelpScreenPresenter(HelpScreenContract.Model model) {
        this.model = model;
    }

    @Override
    public void subscribe(HelpScreenContract.View view,
                          String parentClassName, String language) {

        this.view = view;

        // A null parent means the screen opened as the welcome flow, so the view switches to
        // welcome pages and the sign-in screen's pages are requested instead.
        if (parentClassName == null) {

            this.view.setWelcomePages();

            parentClassName = SigninScreenActivity.class.getSimpleName();
        }

        mLoadPagerSubscription = model.setParentClassName(parentClassName, language)
                                      .compose(RxCompose.mySchedulers())
                                      .subscribe(new Observer<Integer>() {
                                          @Override
                                          public void onCompleted() {
                                              // completed
                                          }

                                          @Override
                                          public void onError(Throwable e) {
                                              // Reads the field, not the shadowing parameter, so a
                                              // view released by unSubscribe is skipped; -1 marks
                                              // an error that belongs to no single page.
                                              if (HelpScreenPresenter.this.view != null) {
                                                  HelpScreenPresenter.this.view.showError(-1, e);
                                              }
                                          }

                                          @Override
                                          public void onNext(Integer pageCount) {
                                              if (HelpScreenPresenter.this.view != null) {
                                                  HelpScreenPresenter.this.view.setPager(pageCount);
                                              }
                                          }
                                      });
    }

    @Override
    public String getBaseUrl() {

        return model.getBaseUrl();
    }

    @Override
    public void loadPage(int position) {

        // The observer captures position so the outcome goes back to the same page, e.g.
        // loadPage(2) ends in setPage(2, data) or showError(2, e).
        mLoadPageSubscription = model.loadPage(position)
                                     .compose(RxCompose.mySchedulers())
                                     .subscribe(new Observer<String>() {
                                         @Override
                                         public void onCompleted() {
                                             // completed
                                         }

                                         @Override
                                         public void onError(Throwable e) {
                                             if (view != null) {
                                                 view.showError(position, e);
                                             }
                                         }

                                         @Override
                                         public void onNext(String data) {
                                             if (view != null) {
                                                 view.setPage(position, data);
                                             }
                                         }
                                     });
    }

    @Override
    public int getPagePosition(String page) {

        return model.getPagePosition(page);
    }

    @Override
    public void quitWelcomePages(boolean success) {

        if (success) {

            // ... welcome pages are passed
            if (view != null) {

                // Shown before saving so the user sees progress while the model persists the flag.
                view.showWelcomeLoading();
            }

            // Navigation to sign-in happens whether saving fails or succeeds, and whatever Boolean
            // is emitted.
            mLoadPageSubscription = model.saveWelcomePassed()
                                         .compose(RxCompose.mySchedulers())
                                         .subscribe(new Observer<Boolean>() {
                                             @Override
                                             public void onCompleted() {
                                                 // completed
                                             }

                                             @Override
                                             public void onError(Throwable e) {
                                                 if (view != null) {
                                                     view.navigateToSignInScreen();
                                                 }
                                             }

                                             @Override
                                             public void onNext(Boolean aBoolean) {
                                                 if (view != null) {
                                                     view.navigateToSignInScreen();
                                                 }
                                             }
                                         });
        } else {

            // ... welcome pages are not passed
            if (view != null) {
                // Without success nothing is saved and the view goes straight to sign-in.
                view.navigateToSignInScreen();
            }
        }
    }

    @Override
    public void unSubscribe() {

        // The pager is unset before the view reference is dropped, since afterwards it can no
        // longer be reached.
        if (view != null) {
            view.unsetPager();
        }

        // unsubscribe all subscriptions
        WeenUtils.unSubscribe(mLoadPagerSubscription);
        WeenUtils.unSubscribe(mLoadPageSubscription);

        // Cleared so no cancelled subscription is kept once the view is released.
        mLoadPagerSubscription = null;
        mLoadPageSubscription = null;

        // release the view
        view = null;
    }
}
