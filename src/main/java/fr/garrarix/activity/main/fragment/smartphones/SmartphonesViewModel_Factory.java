/*
 * Supplies SmartphonesViewModel instances for dagger. Each get call takes a model from the
 * provider and builds a new view model through newInstance, which can reach the package-private
 * constructor.
 */
package fr.garrarix.activity.main.fragment.smartphones;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class SmartphonesViewModel_Factory implements Factory<SmartphonesViewModel> {
  private final Provider<SmartphonesModel> modelProvider;

  public SmartphonesViewModel_Factory(Provider<SmartphonesModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  @Override
  public SmartphonesViewModel get() {
    return newInstance(modelProvider.get());
  }

  public static SmartphonesViewModel_Factory create(Provider<SmartphonesModel> modelProvider) {
    return new SmartphonesViewModel_Factory(modelProvider);
  }

  public static SmartphonesViewModel newInstance(SmartphonesModel model) {
    return new SmartphonesViewModel(model);
  }
}
