/*
 * Holds the sign-up form state as live data bound to the layout, and runs account creation. signUp
 * checks the four fields and, when they pass, calls the account editor through the shared
 * completable schedulers. On success it emits a Success holding the email and password, so the
 * fragment can return them to sign-in. Errors go to the error state inherited from the base view
 * model.
 */
package fr.garrarix.activity.signin.fragment.signup;

import androidx.annotation.NonNull;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.BaseViewModel;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.infrastructure.network.service.UserAccountEditor;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

public class SignUpViewModel extends BaseViewModel {

    /**
     * Starting each field at an empty string lets signUp call length() on every value without a
     * null check.
     */
    final SafeLiveData<String> mNickname = new SafeLiveData<>("");
    final SafeLiveData<String> mEmail = new SafeLiveData<>("");
    final SafeLiveData<String> mPassword = new SafeLiveData<>("");
    final SafeLiveData<String> mPasswordConfirm = new SafeLiveData<>("");
    /**
     * Unlike the form fields, this has no initial value; it is set only after a successful
     * sign-up.
     */
    final SafeLiveData<Success> mSignUpSuccess = new SafeLiveData<>();
    private final UserAccountEditor mUserAccountEditor;

    @Inject
    SignUpViewModel(UserAccountEditor userAccountEditor) {
        mUserAccountEditor = userAccountEditor;
    }

    public SafeLiveData<String> getNickname() {
        return mNickname;
    }

    public SafeLiveData<String> getEmail() {
        return mEmail;
    }

    public SafeLiveData<String> getPassword() {
        return mPassword;
    }

    public SafeLiveData<String> getPasswordConfirm() {
        return mPasswordConfirm;
    }

    public SafeLiveData<Success> getSignUpSuccess() {
        return mSignUpSuccess;
    }

    @SuppressWarnings("ConstantConditions")
    void setSignInCredentials(@NonNull String email, @NonNull String password) {
        if (email == null) {
            throw new NullPointerException("email is marked non-null but is null");
        } else if (password == null) {
            throw new NullPointerException("password is marked non-null but is null");
        } else {
            this.mEmail.setValue(email);
            this.mPassword.setValue(password);
        }
    }

    public void signUp() {
        final String nickname = mNickname.getValue();
        final String email = mEmail.getValue();
        final String password = mPassword.getValue();
        final String passwordConfirm = mPasswordConfirm.getValue();

        // Example: nickname "bob", email filled in, password "abc" and an empty confirmation give
        // MISSING_INPUT with no network call. Password rules are checked only once all four fields
        // are non-empty.
        if (nickname.length() == 0 || email.length() == 0 || password.length() == 0 || passwordConfirm.length() == 0) {
            mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
        } else {
            WeenError error = WeenUtils.checkPassword(password, passwordConfirm);
            switch (error) {
                case NO_ERROR:
                    mLoading.setValue(true);
                    mSubscription = mUserAccountEditor.create(nickname, email, password)
                            .compose(RxCompose.myCompletableSchedulers())
                            .subscribe(() -> {
                                        mLoading.setValue(false);
                                        // Uses the email and password read at the start of signUp
                                        // rather than the fields' current values, so edits made
                                        // during the request don't change what is returned.
                                        mSignUpSuccess.setValue(new Success(email, password));
                                    },
                                    this::handleError);
                    break;
                // Any result from checkPassword other than NO_ERROR is reported as it is, and the
                // loading flag is never set.
                default:
                    mError.setValue(new WeenErrorException(error));
            }
        }

    }

    static class Success {
        String email;
        String password;

        public Success(String email, String password) {
            this.email = email;
            this.password = password;
        }
    }

}
