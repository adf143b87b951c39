/*
 * Shows a swipeable series of help pages for the screen the user came from, each page drawn in its
 * own WebView. setupView reads the parent class from the intent. onResume passes that class's
 * simple name and a language label to the presenter, which replies through setPager with the page
 * count and later through setPage with each page's HTML. onPause unsubscribes. The activity and
 * its inner adapter share per-position arrays of page views and loaded flags, and a page is
 * requested on selection only while its flag is false. In welcome mode the action bar and
 * indicator are hidden, and each page gets a button that either advances or ends the sequence.
 */
package fr.garrarix.ween_help;

import android.os.Build;
import android.os.Bundle;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Button;
import android.widget.ProgressBar;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.viewpagerindicator.CirclePageIndicator;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_signin.SigninScreenActivity;

import java.io.Serializable;
import java.util.Arrays;
import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

@ParentActivity(value = HomeScreenActivity.class, hasCustomMenu = true, hasEmptyTitle = true)
public class HelpScreenActivity extends BaseActivityWithBackNavigation implements HelpScreenContract.View, ViewPager.OnPageChangeListener {

    /**
     * Intent extra key under which a caller passes a Class object; its simple name picks the help
     * map in the model.
     */
    public static final String EXTRA_PARENT_CLASS = "EXTRA_PARENT_CLASS";

    /**
     * Duration of the fade-in on a page's WebView after its content finishes loading; converting
     * milliseconds to milliseconds keeps the value at 200.
     */
    private static final long WEBVIEW_ALPHA_ANIMATION_DURATION = TimeUnit.MILLISECONDS.toMillis(200);

    @Inject
    HelpScreenContract.Presenter presenter;

    @BindView(R.id.help_pager)
    ViewPager mPager;

    @BindView(R.id.help_progressbar)
    ProgressBar mProgressBar;

    @BindView(R.id.help_pager_indicator)
    CirclePageIndicator mPagerIndicator;

    /**
     * Stays null when the extra is absent, and the presenter then receives a null parent name.
     */
    private Class mParentActivityClass = null;

    private PagerAdapter mPagerAdapter;
    /**
     * Indexed by pager position. instantiateItem fills an entry and destroyItem clears it, so
     * setPage and showError find a view only for positions the adapter currently holds.
     */
    private View[] mHelpPageViews;
    /**
     * An entry becomes true once that page's WebView finishes loading, and onPageSelected then
     * skips the load request; unsetPager and destroyItem set entries back to false.
     */
    private boolean[] mHelpLoadedPages;
    private int mPageCount;
    private boolean mIsWelcome = false;
    /**
     * Kept across pause and resume so that setPager reopens on the same page.
     */
    private int mCurrentPage = 0;

    @Override
    protected void setupView() {
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);

        Bundle extras = getIntent().getExtras();
        if (extras != null && extras.containsKey(EXTRA_PARENT_CLASS)) {
            // A Class object is Serializable, so callers can put it into the extras directly.
            Serializable serializableClass = extras.getSerializable(EXTRA_PARENT_CLASS);
            if (serializableClass != null)
                mParentActivityClass = (Class) serializableClass;
        }

        setContentView(R.layout.activity_help);
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();

