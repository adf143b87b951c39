/*
 * Adapts the user-account service to the sign-up model contract. It hands nickname, login and
 * password unchanged to the service's create call and returns the resulting Observable.
 */
package fr.garrarix.ween_signup;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;

import rx.Observable;

/**
 * Signup screen model
 */

public class SignupScreenModel implements SignupScreenContract.Model {

    // Service
    private IUserAccountEditorService mUserAccountEditorService;

    public SignupScreenModel(IUserAccountEditorService userAccountEditorService) {
        mUserAccountEditorService = userAccountEditorService;
    }

    @Override
    public Observable<Boolean> createNewUserAccount(String nickName, String login, String password) {
        return mUserAccountEditorService.create(nickName, login, password);
    }

}
