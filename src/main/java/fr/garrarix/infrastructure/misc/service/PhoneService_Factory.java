/*
 * Dagger factory for PhoneService: get() pulls a Context from the provider and hands it to the
 * constructor through newInstance, so every get() builds a new PhoneService; create() wraps a
 * provider, and newInstance builds one directly from a Context.
 */
package fr.garrarix.infrastructure.misc.service;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PhoneService_Factory implements Factory<PhoneService> {
  private final Provider<Context> contextProvider;

  public PhoneService_Factory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public PhoneService get() {
    return newInstance(contextProvider.get());
  }

  public static PhoneService_Factory create(Provider<Context> contextProvider) {
    return new PhoneService_Factory(contextProvider);
  }

  public static PhoneService newInstance(Context context) {
    return new PhoneService(context);
  }
}
