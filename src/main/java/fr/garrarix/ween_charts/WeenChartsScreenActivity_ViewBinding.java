/*
 * Looks up each of the charts screen's fifteen bound views by id and type, writes them into the
 * activity's package-visible fields, and nulls the same fields on unbind. The two constructors
 * differ only in the root they search; the one-argument form uses the window's decor view. Every
 * lookup is required, so the layout must contain all fifteen ids with matching view types.
 */
package fr.garrarix.ween_charts;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import fr.garrarix.R;

public class WeenChartsScreenActivity_ViewBinding implements Unbinder {
  private WeenChartsScreenActivity target;

  @UiThread
  public WeenChartsScreenActivity_ViewBinding(WeenChartsScreenActivity target) {
    // Delegates with the decor view as root, so setContentView must already have run or the
    // lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public WeenChartsScreenActivity_ViewBinding(WeenChartsScreenActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when the id is missing or the view has another type; the
    // quoted field name appears in that error message.
    target.mBackDetailButton = Utils.findRequiredViewAsType(source, R.id.charts_back_detail_button, "field 'mBackDetailButton'", ImageButton.class);
    target.mChartTypeButtons = Utils.findRequiredViewAsType(source, R.id.charts_type_buttons, "field 'mChartTypeButtons'", RadioGroup.class);
    target.mChartPeriodButtons = Utils.findRequiredViewAsType(source, R.id.charts_period_buttons, "field 'mChartPeriodButtons'", RadioGroup.class);
    target.mChartBackButton = Utils.findRequiredViewAsType(source, R.id.charts_back_button, "field 'mChartBackButton'", ImageButton.class);
    target.mChartForwardButton = Utils.findRequiredViewAsType(source, R.id.charts_forward_button, "field 'mChartForwardButton'", ImageButton.class);
    target.mChartFirstButton = Utils.findRequiredViewAsType(source, R.id.charts_first_button, "field 'mChartFirstButton'", ImageButton.class);
    target.mChartDateText = Utils.findRequiredViewAsType(source, R.id.charts_date_text, "field 'mChartDateText'", TextView.class);
    // Cast directly to LineChart, so the view with this id must be a LineChart or a subclass; the
    // same holds for the PieChart below.
    target.mLineChartLayout = Utils.findRequiredViewAsType(source, R.id.charts_linechart_layout, "field 'mLineChartLayout'", LineChart.class);
    target.mSavingsLayout = Utils.findRequiredViewAsType(source, R.id.charts_savings_layout, "field 'mSavingsLayout'", LinearLayout.class);
    target.mSavingsPieChart = Utils.findRequiredViewAsType(source, R.id.charts_savings_piechart, "field 'mSavingsPieChart'", PieChart.class);
    target.mChartProgressBar = Utils.findRequiredViewAsType(source, R.id.charts_progressbar, "field 'mChartProgressBar'", ProgressBar.class);
    target.mSavingsValueText = Utils.findRequiredViewAsType(source, R.id.charts_savings_value, "field 'mSavingsValueText'", TextView.class);
    target.mSavingsDescText = Utils.findRequiredViewAsType(source, R.id.charts_savings_desc, "field 'mSavingsDescText'", TextView.class);
    target.mSavingsHelpButton = Utils.findRequiredViewAsType(source, R.id.charts_savings_help, "field 'mSavingsHelpButton'", ImageView.class);
    target.mNoDataText = Utils.findRequiredViewAsType(source, R.id.charts_no_data, "field 'mNoDataText'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    WeenChartsScreenActivity target = this.target;
    // A second unbind throws because target was cleared on the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field releases the views, so the activity no longer refers to its layout; any
    // use of these fields afterwards throws NullPointerException.
    target.mBackDetailButton = null;
    target.mChartTypeButtons = null;
    target.mChartPeriodButtons = null;
    target.mChartBackButton = null;
    target.mChartForwardButton = null;
    target.mChartFirstButton = null;
    target.mChartDateText = null;
    target.mLineChartLayout = null;
    target.mSavingsLayout = null;
    target.mSavingsPieChart = null;
    target.mChartProgressBar = null;
    target.mSavingsValueText = null;
    target.mSavingsDescText = null;
    target.mSavingsHelpButton = null;
    target.mNoDataText = null;
  }
}
