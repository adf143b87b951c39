package fr.garrarix.activity.signin.fragment.signin;

import fr.garrarix.base.exception.WeenError;
import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.base.viewmodel.BaseViewModel;
import fr.garrarix.base.viewmodel.SafeLiveData;
import fr.garrarix.util.common.RxCompose;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

/**
 * Manager for the sign in screen
 */
public class SignInViewModel extends BaseViewModel {

  // ****************************************************************************************************
  // ATTRIBUTES
  // ****************************************************************************************************
  // Services
  private final SignInModel mModel;

  // Observed variable
  final SafeLiveData<String> mEmail = new SafeLiveData<>("");

  final SafeLiveData<String> mPassword = new SafeLiveData<>("");

  final SafeLiveData<String> mSmartphoneName = new SafeLiveData<>();

  final SafeLiveData<String> mResetPasswordEmail = new SafeLiveData<>();

  final SafeLiveData<Boolean> mResetPasswordLoading = new SafeLiveData<>();

  final SafeLiveData<Boolean> mResetPasswordSuccess = new SafeLiveData<>();

  // ****************************************************************************************************
  // SETUP
  // ****************************************************************************************************
  @Inject
  SignInViewModel(SignInModel model) {
    mModel = model;
  }

  public SafeLiveData<String> getEmail() {
    return mEmail;
  }

  public SafeLiveData<String> getPassword() {
    return mPassword;
  }

  public SafeLiveData<String> getSmartphoneName() {
    return mSmartphoneName;
  }

  public SafeLiveData<String> getResetPasswordEmail() {
    return mResetPasswordEmail;
  }

  public SafeLiveData<Boolean> getResetPasswordLoading() {
    return mResetPasswordLoading;
  }

  public SafeLiveData<Boolean> getResetPasswordSuccess() {
    return mResetPasswordSuccess;
  }

  // ****************************************************************************************************
  // CALLBACK
  // ****************************************************************************************************
  /**
   * CALLBACK : from sign in button, connect the user to their account and navigate to the feature screen
   */
  public void signIn() {
    String email = mEmail.getValue();
    String password = mPassword.getValue();

    // Check for missing inputs
    if (!email.isEmpty() && !password.isEmpty()) {
      // Check password
      WeenError error = WeenUtils.checkPassword(password);
      switch (error) {
        case NO_ERROR:
          // Start loading screen
          mLoading.setValue(true);
          mSubscription =
            mModel.signIn(email, password).compose(RxCompose.mySingleSchedulers()).subscribe(smartphoneId -> {
              // Hide loading screen
              mLoading.setValue(false);
              if (smartphoneId.isEmpty()) {
                // Ask for a name for its smartphone
                mSmartphoneName.setValue(WeenUtils.getDeviceModel());
              } else {
                // Session done, sign in - successful
                // Set success to navigate to next view
                mSuccess.setValue(true);
              }
            }, this::handleError);
          break;
        default:
          mError.setValue(new WeenErrorException(error));
          break;
      }
    } else {
      mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
    }
  }

  /**
   * CALLBACK : from add smartphone dialog, save the given name
   */
  public void addSmartphone() {
    String name = mSmartphoneName.getValue();

    // Check for missing inputs
    if (name.length() == 0) {
      mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
      return;
    }

    // Start loading screen
    mLoading.setValue(true);
    mSubscription = mModel.addSmartphone(name, WeenUtils.getDeviceModel())
                          .compose(RxCompose.myCompletableSchedulers())
                          .subscribe(() -> {
                            // Hide loading screen
                            mLoading.setValue(false);
                            // Smartphone added - successful
                            // Set success to navigate to next view
                            mSuccess.setValue(true);
                          }, this::handleError);
  }

  /**
   * CALLBACK : from add smartphone dialog, if canceled, hide the dialog
   */
  public void cancelAddSmartphone() {
    mSmartphoneName.reset();
  }

  public void startResetPassword() {
    mResetPasswordEmail.setValue(mEmail.getValue());
  }

  public void cancelResetPassword() {
    mResetPasswordEmail.reset();
  }

  public void stopResetPassword() {
    mResetPasswordSuccess.reset();
  }

  /**
   * Send a reset password email to the server
   */
  public void resetPassword() {
    String email = mResetPasswordEmail.getValue();

    // Check for missing inputs
    if (email.isEmpty()) {
      mError.setValue(new WeenErrorException(WeenError.MISSING_INPUT));
      return;
    }

    // Hide dialog
    mResetPasswordEmail.reset();
    // Start loading screen
    mResetPasswordLoading.setValue(true);
    // Update prefilled email by the one in the dialog
    mEmail.setValue(email);
    mSubscription = mModel.resetPassword(email).compose(RxCompose.myCompletableSchedulers()).subscribe(() -> {
      // Hide loading screen
      mResetPasswordLoading.setValue(false);
      // Show success
      mResetPasswordSuccess.setValue(true);
    }, e -> {
      // Hide loading screen
      mResetPasswordLoading.setValue(false);
      // Let the super manage the common error display
      mError.setValue(e);
    });
  }
}
