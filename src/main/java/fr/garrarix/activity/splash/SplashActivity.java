/*
 * Chooses the first screen at launch. The activity injects a SplashViewModel, registers it with
 * its ViewModelProvider, then starts the main or the sign-in activity depending on which of the
 * two events fires, and finishes itself.
 */
package fr.garrarix.activity.splash;

import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.signin.SignInActivity;
import fr.garrarix.application.WeenApplication;

import javax.inject.Inject;

public class SplashActivity extends AppCompatActivity {

    @Inject SplashViewModel mViewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ((WeenApplication) getApplication()).getComponent().inject(this);

        // The factory only supplies the injected instance. create runs only when the activity's
        // store has no SplashViewModel yet; otherwise the stored one replaces the field that was
        // just injected.
        mViewModel = new ViewModelProvider(this, new ViewModelProvider.Factory() {
            @SuppressWarnings("unchecked")
            @Override
            public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
                return (T) mViewModel;
            }
        }).get(SplashViewModel.class);

        mViewModel.getGoHome().observe(this, o -> navigateToScreen(MainActivity.class));
        mViewModel.getGoSignIn().observe(this, o -> navigateToScreen(SignInActivity.class));
    }

    private void navigateToScreen(Class<?> activity) {
        startActivity(new Intent(this, activity));
        // enable custom animation
        overridePendingTransition(R.anim.fadein, R.anim.fadeout);
        // Finishing takes the splash off the back stack, so pressing back on the next screen
        // doesn't return here.
        finish();
    }

}
