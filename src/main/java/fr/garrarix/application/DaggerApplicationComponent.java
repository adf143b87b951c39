/*
 * Wires the application's object graph with Dagger: Builder gathers modules, build() demands an
 * ApplicationModule and defaults the rest, and initialize links every Provider to its inputs
 * without building anything. Objects appear on the first get(), inside the inject methods that
 * fill activities, fragments, receivers and the messaging service. Newer screens share one
 * ViewModelFactory over a map from view-model class to provider; older ween_* screens get
 * presenter providers from one module per screen. DoubleCheck-wrapped providers keep one instance
 * per component; every other provider goes back to its factory on each get().
 */
package fr.garrarix.application;

import android.content.Context;

import androidx.lifecycle.ViewModel;

import dagger.internal.DoubleCheck;
import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;

import fr.garrarix.activity.charts.ChartsActivity;
import fr.garrarix.activity.charts.ChartsActivity_MembersInjector;
import fr.garrarix.activity.charts.ChartsModel_Factory;
import fr.garrarix.activity.charts.ChartsViewModel;
import fr.garrarix.activity.charts.ChartsViewModel_Factory;
import fr.garrarix.activity.main.MainActivity;
import fr.garrarix.activity.main.MainActivity_MembersInjector;
import fr.garrarix.activity.main.MainModel;
import fr.garrarix.activity.main.MainModel_Factory;
import fr.garrarix.activity.main.MainViewModel;
import fr.garrarix.activity.main.MainViewModel_Factory;
import fr.garrarix.activity.main.fragment.contact.ContactFragment;
import fr.garrarix.activity.main.fragment.contact.ContactFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.contact.ContactModel_Factory;
import fr.garrarix.activity.main.fragment.contact.ContactViewModel;
import fr.garrarix.activity.main.fragment.contact.ContactViewModel_Factory;
import fr.garrarix.activity.main.fragment.home_map.HomeMapFragment;
import fr.garrarix.activity.main.fragment.home_map.HomeMapFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.home_map.HomeMapModel;
import fr.garrarix.activity.main.fragment.home_map.HomeMapModel_Factory;
import fr.garrarix.activity.main.fragment.home_map.HomeMapViewModel;
import fr.garrarix.activity.main.fragment.home_map.HomeMapViewModel_Factory;
import fr.garrarix.activity.main.fragment.invite.InviteFragment;
import fr.garrarix.activity.main.fragment.invite.InviteFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.invite.InviteModel;
import fr.garrarix.activity.main.fragment.invite.InviteModel_Factory;
import fr.garrarix.activity.main.fragment.invite.InviteViewModel;
import fr.garrarix.activity.main.fragment.invite.InviteViewModel_Factory;
import fr.garrarix.activity.main.fragment.join.JoinFragment;
import fr.garrarix.activity.main.fragment.join.JoinFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.join.JoinModel;
import fr.garrarix.activity.main.fragment.join.JoinModel_Factory;
import fr.garrarix.activity.main.fragment.join.JoinViewModel;
import fr.garrarix.activity.main.fragment.join.JoinViewModel_Factory;
import fr.garrarix.activity.main.fragment.planning.PlanningFragment;
import fr.garrarix.activity.main.fragment.planning.PlanningFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.planning.PlanningModel;
import fr.garrarix.activity.main.fragment.planning.PlanningModel_Factory;
import fr.garrarix.activity.main.fragment.planning.PlanningViewModel;
import fr.garrarix.activity.main.fragment.planning.PlanningViewModel_Factory;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailFragment;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailModel;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailModel_Factory;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailViewModel;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailViewModel_Factory;
import fr.garrarix.activity.main.fragment.savings.SavingsFragment;
import fr.garrarix.activity.main.fragment.savings.SavingsFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.savings.SavingsModel;
import fr.garrarix.activity.main.fragment.savings.SavingsModel_Factory;
import fr.garrarix.activity.main.fragment.savings.SavingsViewModel;
import fr.garrarix.activity.main.fragment.savings.SavingsViewModel_Factory;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteFragment;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteModel;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteModel_Factory;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteViewModel;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteViewModel_Factory;
import fr.garrarix.activity.main.fragment.settings.SettingsFragment;
import fr.garrarix.activity.main.fragment.settings.SettingsFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.settings.SettingsModel_Factory;
import fr.garrarix.activity.main.fragment.settings.SettingsViewModel;
import fr.garrarix.activity.main.fragment.settings.SettingsViewModel_Factory;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedFragment;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedModel_Factory;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel_Factory;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesFragment;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesModel;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesModel_Factory;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesViewModel;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesViewModel_Factory;
import fr.garrarix.activity.main.fragment.user_account.UserAccountFragment;
import fr.garrarix.activity.main.fragment.user_account.UserAccountFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.user_account.UserAccountModel_Factory;
import fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel;
import fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel_Factory;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneFragment;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneModel_Factory;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel_Factory;
import fr.garrarix.activity.main.fragment.ween.WeenFragment;
import fr.garrarix.activity.main.fragment.ween.WeenFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.ween.WeenModel;
import fr.garrarix.activity.main.fragment.ween.WeenModel_Factory;
import fr.garrarix.activity.main.fragment.ween.WeenViewModel;
import fr.garrarix.activity.main.fragment.ween.WeenViewModel_Factory;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailFragment;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailModel;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailModel_Factory;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel_Factory;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestFragment;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestViewModel;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestViewModel_Factory;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteFragment;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteViewModel;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteViewModel_Factory;
import fr.garrarix.activity.main.fragment.wifi.WifiFragment;
import fr.garrarix.activity.main.fragment.wifi.WifiFragment_MembersInjector;
import fr.garrarix.activity.main.fragment.wifi.WifiModel;
import fr.garrarix.activity.main.fragment.wifi.WifiModel_Factory;
import fr.garrarix.activity.main.fragment.wifi.WifiViewModel;
import fr.garrarix.activity.main.fragment.wifi.WifiViewModel_Factory;
import fr.garrarix.activity.signin.fragment.signin.SignInFragment;
import fr.garrarix.activity.signin.fragment.signin.SignInFragment_MembersInjector;
import fr.garrarix.activity.signin.fragment.signin.SignInModel;
import fr.garrarix.activity.signin.fragment.signin.SignInModel_Factory;
import fr.garrarix.activity.signin.fragment.signin.SignInViewModel;
import fr.garrarix.activity.signin.fragment.signin.SignInViewModel_Factory;
import fr.garrarix.activity.signin.fragment.signup.SignUpFragment;
import fr.garrarix.activity.signin.fragment.signup.SignUpFragment_MembersInjector;
import fr.garrarix.activity.signin.fragment.signup.SignUpViewModel;
import fr.garrarix.activity.signin.fragment.signup.SignUpViewModel_Factory;
import fr.garrarix.activity.splash.SplashActivity;
import fr.garrarix.activity.splash.SplashActivity_MembersInjector;
import fr.garrarix.activity.splash.SplashViewModel;
import fr.garrarix.activity.splash.SplashViewModel_Factory;
import fr.garrarix.background.WeenBackground;
import fr.garrarix.background.WeenBackground_Factory;
import fr.garrarix.background.WeenBootReceiver;
import fr.garrarix.background.WeenBootReceiver_MembersInjector;
import fr.garrarix.background.WeenConfiguration;
import fr.garrarix.background.WeenConfiguration_Factory;
import fr.garrarix.base.SiteModel;
import fr.garrarix.base.SiteModel_Factory;
import fr.garrarix.base.viewmodel.ViewModelFactory;
import fr.garrarix.base.viewmodel.ViewModelFactory_Factory;
import fr.garrarix.infrastructure.misc.MiscServiceModule;
import fr.garrarix.infrastructure.misc.MiscServiceModule_ProvideBackgroundServiceFactory;
import fr.garrarix.infrastructure.misc.MiscServiceModule_ProvideLocationServiceFactory;
import fr.garrarix.infrastructure.misc.MiscServiceModule_ProvidePhoneServiceFactory;
import fr.garrarix.infrastructure.misc.service.BackgroundService;
import fr.garrarix.infrastructure.misc.service.BackgroundService_Factory;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.misc.service.CacheManager_Factory;
import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.misc.service.ILocationService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.misc.service.PhoneService;
import fr.garrarix.infrastructure.misc.service.PhoneService_Factory;
import fr.garrarix.infrastructure.network.DataNetworkModule;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideContactApiFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideGraphProviderServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvidePhoneEditorServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvidePlanningEditorServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideTokenProviderServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideUserAccountEditorServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenApiFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenApiServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenDataCollectorServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenHelpContentServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenHelpMapServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenSiteEditorServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenSphereApiFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenSphereApiServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenSphereSetterFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWeenTokenEditorServiceFactory;
import fr.garrarix.infrastructure.network.DataNetworkModule_ProvideWifiPhoneServiceHelperFactory;
import fr.garrarix.infrastructure.network.service.AuthManager;
import fr.garrarix.infrastructure.network.service.AuthManager_Factory;
import fr.garrarix.infrastructure.network.service.ChartsProvider;
import fr.garrarix.infrastructure.network.service.ChartsProvider_Factory;
import fr.garrarix.infrastructure.network.service.PlanningEditor;
import fr.garrarix.infrastructure.network.service.PlanningEditor_Factory;
import fr.garrarix.infrastructure.network.service.SiteEditor;
import fr.garrarix.infrastructure.network.service.SiteEditor_Factory;
import fr.garrarix.infrastructure.network.service.SmartphoneEditor;
import fr.garrarix.infrastructure.network.service.SmartphoneEditor_Factory;
import fr.garrarix.infrastructure.network.service.UserAccountEditor;
import fr.garrarix.infrastructure.network.service.UserAccountEditor_Factory;
import fr.garrarix.infrastructure.network.service.WeenDataProvider;
import fr.garrarix.infrastructure.network.service.WeenDataProvider_Factory;
import fr.garrarix.infrastructure.network.service.WeenSphereSetter;
import fr.garrarix.infrastructure.network.service.WeenSphereSetter_Factory;
import fr.garrarix.infrastructure.network.service.WeenTokenEditor;
import fr.garrarix.infrastructure.network.service.WeenTokenEditor_Factory;
import fr.garrarix.infrastructure.network.service.WifiHelper;
import fr.garrarix.infrastructure.network.service.WifiHelper_Factory;
import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSphereSetter;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWifiPhoneServiceHelper;
import fr.garrarix.infrastructure.network.service.root.ContactApi;
import fr.garrarix.infrastructure.network.service.root.WeenApi;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpContentService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpMapService;
import fr.garrarix.infrastructure.network.service.root.WeenSphereApi;
import fr.garrarix.infrastructure.network.service.root.WeenSphereApiService;
import fr.garrarix.infrastructure.persistence.DataCacheModule;
import fr.garrarix.infrastructure.persistence.DataCacheModule_ProvideUserAccountPreferencesServiceHelperFactory;
import fr.garrarix.infrastructure.persistence.DataCacheModule_ProvideWeenSitePreferencesServiceHelperFactory;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;
import fr.garrarix.receivers.LocalizationStatusReceiver;
import fr.garrarix.receivers.LocalizationStatusReceiver_MembersInjector;
import fr.garrarix.service.WeenFirebaseMessagingService;
import fr.garrarix.service.WeenFirebaseMessagingService_MembersInjector;
import fr.garrarix.ween_charts.WeenChartsScreenActivity;
import fr.garrarix.ween_charts.WeenChartsScreenActivity_MembersInjector;
import fr.garrarix.ween_charts.WeenChartsScreenContract;
import fr.garrarix.ween_charts.WeenChartsScreenModule;
import fr.garrarix.ween_charts.WeenChartsScreenModule_ProvideWeenChartsScreenModelFactory;
import fr.garrarix.ween_charts.WeenChartsScreenModule_ProvideWeenChartsScreenPresenterFactory;
import fr.garrarix.ween_config.WeenConfigScreenActivity;
import fr.garrarix.ween_config.WeenConfigScreenActivity_MembersInjector;
import fr.garrarix.ween_config.WeenConfigScreenContract;
import fr.garrarix.ween_config.WeenConfigScreenModule;
import fr.garrarix.ween_config.WeenConfigScreenModule_ProvideWeenConfigScreenModelFactory;
import fr.garrarix.ween_config.WeenConfigScreenModule_ProvideWeenConfigScreenPresenterFactory;
import fr.garrarix.ween_detail.WeenDetailScreenActivity;
import fr.garrarix.ween_detail.WeenDetailScreenActivity_MembersInjector;
import fr.garrarix.ween_detail.WeenDetailScreenModule;
import fr.garrarix.ween_detail.WeenDetailScreenModule_ProvideWeenDetailScreenModelFactory;
import fr.garrarix.ween_detail.WeenDetailScreenModule_ProvideWeenDetailScreenPresenterFactory;
import fr.garrarix.ween_help.HelpScreenActivity;
import fr.garrarix.ween_help.HelpScreenActivity_MembersInjector;
import fr.garrarix.ween_help.HelpScreenModule;
import fr.garrarix.ween_help.HelpScreenModule_ProvideHelpScreenPresenterFactory;
import fr.garrarix.ween_help.HelpScreenModule_ProvideWeenJoinScreenModelFactory;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_home.HomeScreenActivity_MembersInjector;
import fr.garrarix.ween_home.HomeScreenContract;
import fr.garrarix.ween_home.HomeScreenModule;
import fr.garrarix.ween_home.HomeScreenModule_ProvideHomeScreenModelFactory;
import fr.garrarix.ween_home.HomeScreenModule_ProvideHomeScreenPresenterFactory;
import fr.garrarix.ween_home_map.HomeMapActivity;
import fr.garrarix.ween_home_map.HomeMapActivity_MembersInjector;
import fr.garrarix.ween_home_map.HomeMapContract;
import fr.garrarix.ween_home_map.HomeMapModule;
import fr.garrarix.ween_home_map.HomeMapModule_ProvideMapsModelFactory;
import fr.garrarix.ween_home_map.HomeMapModule_ProvideMapsPresenterFactory;
import fr.garrarix.ween_join.WeenJoinScreenActivity;
import fr.garrarix.ween_join.WeenJoinScreenActivity_MembersInjector;
import fr.garrarix.ween_join.WeenJoinScreenModule;
import fr.garrarix.ween_join.WeenJoinScreenModule_ProvideWeenJoinScreenModelFactory;
import fr.garrarix.ween_join.WeenJoinScreenModule_ProvideWeenJoinScreenPresenterFactory;
import fr.garrarix.ween_password_reset.PasswordResetActivity;
import fr.garrarix.ween_password_reset.PasswordResetActivity_MembersInjector;
import fr.garrarix.ween_password_reset.PasswordResetContract;
import fr.garrarix.ween_password_reset.PasswordResetModule;
import fr.garrarix.ween_password_reset.PasswordResetModule_ProvidePasswordResetModelFactory;
import fr.garrarix.ween_password_reset.PasswordResetModule_ProvidePasswordResetPresenterFactory;
import fr.garrarix.ween_planning.PlanningScreenActivity;
import fr.garrarix.ween_planning.PlanningScreenActivity_MembersInjector;
import fr.garrarix.ween_planning.PlanningScreenContract;
import fr.garrarix.ween_planning.PlanningScreenModule;
import fr.garrarix.ween_planning.PlanningScreenModule_ProvidePlanningScreenModelFactory;
import fr.garrarix.ween_planning.PlanningScreenModule_ProvidePlanningScreenPresenterFactory;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenActivity;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenActivity_MembersInjector;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenContract;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenModule;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenModule_ProvidePlanningScreenModelFactory;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenModule_ProvidePlanningScreenPresenterFactory;
import fr.garrarix.ween_settings.WeenSettingsScreenActivity;
import fr.garrarix.ween_settings.WeenSettingsScreenActivity_MembersInjector;
import fr.garrarix.ween_settings.WeenSettingsScreenContract;
import fr.garrarix.ween_settings.WeenSettingsScreenModule;
import fr.garrarix.ween_settings.WeenSettingsScreenModule_ProvideWeenSettingScreenPresenterFactory;
import fr.garrarix.ween_settings.WeenSettingsScreenModule_ProvideWeenSettingsScreenModelFactory;
import fr.garrarix.ween_signin.SigninScreenActivity;
import fr.garrarix.ween_signin.SigninScreenActivity_MembersInjector;
import fr.garrarix.ween_signin.SigninScreenModule;
import fr.garrarix.ween_signin.SigninScreenModule_ProvideSigninScreenModelFactory;
import fr.garrarix.ween_signin.SigninScreenModule_ProvideSigninScreenPresenterFactory;
import fr.garrarix.ween_signup.SignupScreenActivity;
import fr.garrarix.ween_signup.SignupScreenActivity_MembersInjector;
import fr.garrarix.ween_signup.SignupScreenModule;
import fr.garrarix.ween_signup.SignupScreenModule_ProvideSignupScreenModelFactory;
import fr.garrarix.ween_signup.SignupScreenModule_ProvideSignupScreenPresenterFactory;
import fr.garrarix.ween_splash.SplashScreenActivity;
import fr.garrarix.ween_splash.SplashScreenActivity_MembersInjector;
import fr.garrarix.ween_splash.SplashScreenModule;
import fr.garrarix.ween_splash.SplashScreenModule_ProvideSplashScreenModelFactory;
import fr.garrarix.ween_splash.SplashScreenModule_ProvideSplashScreenPresenterFactory;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenActivity;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenActivity_MembersInjector;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenModule;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenModelFactory;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenPresenterFactory;
import fr.garrarix.ween_user_account.UserAccountScreenActivity;
import fr.garrarix.ween_user_account.UserAccountScreenActivity_MembersInjector;
import fr.garrarix.ween_user_account.UserAccountScreenContract;
import fr.garrarix.ween_user_account.UserAccountScreenModule;
import fr.garrarix.ween_user_account.UserAccountScreenModule_ProvideUserAccountScreenModelFactory;
import fr.garrarix.ween_user_account.UserAccountScreenModule_ProvideUserAccountScreenPresenterFactory;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenActivity;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenActivity_MembersInjector;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenModule;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenModelFactory;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenPresenterFactory;

