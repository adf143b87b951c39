/*
 * Lets the user pick an access level for one site and request a token for it. The site id comes
 * from getWeenSiteId, and the presenter is attached with that id on each resume. The generate
 * button turns the checked radio button into a level string for the presenter. The view methods
 * let the presenter set the title, toggle a loading indicator and show the token.
 * showCodeGenerated reveals the token and scrolls to it.
 */
package fr.garrarix.ween_token_generation;

import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_config.WeenConfigScreenActivity;

import javax.inject.Inject;

@ParentActivity(WeenConfigScreenActivity.class)
public class WeenTokenGenerationScreenActivity extends BaseActivityWithBackNavigation implements WeenTokenGenerationScreenContract.View {

    @Inject
    WeenTokenGenerationScreenContract.Presenter presenter;

    @BindView(R.id.ween_token_scrollview)
    ScrollView mScrollView;

    @BindView(R.id.ween_token_radiogroup)
    RadioGroup mRadioGroup;

    @BindView(R.id.ween_token_guest_radiobutton)
    RadioButton mGuestButton;

    @BindView(R.id.ween_token_user_radiobutton)
    RadioButton mUserButton;

    @BindView(R.id.ween_token_admin_radiobutton)
    RadioButton mAdminButton;

    @BindView(R.id.ween_token_text)
    TextView mTokenText;

    @BindView(R.id.ween_token_generate_button)
    Button mGenerateButton;

    private String mWeenSiteId;

    /**
     * Injection and reading the site id happen here, so both are ready before onResume passes
     * mWeenSiteId to the presenter.
     */
    @Override
    protected void setupView() {
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);

        mWeenSiteId = getWeenSiteId();

        setContentView(R.layout.activity_ween_token_generation);
        // Binding must follow setContentView. Binding earlier would find none of the views and
        // throw.
        ButterKnife.bind(this);

        // Changing the level hides the previous token, so a token is never shown next to a level
        // it was not generated for.
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            mTokenText.setVisibility(View.GONE);
        });

        mGenerateButton.setOnClickListener(v -> {

            // token levels: "0" guest, "1" user, "2" admin
            String tokenLevel = "0";

            // Admin is tested before user. With neither checked, which covers the guest button and
            // no selection, the level stays "0". For example, selecting user sends "1".
            if (mAdminButton.isChecked()) {
                tokenLevel = "2";
            } else if (mUserButton.isChecked()) {
                tokenLevel = "1";
            }

            presenter.onGenerate(tokenLevel);
        });
    }

    @Override
    public void navigateBack() {
        // Hands the site id to the parent screen under EXTRA_WEEN_SITE_ID.
        navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId);
    }

    @Override
    protected void onResume() {
        super.onResume();

        presenter.subscribe(this, mWeenSiteId);
    }

    @Override
    protected void onPause() {
        super.onPause();

        presenter.unSubscribe();
    }

    @Override
    public void setTitle(String weenName) {
        super.setTitle(weenName);
    }

    @Override
    public void showWaitingAnimation() {
        showLoading(R.string.label_common_loading);
    }

    @Override
    public void hideWaitingAnimation() {
        hideLoading();
    }

    @Override
    public void showCodeGenerated(String token) {

        mTokenText.setText(token);
        mTokenText.setVisibility(View.VISIBLE);

        // The scroll waits for the next layout pass, because the newly visible text has not been
        // positioned yet. The listener removes itself so the scroll happens only once.
        ViewTreeObserver viewTreeObserver = mTokenText.getViewTreeObserver();
        if (viewTreeObserver.isAlive()) {
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    mTokenText.getViewTreeObserver().removeOnGlobalLayoutListener(this);

                    int top = mTokenText.getTop();

                    mScrollView.smoothScrollTo(0, top);
                }
            });
        }

    }
}
