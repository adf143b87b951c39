/*
 * Screen where the user types a token and presses a button to join. Each click hands the raw text
 * to the injected presenter, which drives loading, errors and navigation back through this view.
 * The presenter is attached in onResume and detached in onPause, so it only reaches the view while
 * the screen is in the foreground.
 */
package fr.garrarix.ween_join;

import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_add.WeenAddScreenActivity;

import javax.inject.Inject;

@ParentActivity(value = WeenAddScreenActivity.class, hasEmptyTitle = true)
public class WeenJoinScreenActivity extends BaseActivityWithBackNavigation implements WeenJoinScreenContract.View {

    @Inject
    WeenJoinScreenContract.Presenter presenter;

    @BindView(R.id.join_ween_token_text)
    EditText mTokenText;

    @BindView(R.id.join_ween_join_button)
    Button mJoinButton;

    @Override
    protected void setupView() {

        ((WeenApplicationImpl) this.getApplication()).getComponent().inject(this);

        setContentView(R.layout.activity_join_ween);
        // Binding has to follow setContentView, because the bound views are looked up in that
        // layout.
        ButterKnife.bind(this);

        // Setup join button click listener
        mJoinButton.setOnClickListener(view -> {
            // The text is passed untrimmed; the presenter rejects only an empty string.
            presenter.onJoinClicked(mTokenText.getText().toString());
        });
    }

    @Override
    public void navigateBack() {
        navigateBackToParent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        presenter.subscribe(this);
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void showJoinLoading() {
        showLoading(R.string.label_common_loading);
    }

    @Override
    public void hideJoinLoading() {
        hideLoading();
    }

    @Override
    public void navigateToHomeScreen() {
        navigateBackToHomeScreen();
    }
}