import java.util.Map;

import javax.inject.Provider;

/**
 * Dagger component for the whole application. Obtain it through builder(), supply an
 * ApplicationModule, then call the inject methods on the built ApplicationComponent to fill fields
 * of activities, fragments, the receivers and the messaging service.
 */
public final class DaggerApplicationComponent {
  /**
   * Private, so nothing outside this class can create the outer type; it only serves as a home for
   * builder(), Builder and the component implementation.
   */
  private DaggerApplicationComponent() {
  }

  /**
   * Each call returns a fresh Builder, so two builder().build() chains give two independent
   * components, each with its own CacheManager, AuthManager, ViewModelFactory and other cached
   * instances; objects from one never reach the other.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Holds every Provider of the graph as a field, all assigned once inside initialize during
   * construction and never reassigned afterwards. Each public inject override hands its target to
   * a private injectX method, which reads one of these fields and writes the result into the
   * target through that target's members injector.
   */
  private static final class ApplicationComponentImpl implements ApplicationComponent {
    private final ApplicationComponentImpl applicationComponentImpl = this;

    /**
     * Wrapped in DoubleCheck, so the first get() builds one AuthManager and every later get()
     * returns it. ChartsProvider, SiteEditor, WeenTokenEditor, WeenDataProvider, SmartphoneEditor,
     * PlanningEditor and UserAccountEditor are all created over this provider, so every one of
     * them talks to the same AuthManager instance.
     */
    private Provider<AuthManager> authManagerProvider;

    /**
     * Not wrapped, so each get() asks DataNetworkModule again; whether that returns one shared
     * WeenApi or a new one is decided by the module, not here.
     */
    private Provider<WeenApi> provideWeenApiProvider;

    /**
     * Root of the graph: almost every other provider reads it directly or indirectly. It is cached
     * by DoubleCheck and comes from ApplicationModule, the one module build() refuses to create by
     * default.
     */
    private Provider<Context> provideContextProvider;

    /**
     * One CacheManager per component, built from the context on the first get(). Nearly every
     * newer model, SplashViewModel, SiteModel, WeenSphereSetter and BackgroundService read through
     * it, so data one screen writes here is what the next screen reads.
     */
    private Provider<CacheManager> cacheManagerProvider;

    /**
     * Unscoped: ChartsModel, SavingsModel and WeenDetailModel each receive their own
     * ChartsProvider, though all of them wrap the single cached AuthManager.
     */
    private Provider<ChartsProvider> chartsProvider;

    /**
     * Kept as a raw Provider because the ChartsModel type is not imported in this class; the
     * unchecked warning suppressed on initialize covers passing it to ChartsViewModel_Factory.
     */
    private Provider chartsModelProvider;

    /**
     * One of the map's entries: each get() builds a new ChartsViewModel over a new ChartsModel.
     */
    private Provider<ChartsViewModel> chartsViewModelProvider;

    /**
     * Used only by ContactModel; like the other DataNetworkModule providers it is not cached here.
     */
    private Provider<ContactApi> provideContactApiProvider;

    /**
     * Raw for the same reason as chartsModelProvider; the model it builds takes the context, the
     * shared CacheManager and a ContactApi.
     */
    private Provider contactModelProvider;

    private Provider<ContactViewModel> contactViewModelProvider;

    /**
     * Unscoped and used by six models: HomeMapModel, MainModel, SettingsModel,
     * SettingsAdvancedModel, WeenDetailModel and WifiModel. Each of those gets its own SiteEditor,
     * all over the same AuthManager.
     */
    private Provider<SiteEditor> siteEditorProvider;

    private Provider<HomeMapModel> homeMapModelProvider;

    private Provider<HomeMapViewModel> homeMapViewModelProvider;

    /**
     * Feeds InviteModel and JoinModel, each through its own WeenTokenEditor instance.
     */
    private Provider<WeenTokenEditor> weenTokenEditorProvider;

    private Provider<InviteModel> inviteModelProvider;

    private Provider<InviteViewModel> inviteViewModelProvider;

    private Provider<JoinModel> joinModelProvider;

    private Provider<JoinViewModel> joinViewModelProvider;

