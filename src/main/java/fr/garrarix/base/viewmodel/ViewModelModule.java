/*
 * Registers view models with Dagger. Each @Binds @IntoMap method adds an entry keyed by its
 * @ViewModelKey class, whose provider builds that class, and Dagger gathers the entries into the
 * map handed to ViewModelFactory. The factory itself is bound as the ViewModelProvider.Factory, so
 * screens ask the factory and receive injected instances. A view model with no entry here makes
 * create throw, unless a registered subtype of it matches.
 */
package fr.garrarix.base.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import dagger.Binds;
import dagger.Module;
import dagger.multibindings.IntoMap;

import fr.garrarix.activity.charts.ChartsViewModel;
import fr.garrarix.activity.main.MainViewModel;
import fr.garrarix.activity.main.fragment.contact.ContactViewModel;
import fr.garrarix.activity.main.fragment.home_map.HomeMapViewModel;
import fr.garrarix.activity.main.fragment.invite.InviteViewModel;
import fr.garrarix.activity.main.fragment.join.JoinViewModel;
import fr.garrarix.activity.main.fragment.planning.PlanningViewModel;
import fr.garrarix.activity.main.fragment.planning_detail.PlanningDetailViewModel;
import fr.garrarix.activity.main.fragment.savings.SavingsViewModel;
import fr.garrarix.activity.main.fragment.savings_incomplete.SavingsIncompleteViewModel;
import fr.garrarix.activity.main.fragment.settings.SettingsViewModel;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedViewModel;
import fr.garrarix.activity.main.fragment.smartphones.SmartphonesViewModel;
import fr.garrarix.activity.main.fragment.user_account.UserAccountViewModel;
import fr.garrarix.activity.main.fragment.user_smartphone.UserSmartphoneViewModel;
import fr.garrarix.activity.main.fragment.ween.WeenViewModel;
import fr.garrarix.activity.main.fragment.ween_detail.WeenDetailViewModel;
import fr.garrarix.activity.main.fragment.ween_guest.WeenGuestViewModel;
import fr.garrarix.activity.main.fragment.ween_incomplete.WeenIncompleteViewModel;
import fr.garrarix.activity.main.fragment.wifi.WifiViewModel;
import fr.garrarix.activity.signin.fragment.signin.SignInViewModel;
import fr.garrarix.activity.signin.fragment.signup.SignUpViewModel;

@Module
public abstract class ViewModelModule {

    /**
     * Lets code that injects ViewModelProvider.Factory receive the singleton ViewModelFactory
     * without a provider method.
     */
    @Binds
    abstract ViewModelProvider.Factory bindViewModelFactory(ViewModelFactory factory);

    /**
     * The key must equal the parameter's class. The factory casts the provider's result to the
     * requested type without a check, so a mismatched key surfaces as a ClassCastException where
     * the caller uses the result.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SignInViewModel.class)
    abstract ViewModel bindSignInViewModel(SignInViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SignUpViewModel.class)
    abstract ViewModel bindSignUpViewModel(SignUpViewModel viewModel);

    /**
     * Dagger rejects two methods with the same key at compile time, so each class appears once.
     */
    @Binds
    @IntoMap
    @ViewModelKey(MainViewModel.class)
    abstract ViewModel bindMainViewModel(MainViewModel viewModel);

    /**
     * The provider in the map is called on each create; whether that yields a new object depends
     * on the bound class's scope.
     */
    @Binds
    @IntoMap
    @ViewModelKey(HomeMapViewModel.class)
    abstract ViewModel bindHomeMapViewModel(HomeMapViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ChartsViewModel.class)
    abstract ViewModel bindChartsViewModel(ChartsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WifiViewModel.class)
    abstract ViewModel bindWifiViewModel(WifiViewModel viewModel);

    /**
     * Keys are exact classes; a lookup by a superclass falls back to the factory's subtype search.
     */
    @Binds
    @IntoMap
    @ViewModelKey(WeenViewModel.class)
    abstract ViewModel bindWeenViewModel(WeenViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WeenDetailViewModel.class)
    abstract ViewModel bindWeenDetailViewModel(WeenDetailViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WeenIncompleteViewModel.class)
    abstract ViewModel bindWeenIncompleteViewModel(WeenIncompleteViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(WeenGuestViewModel.class)
    abstract ViewModel bindWeenGuestViewModel(WeenGuestViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(ContactViewModel.class)
    abstract ViewModel bindContactViewModel(ContactViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(InviteViewModel.class)
    abstract ViewModel bindInviteViewModel(InviteViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(JoinViewModel.class)
    abstract ViewModel bindJoinViewModel(JoinViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SavingsViewModel.class)
    abstract ViewModel bindSavingsViewModel(SavingsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SavingsIncompleteViewModel.class)
    abstract ViewModel bindSavingsIncompleteViewModel(SavingsIncompleteViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SmartphonesViewModel.class)
    abstract ViewModel bindSmartphonesViewModel(SmartphonesViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PlanningViewModel.class)
    abstract ViewModel bindPlanningViewModel(PlanningViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(PlanningDetailViewModel.class)
    abstract ViewModel bindPlanningDetailViewModel(PlanningDetailViewModel viewModel);

    /**
     * ViewModelProvider caches the created instance per store, so create runs only when that store
     * lacks one.
     */
    @Binds
    @IntoMap
    @ViewModelKey(SettingsViewModel.class)
    abstract ViewModel bindSettingsViewModel(SettingsViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(SettingsAdvancedViewModel.class)
    abstract ViewModel bindSettingsAdvancedViewModel(SettingsAdvancedViewModel viewModel);

    @Binds
    @IntoMap
    @ViewModelKey(UserAccountViewModel.class)
    abstract ViewModel bindUserAccountViewModel(UserAccountViewModel viewModel);

    /**
     * Further view models are added as one more method of this shape; the method stays abstract
     * because Dagger generates the binding.
     */
    @Binds
    @IntoMap
    @ViewModelKey(UserSmartphoneViewModel.class)
    abstract ViewModel bindUserSmartphoneViewModel(UserSmartphoneViewModel viewModel);
}
