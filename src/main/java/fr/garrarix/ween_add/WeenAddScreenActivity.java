/*
 * Shows a screen with two buttons leading forward, one to the settings screen for a new ween and
 * one to the join screen. Back navigation returns to the parent declared in the annotation, the
 * home screen.
 */
package fr.garrarix.ween_add;

import android.widget.Button;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_join.WeenJoinScreenActivity;
import fr.garrarix.ween_settings.WeenSettingsScreenActivity;

/**
 * Back navigation targets the home screen, and the title is left empty.
 */
@ParentActivity(value = HomeScreenActivity.class, hasEmptyTitle = true)
public class WeenAddScreenActivity extends BaseActivityWithBackNavigation {


    @BindView(R.id.ween_add_new_button)
    Button mNewButton;
    @BindView(R.id.ween_add_join_button)
    Button mJoinButton;

    @Override
    protected void setupView() {
        setContentView(R.layout.activity_ween_add);
        // Binding must follow setContentView because the fields are looked up in the window's
        // views; otherwise the listeners below would be set on null buttons.
        ButterKnife.bind(this);
        mNewButton.setOnClickListener(view -> navigateToNewWeenScreen());
        mJoinButton.setOnClickListener(view -> navigateToJoinWeenScreen());
    }

    @Override
    public void navigateBack() {
        navigateBackToParent();
    }

    /**
     * Navigate to {@link WeenSettingsScreenActivity} screen.
     */
    private void navigateToNewWeenScreen() {
        navigateForward(WeenSettingsScreenActivity.class);
    }

    /**
     * Navigate to {@link WeenJoinScreenActivity} screen.
     */
    private void navigateToJoinWeenScreen() {
        navigateForward(WeenJoinScreenActivity.class);
    }

}