    /**
     * PhoneService for the newer stack, not wrapped in DoubleCheck and separate from
     * providePhoneServiceProvider below. AuthManager captures one at its first construction;
     * MainModel, UserAccountEditor and BackgroundService each receive a PhoneService of their own,
     * so none of them is the object AuthManager holds.
     */
    private Provider<PhoneService> phoneServiceProvider;

    /**
     * Used by MainModel and WifiModel; each gets a new WeenDataProvider reading the shared
     * AuthManager and CacheManager.
     */
    private Provider<WeenDataProvider> weenDataProvider;

    /**
     * Used by MainModel, SmartphonesModel and UserSmartphoneModel, one new SmartphoneEditor for
     * each.
     */
    private Provider<SmartphoneEditor> smartphoneEditorProvider;

    /**
     * Cached, so every WeenBackground, whether made through weenBackgroundProvider or through
     * weenBackground(), reads the same WeenConfiguration.
     */
    private Provider<WeenConfiguration> weenConfigurationProvider;

    /**
     * Unscoped; only BackgroundService_Factory receives it. The boot receiver and the messaging
     * service do not use this field but call weenBackground(), which builds from the same two
     * inputs.
     */
    private Provider<WeenBackground> weenBackgroundProvider;

    /**
     * Cached: MainModel, UserAccountModel and UserSmartphoneModel share one BackgroundService,
     * which keeps the single WeenBackground it was handed when first built.
     */
    private Provider<BackgroundService> backgroundServiceProvider;

    private Provider<MainModel> mainModelProvider;

    private Provider<MainViewModel> mainViewModelProvider;

    /**
     * Used by PlanningModel, PlanningDetailModel and WeenDetailModel, each with its own
     * PlanningEditor.
     */
    private Provider<PlanningEditor> planningEditorProvider;

    private Provider<PlanningModel> planningModelProvider;

    private Provider<PlanningViewModel> planningViewModelProvider;

    private Provider<PlanningDetailModel> planningDetailModelProvider;

    private Provider<PlanningDetailViewModel> planningDetailViewModelProvider;

    private Provider<SavingsModel> savingsModelProvider;

    private Provider<SavingsViewModel> savingsViewModelProvider;

    private Provider<SavingsIncompleteModel> savingsIncompleteModelProvider;

    private Provider<SavingsIncompleteViewModel> savingsIncompleteViewModelProvider;

    /**
     * Raw like the other model providers whose type is not imported here; SettingsModel,
     * SettingsAdvancedModel, UserAccountModel and UserSmartphoneModel sit behind raw fields of
     * this kind.
     */
    private Provider settingsModelProvider;

    private Provider<SettingsViewModel> settingsViewModelProvider;

    private Provider settingsAdvancedModelProvider;

    private Provider<SettingsAdvancedViewModel> settingsAdvancedViewModelProvider;

    /**
     * Feeds SignInModel, UserAccountModel and, with no model between them, SignUpViewModel.
     */
    private Provider<UserAccountEditor> userAccountEditorProvider;

    private Provider<SignInModel> signInModelProvider;

    private Provider<SignInViewModel> signInViewModelProvider;

    /**
     * Built straight over UserAccountEditor, so this view model has no model layer of its own.
     */
    private Provider<SignUpViewModel> signUpViewModelProvider;

    private Provider<SmartphonesModel> smartphonesModelProvider;

    private Provider<SmartphonesViewModel> smartphonesViewModelProvider;

    private Provider userAccountModelProvider;

    private Provider<UserAccountViewModel> userAccountViewModelProvider;

    private Provider userSmartphoneModelProvider;

    private Provider<UserSmartphoneViewModel> userSmartphoneViewModelProvider;

    private Provider<WeenModel> weenModelProvider;

    private Provider<WeenViewModel> weenViewModelProvider;

    private Provider<WeenDetailModel> weenDetailModelProvider;

    private Provider<WeenDetailViewModel> weenDetailViewModelProvider;

    /**
     * Shared only as a provider: WeenGuestViewModel and WeenIncompleteViewModel both draw from it,
     * but since it is unscoped each view model built gets its own SiteModel over the shared
     * CacheManager.
     */
    private Provider<SiteModel> siteModelProvider;

    private Provider<WeenGuestViewModel> weenGuestViewModelProvider;

    private Provider<WeenIncompleteViewModel> weenIncompleteViewModelProvider;

    /**
     * Needs only the context and is read only by WifiModel.
     */
    private Provider<WifiHelper> wifiHelperProvider;

    private Provider<WeenSphereApi> provideWeenSphereApiProvider;

    /**
     * Each WeenSphereSetter built combines a WeenSphereApi from DataNetworkModule with the shared
     * CacheManager; WifiModel is its only user.
     */
    private Provider<WeenSphereSetter> weenSphereSetterProvider;

    private Provider<WifiModel> wifiModelProvider;

    private Provider<WifiViewModel> wifiViewModelProvider;

    /**
     * Keys are view-model classes, values are providers rather than view models, so the map can be
     * built once in initialize while each lookup followed by get() still produces a fresh view
     * model.
     */
    private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> mapOfClassOfAndProviderOfViewModelProvider;

    /**
     * Cached: every fragment, MainActivity and ChartsActivity receive the very same
     * ViewModelFactory, and through it the same map of providers.
     */
    private Provider<ViewModelFactory> viewModelFactoryProvider;

    /**
     * The older services' phone service, from MiscServiceModule; the localization status receiver
     * and the older screens ask for it. Shared, as its provide method is @Singleton.
     */
    private Provider<IPhoneService> providePhoneServiceProvider;

    /**
     * The older screens (ween_*): each screen module's presenter around its model, and what the
     * models are given: the caches, the older services and the older network layer's helpers.
     * None is shared: every injection builds a new presenter, model and helpers.
     */
    private Provider<IUserAccountPreferencesCacheHelperService> provideUserAccountPreferencesServiceHelperProvider;

    /**
     * Not cached: every model or helper that asks for the site preferences helper receives a new
     * one from DataCacheModule, built over the shared context.
     */
    private Provider<IWeenSitePreferencesDataCacheHelperService> provideWeenSitePreferencesServiceHelperProvider;

    /**
     * IBackgroundService from MiscServiceModule, distinct from the cached BackgroundService above.
     * It is given to the home screen, home map, user account screen and Wi-Fi config models, and
     * being unscoped each gets its own.
     */
    private Provider<IBackgroundService> provideBackgroundServiceProvider;

    /**
     * Read only by the site editor service helper.
     */
    private Provider<ILocationService> provideLocationServiceProvider;

    /**
     * Root network service of the older stack: the token provider and five editor and collector
     * helpers below are built over it.
     */
    private Provider<WeenApiService> provideWeenApiServiceProvider;

    /**
     * Used only by the IWeenSphereSetter helper.
     */
    private Provider<WeenSphereApiService> provideWeenSphereApiServiceProvider;

    /**
     * The help map and help content services below are read only by the help screen model.
     */
    private Provider<WeenHelpMapService> provideWeenHelpMapServiceProvider;

    private Provider<WeenHelpContentService> provideWeenHelpContentServiceProvider;

    /**
     * Passed to seven helpers: graph provider, phone editor, planning editor, user account editor,
     * data collector, site editor and token editor. None is cached, so each helper gets a token
     * provider of its own.
     */
    private Provider<ITokenProviderService> provideTokenProviderServiceProvider;

    /**
     * Feeds the ween detail and ween charts screen models.
     */
    private Provider<IGraphProviderService> provideGraphProviderServiceProvider;

    /**
     * Feeds the home screen and ween config screen models.
     */
    private Provider<IPhoneEditorService> providePhoneEditorServiceProvider;

    /**
     * Feeds the ween detail, planning and planning detail screen models.
     */
    private Provider<IPlanningEditorService> providePlanningEditorServiceProvider;

    /**
     * Feeds the sign-in, sign-up, password reset and user account screen models.
     */
    private Provider<IUserAccountEditorService> provideUserAccountEditorServiceProvider;

    /**
     * Feeds the home screen and Wi-Fi config screen models.
     */
    private Provider<IWeenDataCollectorService> provideWeenDataCollectorServiceProvider;

    /**
     * The most widely used helper of the older stack: the home screen, home map, ween detail, ween
     * settings and Wi-Fi config models each take one, and it is the only helper that also reads
     * the location service.
     */
    private Provider<IWeenSiteEditorService> provideWeenSiteEditorServiceProvider;

    /**
     * Read only by the Wi-Fi config screen model.
     */
    private Provider<IWeenSphereSetter> provideWeenSphereSetterProvider;

    /**
     * Feeds the ween join and token generation screen models.
     */
    private Provider<IWeenTokenEditorService> provideWeenTokenEditorServiceProvider;

    /**
     * Built from the context alone and read only by the Wi-Fi config screen model.
     */
    private Provider<IWifiPhoneServiceHelper> provideWifiPhoneServiceHelperProvider;

    /**
     * Each older screen owns a pair of fields: a model provider and a presenter provider built
     * over it. Only the presenter provider is handed to the screen's activity; the model provider
     * is reached through it. Pairs whose contract type is imported here are typed, the others are
     * raw.
     */
    private Provider splashScreenContractModelProvider;

    private Provider splashScreenContractPresenterProvider;

    private Provider signinScreenContractModelProvider;

    private Provider signinScreenContractPresenterProvider;

    private Provider signupScreenContractModelProvider;

    private Provider signupScreenContractPresenterProvider;

    private Provider<PasswordResetContract.Model> passwordResetContractModelProvider;

    private Provider<PasswordResetContract.Presenter> passwordResetContractPresenterProvider;

    private Provider helpScreenContractModelProvider;

    private Provider helpScreenContractPresenterProvider;

    private Provider<HomeScreenContract.Model> homeScreenContractModelProvider;

    private Provider<HomeScreenContract.Presenter> homeScreenContractPresenterProvider;

    private Provider<HomeMapContract.Model> homeMapContractModelProvider;

    private Provider<HomeMapContract.Presenter> homeMapContractPresenterProvider;

    private Provider weenJoinScreenContractModelProvider;

    private Provider weenJoinScreenContractPresenterProvider;

    private Provider weenDetailScreenContractModelProvider;

    private Provider weenDetailScreenContractPresenterProvider;

    private Provider<WeenChartsScreenContract.Model> weenChartsScreenContractModelProvider;

    private Provider<WeenChartsScreenContract.Presenter> weenChartsScreenContractPresenterProvider;

    private Provider<WeenConfigScreenContract.Model> weenConfigScreenContractModelProvider;

    private Provider<WeenConfigScreenContract.Presenter> weenConfigScreenContractPresenterProvider;

    private Provider<PlanningScreenContract.Model> planningScreenContractModelProvider;

    private Provider<PlanningScreenContract.Presenter> planningScreenContractPresenterProvider;

    private Provider<PlanningDetailScreenContract.Model> planningDetailScreenContractModelProvider;

    private Provider<PlanningDetailScreenContract.Presenter> planningDetailScreenContractPresenterProvider;

    private Provider<WeenSettingsScreenContract.Model> weenSettingsScreenContractModelProvider;

    private Provider<WeenSettingsScreenContract.Presenter> weenSettingsScreenContractPresenterProvider;

