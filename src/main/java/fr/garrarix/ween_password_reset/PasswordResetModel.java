/*
 * Implements the model by handing the reset to the user account editor service and by wrapping the
 * local sign-out in a deferred Observable.
 */
package fr.garrarix.ween_password_reset;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import rx.Observable;

public class PasswordResetModel implements PasswordResetContract.Model {

    private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private final IUserAccountEditorService mUserAccountEditorService;

    public PasswordResetModel(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                    IUserAccountEditorService userAccountEditorService) {
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        mUserAccountEditorService = userAccountEditorService;
    }

    @Override
    public Observable<Boolean> clearUserData() {
        // fromCallable runs the cache update only when something subscribes, then emits true and
        // completes; an exception from the service goes to onError instead.
        return Observable.fromCallable(() -> {
            mUserAccountPreferencesCacheHelperService.turnUserSignedInOrSignedOut(false);
            return true;
        });
    }

    @Override
    public Observable<Boolean> resetPassword(String clientId, String token, String password) {
        // Returned unchanged; the presenter applies its schedulers through compose.
        return mUserAccountEditorService.resetPassword(clientId, token, password);
    }

}
