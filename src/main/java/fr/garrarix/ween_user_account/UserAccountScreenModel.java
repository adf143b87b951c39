/*
 * Backs the user-account screen by forwarding each request to the account editor service and,
 * after the remote call completes, mirroring the change into the preferences cache. Updates write
 * the cache only in doOnCompleted, so a failed request leaves the cached email, password or
 * newsletter flag untouched. signOut differs: it stops the background service and marks the user
 * signed out whether the remote call completes or errors. These side effects run only when the
 * returned Observable is subscribed and terminates.
 */
package fr.garrarix.ween_user_account;

import fr.garrarix.domain.model.WeenUserData;
import fr.garrarix.infrastructure.misc.service.IBackgroundService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import rx.Observable;

public class UserAccountScreenModel implements UserAccountScreenContract.Model {

    private final IUserAccountEditorService mUserAccountEditorService;
    private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    private final IBackgroundService mBackgroundService;

    public UserAccountScreenModel(IUserAccountEditorService userAccountEditorService,
                                  IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
                                  IBackgroundService backgroundService) {
        this.mUserAccountEditorService = userAccountEditorService;
        this.mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
        this.mBackgroundService = backgroundService;
    }

    @Override
    public Observable<WeenUserData> provideUserInfo() {
        // Passed through unchanged; the cache is neither read nor written here.
        return this.mUserAccountEditorService.getUserData();

    }

    @Override
    public Observable<Boolean> updateEmail(String newEmail, String currentPassword) {
        // The lambda captures newEmail, so the cache stores the requested value, not anything the
        // service emits, and completion with no emitted item still triggers the save.
        return this.mUserAccountEditorService.updateEmail(newEmail, currentPassword).doOnCompleted(() -> {
            this.mUserAccountPreferencesCacheHelperService.saveUserEmail(newEmail);
        });

    }

    @Override
    public Observable<Boolean> updatePassword(String newPassword, String currentPassword) {
        // Follows the updateEmail pattern, saving the new password on completion.
        return this.mUserAccountEditorService.updatePassword(newPassword, currentPassword).doOnCompleted(() -> {
            this.mUserAccountPreferencesCacheHelperService.saveUserPassword(newPassword);
        });
    }

    @Override
    public Observable<Boolean> updateSubscribedNewsletter(boolean subscribed) {
        return this.mUserAccountEditorService.updateSubscribedNewsletter(subscribed).doOnCompleted(() -> {
            this.mUserAccountPreferencesCacheHelperService.saveUserSubscribedNewsletter(subscribed);
        });
    }

    @Override
    public Observable<Boolean> signOut() {
        // Both terminal paths run the same two steps, so local state ends signed out even when the
        // server call fails; on error, the error still reaches the subscriber after these steps.
        return this.mUserAccountEditorService.signOut()
                .doOnCompleted(() -> {
                    this.mBackgroundService.stop();
                    this.mUserAccountPreferencesCacheHelperService.turnUserSignedInOrSignedOut(false);
                })
                .doOnError(throwable -> {
                    this.mBackgroundService.stop();
                    this.mUserAccountPreferencesCacheHelperService.turnUserSignedInOrSignedOut(false);
                });
    }
}
