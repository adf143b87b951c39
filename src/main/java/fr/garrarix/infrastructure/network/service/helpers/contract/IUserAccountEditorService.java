/*
 * Declares account operations, all returning Observables: sign-up with a code, sign-in, phone
 * registration, fetching user data, newsletter and credential changes, sign-out, and two password
 * resets, one by email alone and one with a temporary password.
 */
package fr.garrarix.infrastructure.network.service.helpers.contract;

import fr.garrarix.domain.model.WeenUserData;

import rx.Observable;

public interface IUserAccountEditorService {

    Observable<Boolean> create(String login, String password, String code);

    Observable<SignInResult> signIn(String login, String password);

    Observable<String> addPhone(String phoneId, String phoneName);

    Observable<WeenUserData> getUserData();

    Observable<Boolean> updateSubscribedNewsletter(boolean subscribed);

    Observable<Boolean> resetPassword(String email);

    Observable<Boolean> updatePassword(String currentPassword, String newPassword);

    Observable<Boolean> updateEmail(String currentPassword, String newEmail);

    Observable<Boolean> signOut();

    Observable<Boolean> resetPassword(String email, String temporaryPassword, String newPassword);

    /**
     * Holds the three identifiers a sign-in yields, as passed to the constructor and read back
     * through getters; the fields have package access.
     */
    class SignInResult {

        String clientId;
        String sessionId;
        String phoneId;

        public SignInResult(String clientId, String sessionId, String phoneId) {
            this.clientId = clientId;
            this.sessionId = sessionId;
            this.phoneId = phoneId;
        }

        public String getClientId() {
            return clientId;
        }

        public String getSessionId() {
            return sessionId;
        }

        public String getPhoneId() {
            return phoneId;
        }
    }
}
