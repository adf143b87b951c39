/*
 * Dagger factory that exposes provideBackgroundService to the component as a provider. Each get
 * asks both providers for their current instance and passes them to the module, so every call
 * yields a new background service; whether the dependencies are shared depends on those providers.
 * create is a static shortcut to the constructor. A null from the module is rejected with a
 * NullPointerException rather than passed on.
 */
package fr.garrarix.infrastructure.misc;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class MiscServiceModule_ProvideBackgroundServiceFactory  implements Factory<IBackgroundService> {
  private final MiscServiceModule module;

  private final Provider<IUserAccountPreferencesCacheHelperService>
      userAccountPreferencesCacheHelperServiceProvider;

  private final Provider<IPhoneService> phoneServiceProvider;

  public MiscServiceModule_ProvideBackgroundServiceFactory(
      MiscServiceModule module,
      Provider<IUserAccountPreferencesCacheHelperService>
          userAccountPreferencesCacheHelperServiceProvider,
      Provider<IPhoneService> phoneServiceProvider) {
    // These asserts run only when JVM assertions are enabled; otherwise a null argument is
    // accepted and fails later in get.
    assert module != null;
    this.module = module;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider =
        userAccountPreferencesCacheHelperServiceProvider;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
  }

  @Override
  public IBackgroundService get() {
    // Both providers are queried before the module method runs, so a failure there stops the
    // service from being built at all.
    return Preconditions.checkNotNull(
        module.provideBackgroundService(
            userAccountPreferencesCacheHelperServiceProvider.get(), phoneServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IBackgroundService> create(
      MiscServiceModule module,
      Provider<IUserAccountPreferencesCacheHelperService>
          userAccountPreferencesCacheHelperServiceProvider,
      Provider<IPhoneService> phoneServiceProvider) {
    return new MiscServiceModule_ProvideBackgroundServiceFactory(
        module,
        userAccountPreferencesCacheHelperServiceProvider,
        phoneServiceProvider);
  }
}
