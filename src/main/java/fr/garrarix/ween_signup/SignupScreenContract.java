/*
 * Groups the three roles of the sign-up screen in one package-private interface. The view shows
 * loading, the confirmation and errors through the base view. The model creates the account as an
 * Observable, and the presenter connects the two between subscribe and unSubscribe.
 */
package fr.garrarix.ween_signup;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;

import rx.Observable;

/**
 * Signup contract
 */
/* package */ interface SignupScreenContract {
    interface View extends BaseContract.View {
        /**
         * Receives the submitted login and password, so the view can pass them on after a
         * successful sign-up.
         */
        void showSignedUpConfirmation(String login, String password);

        void showSignUpLoading();

        void hideSignUpLoading();
    }

    interface Model {
        Observable<Boolean> createNewUserAccount(String nickName, String login, String password);
    }

    interface Presenter {
        void subscribe(@NonNull SignupScreenContract.View view);

        void unSubscribe();

        void onSignupButtonClicked(String nickName, String login, String password, String confirm);
    }
}
