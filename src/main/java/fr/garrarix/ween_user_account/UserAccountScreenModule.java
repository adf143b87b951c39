/*
 * Tells Dagger how to build the user-account screen's Presenter and Model. The Model is built from
 * the editor service, the preferences cache service and the background service, and the Presenter
 * from whatever Model the graph supplies. Neither method carries a scope annotation, so each
 * request builds a new object.
 */
package fr.garrarix.ween_user_account;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

@Module
public class UserAccountScreenModule {

    public UserAccountScreenModule() {
    }

    @Provides
    public UserAccountScreenContract.Presenter provideUserAccountScreenPresenter(UserAccountScreenContract.Model model) {
        return new UserAccountScreenPresenter(model);
    }

    @Provides
    public UserAccountScreenContract.Model provideUserAccountScreenModel(IUserAccountEditorService userAccountEditorService,
                                                                         IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                                                         IBackgroundService backgroundService) {
        return new UserAccountScreenModel(userAccountEditorService,
                userAccountPreferencesCacheHelperService,
                backgroundService);
    }
}
