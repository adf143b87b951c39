/*
 * Tells the dependency graph how to build the sign-in model from the two account services and the
 * presenter from that model.
 */
package fr.garrarix.ween_signin;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

@Module
public class SigninScreenModule {

    @Provides
    public SigninScreenContract.Presenter provideSigninScreenPresenter(SigninScreenContract.Model model) {
        // A new presenter is returned per call; neither method carries a scope annotation.
        return new SigninScreenPresenter(model);
    }

    @Provides
    public SigninScreenContract.Model provideSigninScreenModel(IUserAccountEditorService userAccountEditorService, IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService) {
        return new SigninScreenModel(userAccountEditorService, userAccountPreferencesCacheHelperService);
    }
}
