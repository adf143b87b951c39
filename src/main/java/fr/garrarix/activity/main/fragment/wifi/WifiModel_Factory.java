/*
 * Dagger factory for WifiModel: it holds one Provider per constructor argument and builds a new
 * model on each get(), pulling a value from every provider each time. The static create and
 * newInstance helpers let a component either keep a factory or construct the model directly.
 */
package fr.garrarix.activity.main.fragment.wifi;

import dagger.internal.Factory;

import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.SiteEditor;
import fr.garrarix.infrastructure.network.service.WeenDataProvider;
import fr.garrarix.infrastructure.network.service.WeenSphereSetter;
import fr.garrarix.infrastructure.network.service.WifiHelper;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class WifiModel_Factory implements Factory<WifiModel> {
  private final Provider<WifiHelper> wifiHelperProvider;

  private final Provider<SiteEditor> siteEditorProvider;

  private final Provider<CacheManager> cacheManagerProvider;

  private final Provider<WeenSphereSetter> weenSphereSetterProvider;

  // Named without the Provider suffix that the other fields use; it supplies the WeenDataProvider
  // argument.
  private final Provider<WeenDataProvider> weenDataProvider;

  public WifiModel_Factory(Provider<WifiHelper> wifiHelperProvider,
      Provider<SiteEditor> siteEditorProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<WeenSphereSetter> weenSphereSetterProvider,
      Provider<WeenDataProvider> weenDataProvider) {
    this.wifiHelperProvider = wifiHelperProvider;
    this.siteEditorProvider = siteEditorProvider;
    this.cacheManagerProvider = cacheManagerProvider;
    this.weenSphereSetterProvider = weenSphereSetterProvider;
    this.weenDataProvider = weenDataProvider;
  }

  @Override
  public WifiModel get() {
    // Arguments follow the constructor order: helper, editor, cache manager, sphere setter, data
    // provider. Because all five types differ, a swapped order does not compile.
    return newInstance(wifiHelperProvider.get(), siteEditorProvider.get(), cacheManagerProvider.get(), weenSphereSetterProvider.get(), weenDataProvider.get());
  }

  public static WifiModel_Factory create(Provider<WifiHelper> wifiHelperProvider,
      Provider<SiteEditor> siteEditorProvider, Provider<CacheManager> cacheManagerProvider,
      Provider<WeenSphereSetter> weenSphereSetterProvider,
      Provider<WeenDataProvider> weenDataProvider) {
    return new WifiModel_Factory(wifiHelperProvider, siteEditorProvider, cacheManagerProvider, weenSphereSetterProvider, weenDataProvider);
  }

  // Public, while the WifiModel constructor is package-private, so code outside this package can
  // build the model only through this method.
  public static WifiModel newInstance(WifiHelper wifiHelper, SiteEditor siteEditor,
      CacheManager cacheManager, WeenSphereSetter weenSphereSetter, WeenDataProvider weenDataProvider) {
    return new WifiModel(wifiHelper, siteEditor, cacheManager, weenSphereSetter, weenDataProvider);
  }
}
