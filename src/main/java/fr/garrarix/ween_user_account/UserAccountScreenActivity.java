/*
 * Hosts the three user-account fragments (main, email, password) in the content container and
 * gives them the injected Presenter through getPresenter. setupView injects the Presenter and adds
 * the main fragment, and navigateToEmail and navigateToPassword swap in the other two.
 * navigateBack leaves for the parent screen when the main fragment is visible and otherwise
 * returns to the main fragment. Fragments are looked up again by the tag constants.
 */
package fr.garrarix.ween_user_account;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_user_account.fragment.UserAccountScreenFragmentEmail;
import fr.garrarix.ween_user_account.fragment.UserAccountScreenFragmentMain;
import fr.garrarix.ween_user_account.fragment.UserAccountScreenFragmentPassword;

import javax.inject.Inject;

@ParentActivity(HomeScreenActivity.class)
public class UserAccountScreenActivity extends BaseActivityWithBackNavigation implements UserAccountScreenContract.View {

    private static final String MAIN_FRAGMENT_TAG = "USER_ACCOUNT_MAIN_FRAGMENT_TAG";
    private static final String EMAIL_FRAGMENT_TAG = "USER_ACCOUNT_EMAIL_FRAGMENT_TAG";
    private static final String PASSWORD_FRAGMENT_TAG = "USER_ACCOUNT_PASSWORD_FRAGMENT_TAG";

    @Inject UserAccountScreenContract.Presenter presenter;

    @Override protected void setupView() {
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);
        setContentView(R.layout.activity_user_account);
        setTitle(R.string.title_activity_user_account);
        addFragment(android.R.id.content, new UserAccountScreenFragmentMain(), MAIN_FRAGMENT_TAG);
    }

    @Override public void navigateBack() {
        UserAccountScreenFragmentMain mainFragment =(UserAccountScreenFragmentMain) getSupportFragmentManager().findFragmentByTag(MAIN_FRAGMENT_TAG);
        // A missing main fragment (null) or one that is not visible counts as being on a
        // sub-screen, so back returns to main instead of leaving.
        if(mainFragment!=null && mainFragment.isVisible()){
            navigateBackToParent();
        }else {
            navigateBackToMain();
        }
    }

    /**
     * Replaces whichever sub-fragment is showing with a fresh main fragment; the final flag is
     * true here and false for the email and password screens.
     */
    public void navigateBackToMain() {
        replaceFragment(android.R.id.content, new UserAccountScreenFragmentMain(), MAIN_FRAGMENT_TAG, true);
    }

    public void navigateToEmail() {
        replaceFragment(android.R.id.content, new UserAccountScreenFragmentEmail(), EMAIL_FRAGMENT_TAG, false);
    }

    public void navigateToPassword() {
        replaceFragment(android.R.id.content, new UserAccountScreenFragmentPassword(), PASSWORD_FRAGMENT_TAG, false);
    }

    public UserAccountScreenContract.Presenter getPresenter() {
        return presenter;
    }
}
