/*
 * Declares the Dagger component that owns every application-wide binding: it combines the listed
 * modules into one object graph and exposes one members-injection method per Android class that
 * the framework, not Dagger, constructs. WeenApplication builds it once in onCreate with its
 * ApplicationModule and keeps it. Each activity, fragment, receiver or service then fetches it
 * from the application and calls inject(this) before touching any @Inject field, as
 * WeenBootReceiver does at the start of onReceive. Because the component is @Singleton,
 * WeenConfiguration is created once and shared by all targets, while the unscoped WeenBackground
 * is built anew for each injection.
 */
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
import fr.garrarix.infrastructure.persistence.DataCacheModule;
import fr.garrarix.receivers.LocalizationStatusReceiver;
import fr.garrarix.service.WeenFirebaseMessagingService;
import fr.garrarix.ween_charts.WeenChartsScreenActivity;
import fr.garrarix.ween_charts.WeenChartsScreenModule;
import fr.garrarix.ween_config.WeenConfigScreenActivity;
import fr.garrarix.ween_config.WeenConfigScreenModule;
import fr.garrarix.ween_detail.WeenDetailScreenActivity;
import fr.garrarix.ween_detail.WeenDetailScreenModule;
import fr.garrarix.ween_help.HelpScreenActivity;
import fr.garrarix.ween_help.HelpScreenModule;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_home.HomeScreenModule;
import fr.garrarix.ween_home_map.HomeMapActivity;
import fr.garrarix.ween_home_map.HomeMapModule;
import fr.garrarix.ween_join.WeenJoinScreenActivity;
import fr.garrarix.ween_join.WeenJoinScreenModule;
import fr.garrarix.ween_password_reset.PasswordResetActivity;
import fr.garrarix.ween_password_reset.PasswordResetModule;
import fr.garrarix.ween_planning.PlanningScreenActivity;
import fr.garrarix.ween_planning.PlanningScreenModule;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenActivity;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenModule;
import fr.garrarix.ween_settings.WeenSettingsScreenActivity;
import fr.garrarix.ween_settings.WeenSettingsScreenModule;
import fr.garrarix.ween_signin.SigninScreenActivity;
import fr.garrarix.ween_signin.SigninScreenModule;
import fr.garrarix.ween_signup.SignupScreenActivity;
import fr.garrarix.ween_signup.SignupScreenModule;
import fr.garrarix.ween_splash.SplashScreenActivity;
import fr.garrarix.ween_splash.SplashScreenModule;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenActivity;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenModule;
import fr.garrarix.ween_user_account.UserAccountScreenActivity;
import fr.garrarix.ween_user_account.UserAccountScreenModule;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenActivity;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenModule;

import javax.inject.Singleton;

/** Singleton component for the application */
@Singleton
@Component (
        modules = {
                ApplicationModule.class,
                ViewModelModule.class,
                DataNetworkModule.class,
                MiscServiceModule.class,
                DataCacheModule.class,
                SplashScreenModule.class,
                SigninScreenModule.class,
                SignupScreenModule.class,
                PasswordResetModule.class,
                HelpScreenModule.class,
                HomeScreenModule.class,
                HomeMapModule.class,
                WeenJoinScreenModule.class,
                WeenDetailScreenModule.class,
                WeenChartsScreenModule.class,
                WeenConfigScreenModule.class,
                PlanningScreenModule.class,
                PlanningDetailScreenModule.class,
                WeenSettingsScreenModule.class,
                WeenTokenGenerationScreenModule.class,
                UserAccountScreenModule.class,
                WeenWifiConfigScreenModule.class
            }
)
public interface ApplicationComponent {

    // MAIN ACTIVITY
    void inject (MainActivity target);

    // SPLASH SCREEN ACTIVITY
    void inject(SplashActivity target);

    // MAIN ACTIVITY FRAGMENTS
    void inject(UserAccountFragment target);
    // Each inject method assigns the target's @Inject fields from the graph. Dagger picks the
    // overload by the argument's static type, so a subclass passed here only gets the fields
    // declared on the parameter type and its supertypes.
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
    // A new fragment with @Inject fields needs its own method in this list, otherwise those fields
    // stay null because nothing else fills them.
    void inject(SavingsIncompleteFragment target);

    // CHARTS SCREEN ACTIVITY
    void inject (ChartsActivity target);

    // SIGNIN ACTIVITY FRAGMENTS
    void inject(SignInFragment target);
    // Sign-in fragments draw from the same single graph, so any @Singleton-scoped object they
    // receive is the same instance the main activity's fragments receive.
    void inject(SignUpFragment target);

    // RECEIVERS
    void inject(WeenBootReceiver target);
    // The system creates a new receiver for each broadcast, so inject sets the fields on that new
    // instance every time. WeenBootReceiver calls it first in onReceive, before using mBackground.
    void inject(LocalizationStatusReceiver target);

    // OTHERS
    void inject(WeenFirebaseMessagingService target);

    // OLDER SCREENS (ween_*)
    void inject(SplashScreenActivity target);
    // The older ween_* activities share the graph with the newer screens, and their per-screen
    // bindings come from the matching screen modules in the modules list. Removing one of those
    // modules while keeping the activity's inject method makes the component fail to build if that
    // activity needs one of its bindings.
    void inject(SigninScreenActivity target);
    void inject(SignupScreenActivity target);
    void inject(PasswordResetActivity target);
    void inject(HelpScreenActivity target);
    void inject(HomeScreenActivity target);
    void inject(HomeMapActivity target);
    void inject(WeenJoinScreenActivity target);
    void inject(WeenDetailScreenActivity target);
    void inject(WeenChartsScreenActivity target);
    void inject(WeenConfigScreenActivity target);
    void inject(PlanningScreenActivity target);
    void inject(PlanningDetailScreenActivity target);
    void inject(WeenSettingsScreenActivity target);
    void inject(WeenTokenGenerationScreenActivity target);
    void inject(UserAccountScreenActivity target);
    // Dagger checks at build time that every @Inject field of every listed target has a binding,
    // and it reports an error when two modules provide the same unqualified type.
    void inject(WeenWifiConfigScreenActivity target);
}
