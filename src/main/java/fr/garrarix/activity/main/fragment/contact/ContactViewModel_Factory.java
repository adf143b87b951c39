/*
 * Supplies ContactViewModel instances, taking a ContactModel from the provider each time get()
 * runs.
 */
package fr.garrarix.activity.main.fragment.contact;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ContactViewModel_Factory implements Factory<ContactViewModel> {
    private final Provider<ContactModel> modelProvider;

    public ContactViewModel_Factory(Provider<ContactModel> modelProvider) {
        this.modelProvider = modelProvider;
    }

    @Override
    public ContactViewModel get() {
        return newInstance(modelProvider.get());
    }

    public static ContactViewModel_Factory create(Provider<ContactModel> modelProvider) {
        return new ContactViewModel_Factory(modelProvider);
    }

    /**
     * The argument is cast to ContactModel, so passing any other type throws ClassCastException at
     * runtime.
     */
    public static ContactViewModel newInstance(Object model) {
        return new ContactViewModel((ContactModel)model);
    }
}
