/*
 * Wraps the account service's sign-in, add-phone and reset calls and writes the results into the
 * preferences cache. Sign-in has two outcomes: a known phone is stored as a full signed-in state
 * at once, while an unknown phone leaves the result and credentials in fields until addPhone
 * completes the registration. addPhone therefore expects an earlier signIn on this same instance
 * that took the unknown-phone branch.
 */
package fr.garrarix.ween_signin;

import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

import rx.Observable;

public class SigninScreenModel implements SigninScreenContract.Model {

    private IUserAccountEditorService mUserAccountEditorService;
    private IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;
    /**
     * Held between signIn and addPhone, and set only in the unknown-phone case.
     */
    private String mUserEmail, mUserPassword;
    private IUserAccountEditorService.SignInResult mSignInResult;

    public SigninScreenModel(IUserAccountEditorService userAccountEditorService, IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService) {
        mUserAccountEditorService = userAccountEditorService;
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
    }

    @Override
    public Observable<String> signIn(String userEmail, String userPassword) {
        return mUserAccountEditorService.signIn(userEmail, userPassword)
                .flatMap(signInResult -> {
                    String phoneId = signInResult.getPhoneId();
                    // User id and session are saved on both branches, before the phone id is
                    // inspected.
                    mUserAccountPreferencesCacheHelperService.saveUserId(signInResult.getClientId());
                    mUserAccountPreferencesCacheHelperService.saveSession(signInResult.getSessionId());
                    // A non-empty phone id means the device is already registered, so email,
                    // password, phone id and the signed-in flag are cached and the id is emitted;
                    // phoneId must not be null.
                    if (phoneId.length() > 0) {
                        // known phone: register in cache
                        mUserAccountPreferencesCacheHelperService.saveUserEmail(userEmail);
                        mUserAccountPreferencesCacheHelperService.saveUserPassword(userPassword);
                        mUserAccountPreferencesCacheHelperService.saveSession(signInResult.getSessionId());
                        mUserAccountPreferencesCacheHelperService.saveCurrentPhoneId(phoneId);
                        mUserAccountPreferencesCacheHelperService.turnUserSignedInOrSignedOut(true);
                        return Observable.just(signInResult.getPhoneId());
                    } else {
                        // store local member variables
                        mSignInResult = signInResult;
                        mUserEmail = userEmail;
                        mUserPassword = userPassword;
                        // store session in cache
                        mUserAccountPreferencesCacheHelperService.saveSession(signInResult.getSessionId());
                        // The empty string tells the caller a phone still has to be added.
                        return Observable.just("");
                    }
                });
    }

    @Override
    public Observable<Boolean> addPhone(String name, String model) {
        return mUserAccountEditorService.addPhone(name, model)
                .flatMap(phoneId -> {
                    // when valid user but unknown phone
                    // register in cache
                    mUserAccountPreferencesCacheHelperService.saveUserId(mSignInResult.getClientId());
                    mUserAccountPreferencesCacheHelperService.saveUserEmail(mUserEmail);
                    mUserAccountPreferencesCacheHelperService.saveUserPassword(mUserPassword);
                    mUserAccountPreferencesCacheHelperService.saveCurrentPhoneId(phoneId);
                    mUserAccountPreferencesCacheHelperService.turnUserSignedInOrSignedOut(true);
                    return Observable.just(true);
                });
    }

    @Override
    public Observable<Boolean> resetPassword(String email) {
        // Forwarded unchanged; nothing is cached.
        return mUserAccountEditorService.resetPassword(email);
    }
}
