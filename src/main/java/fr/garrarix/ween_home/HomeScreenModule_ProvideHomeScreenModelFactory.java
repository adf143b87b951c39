/*
 * Wraps HomeScreenModule.provideHomeScreenModel as a Factory. It holds the module and one Provider
 * per service. Each get() pulls a value from every provider, passes them all to the module method
 * and rejects a null result. The static create() only forwards its arguments to the constructor,
 * so nothing is resolved until get() runs.
 */
package fr.garrarix.ween_home;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

public final class HomeScreenModule_ProvideHomeScreenModelFactory implements Factory<HomeScreenContract.Model> {
  /**
   * Module instance whose provider method does the actual construction. The factory adds no
   * building logic of its own.
   */
  private final HomeScreenModule module;
  /**
   * Providers are stored rather than resolved values, so each get() asks them again. Whether that
   * returns the same service object each time depends on how that provider is bound.
   */
  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;
  private final Provider<IPhoneService> phoneServiceProvider;
  private final Provider<IWeenSitePreferencesDataCacheHelperService>
          weenSitePreferencesDataCacheHelperServiceProvider;
  private final Provider<IWeenDataCollectorService> weenDataCollectorServiceProvider;
  private final Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider;
  private final Provider<IPhoneEditorService> phoneEditorServiceProvider;
  private final Provider<IBackgroundService> backgroundServiceProvider;

  public HomeScreenModule_ProvideHomeScreenModelFactory(
          HomeScreenModule module,
          Provider<IUserAccountPreferencesCacheHelperService>
                  userAccountPreferencesCacheHelperServiceProvider,
          Provider<IPhoneService> phoneServiceProvider,
          Provider<IWeenSitePreferencesDataCacheHelperService>
                  weenSitePreferencesDataCacheHelperServiceProvider,
          Provider<IWeenDataCollectorService> weenDataCollectorServiceProvider,
          Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
          Provider<IPhoneEditorService> phoneEditorServiceProvider,
          Provider<IBackgroundService> backgroundServiceProvider) {
    // Java assert statements run only when assertions are enabled. With them off, a null argument
    // is stored and surfaces later as a NullPointerException inside get(), when the null module or
    // provider is dereferenced.
    assert module != null;
    this.module = module;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider =
            userAccountPreferencesCacheHelperServiceProvider;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider =
            weenSitePreferencesDataCacheHelperServiceProvider;
    assert weenDataCollectorServiceProvider != null;
    this.weenDataCollectorServiceProvider = weenDataCollectorServiceProvider;
    assert weenSiteEditorServiceProvider != null;
    this.weenSiteEditorServiceProvider = weenSiteEditorServiceProvider;
      assert phoneEditorServiceProvider != null;
      this.phoneEditorServiceProvider = phoneEditorServiceProvider;
    assert backgroundServiceProvider != null;
    this.backgroundServiceProvider = backgroundServiceProvider;
  }

  @Override
  public HomeScreenContract.Model get() {
    // Java evaluates arguments left to right, so the providers are called in the order of the
    // module method's parameters. If provideHomeScreenModel returns null, checkNotNull throws a
    // NullPointerException with the message below instead of passing null to the caller.
    return Preconditions.checkNotNull(
        module.provideHomeScreenModel(
            userAccountPreferencesCacheHelperServiceProvider.get(),
            phoneServiceProvider.get(),
            weenSitePreferencesDataCacheHelperServiceProvider.get(),
            weenDataCollectorServiceProvider.get(),
            weenSiteEditorServiceProvider.get(),
            phoneEditorServiceProvider.get(),
            backgroundServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Forwards straight to the constructor, so the same assertions apply. The return type is the
   * Factory interface, which keeps the concrete class out of callers' signatures.
   */
  public static Factory<HomeScreenContract.Model> create(
          HomeScreenModule module,
          Provider<IUserAccountPreferencesCacheHelperService>
                  userAccountPreferencesCacheHelperServiceProvider,
          Provider<IPhoneService> phoneServiceProvider,
          Provider<IWeenSitePreferencesDataCacheHelperService>
                  weenSitePreferencesDataCacheHelperServiceProvider,
          Provider<IWeenDataCollectorService> weenDataCollectorServiceProvider,
          Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
          Provider<IPhoneEditorService> phoneEditorServiceProvider,
          Provider<IBackgroundService> backgroundServiceProvider) {
    return new HomeScreenModule_ProvideHomeScreenModelFactory(
        module,
        userAccountPreferencesCacheHelperServiceProvider,
        phoneServiceProvider,
        weenSitePreferencesDataCacheHelperServiceProvider,
        weenDataCollectorServiceProvider,
        weenSiteEditorServiceProvider,
        phoneEditorServiceProvider,
        backgroundServiceProvider);
  }
}