    private Provider weenTokenGenerationScreenContractModelProvider;

    private Provider weenTokenGenerationScreenContractPresenterProvider;

    private Provider<UserAccountScreenContract.Model> userAccountScreenContractModelProvider;

    private Provider<UserAccountScreenContract.Presenter> userAccountScreenContractPresenterProvider;

    private Provider weenWifiConfigScreenContractModelProvider;

    private Provider weenWifiConfigScreenContractPresenterProvider;

    /**
     * Does nothing but call initialize. Every module argument is non-null: build() either requires
     * the module or creates a default before calling this constructor.
     */
    private ApplicationComponentImpl(ApplicationModule applicationModuleParam,
        DataNetworkModule dataNetworkModuleParam, MiscServiceModule miscServiceModuleParam,
        DataCacheModule dataCacheModuleParam,
        SplashScreenModule splashScreenModuleParam,
        SigninScreenModule signinScreenModuleParam,
        SignupScreenModule signupScreenModuleParam,
        PasswordResetModule passwordResetModuleParam,
        HelpScreenModule helpScreenModuleParam,
        HomeScreenModule homeScreenModuleParam,
        HomeMapModule homeMapModuleParam,
        WeenJoinScreenModule weenJoinScreenModuleParam,
        WeenDetailScreenModule weenDetailScreenModuleParam,
        WeenChartsScreenModule weenChartsScreenModuleParam,
        WeenConfigScreenModule weenConfigScreenModuleParam,
        PlanningScreenModule planningScreenModuleParam,
        PlanningDetailScreenModule planningDetailScreenModuleParam,
        WeenSettingsScreenModule weenSettingsScreenModuleParam,
        WeenTokenGenerationScreenModule weenTokenGenerationScreenModuleParam,
        UserAccountScreenModule userAccountScreenModuleParam,
        WeenWifiConfigScreenModule weenWifiConfigScreenModuleParam) {
      initialize(applicationModuleParam, dataNetworkModuleParam, miscServiceModuleParam, dataCacheModuleParam, splashScreenModuleParam, signinScreenModuleParam, signupScreenModuleParam, passwordResetModuleParam, helpScreenModuleParam, homeScreenModuleParam, homeMapModuleParam, weenJoinScreenModuleParam, weenDetailScreenModuleParam, weenChartsScreenModuleParam, weenConfigScreenModuleParam, planningScreenModuleParam, planningDetailScreenModuleParam, weenSettingsScreenModuleParam, weenTokenGenerationScreenModuleParam, userAccountScreenModuleParam, weenWifiConfigScreenModuleParam);
    }

    /**
     * Builds a new WeenBackground on each call from the cached context and the cached
     * WeenConfiguration. The boot receiver and the messaging service therefore each get their own
     * WeenBackground, separate from the one BackgroundService keeps.
     */
    private WeenBackground weenBackground() {
      return WeenBackground_Factory.newInstance(provideContextProvider.get(), weenConfigurationProvider.get());
    }

