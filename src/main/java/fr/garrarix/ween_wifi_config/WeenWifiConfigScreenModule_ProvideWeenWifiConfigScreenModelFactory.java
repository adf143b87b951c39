/*
 * Dagger factory for the Model binding. It keeps the module and one Provider per service. Each
 * get() pulls a value from every provider and hands them to the module's provider method. Nothing
 * is cached here, so every get() produces a new model.
 */
package fr.garrarix.ween_wifi_config;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSphereSetter;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWifiPhoneServiceHelper;
import fr.garrarix.infrastructure.persistence.service.IWeenSitePreferencesDataCacheHelperService;

import javax.inject.Provider;

/**
 * Implements Factory, so the component can treat it as a Provider of the Model.
 */
public final class WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenModelFactory implements Factory<WeenWifiConfigScreenContract.Model> {
  private final WeenWifiConfigScreenModule module;
  /**
   * Providers are held instead of instances, so the services are resolved on each get() and not
   * when the factory is built.
   */
  private final Provider<IWifiPhoneServiceHelper> wifiPhoneServiceHelperProvider;
  private final Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider;
  private final Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider;
  private final Provider<IWeenSphereSetter> weenSphereSetterProvider;
  private final Provider<IWeenDataCollectorService> weenDataCollectorServiceProvider;
  private final Provider<IBackgroundService> backgroundServiceProvider;

  public WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenModelFactory(
      WeenWifiConfigScreenModule module,
      Provider<IWifiPhoneServiceHelper> wifiPhoneServiceHelperProvider,
      Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider,
      Provider<IWeenSphereSetter> weenSphereSetterProvider,
      Provider<IWeenDataCollectorService> weenDataCollectorServiceProvider,
      Provider<IBackgroundService> backgroundServiceProvider) {
    // These asserts run only when the JVM has assertions enabled. Otherwise a null argument is
    // stored and surfaces only when get() dereferences it.
    assert module != null;
    this.module = module;
    assert wifiPhoneServiceHelperProvider != null;
    this.wifiPhoneServiceHelperProvider = wifiPhoneServiceHelperProvider;
    assert weenSiteEditorServiceProvider != null;
    this.weenSiteEditorServiceProvider = weenSiteEditorServiceProvider;
    assert weenSitePreferencesDataCacheHelperServiceProvider != null;
    this.weenSitePreferencesDataCacheHelperServiceProvider = weenSitePreferencesDataCacheHelperServiceProvider;
    assert weenSphereSetterProvider != null;
    this.weenSphereSetterProvider = weenSphereSetterProvider;
    assert weenDataCollectorServiceProvider != null;
    this.weenDataCollectorServiceProvider = weenDataCollectorServiceProvider;
    assert backgroundServiceProvider != null;
    this.backgroundServiceProvider = backgroundServiceProvider;
  }

  @Override
  public WeenWifiConfigScreenContract.Model get() {  
    // Providers are called in the constructor's parameter order. Preconditions.checkNotNull throws
    // NullPointerException with this message if the module returns null.
    return Preconditions.checkNotNull(
        module.provideWeenWifiConfigScreenModel(wifiPhoneServiceHelperProvider.get(), weenSiteEditorServiceProvider.get(), weenSitePreferencesDataCacheHelperServiceProvider.get(), weenSphereSetterProvider.get(), weenDataCollectorServiceProvider.get(), backgroundServiceProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor, but returns it typed as the Factory interface.
   */
  public static Factory<WeenWifiConfigScreenContract.Model> create(
      WeenWifiConfigScreenModule module,
      Provider<IWifiPhoneServiceHelper> wifiPhoneServiceHelperProvider,
      Provider<IWeenSiteEditorService> weenSiteEditorServiceProvider,
      Provider<IWeenSitePreferencesDataCacheHelperService> weenSitePreferencesDataCacheHelperServiceProvider,
      Provider<IWeenSphereSetter> weenSphereSetterProvider,
      Provider<IWeenDataCollectorService> weenDataCollectorServiceProvider,
      Provider<IBackgroundService> backgroundServiceProvider) {  
    return new WeenWifiConfigScreenModule_ProvideWeenWifiConfigScreenModelFactory(module, wifiPhoneServiceHelperProvider, weenSiteEditorServiceProvider, weenSitePreferencesDataCacheHelperServiceProvider, weenSphereSetterProvider, weenDataCollectorServiceProvider, backgroundServiceProvider);
  }
}
