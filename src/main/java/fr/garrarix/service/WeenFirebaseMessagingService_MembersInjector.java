/*
 * Fills the mBackground field of a WeenFirebaseMessagingService from a provider, either through
 * injectMembers or directly through the static setter.
 */
package fr.garrarix.service;

import dagger.MembersInjector;

import fr.garrarix.background.WeenBackground;

import javax.inject.Provider;

@SuppressWarnings("unused")
public final class WeenFirebaseMessagingService_MembersInjector implements MembersInjector<WeenFirebaseMessagingService> {

    private final Provider<WeenBackground> mBackgroundProvider;

    public WeenFirebaseMessagingService_MembersInjector(Provider<WeenBackground> mBackgroundProvider) {
        this.mBackgroundProvider = mBackgroundProvider;
    }

    public static MembersInjector<WeenFirebaseMessagingService> create(Provider<WeenBackground> mBackgroundProvider) {
        return new WeenFirebaseMessagingService_MembersInjector(mBackgroundProvider);
    }

    @Override
    public void injectMembers(WeenFirebaseMessagingService instance) {
        // get() runs once for each instance injected; whether it returns a shared object depends
        // on the provider.
        injectMBackground(instance, mBackgroundProvider.get());
    }

    public static void injectMBackground(WeenFirebaseMessagingService instance, WeenBackground mBackground) {
        // Writes the package-private field directly, which works because this class shares its
        // package.
        instance.mBackground = mBackground;
    }

}
