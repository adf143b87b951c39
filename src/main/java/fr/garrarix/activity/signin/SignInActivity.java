package fr.garrarix.activity.signin;

import android.os.Bundle;

import fr.garrarix.activity.signin.fragment.signin.SignInFragment;
import fr.garrarix.base.BaseActivity;

/**
 * Activity managing the connection to the server (sign in/up)
 */
public class SignInActivity extends BaseActivity {

  public static final String EXTRA_USER_EMAIL = "EXTRA_USER_EMAIL";

  public static final String EXTRA_USER_PASSWORD = "EXTRA_USER_PASSWORD";

  public static final int SIGNUP_REQUEST_CODE = 5349;

  public SignInActivity() {
    mFragmentPlaceHolder = android.R.id.content;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    // Display next fragment if first time in
    if (savedInstanceState == null) {
      setRootNavigation(SignInFragment.newInstance());
    }
  }
}
