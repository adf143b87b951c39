/*
 * Fills WeenBootReceiver's mBackground field: injectMembers asks the provider for a WeenBackground
 * and assigns it through the static injectMBackground. That method writes the package-private
 * field directly, so this class must stay in the receiver's package.
 */
package fr.garrarix.background;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class WeenBootReceiver_MembersInjector implements MembersInjector<WeenBootReceiver> {
  private final Provider<WeenBackground> mBackgroundProvider;

  public WeenBootReceiver_MembersInjector(Provider<WeenBackground> mBackgroundProvider) {
    this.mBackgroundProvider = mBackgroundProvider;
  }

  public static MembersInjector<WeenBootReceiver> create(
      Provider<WeenBackground> mBackgroundProvider) {
    return new WeenBootReceiver_MembersInjector(mBackgroundProvider);
  }

  @Override
  public void injectMembers(WeenBootReceiver instance) {
    injectMBackground(instance, mBackgroundProvider.get());
  }

  public static void injectMBackground(WeenBootReceiver instance, WeenBackground mBackground) {
    instance.mBackground = mBackground;
  }
}
