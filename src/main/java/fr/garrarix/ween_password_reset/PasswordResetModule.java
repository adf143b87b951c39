/*
 * Wires the screen for Dagger: the presenter is built from the Model, and the Model from two
 * services that must be provided elsewhere in the component.
 */
package fr.garrarix.ween_password_reset;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

@Module
public class PasswordResetModule {

    @Provides
    public PasswordResetContract.Presenter providePasswordResetPresenter(PasswordResetContract.Model model) {
        // There is no scope annotation, so each request builds a new presenter around the Model it
        // receives.
        return new PasswordResetPresenter(model);
    }

    @Provides
    public PasswordResetContract.Model providePasswordResetModel(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                                                  IUserAccountEditorService userAccountEditorService) {
        return new PasswordResetModel(userAccountPreferencesCacheHelperService, userAccountEditorService);
    }
}
