/*
 * Fills the mPhoneService field of a LocalizationStatusReceiver from a Provider, either through an
 * instance built with create and then injectMembers, or through the static injectMPhoneService.
 */
package fr.garrarix.receivers;

import dagger.MembersInjector;

import fr.garrarix.infrastructure.misc.service.IPhoneService;

import javax.inject.Provider;

public final class LocalizationStatusReceiver_MembersInjector implements MembersInjector<LocalizationStatusReceiver> {
  private final Provider<IPhoneService> mPhoneServiceProvider;

  public LocalizationStatusReceiver_MembersInjector(Provider<IPhoneService> mPhoneServiceProvider) {  
    assert mPhoneServiceProvider != null;
    this.mPhoneServiceProvider = mPhoneServiceProvider;
  }

  public static MembersInjector<LocalizationStatusReceiver> create(Provider<IPhoneService> mPhoneServiceProvider) {  
      return new LocalizationStatusReceiver_MembersInjector(mPhoneServiceProvider);
  }

  @Override
  public void injectMembers(LocalizationStatusReceiver instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider.get is called on every injection, so each receiver gets whatever instance the
    // provider hands out at that moment.
    instance.mPhoneService = mPhoneServiceProvider.get();
  }

  /**
   * Static form for when the provider is passed in per call rather than held by an injector
   * instance.
   */
  public static void injectMPhoneService(LocalizationStatusReceiver instance, Provider<IPhoneService> mPhoneServiceProvider) {  
    instance.mPhoneService = mPhoneServiceProvider.get();
  }
}
