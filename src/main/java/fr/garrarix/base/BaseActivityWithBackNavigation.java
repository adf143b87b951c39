/*
 * Base activity that takes its parent screen and its title, menu and action-bar flags from a
 * ParentActivity annotation on the concrete subclass, read when the object is constructed. The
 * final onCreate stores the site id extra and the saved state, then calls the subclass's
 * setupView, then either adds an Up arrow to the action bar or hides it. The Up menu item and the
 * back key both call the subclass's navigateBack, which can use the navigateBackToParent overloads
 * to reach the annotated parent. The fragment helpers add or replace fragments without adding
 * back-stack entries.
 */
package fr.garrarix.base;

import android.os.Bundle;
import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;
import androidx.appcompat.app.ActionBar;
import android.view.Menu;
import android.view.MenuItem;

import fr.garrarix.R;
import fr.garrarix.ween_home.HomeScreenActivity;

import java.io.Serializable;

public abstract class BaseActivityWithBackNavigation extends BaseActivity {

    public static final String EXTRA_WEEN_SITE_ID = "EXTRA_WEEN_SITE_ID";
    public static final String EXTRA_PARENT_ACTIVITY_NAME = "EXTRA_PARENT_ACTIVITY_NAME";

    /**
     * Stays null when the subclass has no ParentActivity annotation, and onBackPressed then throws
     * instead of navigating.
     */
    private Class parentActivity;
    private boolean mHasEmptyTitle;
    private boolean mHasCustomMenu;
    private boolean mHasNoActionBar;
    private Bundle mSavedInstanceState;
    private String mWeenSiteId;

    /**
     * getClass() returns the runtime subclass, so its annotation is the one read; without an
     * annotation every flag keeps its false default.
     */
    public BaseActivityWithBackNavigation() {
        ParentActivity parentActivityAnnotation = getClass().getAnnotation(ParentActivity.class);
        if (parentActivityAnnotation != null) {
            parentActivity = parentActivityAnnotation.value();
            mHasEmptyTitle = parentActivityAnnotation.hasEmptyTitle();
            mHasCustomMenu = parentActivityAnnotation.hasCustomMenu();
            mHasNoActionBar = parentActivityAnnotation.hasNoActionBar();
        }
    }

    protected abstract void setupView();

    public abstract void navigateBack();

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setupView runs before the action bar is configured, so a toolbar that setupView installs
        // as the support action bar is the one that gets the Up arrow.
        super.onCreate(savedInstanceState);
        // Null when the launching intent carries no site id extra.
        mWeenSiteId = getIntent().getStringExtra(EXTRA_WEEN_SITE_ID);
        // Null on a first launch and non-null only when the activity is recreated from saved
        // state.
        mSavedInstanceState = savedInstanceState;

        this.setupView();

        if (!mHasNoActionBar) {
            addActionBarWithBackNavigation();
        } else {
            hideActionBar();
        }
    }

    /**
     * Exposes the bundle kept by onCreate so setupView can restore state, since setupView itself
     * takes no arguments.
     */
    protected Bundle getSavedInstanceState() {
        return mSavedInstanceState;
    }

    protected String getWeenSiteId() {
        return mWeenSiteId;
    }

    /**
     * Read from the intent on every call rather than cached in a field.
     */
    protected String getParentActivityName() {
        return getIntent().getStringExtra(EXTRA_PARENT_ACTIVITY_NAME);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        boolean consumedEvent;
        switch (item.getItemId()) {
            // android.R.id.home is the Up arrow enabled in addActionBarWithBackNavigation, so it
            // leads to the same navigateBack as the back key.
            case android.R.id.home:
                navigateBack();
                consumedEvent = true;
                break;
            default:
                consumedEvent = super.onOptionsItemSelected(item);
                break;
        }
        return consumedEvent;
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // With hasCustomMenu set, only the shared menu is skipped, and a subclass can override
        // this method to inflate its own menu.
        if (!mHasCustomMenu) {
            getMenuInflater().inflate(R.menu.menu_base, menu);
        }
        return super.onCreateOptionsMenu(menu);
    }

    private void addActionBarWithBackNavigation() {
        final ActionBar actionBar = getSupportActionBar();
        // The action bar is null when the theme provides none and no toolbar was set, and the Up
        // arrow and empty title are then skipped.
        if (actionBar != null) {
            actionBar.setHomeButtonEnabled(true);
            actionBar.setDisplayHomeAsUpEnabled(true);
            if (mHasEmptyTitle) {
                actionBar.setTitle("");
            }
        }
    }

    /**
     * Each overload passes the annotated parent with the flag true, forwarding the extra key and
     * value pairs given.
     */
    protected final void navigateBackToParent(@NonNull String argumentKey, @NonNull Serializable argumentValue, @NonNull String argumentKey2, @NonNull Serializable argumentValue2) {
        navigateWithAnimation(parentActivity, true, argumentKey, argumentValue, argumentKey2, argumentValue2);
    }

    protected final void navigateBackToParent(@NonNull String argumentKey, @NonNull Serializable argumentValue) {
        navigateWithAnimation(parentActivity, true, argumentKey, argumentValue);
    }

    protected final void navigateBackToParent() {
        navigateWithAnimation(parentActivity, true);
    }

    /**
     * Goes to HomeScreenActivity whatever parent the annotation names.
     */
    protected final void navigateBackToHomeScreen() {
        navigateBack(HomeScreenActivity.class);
    }

    @Override
    public void onBackPressed() {
        // super.onBackPressed is never called, so the activity is not finished by default here,
        // and navigateBack decides what happens.
        if (parentActivity == null) {
            throw new RuntimeException();
        } else {
            navigateBack();
        }
    }

    /**
     * Because the fragment is not put on the back stack, the back key cannot pop it, and commit
     * only schedules the transaction.
     */
    protected void addFragment(@IdRes int containerViewId, @NonNull Fragment fragment, @NonNull String fragmentTag) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        fragmentTransaction.add(containerViewId, fragment, fragmentTag).disallowAddToBackStack().commit();
    }

    protected void replaceFragment(@IdRes int containerViewId, @NonNull Fragment fragment, @NonNull String fragmentTag, boolean goBack) {
        FragmentManager fragmentManager = getSupportFragmentManager();
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        // goBack makes the new fragment slide in from the left and the old one leave to the right;
        // otherwise the directions are reversed.
        if (goBack) {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        } else {
            fragmentTransaction.setCustomAnimations(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
        }
        fragmentTransaction.replace(
            containerViewId,
            fragment,
            fragmentTag).disallowAddToBackStack().commit();
    }

    /**
     * Counts every fragment the manager holds, not only those in one container, so any attached
     * fragment makes this true.
     */
    protected boolean checkFragment() {
        FragmentManager fragmentManager = getSupportFragmentManager();
        return fragmentManager.getFragments().size() > 0;
    }
}
