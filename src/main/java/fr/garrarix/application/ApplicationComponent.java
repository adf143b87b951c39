package fr.garrarix.application;

import dagger.Component;

import fr.garrarix.activity.charts.ChartsActivity;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.fragment.contact.ContactFragment;
import fr.garrarix.activity.main.fragment.home_map.HomeMapFragment;
import fr.garrarix.activity.main.fragment.invite.InviteFragment;
import fr.garrarix.activity.main.fragment.join.JoinFragment;
import fr.garrarix.activity.main.fragment.planning.PlanningFragment;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailFragment;
import fr.garrarix.activity.main.fragment.savings.SavingsFragment;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteFragment;
import fr.garrarix.activity.main.fragment.settings.SettingsFragment;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedFragment;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesFragment;
import fr.garrarix.activity.main.fragment.user_account.UserAccountFragment;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneFragment;
import fr.garrarix.activity.main.fragment.ween.WeenFragment;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailFragment;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestFragment;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteFragment;
import fr.garrarix.activity.main.fragment.wifi.WifiFragment;
import fr.garrarix.activity.signin.fragment.signin.SignInFragment;
import fr.garrarix.activity.signin.fragment.signup.SignUpFragment;
import fr.garrarix.activity.splash.SplashActivity;
import fr.garrarix.background.WeenBootReceiver;
import fr.garrarix.base.viewmodel.ViewModelModule;
import fr.garrarix.infrastructure.misc.MiscServiceModule;
import fr.garrarix.infrastructure.network.DataNetworkModule;
import fr.garrarix.receivers.LocalizationStatusReceiver;
import fr.garrarix.service.WeenFirebaseMessagingService;

import javax.inject.Singleton;

/** Singleton component for the application */
@Singleton
@Component (
        modules = {
                ApplicationModule.class,
                ViewModelModule.class,
                DataNetworkModule.class,
                MiscServiceModule.class
            }
)
public interface ApplicationComponent {

    // MAIN ACTIVITY
    void inject (MainActivity target);

    // SPLASH SCREEN ACTIVITY
    void inject(SplashActivity target);

    // MAIN ACTIVITY FRAGMENTS
    void inject(UserAccountFragment target);
    // Each overload is picked by the static type of its argument, so a subclass passed here would
    // only receive the fields injected for the listed type.
    void inject(InviteFragment target);
    void inject(ContactFragment target);
    void inject(PlanningFragment target);
    void inject(PlanningDetailFragment target);
    void inject(SettingsFragment target);
    void inject(SettingsAdvancedFragment target);
    void inject(WeenFragment target);
    void inject(WeenDetailFragment target);
    void inject(WeenGuestFragment target);
    void inject(WeenIncompleteFragment target);
    void inject(JoinFragment target);
    void inject(UserSmartphoneFragment target);
    void inject(WifiFragment target);
    void inject(SmartphonesFragment target);
    void inject(HomeMapFragment target);
    void inject(SavingsFragment target);
    // Every target listed in this component shares the same @Singleton objects, such as
    // WeenConfiguration, for the life of one component instance.
    void inject(SavingsIncompleteFragment target);

    // CHARTS SCREEN ACTIVITY
    void inject (ChartsActivity target);

    // SIGNIN ACTIVITY FRAGMENTS
    void inject(SignInFragment target);
    void inject(SignUpFragment target);

    // RECEIVERS
    void inject(WeenBootReceiver target);
    void inject(LocalizationStatusReceiver target);

    // OTHERS
    void inject(WeenFirebaseMessagingService target);
}
