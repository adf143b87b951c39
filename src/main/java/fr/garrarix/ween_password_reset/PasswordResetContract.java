/*
 * Defines the screen's three roles: the Model exposes the reset and the local sign-out as
 * Observables, and the Presenter is attached to a View and checks input before calling the Model.
 * The View adds loading and success callbacks to the base view, whose showError the presenter also
 * uses.
 */
package fr.garrarix.ween_password_reset;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;

import rx.Observable;

public interface PasswordResetContract {

    interface Model {
        Observable<Boolean> resetPassword(String clientId, String token, String password);
        Observable<Boolean> clearUserData(); //Marks the user as signed out in the local cache
    }

    interface Presenter {
        void subscribe(@NonNull PasswordResetContract.View view);
        void unSubscribe();
        void resetPassword(String clientId, String token, String password, String passwordConfirmation);
    }

    interface View extends BaseContract.View {
        void showLoading();
        void showSaveLoading();
        void hideLoading();
        void showSuccess();
    }
}