        String parentClassName = mParentActivityClass != null ? mParentActivityClass.getSimpleName() : null;
        // Subscribing here and unsubscribing in onPause limits presenter callbacks to the time the
        // screen is in the foreground.
        presenter.subscribe(this, parentClassName, getString(R.string.label_help_language));
    }

    @Override
    protected void onPause() {
        super.onPause();
        presenter.unSubscribe();
    }

    @Override
    public void setWelcomePages() {
        mIsWelcome = true;
        hideActionBar();
        mPagerIndicator.setVisibility(View.GONE);
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.menu_help, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The first-page item animates back to position 0, but only once setPager has created an
        // adapter; any other item goes to the base class.
        boolean handled = true;
        switch (item.getItemId()) {
            case R.id.menu_first_page:
                if (mPagerAdapter != null)
                    mPager.setCurrentItem(0, true);
                break;
            default:
                handled = super.onOptionsItemSelected(item);
        }
        return handled;
    }

    @Override
    public void setPager(int pageCount) {
        mPageCount = pageCount;
        // The screen-wide progress bar stays visible until the first page finishes loading in
        // onPageFinished.
        mProgressBar.setVisibility(View.VISIBLE);

        mPagerAdapter = new HelpPagerAdapter();
        mPager.setVisibility(View.VISIBLE);
        mPager.addOnPageChangeListener(this);

        // The arrays are allocated only when null, so views and loaded flags survive a pause and
        // resume.
        if (mHelpPageViews == null)
            mHelpPageViews = new View[mPageCount];
        if (mHelpLoadedPages == null) {
            mHelpLoadedPages = new boolean[mPageCount];
            Arrays.fill(mHelpLoadedPages, false);
        }
        // Example: if the user was on page 4 and the new map has 3 pages, the pager restarts at 0.
        if (mCurrentPage >= pageCount)
            mCurrentPage = 0;

        // The adapter must be attached before the indicator binds to the pager.
        mPager.setAdapter(mPagerAdapter);
        mPagerIndicator.setViewPager(mPager);

        // load current page
        presenter.loadPage(mCurrentPage);
        mPager.setCurrentItem(mCurrentPage, false);
    }

    @Override
    public void unsetPager() {
        mPager.setVisibility(View.GONE);
        mPager.removeOnPageChangeListener(this);
        // Resetting the flags makes every page load again after the next setPager.
        if (mHelpLoadedPages != null)
            Arrays.fill(mHelpLoadedPages, false);
    }

    @Override
    public void navigateBack() {
        overridePendingTransition(R.anim.slide_in_from_left, R.anim.slide_out_to_right);
        finish();
    }

    @Override
    public void setPage(int position, String data) {
        // Relies on instantiateItem having already stored the view for this position.
        View view = mHelpPageViews[position];

        WebView webView = ButterKnife.findById(view, R.id.help_page_webview);
        // The presenter's base URL lets relative links and resources in the HTML resolve against
        // the help location for the current language.
        webView.loadDataWithBaseURL(presenter.getBaseUrl(), data, "text/html", "utf-8", null);
        webView.setBackgroundColor(ContextCompat.getColor(this, android.R.color.transparent));
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT)
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        if (mIsWelcome) {
            Button continueButton = ButterKnife.findById(view, R.id.help_continue_button);
            continueButton.setVisibility(View.VISIBLE);
            // Example with 5 pages: positions 0 to 3 get a button that moves to the next position,
            // and position 4 gets the start label and ends the welcome sequence with true.
            if (position == mPageCount - 1) {
                continueButton.setText(R.string.label_help_welcome_start);
                continueButton.setOnClickListener((v) -> presenter.quitWelcomePages(true));
            } else {
                continueButton.setOnClickListener((v) -> mPager.setCurrentItem(position + 1, true));
            }
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        // do nothing
    }

    @Override
    public void onPageSelected(int position) {
        // Records the position so that setPager can restore it after a pause.
        mCurrentPage = position;
        if (!mHelpLoadedPages[position])
            presenter.loadPage(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {
        // do nothing
    }

    @Override
    public void showWelcomeLoading() {
        super.showLoading(R.string.label_common_loading);
    }

    @Override
    public void navigateToSignInScreen() {
        // The loading indicator from showWelcomeLoading is hidden before moving on.
        super.hideLoading();
        navigateForward(SigninScreenActivity.class);
    }

    @Override
    public void showError(int position, Throwable e) {
        // A negative position means the error belongs to no single page, so only the screen-wide
        // progress bar is hidden.
        if (position >= 0) {
            ProgressBar progressBar = ButterKnife.findById(mHelpPageViews[position], R.id.help_page_progressbar);
            progressBar.setVisibility(View.GONE);
        } else
            mProgressBar.setVisibility(View.GONE);

        // In welcome mode, closing the error dialog ends the welcome sequence with false.
        if (mIsWelcome)
            super.showError(e, (dialog, which) -> presenter.quitWelcomePages(false));
        else
            super.showError(e);
    }

    /**
     * Inflates one page view per position and records it in the activity's arrays; the page count
     * comes from mPageCount, which setPager sets.
     */
    private class HelpPagerAdapter extends PagerAdapter {

        // Returns the last url segment without its extension, or null if it has no extension
        private String getPage(String url) {
            String page = null;
            // Example: "help/en/planning.html" gives "planning", and "help/en/planning" gives
            // null. A lone "/" splits into an empty array, which is why the length is checked.
            String[] urlParts = url.split("/");
            int len = urlParts.length;
            if (len != 0) {
                String lastPart = urlParts[len - 1];
                int pos = lastPart.lastIndexOf('.');
                if (pos >= 0)
                    page = lastPart.substring(0, pos);
            }

            return page;
        }

        @Override
        public Object instantiateItem(ViewGroup collection, int position) {
            View view = HelpScreenActivity.this.getLayoutInflater()
                    .inflate(R.layout.item_help, null);

            WebView webView = ButterKnife.findById(view, R.id.help_page_webview);
            ProgressBar progressBar = ButterKnife.findById(view, R.id.help_page_progressbar);
            // While the screen-wide bar is showing, the page's own spinner is hidden, so only one
            // spinner is visible.
            if (mProgressBar.getVisibility() == View.VISIBLE)
                progressBar.setVisibility(View.GONE);
            webView.setWebViewClient(new WebViewClient() {
                // Every link click is caught, and returning true stops the WebView from
                // navigating. A link whose page name is in the current map moves the pager there;
                // any other link does nothing.
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    String page = getPage(url);
                    if (page != null) {
                        int position = presenter.getPagePosition(page);
                        if (position >= 0)
                            mPager.setCurrentItem(position, true);
                    }
                    return true;
                }

                @Override
                public void onPageFinished(WebView view, String url)
                {
                    super.onPageFinished(view, url);
                    mProgressBar.setVisibility(View.GONE);
                    progressBar.setVisibility(View.GONE);
                    webView.setVisibility(View.VISIBLE);
                    webView.animate().alpha(1.0f)
                            .setDuration(WEBVIEW_ALPHA_ANIMATION_DURATION).start();
                    // Uses the position captured from instantiateItem, so the flag belongs to the
                    // page this client was made for.
                    mHelpLoadedPages[position] = true;
                }
            });
            // Clears the WebView cache, disk files included, before the page is added.
            webView.clearCache(true);

            collection.addView(view);
            // Stores the view so that setPage and showError can reach it by position.
            mHelpPageViews[position] = view;

            return view;
        }

        @Override
        public void destroyItem(ViewGroup collection, int position, Object view) {
            collection.removeView((View) view);
            mHelpPageViews[position] = null;
            // Clearing the flag makes the page load again when it comes back into the pager's
            // range.
            mHelpLoadedPages[position] = false;
        }

        @Override
        public int getCount() {
            return mPageCount;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the inflated view itself, so the two are compared by identity.
            return view == object;
        }
    }
}