    /**
     * Links providers only; no application object is constructed here. Each create() captures the
     * current value of the provider fields it is given, so every field must be assigned before any
     * line that passes it on. Moving a line above the assignment of a field it reads would hand
     * that factory null, and the failure would appear only at the first get(). The unchecked
     * warning comes from the raw providers and the casts in the map.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final ApplicationModule applicationModuleParam,
        final DataNetworkModule dataNetworkModuleParam,
        final MiscServiceModule miscServiceModuleParam,
        final DataCacheModule dataCacheModuleParam,
        final SplashScreenModule splashScreenModuleParam,
        final SigninScreenModule signinScreenModuleParam,
        final SignupScreenModule signupScreenModuleParam,
        final PasswordResetModule passwordResetModuleParam,
        final HelpScreenModule helpScreenModuleParam,
        final HomeScreenModule homeScreenModuleParam,
        final HomeMapModule homeMapModuleParam,
        final WeenJoinScreenModule weenJoinScreenModuleParam,
        final WeenDetailScreenModule weenDetailScreenModuleParam,
        final WeenChartsScreenModule weenChartsScreenModuleParam,
        final WeenConfigScreenModule weenConfigScreenModuleParam,
        final PlanningScreenModule planningScreenModuleParam,
        final PlanningDetailScreenModule planningDetailScreenModuleParam,
        final WeenSettingsScreenModule weenSettingsScreenModuleParam,
        final WeenTokenGenerationScreenModule weenTokenGenerationScreenModuleParam,
        final UserAccountScreenModule userAccountScreenModuleParam,
        final WeenWifiConfigScreenModule weenWifiConfigScreenModuleParam) {
      // Comes first because the cache manager, phone service, background classes, Wi-Fi helper and
      // the older cache helpers all depend on the context.
      this.provideContextProvider = DoubleCheck.provider(ApplicationModule_ProvideContextFactory.create(applicationModuleParam));
      // Cached, so every model reading it sees one cache for the whole component.
      this.cacheManagerProvider = DoubleCheck.provider(CacheManager_Factory.create(provideContextProvider));
      // Must exist before AuthManager and the editors that take it.
      this.provideWeenApiProvider = DataNetworkModule_ProvideWeenApiFactory.create(dataNetworkModuleParam);
      this.phoneServiceProvider = PhoneService_Factory.create(provideContextProvider);
      // AuthManager needs the API, the cache manager and a phone service, all assigned just above;
      // it is cached because every network editor below is meant to go through this one instance.
      this.authManagerProvider = DoubleCheck.provider(AuthManager_Factory.create(provideWeenApiProvider, cacheManagerProvider, phoneServiceProvider));
      // Charts data go through the shared AuthManager and the API; ChartsModel, SavingsModel and
      // WeenDetailModel reuse this provider.
      this.chartsProvider = ChartsProvider_Factory.create(authManagerProvider, provideWeenApiProvider);
      this.chartsModelProvider = ChartsModel_Factory.create(cacheManagerProvider, chartsProvider);
      this.chartsViewModelProvider = ChartsViewModel_Factory.create(chartsModelProvider);
      this.provideContactApiProvider = DataNetworkModule_ProvideContactApiFactory.create(dataNetworkModuleParam);
      this.contactModelProvider = ContactModel_Factory.create(provideContextProvider, cacheManagerProvider, provideContactApiProvider);
      this.contactViewModelProvider = ContactViewModel_Factory.create(contactModelProvider);
      this.siteEditorProvider = SiteEditor_Factory.create(authManagerProvider, provideWeenApiProvider);
      this.homeMapModelProvider = HomeMapModel_Factory.create(cacheManagerProvider, siteEditorProvider);
      this.homeMapViewModelProvider = HomeMapViewModel_Factory.create(homeMapModelProvider);
      this.weenTokenEditorProvider = WeenTokenEditor_Factory.create(authManagerProvider, provideWeenApiProvider);
      this.inviteModelProvider = InviteModel_Factory.create(weenTokenEditorProvider, cacheManagerProvider);
      this.inviteViewModelProvider = InviteViewModel_Factory.create(inviteModelProvider);
      this.joinModelProvider = JoinModel_Factory.create(weenTokenEditorProvider, cacheManagerProvider);
      this.joinViewModelProvider = JoinViewModel_Factory.create(joinModelProvider);
      // Needs three inputs: the shared AuthManager, the API and the shared CacheManager.
      this.weenDataProvider = WeenDataProvider_Factory.create(authManagerProvider, provideWeenApiProvider, cacheManagerProvider);
      this.smartphoneEditorProvider = SmartphoneEditor_Factory.create(authManagerProvider, cacheManagerProvider, provideWeenApiProvider);
      // Has to be assigned before weenBackgroundProvider, and before weenBackground() runs, since
      // both read it.
      this.weenConfigurationProvider = DoubleCheck.provider(WeenConfiguration_Factory.create(provideContextProvider));
      this.weenBackgroundProvider = WeenBackground_Factory.create(provideContextProvider, weenConfigurationProvider);
      // Cached, so the WeenBackground it holds is built once, at the first get() of this provider,
      // and MainModel, UserAccountModel and UserSmartphoneModel all see that one.
      this.backgroundServiceProvider = DoubleCheck.provider(BackgroundService_Factory.create(cacheManagerProvider, phoneServiceProvider, weenBackgroundProvider));
      // MainModel takes six inputs: two cached (CacheManager and BackgroundService) and four that
      // are new for each MainModel (PhoneService, WeenDataProvider, SiteEditor and
      // SmartphoneEditor).
      this.mainModelProvider = MainModel_Factory.create(cacheManagerProvider, phoneServiceProvider, weenDataProvider, siteEditorProvider, smartphoneEditorProvider, backgroundServiceProvider);
      this.mainViewModelProvider = MainViewModel_Factory.create(mainModelProvider);
      this.planningEditorProvider = PlanningEditor_Factory.create(authManagerProvider, provideWeenApiProvider);
      this.planningModelProvider = PlanningModel_Factory.create(planningEditorProvider, cacheManagerProvider);
      this.planningViewModelProvider = PlanningViewModel_Factory.create(planningModelProvider);
      // Unlike PlanningModel, the detail model takes only the planning editor and no cache
      // manager.
      this.planningDetailModelProvider = PlanningDetailModel_Factory.create(planningEditorProvider);
      this.planningDetailViewModelProvider = PlanningDetailViewModel_Factory.create(planningDetailModelProvider);
      // Savings reuse the charts provider, so savings figures come through the same API path as
      // charts.
      this.savingsModelProvider = SavingsModel_Factory.create(cacheManagerProvider, chartsProvider);
      this.savingsViewModelProvider = SavingsViewModel_Factory.create(savingsModelProvider);
      // Reads only the cache; no network editor is involved.
      this.savingsIncompleteModelProvider = SavingsIncompleteModel_Factory.create(cacheManagerProvider);
      this.savingsIncompleteViewModelProvider = SavingsIncompleteViewModel_Factory.create(savingsIncompleteModelProvider);
      this.settingsModelProvider = SettingsModel_Factory.create(provideContextProvider, cacheManagerProvider, siteEditorProvider);
      this.settingsViewModelProvider = SettingsViewModel_Factory.create(settingsModelProvider);
      this.settingsAdvancedModelProvider = SettingsAdvancedModel_Factory.create(cacheManagerProvider, siteEditorProvider);
      this.settingsAdvancedViewModelProvider = SettingsAdvancedViewModel_Factory.create(settingsAdvancedModelProvider);
      this.userAccountEditorProvider = UserAccountEditor_Factory.create(cacheManagerProvider, phoneServiceProvider, authManagerProvider, provideWeenApiProvider);
      this.signInModelProvider = SignInModel_Factory.create(userAccountEditorProvider, cacheManagerProvider);
      this.signInViewModelProvider = SignInViewModel_Factory.create(signInModelProvider);
      // Skips a model and hands the editor straight to the view model.
      this.signUpViewModelProvider = SignUpViewModel_Factory.create(userAccountEditorProvider);
      this.smartphonesModelProvider = SmartphonesModel_Factory.create(cacheManagerProvider, smartphoneEditorProvider);
      this.smartphonesViewModelProvider = SmartphonesViewModel_Factory.create(smartphonesModelProvider);
      // User account data combine the editor, the shared cache and the shared BackgroundService.
      this.userAccountModelProvider = UserAccountModel_Factory.create(userAccountEditorProvider, cacheManagerProvider, backgroundServiceProvider);
      this.userAccountViewModelProvider = UserAccountViewModel_Factory.create(userAccountModelProvider);
      this.userSmartphoneModelProvider = UserSmartphoneModel_Factory.create(smartphoneEditorProvider, cacheManagerProvider, backgroundServiceProvider);
      this.userSmartphoneViewModelProvider = UserSmartphoneViewModel_Factory.create(userSmartphoneModelProvider);
      this.weenModelProvider = WeenModel_Factory.create(cacheManagerProvider);
      this.weenViewModelProvider = WeenViewModel_Factory.create(weenModelProvider);
      // The ween detail model gathers four inputs: cache, site editor, charts provider and
      // planning editor, each a new instance except the CacheManager.
      this.weenDetailModelProvider = WeenDetailModel_Factory.create(cacheManagerProvider, siteEditorProvider, chartsProvider, planningEditorProvider);
      this.weenDetailViewModelProvider = WeenDetailViewModel_Factory.create(weenDetailModelProvider);
      this.siteModelProvider = SiteModel_Factory.create(cacheManagerProvider);
      // Both this view model and the next are built over SiteModel, each over its own SiteModel
      // instance.
      this.weenGuestViewModelProvider = WeenGuestViewModel_Factory.create(siteModelProvider);
      this.weenIncompleteViewModelProvider = WeenIncompleteViewModel_Factory.create(siteModelProvider);
      this.wifiHelperProvider = WifiHelper_Factory.create(provideContextProvider);
      this.provideWeenSphereApiProvider = DataNetworkModule_ProvideWeenSphereApiFactory.create(dataNetworkModuleParam);
      this.weenSphereSetterProvider = WeenSphereSetter_Factory.create(provideWeenSphereApiProvider, cacheManagerProvider);
      // WifiModel takes five inputs: Wi-Fi helper, site editor, cache, sphere setter and data
      // provider.
      this.wifiModelProvider = WifiModel_Factory.create(wifiHelperProvider, siteEditorProvider, cacheManagerProvider, weenSphereSetterProvider, weenDataProvider);
      this.wifiViewModelProvider = WifiViewModel_Factory.create(wifiModelProvider);
      // The size hint 22 matches the 22 put calls; a new view model needs its own provider field,
      // a put here and a larger hint. The raw casts make each typed provider fit
      // Provider<ViewModel>. Example: looking up SavingsViewModel.class and calling get() builds a
      // new SavingsViewModel over a new SavingsModel, which holds the shared CacheManager and a
      // new ChartsProvider wrapping the shared AuthManager and a WeenApi.
      this.mapOfClassOfAndProviderOfViewModelProvider = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(22).put(ChartsViewModel.class, (Provider) chartsViewModelProvider).put(ContactViewModel.class, (Provider) contactViewModelProvider).put(HomeMapViewModel.class, (Provider) homeMapViewModelProvider).put(InviteViewModel.class, (Provider) inviteViewModelProvider).put(JoinViewModel.class, (Provider) joinViewModelProvider).put(MainViewModel.class, (Provider) mainViewModelProvider).put(PlanningViewModel.class, (Provider) planningViewModelProvider).put(PlanningDetailViewModel.class, (Provider) planningDetailViewModelProvider).put(SavingsViewModel.class, (Provider) savingsViewModelProvider).put(SavingsIncompleteViewModel.class, (Provider) savingsIncompleteViewModelProvider).put(SettingsViewModel.class, (Provider) settingsViewModelProvider).put(SettingsAdvancedViewModel.class, (Provider) settingsAdvancedViewModelProvider).put(SignInViewModel.class, (Provider) signInViewModelProvider).put(SignUpViewModel.class, (Provider) signUpViewModelProvider).put(SmartphonesViewModel.class, (Provider) smartphonesViewModelProvider).put(UserAccountViewModel.class, (Provider) userAccountViewModelProvider).put(UserSmartphoneViewModel.class, (Provider) userSmartphoneViewModelProvider).put(WeenViewModel.class, (Provider) weenViewModelProvider).put(WeenDetailViewModel.class, (Provider) weenDetailViewModelProvider).put(WeenGuestViewModel.class, (Provider) weenGuestViewModelProvider).put(WeenIncompleteViewModel.class, (Provider) weenIncompleteViewModelProvider).put(WifiViewModel.class, (Provider) wifiViewModelProvider).build();
      // Cached after the map is complete, so the one factory sees all 22 entries.
      this.viewModelFactoryProvider = DoubleCheck.provider(ViewModelFactory_Factory.create(mapOfClassOfAndProviderOfViewModelProvider));
      // The older screens, in dependency order: the caches and older services, the network
      // layer's root services and helpers, then each screen's model and presenter.
      this.provideUserAccountPreferencesServiceHelperProvider = DataCacheModule_ProvideUserAccountPreferencesServiceHelperFactory.create(dataCacheModuleParam, provideContextProvider);
      // Each site preferences helper is new per request and reads the shared context.
      this.provideWeenSitePreferencesServiceHelperProvider = DataCacheModule_ProvideWeenSitePreferencesServiceHelperFactory.create(dataCacheModuleParam, provideContextProvider);
      // The only cached provider of the older stack, so every IPhoneService consumer below, and
      // the localization status receiver, share one instance.
      this.providePhoneServiceProvider = DoubleCheck.provider(MiscServiceModule_ProvidePhoneServiceFactory.create(miscServiceModuleParam, provideContextProvider));
      // Reads a new user account preferences helper and the shared IPhoneService.
      this.provideBackgroundServiceProvider = MiscServiceModule_ProvideBackgroundServiceFactory.create(miscServiceModuleParam, provideUserAccountPreferencesServiceHelperProvider, providePhoneServiceProvider);
      this.provideLocationServiceProvider = MiscServiceModule_ProvideLocationServiceFactory.create(miscServiceModuleParam);
      this.provideWeenApiServiceProvider = DataNetworkModule_ProvideWeenApiServiceFactory.create(dataNetworkModuleParam);
      this.provideWeenSphereApiServiceProvider = DataNetworkModule_ProvideWeenSphereApiServiceFactory.create(dataNetworkModuleParam);
      this.provideWeenHelpMapServiceProvider = DataNetworkModule_ProvideWeenHelpMapServiceFactory.create(dataNetworkModuleParam);
      this.provideWeenHelpContentServiceProvider = DataNetworkModule_ProvideWeenHelpContentServiceFactory.create(dataNetworkModuleParam);
      // Assigned before the seven helpers that take it as an input.
      this.provideTokenProviderServiceProvider = DataNetworkModule_ProvideTokenProviderServiceFactory.create(dataNetworkModuleParam, provideWeenApiServiceProvider, provideUserAccountPreferencesServiceHelperProvider, providePhoneServiceProvider);
      this.provideGraphProviderServiceProvider = DataNetworkModule_ProvideGraphProviderServiceFactory.create(dataNetworkModuleParam, providePhoneServiceProvider, provideTokenProviderServiceProvider, provideUserAccountPreferencesServiceHelperProvider, provideWeenApiServiceProvider);
      this.providePhoneEditorServiceProvider = DataNetworkModule_ProvidePhoneEditorServiceFactory.create(dataNetworkModuleParam, providePhoneServiceProvider, provideTokenProviderServiceProvider, provideUserAccountPreferencesServiceHelperProvider, provideWeenApiServiceProvider);
      this.providePlanningEditorServiceProvider = DataNetworkModule_ProvidePlanningEditorServiceFactory.create(dataNetworkModuleParam, providePhoneServiceProvider, provideTokenProviderServiceProvider, provideWeenApiServiceProvider, provideUserAccountPreferencesServiceHelperProvider);
      this.provideUserAccountEditorServiceProvider = DataNetworkModule_ProvideUserAccountEditorServiceFactory.create(dataNetworkModuleParam, provideUserAccountPreferencesServiceHelperProvider, providePhoneServiceProvider, provideTokenProviderServiceProvider, provideWeenApiServiceProvider);
      this.provideWeenDataCollectorServiceProvider = DataNetworkModule_ProvideWeenDataCollectorServiceFactory.create(dataNetworkModuleParam, providePhoneServiceProvider, provideTokenProviderServiceProvider, provideWeenApiServiceProvider, provideUserAccountPreferencesServiceHelperProvider);
      // The site editor service takes six inputs, among them the location service, which no other
      // helper reads.
      this.provideWeenSiteEditorServiceProvider = DataNetworkModule_ProvideWeenSiteEditorServiceFactory.create(dataNetworkModuleParam, providePhoneServiceProvider, provideTokenProviderServiceProvider, provideWeenApiServiceProvider, provideLocationServiceProvider, provideUserAccountPreferencesServiceHelperProvider);
      // Unlike the other network helpers it also needs the context, and it reads the sphere API
      // service rather than the main API service.
      this.provideWeenSphereSetterProvider = DataNetworkModule_ProvideWeenSphereSetterFactory.create(dataNetworkModuleParam, provideWeenSphereApiServiceProvider, provideUserAccountPreferencesServiceHelperProvider, provideContextProvider);
      this.provideWeenTokenEditorServiceProvider = DataNetworkModule_ProvideWeenTokenEditorServiceFactory.create(dataNetworkModuleParam, providePhoneServiceProvider, provideTokenProviderServiceProvider, provideUserAccountPreferencesServiceHelperProvider, provideWeenApiServiceProvider);
      this.provideWifiPhoneServiceHelperProvider = DataNetworkModule_ProvideWifiPhoneServiceHelperFactory.create(dataNetworkModuleParam, provideContextProvider);
      // Splash model from both preferences helpers; the presenter on the next line wraps this
      // provider, not a model instance.
      this.splashScreenContractModelProvider = SplashScreenModule_ProvideSplashScreenModelFactory.create(splashScreenModuleParam, provideUserAccountPreferencesServiceHelperProvider, provideWeenSitePreferencesServiceHelperProvider);
      this.splashScreenContractPresenterProvider = SplashScreenModule_ProvideSplashScreenPresenterFactory.create(splashScreenModuleParam, splashScreenContractModelProvider);
      // Sign-in model from the user account editor service and the user account preferences
      // helper.
      this.signinScreenContractModelProvider = SigninScreenModule_ProvideSigninScreenModelFactory.create(signinScreenModuleParam, provideUserAccountEditorServiceProvider, provideUserAccountPreferencesServiceHelperProvider);
      this.signinScreenContractPresenterProvider = SigninScreenModule_ProvideSigninScreenPresenterFactory.create(signinScreenModuleParam, signinScreenContractModelProvider);
      // The sign-up model needs only the user account editor service.
      this.signupScreenContractModelProvider = SignupScreenModule_ProvideSignupScreenModelFactory.create(signupScreenModuleParam, provideUserAccountEditorServiceProvider);
      this.signupScreenContractPresenterProvider = SignupScreenModule_ProvideSignupScreenPresenterFactory.create(signupScreenModuleParam, signupScreenContractModelProvider);
      this.passwordResetContractModelProvider = PasswordResetModule_ProvidePasswordResetModelFactory.create(passwordResetModuleParam, provideUserAccountPreferencesServiceHelperProvider, provideUserAccountEditorServiceProvider);
      this.passwordResetContractPresenterProvider = PasswordResetModule_ProvidePasswordResetPresenterFactory.create(passwordResetModuleParam, passwordResetContractModelProvider);
      // The help model takes four inputs: the shared IPhoneService, both help services and the
      // user account preferences helper.
      this.helpScreenContractModelProvider = HelpScreenModule_ProvideWeenJoinScreenModelFactory.create(helpScreenModuleParam, providePhoneServiceProvider, provideWeenHelpMapServiceProvider, provideWeenHelpContentServiceProvider, provideUserAccountPreferencesServiceHelperProvider);
      this.helpScreenContractPresenterProvider = HelpScreenModule_ProvideHelpScreenPresenterFactory.create(helpScreenModuleParam, helpScreenContractModelProvider);
      // The home screen model has the most inputs of any older screen, seven. One get() of the
      // presenter provider builds this model and all seven inputs anew, except the IPhoneService
      // and the context beneath them, which are cached.
      this.homeScreenContractModelProvider = HomeScreenModule_ProvideHomeScreenModelFactory.create(homeScreenModuleParam, provideUserAccountPreferencesServiceHelperProvider, providePhoneServiceProvider, provideWeenSitePreferencesServiceHelperProvider, provideWeenDataCollectorServiceProvider, provideWeenSiteEditorServiceProvider, providePhoneEditorServiceProvider, provideBackgroundServiceProvider);
      this.homeScreenContractPresenterProvider = HomeScreenModule_ProvideHomeScreenPresenterFactory.create(homeScreenModuleParam, homeScreenContractModelProvider);
      // The home map model reads site preferences, the site editor service and a new
      // IBackgroundService.
      this.homeMapContractModelProvider = HomeMapModule_ProvideMapsModelFactory.create(homeMapModuleParam, provideWeenSitePreferencesServiceHelperProvider, provideWeenSiteEditorServiceProvider, provideBackgroundServiceProvider);
      this.homeMapContractPresenterProvider = HomeMapModule_ProvideMapsPresenterFactory.create(homeMapModuleParam, homeMapContractModelProvider);
      this.weenJoinScreenContractModelProvider = WeenJoinScreenModule_ProvideWeenJoinScreenModelFactory.create(weenJoinScreenModuleParam, provideWeenTokenEditorServiceProvider, provideWeenSitePreferencesServiceHelperProvider);
      this.weenJoinScreenContractPresenterProvider = WeenJoinScreenModule_ProvideWeenJoinScreenPresenterFactory.create(weenJoinScreenModuleParam, weenJoinScreenContractModelProvider);
      // The ween detail model combines site preferences with the site editor, graph provider and
      // planning editor helpers.
      this.weenDetailScreenContractModelProvider = WeenDetailScreenModule_ProvideWeenDetailScreenModelFactory.create(weenDetailScreenModuleParam, provideWeenSitePreferencesServiceHelperProvider, provideWeenSiteEditorServiceProvider, provideGraphProviderServiceProvider, providePlanningEditorServiceProvider);
      this.weenDetailScreenContractPresenterProvider = WeenDetailScreenModule_ProvideWeenDetailScreenPresenterFactory.create(weenDetailScreenModuleParam, weenDetailScreenContractModelProvider);
      this.weenChartsScreenContractModelProvider = WeenChartsScreenModule_ProvideWeenChartsScreenModelFactory.create(weenChartsScreenModuleParam, provideWeenSitePreferencesServiceHelperProvider, provideGraphProviderServiceProvider);
      this.weenChartsScreenContractPresenterProvider = WeenChartsScreenModule_ProvideWeenChartsScreenPresenterFactory.create(weenChartsScreenModuleParam, weenChartsScreenContractModelProvider);
      // The config model reads both preferences helpers and the phone editor service.
      this.weenConfigScreenContractModelProvider = WeenConfigScreenModule_ProvideWeenConfigScreenModelFactory.create(weenConfigScreenModuleParam, provideUserAccountPreferencesServiceHelperProvider, provideWeenSitePreferencesServiceHelperProvider, providePhoneEditorServiceProvider);
      this.weenConfigScreenContractPresenterProvider = WeenConfigScreenModule_ProvideWeenConfigScreenPresenterFactory.create(weenConfigScreenModuleParam, weenConfigScreenContractModelProvider);
      this.planningScreenContractModelProvider = PlanningScreenModule_ProvidePlanningScreenModelFactory.create(planningScreenModuleParam, providePlanningEditorServiceProvider, provideWeenSitePreferencesServiceHelperProvider);
      this.planningScreenContractPresenterProvider = PlanningScreenModule_ProvidePlanningScreenPresenterFactory.create(planningScreenModuleParam, planningScreenContractModelProvider);
      this.planningDetailScreenContractModelProvider = PlanningDetailScreenModule_ProvidePlanningScreenModelFactory.create(planningDetailScreenModuleParam, providePlanningEditorServiceProvider);
      this.planningDetailScreenContractPresenterProvider = PlanningDetailScreenModule_ProvidePlanningScreenPresenterFactory.create(planningDetailScreenModuleParam, planningDetailScreenContractModelProvider);
      // Settings model from the site editor service and site preferences.
      this.weenSettingsScreenContractModelProvider = WeenSettingsScreenModule_ProvideWeenSettingsScreenModelFactory.create(weenSettingsScreenModuleParam, provideWeenSiteEditorServiceProvider, provideWeenSitePreferencesServiceHelperProvider);
      this.weenSettingsScreenContractPresenterProvider = WeenSettingsScreenModule_ProvideWeenSettingScreenPresenterFactory.create(weenSettingsScreenModuleParam, weenSettingsScreenContractModelProvider);
      // Token generation reuses the token editor service that the join screen also draws on,
      // though each gets its own instance.
      this.weenTokenGenerationScreenContractModelProvider = WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenModelFactory.create(weenTokenGenerationScreenModuleParam, provideWeenTokenEditorServiceProvider, provideWeenSitePreferencesServiceHelperProvider);
      this.weenTokenGenerationScreenContractPresenterProvider = WeenTokenGenerationScreenModule_ProvideWeenCodeGenerationScreenPresenterFactory.create(weenTokenGenerationScreenModuleParam, weenTokenGenerationScreenContractModelProvider);
      this.userAccountScreenContractModelProvider = UserAccountScreenModule_ProvideUserAccountScreenModelFactory.create(userAccountScreenModuleParam, provideUserAccountEditorServiceProvider, provideUserAccountPreferencesServiceHelperProvider, provideBackgroundServiceProvider);
      this.userAccountScreenContractPresenterProvider = UserAccountScreenModule_ProvideUserAccountScreenPresenterFactory.create(userAccountScreenModuleParam, userAccountScreenContractModelProvider);
      // The Wi-Fi config model takes six inputs, including the only users of the Wi-Fi phone
      // helper and of the sphere setter helper.
      this.weenWifiConfigScreenContractModelProvider = WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenModelFactory.create(weenWifiConfigScreenModuleParam, provideWifiPhoneServiceHelperProvider, provideWeenSiteEditorServiceProvider, provideWeenSitePreferencesServiceHelperProvider, provideWeenSphereSetterProvider, provideWeenDataCollectorServiceProvider, provideBackgroundServiceProvider);
      this.weenWifiConfigScreenContractPresenterProvider = WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenPresenterFactory.create(weenWifiConfigScreenModuleParam, weenWifiConfigScreenContractModelProvider);
    }

    /**
     * Every public inject override follows this shape: it delegates to the matching private method
     * and discards the instance that method returns.
     */
    @Override
    public void inject(SplashActivity splashActivity) {
      injectSplashActivity(splashActivity);
    }

