/*
 * Groups the sign-in screen's three roles: a model returning RxJava Observables for network work,
 * a presenter driven by view events, and a view that the presenter drives with show, hide and
 * navigate calls.
 */
package fr.garrarix.ween_signin;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;

import rx.Observable;

interface SigninScreenContract {
    interface Model {
        /**
         * In SigninScreenModel the emitted string is the phone id, or empty when this device is
         * not yet registered.
         */
        Observable<String> signIn(String email, String password);
        Observable<Boolean> addPhone(String name, String model);
        Observable<Boolean> resetPassword(String email);
    }

    interface Presenter {
        void subscribe(@NonNull View view);
        void onSignInButtonClicked(String email, String password);
        void unSubscribe();
        void onAddNewPhoneButtonClicked(String phoneName);
        void onForgottenPasswordClicked(String email);
        void onResetPasswordClicked(String email);
    }

    interface View extends BaseContract.View{
        void showSignInLoading();
        void hideSignInLoading();
        void showPopupAddNewDevice(String model);
        void hidePopupAddNewDevice();
        void navigateToHomeScreen();
        void showResetPasswordDialog(String email);
        void hideResetPasswordDialog();
        void showResetPasswordSuccess();
        void showResetPasswordLoading();
        void hideResetPasswordLoading();
    }
}
