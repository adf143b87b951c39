/*
 * Finds the three views marked with BindView in the activity and assigns them to its fields. The
 * lookup needs the layout to exist, which is why setupView calls ButterKnife.bind after
 * setContentView. unbind clears those fields and this object's target, so a second unbind throws.
 */
package fr.garrarix.ween_help;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;
import android.view.View;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.viewpagerindicator.CirclePageIndicator;

import fr.garrarix.R;

public class HelpScreenActivity_ViewBinding implements Unbinder {
  private HelpScreenActivity target;

  @UiThread
  public HelpScreenActivity_ViewBinding(HelpScreenActivity target) {
    // Without an explicit source view, the search covers the window's whole decor view.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public HelpScreenActivity_ViewBinding(HelpScreenActivity target, View source) {
    this.target = target;

    // Each lookup fails, with the quoted field description, if the id is missing or the view has a
    // different type.
    target.mPager = Utils.findRequiredViewAsType(source, R.id.help_pager, "field 'mPager'", ViewPager.class);
    target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.help_progressbar, "field 'mProgressBar'", ProgressBar.class);
    target.mPagerIndicator = Utils.findRequiredViewAsType(source, R.id.help_pager_indicator, "field 'mPagerIndicator'", CirclePageIndicator.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    HelpScreenActivity target = this.target;
    // Clearing the target first is what makes a repeated unbind fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPager = null;
    target.mProgressBar = null;
    target.mPagerIndicator = null;
  }
}