    /**
     * Sign-in, like every fragment below, receives the shared ViewModelFactory.
     */
    @Override
    public void inject(SignInFragment signInFragment) {
      injectSignInFragment(signInFragment);
    }

    @Override
    public void inject(SignUpFragment signUpFragment) {
      injectSignUpFragment(signUpFragment);
    }

    @Override
    public void inject(MainActivity mainActivity) {
      injectMainActivity(mainActivity);
    }

    @Override
    public void inject(WeenFragment weenFragment) {
      injectWeenFragment(weenFragment);
    }

    @Override
    public void inject(WeenDetailFragment weenDetailFragment) {
      injectWeenDetailFragment(weenDetailFragment);
    }

    @Override
    public void inject(WeenIncompleteFragment weenIncompleteFragment) {
      injectWeenIncompleteFragment(weenIncompleteFragment);
    }

    @Override
    public void inject(WeenGuestFragment weenGuestFragment) {
      injectWeenGuestFragment(weenGuestFragment);
    }

    @Override
    public void inject(JoinFragment joinFragment) {
      injectJoinFragment(joinFragment);
    }

    @Override
    public void inject(SmartphonesFragment smartphonesFragment) {
      injectSmartphonesFragment(smartphonesFragment);
    }

    @Override
    public void inject(InviteFragment inviteFragment) {
      injectInviteFragment(inviteFragment);
    }

    @Override
    public void inject(WifiFragment wifiFragment) {
      injectWifiFragment(wifiFragment);
    }

    @Override
    public void inject(SettingsFragment settingsFragment) {
      injectSettingsFragment(settingsFragment);
    }

    @Override
    public void inject(SettingsAdvancedFragment settingsAdvancedFragment) {
      injectSettingsAdvancedFragment(settingsAdvancedFragment);
    }

    @Override
    public void inject(HomeMapFragment homeMapFragment) {
      injectHomeMapFragment(homeMapFragment);
    }

    @Override
    public void inject(UserAccountFragment userAccountFragment) {
      injectUserAccountFragment(userAccountFragment);
    }

    @Override
    public void inject(UserSmartphoneFragment userSmartphoneFragment) {
      injectUserSmartphoneFragment(userSmartphoneFragment);
    }

    @Override
    public void inject(PlanningFragment planningFragment) {
      injectPlanningFragment(planningFragment);
    }

    @Override
    public void inject(PlanningDetailFragment planningDetailFragment) {
      injectPlanningDetailFragment(planningDetailFragment);
    }

    @Override
    public void inject(SavingsFragment savingsFragment) {
      injectSavingsFragment(savingsFragment);
    }

    @Override
    public void inject(SavingsIncompleteFragment savingsIncompleteFragment) {
      injectSavingsIncompleteFragment(savingsIncompleteFragment);
    }

    @Override
    public void inject(ContactFragment contactFragment) {
      injectContactFragment(contactFragment);
    }

    @Override
    public void inject(ChartsActivity chartsActivity) {
      injectChartsActivity(chartsActivity);
    }

    /**
     * Receivers and the messaging service are filled without ViewModelFactory or presenters; see
     * the private methods for what each gets.
     */
    @Override
    public void inject(WeenBootReceiver weenBootReceiver) {
      injectWeenBootReceiver(weenBootReceiver);
    }

    @Override
    public void inject(LocalizationStatusReceiver localizationStatusReceiver) {
      injectLocalizationStatusReceiver(localizationStatusReceiver);
    }

    @Override
    public void inject(WeenFirebaseMessagingService weenFirebaseMessagingService) {
      injectWeenFirebaseMessagingService(weenFirebaseMessagingService);
    }

