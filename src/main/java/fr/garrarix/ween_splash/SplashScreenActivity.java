/*
 * Routes the app at startup. The activity gets its presenter from the application's injection
 * component and hands itself to that presenter while it is resumed. The presenter then calls one
 * of the three navigation methods, and each one opens the target screen with a fade and closes
 * this one.
 */
package fr.garrarix.ween_splash;

import android.content.Intent;
import android.os.Bundle;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.ween_help.HelpScreenActivity;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_signin.SigninScreenActivity;

import javax.inject.Inject;

public class SplashScreenActivity extends AppCompatActivity implements SplashScreenContract.View {

    @Inject
    SplashScreenContract.Presenter presenter;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing on each resume and unsubscribing on each pause makes the status check run
        // again whenever the screen comes back, and stops navigation calls from reaching a paused
        // activity.
        presenter.subscribe(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    private void navigateToScreen(Class cl) {
        Intent myIntent = new Intent(this, cl);
        startActivity(myIntent);
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        // finish removes the splash from the back stack, so pressing back on the target screen
        // does not return here.
        finish();
    }

    @Override
    public void navigateToSigninScreen() {
        navigateToScreen(SigninScreenActivity.class);
    }

    @Override
    public void navigateToHomeScreen() {
        navigateToScreen(HomeScreenActivity.class);
    }

    @Override
    public void navigateToWelcomeScreen() {
        navigateToScreen(HelpScreenActivity.class);
    }
}
