/*
 * Builds the help model on demand from the module and four service providers. Each get call asks
 * every provider for its current value, in the order phone, help map, help content and
 * user-account preferences. It passes them to provideWeenJoinScreenModel, which returns a new
 * model. A null result from the module is rejected with an exception carrying the quoted message,
 * and create only wraps the constructor.
 */
package fr.garrarix.ween_help;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpContentService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpMapService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import javax.inject.Provider;

public final class HelpScreenModule_ProvideWeenJoinScreenModelFactory implements Factory<HelpScreenContract.Model> {
  /**
   * The module whose provider method get calls on every request.
   */
  private final HelpScreenModule module;

  private final Provider<IPhoneService> phoneServiceProvider;

  private final Provider<WeenHelpMapService> weenHelpMapServiceProvider;

  private final Provider<WeenHelpContentService> weenHelpContentServiceProvider;

  private final Provider<IUserAccountPreferencesCacheHelperService> userAccountPreferencesCacheHelperServiceProvider;

  /**
   * The providers are only stored here and not called, so no service is resolved until get runs.
   */
  public HelpScreenModule_ProvideWeenJoinScreenModelFactory(
      HelpScreenModule module,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<WeenHelpMapService> weenHelpMapServiceProvider,
      Provider<WeenHelpContentService> weenHelpContentServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService>
          userAccountPreferencesCacheHelperServiceProvider) {
    // These asserts are checked only when assertions are enabled; with assertions off, a null
    // argument is stored and fails at the first get.
    assert module != null;
    this.module = module;
    assert phoneServiceProvider != null;
    this.phoneServiceProvider = phoneServiceProvider;
    assert weenHelpMapServiceProvider != null;
    this.weenHelpMapServiceProvider = weenHelpMapServiceProvider;
    assert weenHelpContentServiceProvider != null;
    this.weenHelpContentServiceProvider = weenHelpContentServiceProvider;
    assert userAccountPreferencesCacheHelperServiceProvider != null;
    this.userAccountPreferencesCacheHelperServiceProvider =
        userAccountPreferencesCacheHelperServiceProvider;
  }

  @Override
  public HelpScreenContract.Model get() {
    // Preconditions.checkNotNull throws a NullPointerException with the given message if the
    // module returns null, and otherwise returns the model unchanged.
    return Preconditions.checkNotNull(
        module.provideWeenJoinScreenModel(
            phoneServiceProvider.get(),
            weenHelpMapServiceProvider.get(),
            weenHelpContentServiceProvider.get(),
            userAccountPreferencesCacheHelperServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * A static shortcut that passes its arguments unchanged to the constructor.
   */
  public static Factory<HelpScreenContract.Model> create(
      HelpScreenModule module,
      Provider<IPhoneService> phoneServiceProvider,
      Provider<WeenHelpMapService> weenHelpMapServiceProvider,
      Provider<WeenHelpContentService> weenHelpContentServiceProvider,
      Provider<IUserAccountPreferencesCacheHelperService>
          userAccountPreferencesCacheHelperServiceProvider) {
    return new HelpScreenModule_ProvideWeenJoinScreenModelFactory(
        module,
        phoneServiceProvider,
        weenHelpMapServiceProvider,
        weenHelpContentServiceProvider,
        userAccountPreferencesCacheHelperServiceProvider);
  }
}
