/*
 * Defines the three roles of the startup routing screen. The view navigates, the presenter is
 * attached to and detached from the view, and the model reads and stores the user's startup flags.
 */
package fr.garrarix.ween_splash;

import androidx.annotation.NonNull;

import rx.Observable;

interface SplashScreenContract {

    interface View {

        void navigateToSigninScreen();

        void navigateToHomeScreen();

        void navigateToWelcomeScreen();

    }

    interface Presenter {

        void subscribe(@NonNull View view);

        void unSubscribe();

    }

    interface Model {

        Observable<UserStatus> getUserStatus();

        Observable<Boolean> saveWelcomePassed();

    }
}
