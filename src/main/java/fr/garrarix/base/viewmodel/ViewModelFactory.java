/*
 * Builds view models from the Dagger-supplied map of class to provider, so ViewModelProvider
 * receives injected instances.
 */
package fr.garrarix.base.viewmodel;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import java.util.Map;

import javax.inject.Inject;
import javax.inject.Provider;
import javax.inject.Singleton;

@Singleton
public class ViewModelFactory implements ViewModelProvider.Factory {

    private final Map<Class<? extends ViewModel>, Provider<ViewModel>> mCreators;

    @Inject
    public ViewModelFactory(Map<Class<? extends ViewModel>, Provider<ViewModel>> creators) {
        mCreators = creators;
    }


    @SuppressWarnings("unchecked")
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        // An exact class match wins. Otherwise the first registered class that is a subtype of the
        // request is used, in the map's iteration order, so asking for BaseViewModel returns
        // whichever bound subclass comes first.
        Provider<ViewModel> creator = mCreators.get(modelClass);
        if (creator == null) {
            for (Map.Entry<Class<? extends ViewModel>, Provider<ViewModel>> entry : mCreators.entrySet())
                if (modelClass.isAssignableFrom(entry.getKey())) {
                    creator = entry.getValue();
                    break;
                }
        }
        if (creator == null)
            throw new IllegalArgumentException("unknown model class " + modelClass);
        try {
            return (T) creator.get();
        } catch (Exception e) {
            // Any failure inside the provider surfaces as an unchecked RuntimeException that wraps
            // it.
            throw new RuntimeException(e);
        }
    }
}
