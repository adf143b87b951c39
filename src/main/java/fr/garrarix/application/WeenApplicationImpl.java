/*
 * Plants a Timber logging tree bound to this application right after the base initialization runs.
 */
package fr.garrarix.application;

import timber.log.Timber;

public class WeenApplicationImpl extends WeenApplication {

    @Override
    protected void init() {
        super.init();
        Timber.plant(new WeenLoggerTimberTree(this));
    }
}
