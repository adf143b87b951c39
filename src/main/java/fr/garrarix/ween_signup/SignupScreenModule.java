/*
 * Declares how the sign-up presenter and model are built for injection: the presenter takes a
 * model, and the model wraps an IUserAccountEditorService supplied elsewhere in the graph. Neither
 * method is scoped, so each request creates a fresh instance.
 */
package fr.garrarix.ween_signup;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;

/**
 * Signup dependency injection module
 */
@Module
public class SignupScreenModule {

    @Provides
    public SignupScreenContract.Presenter provideSignupScreenPresenter(SignupScreenContract.Model model) {
        return new SignupScreenPresenter(model);
    }

    @Provides
    public SignupScreenContract.Model provideSignupScreenModel(IUserAccountEditorService userAccountEditorService) {
        return new SignupScreenModel(userAccountEditorService);
    }

}