    /**
     * The older screens from here on receive presenter providers rather than ready presenters.
     */
    @Override
    public void inject(SplashScreenActivity splashScreenActivity) {
      injectSplashScreenActivity(splashScreenActivity);
    }

    @Override
    public void inject(SigninScreenActivity signinScreenActivity) {
      injectSigninScreenActivity(signinScreenActivity);
    }

    @Override
    public void inject(SignupScreenActivity signupScreenActivity) {
      injectSignupScreenActivity(signupScreenActivity);
    }

    @Override
    public void inject(PasswordResetActivity passwordResetActivity) {
      injectPasswordResetActivity(passwordResetActivity);
    }

    @Override
    public void inject(HelpScreenActivity helpScreenActivity) {
      injectHelpScreenActivity(helpScreenActivity);
    }

    @Override
    public void inject(HomeScreenActivity homeScreenActivity) {
      injectHomeScreenActivity(homeScreenActivity);
    }

    @Override
    public void inject(HomeMapActivity homeMapActivity) {
      injectHomeMapActivity(homeMapActivity);
    }

    @Override
    public void inject(WeenJoinScreenActivity weenJoinScreenActivity) {
      injectWeenJoinScreenActivity(weenJoinScreenActivity);
    }

    @Override
    public void inject(WeenDetailScreenActivity weenDetailScreenActivity) {
      injectWeenDetailScreenActivity(weenDetailScreenActivity);
    }

    @Override
    public void inject(WeenChartsScreenActivity weenChartsScreenActivity) {
      injectWeenChartsScreenActivity(weenChartsScreenActivity);
    }

    @Override
    public void inject(WeenConfigScreenActivity weenConfigScreenActivity) {
      injectWeenConfigScreenActivity(weenConfigScreenActivity);
    }

    @Override
    public void inject(PlanningScreenActivity planningScreenActivity) {
      injectPlanningScreenActivity(planningScreenActivity);
    }

    @Override
    public void inject(PlanningDetailScreenActivity planningDetailScreenActivity) {
      injectPlanningDetailScreenActivity(planningDetailScreenActivity);
    }

    @Override
    public void inject(WeenSettingsScreenActivity weenSettingsScreenActivity) {
      injectWeenSettingsScreenActivity(weenSettingsScreenActivity);
    }

    @Override
    public void inject(WeenTokenGenerationScreenActivity weenTokenGenerationScreenActivity) {
      injectWeenTokenGenerationScreenActivity(weenTokenGenerationScreenActivity);
    }

    @Override
    public void inject(UserAccountScreenActivity userAccountScreenActivity) {
      injectUserAccountScreenActivity(userAccountScreenActivity);
    }

    @Override
    public void inject(WeenWifiConfigScreenActivity weenWifiConfigScreenActivity) {
      injectWeenWifiConfigScreenActivity(weenWifiConfigScreenActivity);
    }

    /**
     * Built directly from the shared CacheManager on each call; SplashViewModel is not in the map,
     * so it never goes through ViewModelFactory.
     */
    private SplashViewModel splashViewModel() {
      return SplashViewModel_Factory.newInstance(cacheManagerProvider.get());
    }

    /**
     * Each call stores a new SplashViewModel in the activity, so injecting the same activity twice
     * replaces its view model with a new one.
     */
    private SplashActivity injectSplashActivity(SplashActivity instance) {
      SplashActivity_MembersInjector.injectMViewModel(instance, splashViewModel());
      return instance;
    }

