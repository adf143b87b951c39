/*
 * Exposes the Application given at construction as the component's single Context binding.
 */
package fr.garrarix.application;

import android.app.Application;
import android.content.Context;

import dagger.Provides;

import javax.inject.Singleton;

/**
 * Supplies the application Context to the component.
 */
@dagger.Module
public class ApplicationModule
{
    /**
     * Kept for the module's lifetime; every Context request resolves to this object.
     */
    private final Application mApplication;

    public ApplicationModule(Application application)
    {
        mApplication = application;
    }

    @Provides
    @Singleton
    Context provideContext()
    {
        return mApplication;
    }
}
