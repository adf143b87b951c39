/*
 * Defines the user-account screen as a View, Presenter and Model set. Three nested views cover the
 * screens: Main for nickname, email, newsletter and sign-out, and Email and Password for the
 * update forms, both of which can show a password confirmation dialog. One Presenter serves all
 * three through separate subscribe and unSubscribe pairs, and the Model answers every request with
 * an Rx Observable.
 */
package fr.garrarix.ween_user_account;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;
import fr.garrarix.domain.model.WeenUserData;

import rx.Observable;

public interface UserAccountScreenContract {

    /**
     * The nested views each extend BaseContract.View directly, so they are separate types and not
     * subtypes of this outer View.
     */
    interface View extends BaseContract.View {

        interface Main extends BaseContract.View {

            void showUpdateLoading();

            void hideUpdateLoading();

            void setUserNickname(String nickname);

            void setUserEmail(String email);

            void setSubscribedNewsletter(boolean subscribed);

            void hideSignOutLoading();

            void showSignOutLoading();

            void navigateToSignIn();
        }

        interface Email extends BaseContract.View {

            void showConfirmPasswordError();

            void hideUpdateEmailLoading();

            void showUpdateEmailLoading();

            void showConfirmPasswordDialog();

            void navigateBackToMain();

            void hideConfirmPasswordDialog();

        }

        interface Password extends BaseContract.View {

            void hideUpdatePasswordLoading();

            void showUpdatePasswordLoading();

            void showConfirmPasswordDialog();

            void showConfirmPasswordError();

            void navigateBackToMain();

            void hideConfirmPasswordDialog();
        }
    }

    interface Presenter {

        /**
         * Each screen has its own subscribe and unSubscribe pair, so the three views can be
         * attached and detached independently of each other.
         */
        void subscribeMain(@NonNull View.Main view);

        void unSubscribeMain();

        void subscribeEmail(@NonNull View.Email view);

        void unSubscribeEmail();

        void onSaveEmailPressed(final String newEmail, final String currentPassword);

        void onSubscribedNewsletterClicked(boolean subscribed);

        void subscribePassword(@NonNull View.Password view);

        void unSubscribePassword();

        void onSavePasswordPressed(final String newPassword, final String currentPassword);

        void onSignOutButtonPressed();

        /**
         * The confirmation callbacks take only a password, unlike the save calls, which take both
         * the new value and the current password.
         */
        void onConfirmEmailPasswordSent(final String password);

        void onConfirmPasswordSent(final String password);

    }

    /**
     * The update methods and signOut emit a Boolean, and provideUserInfo emits the account data.
     */
    interface Model {

        Observable<WeenUserData> provideUserInfo();

        Observable<Boolean> updateEmail(String newEmail, String currentPassword);

        Observable<Boolean> updatePassword(String newPassword, String currentPassword);

        Observable<Boolean> updateSubscribedNewsletter(boolean subscribed);

        Observable<Boolean> signOut();
    }
}