    /**
     * The first viewModelFactoryProvider.get() anywhere in the component builds the factory over
     * the map; every later get(), here or in the other injectors, returns that same factory.
     */
    private SignInFragment injectSignInFragment(SignInFragment instance) {
      SignInFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private SignUpFragment injectSignUpFragment(SignUpFragment instance) {
      SignUpFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * MainActivity is filled like a fragment, with the shared factory; the map's MainViewModel
     * entry builds its model over the cached BackgroundService and CacheManager.
     */
    private MainActivity injectMainActivity(MainActivity instance) {
      MainActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private WeenFragment injectWeenFragment(WeenFragment instance) {
      WeenFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private WeenDetailFragment injectWeenDetailFragment(WeenDetailFragment instance) {
      WeenDetailFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private WeenIncompleteFragment injectWeenIncompleteFragment(WeenIncompleteFragment instance) {
      WeenIncompleteFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The map's WeenGuestViewModel entry builds it over a new SiteModel reading the shared cache.
     */
    private WeenGuestFragment injectWeenGuestFragment(WeenGuestFragment instance) {
      WeenGuestFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private JoinFragment injectJoinFragment(JoinFragment instance) {
      JoinFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private SmartphonesFragment injectSmartphonesFragment(SmartphonesFragment instance) {
      SmartphonesFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The map's InviteViewModel entry builds it over a new InviteModel with its own
     * WeenTokenEditor.
     */
    private InviteFragment injectInviteFragment(InviteFragment instance) {
      InviteFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The map's WifiViewModel entry builds the five-input WifiModel anew on each get().
     */
    private WifiFragment injectWifiFragment(WifiFragment instance) {
      WifiFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private SettingsFragment injectSettingsFragment(SettingsFragment instance) {
      SettingsFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private SettingsAdvancedFragment injectSettingsAdvancedFragment(
        SettingsAdvancedFragment instance) {
      SettingsAdvancedFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private HomeMapFragment injectHomeMapFragment(HomeMapFragment instance) {
      HomeMapFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private UserAccountFragment injectUserAccountFragment(UserAccountFragment instance) {
      UserAccountFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The map's UserSmartphoneViewModel entry builds it over a model that shares the cached
     * BackgroundService with MainModel and UserAccountModel.
     */
    private UserSmartphoneFragment injectUserSmartphoneFragment(UserSmartphoneFragment instance) {
      UserSmartphoneFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private PlanningFragment injectPlanningFragment(PlanningFragment instance) {
      PlanningFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private PlanningDetailFragment injectPlanningDetailFragment(PlanningDetailFragment instance) {
      PlanningDetailFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The map's SavingsViewModel entry follows the trace given at the map's construction.
     */
    private SavingsFragment injectSavingsFragment(SavingsFragment instance) {
      SavingsFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    private SavingsIncompleteFragment injectSavingsIncompleteFragment(
        SavingsIncompleteFragment instance) {
      SavingsIncompleteFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * The map's ContactViewModel entry is the only one that reaches the ContactApi.
     */
    private ContactFragment injectContactFragment(ContactFragment instance) {
      ContactFragment_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * ChartsActivity, though an activity, is filled the same way as the fragments, with the shared
     * factory.
     */
    private ChartsActivity injectChartsActivity(ChartsActivity instance) {
      ChartsActivity_MembersInjector.injectMFactory(instance, viewModelFactoryProvider.get());
      return instance;
    }

    /**
     * Stores a new WeenBackground from weenBackground(); each injection of a receiver instance
     * gets another one.
     */
    private WeenBootReceiver injectWeenBootReceiver(WeenBootReceiver instance) {
      WeenBootReceiver_MembersInjector.injectMBackground(instance, weenBackground());
      return instance;
    }

    private LocalizationStatusReceiver injectLocalizationStatusReceiver(
        LocalizationStatusReceiver instance) {
      // Hands over the provider itself, not an IPhoneService, so the receiver resolves the service
      // only when it calls get(); since the provider is cached, each such call returns the same
      // instance.
      LocalizationStatusReceiver_MembersInjector.injectMPhoneService(instance, providePhoneServiceProvider);
      return instance;
    }

    private WeenFirebaseMessagingService injectWeenFirebaseMessagingService(
        WeenFirebaseMessagingService instance) {
      // Same as the boot receiver: a new WeenBackground over the shared context and
      // WeenConfiguration.
      WeenFirebaseMessagingService_MembersInjector.injectMBackground(instance, weenBackground());
      return instance;
    }

    /**
     * The activity receives the provider, so each get() it makes builds a new presenter over a new
     * model; no presenter or model is cached in this class.
     */
    private SplashScreenActivity injectSplashScreenActivity(SplashScreenActivity instance) {
      SplashScreenActivity_MembersInjector.injectPresenter(instance, splashScreenContractPresenterProvider);
      return instance;
    }

    private SigninScreenActivity injectSigninScreenActivity(SigninScreenActivity instance) {
      SigninScreenActivity_MembersInjector.injectPresenter(instance, signinScreenContractPresenterProvider);
      return instance;
    }

    private SignupScreenActivity injectSignupScreenActivity(SignupScreenActivity instance) {
      SignupScreenActivity_MembersInjector.injectPresenter(instance, signupScreenContractPresenterProvider);
      return instance;
    }

    private PasswordResetActivity injectPasswordResetActivity(PasswordResetActivity instance) {
      PasswordResetActivity_MembersInjector.injectPresenter(instance, passwordResetContractPresenterProvider);
      return instance;
    }

    private HelpScreenActivity injectHelpScreenActivity(HelpScreenActivity instance) {
      HelpScreenActivity_MembersInjector.injectPresenter(instance, helpScreenContractPresenterProvider);
      return instance;
    }

    private HomeScreenActivity injectHomeScreenActivity(HomeScreenActivity instance) {
      // One get() on this provider builds a presenter, a home model and its seven inputs; only the
      // IPhoneService and the context under them are reused.
      HomeScreenActivity_MembersInjector.injectPresenter(instance, homeScreenContractPresenterProvider);
      return instance;
    }

    private HomeMapActivity injectHomeMapActivity(HomeMapActivity instance) {
      HomeMapActivity_MembersInjector.injectPresenter(instance, homeMapContractPresenterProvider);
      return instance;
    }

    private WeenJoinScreenActivity injectWeenJoinScreenActivity(WeenJoinScreenActivity instance) {
      WeenJoinScreenActivity_MembersInjector.injectPresenter(instance, weenJoinScreenContractPresenterProvider);
      return instance;
    }

    private WeenDetailScreenActivity injectWeenDetailScreenActivity(WeenDetailScreenActivity instance) {
      // Each presenter from this provider carries its own model with its own site editor, graph
      // provider and planning editor helpers.
      WeenDetailScreenActivity_MembersInjector.injectPresenter(instance, weenDetailScreenContractPresenterProvider);
      return instance;
    }

    private WeenChartsScreenActivity injectWeenChartsScreenActivity(WeenChartsScreenActivity instance) {
      WeenChartsScreenActivity_MembersInjector.injectPresenter(instance, weenChartsScreenContractPresenterProvider);
      return instance;
    }

    private WeenConfigScreenActivity injectWeenConfigScreenActivity(WeenConfigScreenActivity instance) {
      WeenConfigScreenActivity_MembersInjector.injectPresenter(instance, weenConfigScreenContractPresenterProvider);
      return instance;
    }

    private PlanningScreenActivity injectPlanningScreenActivity(PlanningScreenActivity instance) {
      PlanningScreenActivity_MembersInjector.injectPresenter(instance, planningScreenContractPresenterProvider);
      return instance;
    }

    private PlanningDetailScreenActivity injectPlanningDetailScreenActivity(PlanningDetailScreenActivity instance) {
      PlanningDetailScreenActivity_MembersInjector.injectPresenter(instance, planningDetailScreenContractPresenterProvider);
      return instance;
    }

    private WeenSettingsScreenActivity injectWeenSettingsScreenActivity(WeenSettingsScreenActivity instance) {
      WeenSettingsScreenActivity_MembersInjector.injectPresenter(instance, weenSettingsScreenContractPresenterProvider);
      return instance;
    }

    private WeenTokenGenerationScreenActivity injectWeenTokenGenerationScreenActivity(WeenTokenGenerationScreenActivity instance) {
      WeenTokenGenerationScreenActivity_MembersInjector.injectPresenter(instance, weenTokenGenerationScreenContractPresenterProvider);
      return instance;
    }

    private UserAccountScreenActivity injectUserAccountScreenActivity(UserAccountScreenActivity instance) {
      UserAccountScreenActivity_MembersInjector.injectPresenter(instance, userAccountScreenContractPresenterProvider);
      return instance;
    }

    private WeenWifiConfigScreenActivity injectWeenWifiConfigScreenActivity(WeenWifiConfigScreenActivity instance) {
      // The Wi-Fi config presenter provider; each get() rebuilds the six-input model, with only
      // the cached context and IPhoneService reused deep inside.
      WeenWifiConfigScreenActivity_MembersInjector.injectPresenter(instance, weenWifiConfigScreenContractPresenterProvider);
      return instance;
    }
  }

  /**
   * Collects module instances; every setter rejects null through checkNotNull and returns the
   * builder for chaining. Calling a setter twice keeps the last module. After build() the fields
   * stay set, so a second build() reuses the same module objects for a new component whose cached
   * instances are still separate.
   */
  public static final class Builder {
    /**
     * The only module build() insists on; all the others fall back to a new default instance.
     */
    private ApplicationModule applicationModule;

    private DataNetworkModule dataNetworkModule;

    private DataCacheModule dataCacheModule;

    private SplashScreenModule splashScreenModule;

    private SigninScreenModule signinScreenModule;

    private SignupScreenModule signupScreenModule;

    private PasswordResetModule passwordResetModule;

    private HelpScreenModule helpScreenModule;

    private HomeScreenModule homeScreenModule;

    private HomeMapModule homeMapModule;

    private WeenJoinScreenModule weenJoinScreenModule;

    private WeenDetailScreenModule weenDetailScreenModule;

    private WeenChartsScreenModule weenChartsScreenModule;

    private WeenConfigScreenModule weenConfigScreenModule;

    private PlanningScreenModule planningScreenModule;

    private PlanningDetailScreenModule planningDetailScreenModule;

    private WeenSettingsScreenModule weenSettingsScreenModule;

    private WeenTokenGenerationScreenModule weenTokenGenerationScreenModule;

    private UserAccountScreenModule userAccountScreenModule;

    private WeenWifiConfigScreenModule weenWifiConfigScreenModule;

    /**
     * Declared last but passed third to the component constructor; the parameter types fix the
     * order, so a swap fails to compile rather than mixing modules.
     */
    private MiscServiceModule miscServiceModule;

    private Builder() {
    }

    /**
     * Required: without this call build() throws.
     */
    public Builder applicationModule(ApplicationModule applicationModuleParam) {
      this.applicationModule = Preconditions.checkNotNull(applicationModuleParam);
      return this;
    }

    /**
     * Optional: build() creates a DataNetworkModule if this is never called.
     */
    public Builder dataNetworkModule(DataNetworkModule dataNetworkModuleParam) {
      this.dataNetworkModule = Preconditions.checkNotNull(dataNetworkModuleParam);
      return this;
    }

    /**
     * Optional, like dataNetworkModule: build() creates a default MiscServiceModule.
     */
    public Builder miscServiceModule(MiscServiceModule miscServiceModuleParam) {
      this.miscServiceModule = Preconditions.checkNotNull(miscServiceModuleParam);
      return this;
    }

    /**
     * Optional like the other modules below: a default is created when the setter is skipped.
     */
    public Builder dataCacheModule(DataCacheModule dataCacheModuleParam) {
      this.dataCacheModule = Preconditions.checkNotNull(dataCacheModuleParam);
      return this;
    }

    /**
     * Each screen module setter from here down lets a caller supply its own module instance, for
     * example in tests; otherwise build() creates one.
     */
    public Builder splashScreenModule(SplashScreenModule splashScreenModuleParam) {
      this.splashScreenModule = Preconditions.checkNotNull(splashScreenModuleParam);
      return this;
    }

    public Builder signinScreenModule(SigninScreenModule signinScreenModuleParam) {
      this.signinScreenModule = Preconditions.checkNotNull(signinScreenModuleParam);
      return this;
    }

    public Builder signupScreenModule(SignupScreenModule signupScreenModuleParam) {
      this.signupScreenModule = Preconditions.checkNotNull(signupScreenModuleParam);
      return this;
    }

    public Builder passwordResetModule(PasswordResetModule passwordResetModuleParam) {
      this.passwordResetModule = Preconditions.checkNotNull(passwordResetModuleParam);
      return this;
    }

    public Builder helpScreenModule(HelpScreenModule helpScreenModuleParam) {
      this.helpScreenModule = Preconditions.checkNotNull(helpScreenModuleParam);
      return this;
    }

    public Builder homeScreenModule(HomeScreenModule homeScreenModuleParam) {
      this.homeScreenModule = Preconditions.checkNotNull(homeScreenModuleParam);
      return this;
    }

    public Builder homeMapModule(HomeMapModule homeMapModuleParam) {
      this.homeMapModule = Preconditions.checkNotNull(homeMapModuleParam);
      return this;
    }

    public Builder weenJoinScreenModule(WeenJoinScreenModule weenJoinScreenModuleParam) {
      this.weenJoinScreenModule = Preconditions.checkNotNull(weenJoinScreenModuleParam);
      return this;
    }

    public Builder weenDetailScreenModule(WeenDetailScreenModule weenDetailScreenModuleParam) {
      this.weenDetailScreenModule = Preconditions.checkNotNull(weenDetailScreenModuleParam);
      return this;
    }

    public Builder weenChartsScreenModule(WeenChartsScreenModule weenChartsScreenModuleParam) {
      this.weenChartsScreenModule = Preconditions.checkNotNull(weenChartsScreenModuleParam);
      return this;
    }

    public Builder weenConfigScreenModule(WeenConfigScreenModule weenConfigScreenModuleParam) {
      this.weenConfigScreenModule = Preconditions.checkNotNull(weenConfigScreenModuleParam);
      return this;
    }

    public Builder planningScreenModule(PlanningScreenModule planningScreenModuleParam) {
      this.planningScreenModule = Preconditions.checkNotNull(planningScreenModuleParam);
      return this;
    }

    public Builder planningDetailScreenModule(PlanningDetailScreenModule planningDetailScreenModuleParam) {
      this.planningDetailScreenModule = Preconditions.checkNotNull(planningDetailScreenModuleParam);
      return this;
    }

    public Builder weenSettingsScreenModule(WeenSettingsScreenModule weenSettingsScreenModuleParam) {
      this.weenSettingsScreenModule = Preconditions.checkNotNull(weenSettingsScreenModuleParam);
      return this;
    }

    public Builder weenTokenGenerationScreenModule(WeenTokenGenerationScreenModule weenTokenGenerationScreenModuleParam) {
      this.weenTokenGenerationScreenModule = Preconditions.checkNotNull(weenTokenGenerationScreenModuleParam);
      return this;
    }

    public Builder userAccountScreenModule(UserAccountScreenModule userAccountScreenModuleParam) {
      this.userAccountScreenModule = Preconditions.checkNotNull(userAccountScreenModuleParam);
      return this;
    }

    public Builder weenWifiConfigScreenModule(WeenWifiConfigScreenModule weenWifiConfigScreenModuleParam) {
      this.weenWifiConfigScreenModule = Preconditions.checkNotNull(weenWifiConfigScreenModuleParam);
      return this;
    }

    /**
     * Checks the required module first, so a missing ApplicationModule fails before any default is
     * created; then fills each unset module and passes all 21 to the component constructor, which
     * links every provider.
     */
    public ApplicationComponent build() {
      // Throws IllegalStateException naming ApplicationModule when the setter was never called.
      Preconditions.checkBuilderRequirement(applicationModule, ApplicationModule.class);
      // Defaults only when no module was set, so a module passed to a setter always wins.
      if (dataNetworkModule == null) {
        this.dataNetworkModule = new DataNetworkModule();
      }
      if (miscServiceModule == null) {
        this.miscServiceModule = new MiscServiceModule();
      }
      if (dataCacheModule == null) {
        this.dataCacheModule = new DataCacheModule();
      }
      if (splashScreenModule == null) {
        this.splashScreenModule = new SplashScreenModule();
      }
      if (signinScreenModule == null) {
        this.signinScreenModule = new SigninScreenModule();
      }
      if (signupScreenModule == null) {
        this.signupScreenModule = new SignupScreenModule();
      }
      if (passwordResetModule == null) {
        this.passwordResetModule = new PasswordResetModule();
      }
      if (helpScreenModule == null) {
        this.helpScreenModule = new HelpScreenModule();
      }
      if (homeScreenModule == null) {
        this.homeScreenModule = new HomeScreenModule();
      }
      if (homeMapModule == null) {
        this.homeMapModule = new HomeMapModule();
      }
      if (weenJoinScreenModule == null) {
        this.weenJoinScreenModule = new WeenJoinScreenModule();
      }
      if (weenDetailScreenModule == null) {
        this.weenDetailScreenModule = new WeenDetailScreenModule();
      }
      if (weenChartsScreenModule == null) {
        this.weenChartsScreenModule = new WeenChartsScreenModule();
      }
      if (weenConfigScreenModule == null) {
        this.weenConfigScreenModule = new WeenConfigScreenModule();
      }
      if (planningScreenModule == null) {
        this.planningScreenModule = new PlanningScreenModule();
      }
      if (planningDetailScreenModule == null) {
        this.planningDetailScreenModule = new PlanningDetailScreenModule();
      }
      if (weenSettingsScreenModule == null) {
        this.weenSettingsScreenModule = new WeenSettingsScreenModule();
      }
      if (weenTokenGenerationScreenModule == null) {
        this.weenTokenGenerationScreenModule = new WeenTokenGenerationScreenModule();
      }
      if (userAccountScreenModule == null) {
        this.userAccountScreenModule = new UserAccountScreenModule();
      }
      if (weenWifiConfigScreenModule == null) {
        this.weenWifiConfigScreenModule = new WeenWifiConfigScreenModule();
      }
      // Argument order matches the constructor, with miscServiceModule third; the component builds
      // no object until its first inject call asks a provider for one.
      return new ApplicationComponentImpl(applicationModule, dataNetworkModule, miscServiceModule, dataCacheModule, splashScreenModule, signinScreenModule, signupScreenModule, passwordResetModule, helpScreenModule, homeScreenModule, homeMapModule, weenJoinScreenModule, weenDetailScreenModule, weenChartsScreenModule, weenConfigScreenModule, planningScreenModule, planningDetailScreenModule, weenSettingsScreenModule, weenTokenGenerationScreenModule, userAccountScreenModule, weenWifiConfigScreenModule);
    }
  }
}
