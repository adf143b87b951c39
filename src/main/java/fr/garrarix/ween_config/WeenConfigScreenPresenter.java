/*
 * Drives the screen between the view and the model. subscribe binds the view and the site,
 * loadPhones fetches the grouping, and clicks or swipes open dialogs whose confirmations trigger a
 * rename or delete in the model. Each async result goes through the shared scheduler composition
 * and checks the view for null first, so results that arrive after unSubscribe are dropped. The
 * two Subscription fields are held so that unSubscribe can end pending work.
 */
package fr.garrarix.ween_config;

import androidx.annotation.NonNull;

import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import rx.Observer;
import rx.Subscriber;
import rx.Subscription;

public class WeenConfigScreenPresenter implements WeenConfigScreenContract.Presenter {

    private WeenConfigScreenContract.View view;
    private WeenConfigScreenContract.Model model;
    private Subscription mLoadPhonesSubscription;
    private Subscription mEditPhoneSubscription;

    WeenConfigScreenPresenter(WeenConfigScreenContract.Model model) {

        this.model = model;
    }

    @Override
    public void subscribe(@NonNull WeenConfigScreenContract.View view, String weenSiteItemId) {

        this.view = view;
        // The site must be set on the model before the name is read, since getWeenName reads the
        // site item that this call resolves.
        model.setWeenSiteId(weenSiteItemId);
        view.setTitle(model.getWeenName());
    }

    @Override
    public void loadPhones() {

        // Each call starts a new load and replaces the stored subscription; the view receives the
        // grouping in onNext and any failure in onError.
        mLoadPhonesSubscription = model.getPhones()
                .compose(RxCompose.mySchedulers())
                .subscribe(new Observer<WeenConfigScreenContract.Phones>() {

                    @Override
                    public void onCompleted() {}

                    @Override
                    public void onError(Throwable e) {

                        if (view != null)
                            view.showError(e);
                    }

                    @Override
                    public void onNext(WeenConfigScreenContract.Phones phones) {

                        if (view != null)
                            view.showPhones(phones);
                    }
                });
    }

    @Override
    public void onEditCurrentPhoneNameButtonClicked() {

        if (view != null)
            view.showEditCurrentPhoneDialog(model.getCurrentPhone());
    }

    @Override
    public void onSaveNewCurrentPhoneNameClicked(final String newPhoneName) {

        // An unchanged name returns early, with no loader and no service call. This line reads the
        // current phone, so a phone list must have been loaded before it runs.
        if (newPhoneName.equals(model.getCurrentPhone().getName()))
            return;

        if (view != null)
            view.showSaveLoading();

        mEditPhoneSubscription = model.editCurrentPhoneName(newPhoneName)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        // The new name reaches the view only on completion, after the model has
                        // saved it; onNext carries nothing needed here.
                        if (view != null) {
                            view.hideSaveLoading();
                            view.setCurrentPhoneName(newPhoneName);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        if (view != null) {
                            view.hideSaveLoading();
                            view.showError(e);
                        }
                    }

                    @Override
                    public void onNext(Boolean updated) {}
                });
    }

    @Override
    public void onPhoneClicked(WeenConfigScreenContract.Phone phone) {

        if (view != null)
            view.showPhoneTimestampDialog(phone);
    }

    @Override
    public void onPhoneSwiped(WeenConfigScreenContract.Phone phone) {

        if (view != null)
            view.showDeletePhoneDialog(phone);
    }

    @Override
    public void onDeletePhoneConfirmed(WeenConfigScreenContract.Phone phone) {

        if (view != null)
            view.showDeleteLoading();

        // The delete stores its subscription in the same field as the rename.
        mEditPhoneSubscription = model.deletePhone(phone)
                .compose(RxCompose.mySchedulers())
                .subscribe(new Subscriber<Boolean>() {
                    @Override
                    public void onCompleted() {

                        if (view != null) {
                            view.hideDeleteLoading();
                            view.clearDeletedPhone();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {

                        // On failure the loader is hidden, the error is shown and the view is
                        // asked to undo the deletion it displayed; on success it is told to clear
                        // the deleted phone instead.
                        if (view != null) {
                            view.hideDeleteLoading();
                            view.showError(e);
                            view.undoDeletedPhone();
                        }
                    }

                    @Override
                    public void onNext(Boolean deleted) {}
                });
    }

    @Override
    public void unSubscribe() {

        // Each field may still be null if that work never started; clearing the view afterwards
        // makes any pending callbacks skip it.
        WeenUtils.unSubscribe(mLoadPhonesSubscription);
        WeenUtils.unSubscribe(mEditPhoneSubscription);

        mLoadPhonesSubscription = null;
        mEditPhoneSubscription = null;
        view = null;
    }
}
