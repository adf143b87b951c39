/*
 * Runs the detail screen for one site, acting as the View half of the presenter contract: mode
 * buttons, a setpoint pager, a battery or actuator status icon, inside and outside readings and a
 * temperature chart. setupView injects the presenter, inflates and binds the layout, and wires the
 * mode and chart buttons. onResume subscribes the presenter with the site id and asks it for data,
 * and onPause unsubscribes it. The presenter then pushes values through the View methods. The
 * setpoint pager is built only after the first layout pass, and the chart helper only on the first
 * chart, so later calls update that shared state instead of recreating it.
 */
package fr.garrarix.ween_detail;

import android.content.Context;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.util.view.ChartsHelper;
import fr.garrarix.util.view.TemperatureFormatter;
import fr.garrarix.util.view.UnityConverter;
import fr.garrarix.util.view.WeatherHelper;
import fr.garrarix.ween_charts.WeenChartsScreenActivity;
import fr.garrarix.ween_config.WeenConfigScreenActivity;
import fr.garrarix.ween_detail.view.CommandModeHelper;
import fr.garrarix.ween_detail.view.SetpointPagerAdapter;
import fr.garrarix.ween_detail.view.SetpointType;
import fr.garrarix.ween_home.HomeScreenActivity;

import javax.inject.Inject;

@ParentActivity(value = HomeScreenActivity.class, hasCustomMenu = true)
// ------------------------------------------> View
public class WeenDetailScreenActivity
    extends BaseActivityWithBackNavigation
    implements WeenDetailScreenContract.View {

  /**
   * Built in setupCommandModeButtons from the three mode buttons. setSetpoint uses it to mark the
   * current mode, and the presenter's confirm request uses it to open dialogs.
   */
  private CommandModeHelper mCommandModeHelper;
  /**
   * Read once in setupView. It is passed to presenter.subscribe and sent as "EXTRA_WEEN_SITE_ID"
   * to the charts and config screens.
   */
  private String mWeenSiteId;
  /**
   * Either 1 or 2, set in setSetpoint before the pager is built or updated. The page-change
   * listener reads it, so it must be current before onPageSelected runs.
   */
  private int mSetpointPageCount;
  /**
   * Stays null until the first global-layout callback after setSetpoint. setSetpoint's null check
   * uses it to choose between first setup and update.
   */
  private SetpointPagerAdapter mSetpointPagerAdapter;
  private ChartsHelper mChartsHelper;
  /**
   * Kept as a field so setSetpoint can call onPageSelected(0) directly to reset arrow visibility
   * when the page count changes.
   */
  private ViewPager.OnPageChangeListener mSetpointPageChangeListener;

  /**
   * In dp, converted with UnityConverter.dpToPx. It is the most the square pager may grow beyond
   * the item height when there is spare width.
   */
  private static final int SETPOINT_CIRCLE_EXTRA_MAX_HEIGHT = 20;
  /**
   * Preferred width of each arrow button in dp. setupSetpoint shrinks it when the row is too
   * narrow.
   */
  private static final int SETPOINT_NAVIGATION_BUTTON_MAX_WIDTH = 32;
  /**
   * Gap in dp between adjacent setpoint pages.
   */
  private static final int SETPOINT_PAGE_MARGIN = 10;

  // UI Binding
  // Modes
  @BindView(R.id.ween_detail_mode_comfort)
  ImageButton mComfortButton;
  @BindView(R.id.ween_detail_mode_auto)
  ImageButton mAutoButton;
  @BindView(R.id.ween_detail_mode_hibernation)
  ImageButton mHibernationButton;

  // Setpoint
  @BindView(R.id.ween_detail_setpoint_layout)
  LinearLayout mSetpointLayout;
  /**
   * Sized and made visible only inside setupSetpoint's layout callback.
   */
  @BindView(R.id.ween_detail_setpoint_pager)
  ViewPager mSetpointPager;
  /**
   * A placeholder measured for its height, which becomes the pager's side; it is set to GONE once
   * the pager is shown.
   */
  @BindView(R.id.ween_detail_setpoint_item)
  LinearLayout mSetpointItemLayout;
  @BindView(R.id.ween_detail_setpoint_left)
  ImageView mSetpointLeftButton;
  @BindView(R.id.ween_detail_setpoint_right)
  ImageView mSetpointRightButton;
  /**
   * Shares the left arrow's width, set in setupSetpointNavigationButtons.
   */
  @BindView(R.id.ween_detail_voltage_status)
  ImageView mVoltageStatusImage;

  // Internal and external values
  @BindView(R.id.ween_detail_internal_temperature)
  TextView mInternalTemperatureText;
  @BindView(R.id.ween_detail_internal_humidity)
  TextView mInternalHumidityText;
  @BindView(R.id.ween_detail_external_temperature)
  TextView mExternalTemperatureText;
  @BindView(R.id.ween_detail_external_humidity)
  TextView mExternalHumidityText;
  @BindView(R.id.ween_detail_weather_icon)
  ImageView mWeatherIcon;

  // Chart
  @BindView(R.id.ween_detail_chart_layout)
  RelativeLayout mChartLayout;
  @BindView(R.id.ween_detail_chart_progressbar)
  ProgressBar mChartProgressBar;
  @BindView(R.id.ween_detail_chart_button)
  FloatingActionButton mChartButton;


  //------------------------------------------> Injected members
  @Inject
  WeenDetailScreenContract.Presenter presenter;
  //------------------------------------------> End of injections

  @Override protected void setupView() {
    ((WeenApplicationImpl) getApplication()).getComponent().inject(this);
    mWeenSiteId = getWeenSiteId();
    // The layout must be set before ButterKnife.bind fills the @BindView fields, and
    // setupCommandModeButtons needs those bound buttons, so these three steps keep this order.
    setContentView(R.layout.activity_ween_detail);
    ButterKnife.bind(this);
    setupCommandModeButtons();
    // Opens the charts screen for the same site.
    mChartButton.setOnClickListener(
        (view) -> navigateForward(WeenChartsScreenActivity.class, "EXTRA_WEEN_SITE_ID", mWeenSiteId));
  }

  @Override protected void onResume() {
    super.onResume();
    // subscribe hands over this view and the site id before provideWeenData asks for data. It is
    // paired with unSubscribe in onPause.
    presenter.subscribe(this, mWeenSiteId);
    presenter.provideWeenData();
  }

  @Override protected void onPause() {
    super.onPause();
    presenter.unSubscribe();
  }

  // -------------------------------------> View implementation
  @Override public void setTitle(final String weenName) {
    super.setTitle(weenName);
  }

  /**
   * -1 shows the unknown-battery icon, 0 the low-battery icon and -2 the no-actuator icon. Any
   * other value hides the icon with INVISIBLE, which keeps its space in the row.
   */
  @Override public void setVoltageStatus(int status) {
    switch (status) {
      case -1:
        mVoltageStatusImage.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_battery_unknown));
        mVoltageStatusImage.setVisibility(View.VISIBLE);
        // Each visible case makes a tap open an information dialog with the same icon and a
        // matching warning text.
        mVoltageStatusImage.setOnClickListener((view) -> super.showInformationDialog(
            R.drawable.ic_battery_unknown, R.string.label_ween_detail_battery_unknown_warning));
        break;
      case 0:
        mVoltageStatusImage.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_battery_low));
        mVoltageStatusImage.setVisibility(View.VISIBLE);
        mVoltageStatusImage.setOnClickListener((view) -> super.showInformationDialog(
            R.drawable.ic_battery_low, R.string.label_ween_detail_battery_low_warning));
        break;
      case -2:
        mVoltageStatusImage.setImageDrawable(
            ContextCompat.getDrawable(this, R.drawable.ic_actuator_none));
        mVoltageStatusImage.setVisibility(View.VISIBLE);
        mVoltageStatusImage.setOnClickListener((view) -> super.showInformationDialog(
            R.drawable.ic_actuator_none, R.string.label_ween_detail_actuator_not_registered_warning));
        break;
      default:
        mVoltageStatusImage.setVisibility(View.INVISIBLE);
    }
  }

  /**
   * Mode 2 shows only the hibernation value. Any other mode shows comfort, plus planning only when
   * it is above zero. For example, mode 0 with comfort 20.5 and planning 0 fills only the comfort
   * page. This is the same rule setSetpoint uses to count pages.
   */
  private void setPagerSetpoint(
      int commandMode,
      float comfortSetpoint,
      float planningSetpoint,
      float hibernationSetpoint) {
    // Command mode 2 is hibernation
    if (commandMode == 2) {
      mSetpointPagerAdapter.showSetpoint(SetpointType.HIBERNATION, hibernationSetpoint,
          commandMode);
    } else {
      mSetpointPagerAdapter.showSetpoint(SetpointType.COMFORT, comfortSetpoint, commandMode);
      if (planningSetpoint > 0) {
        mSetpointPagerAdapter.showSetpoint(SetpointType.PLANNING, planningSetpoint, commandMode);
      }
    }
  }

  /**
   * Sizes the left arrow, the status icon and the right arrow to buttonWidth at full parent
   * height. The left arrow and the icon take RelativeLayout params and the right arrow takes
   * LinearLayout params, each matching the type its parent expects.
   */
  private void setupSetpointNavigationButtons(int buttonWidth) {
    // Set the button width
    RelativeLayout.LayoutParams leftLayoutParams =
        new RelativeLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    mSetpointLeftButton.setLayoutParams(leftLayoutParams);
    // Set the button width for the voltage status
    leftLayoutParams = (RelativeLayout.LayoutParams) mVoltageStatusImage.getLayoutParams();
    leftLayoutParams.width = buttonWidth;
    mVoltageStatusImage.setLayoutParams(leftLayoutParams);
    // Set the button width
    LinearLayout.LayoutParams rightLayoutParams =
        new LinearLayout.LayoutParams(buttonWidth, ViewGroup.LayoutParams.MATCH_PARENT);
    mSetpointRightButton.setLayoutParams(rightLayoutParams);

    // Initially hide the left button
    mSetpointLeftButton.setVisibility(View.INVISIBLE);
    if (mSetpointPageCount == 1) {
      mSetpointRightButton.setVisibility(View.INVISIBLE);
    }

    // Navigation buttons listener
    mSetpointLeftButton.setOnClickListener((view) -> mSetpointPager.arrowScroll(View.FOCUS_LEFT));
    mSetpointRightButton.setOnClickListener((view) -> mSetpointPager.arrowScroll(View.FOCUS_RIGHT));

    // Set the page change listener to change the navigation buttons if needed
    mSetpointPageChangeListener = new ViewPager.OnPageChangeListener() {
      @Override public void onPageScrolled(int position, float positionOffset,
          int positionOffsetPixels) {

      }

      // With two pages, page 0 shows only the right arrow and any other position shows only the
      // left one. With one page both arrows stay hidden.
      @Override public void onPageSelected(int position) {

        if (mSetpointPageCount > 1) {
          if (position == 0) {
            // Hide left button
            mSetpointLeftButton.setVisibility(View.INVISIBLE);
            mSetpointRightButton.setVisibility(View.VISIBLE);
          } else {
            // Hide right button
            mSetpointLeftButton.setVisibility(View.VISIBLE);
            mSetpointRightButton.setVisibility(View.INVISIBLE);
          }
        } else {
          mSetpointLeftButton.setVisibility(View.INVISIBLE);
          mSetpointRightButton.setVisibility(View.INVISIBLE);
        }
      }

      @Override public void onPageScrollStateChanged(int state) {

      }
    };

    // Set the listener
    mSetpointPager.addOnPageChangeListener(mSetpointPageChangeListener);
  }

  /**
   * Sizing needs the placeholder's measured height, which is not known before layout. The work is
   * therefore deferred to the first global-layout callback.
   */
  private void setupSetpoint(
      int commandMode,
      float comfortSetpoint,
      float planningSetpoint,
      float hibernationSetpoint) {
    // Create the viewPager only when the height is available
    ViewTreeObserver viewTreeObserver = mSetpointItemLayout.getViewTreeObserver();
    // If the observer is no longer alive, nothing is set up and the adapter stays null, so the
    // next setSetpoint call tries again.
    if (viewTreeObserver.isAlive()) {
      // Captured because `this` inside the anonymous listener refers to the listener itself.
      final Context context = this;
      viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
        // The listener removes itself first so the pager is built only once. Worked example at 2x
        // density, with buttons 64px and extra 40px: width 400 and height 200 give remaining = 400
        // - (128 + 200) = 72 ≥ 40, so the side becomes 240. Width 350 gives 22, so the side
        // becomes 222. Width 300 gives -28, so buttonWidth = (300 - 200) / 2 = 50. When remaining
        // is 0, the same formula leaves buttonWidth unchanged.
        @Override public void onGlobalLayout() {
          // The height is available
          mSetpointItemLayout.getViewTreeObserver().removeOnGlobalLayoutListener(this);
          // Set the setpoint height for the pager
          int setpointDimension = mSetpointItemLayout.getHeight();

          // Set the global width
          int globalWidth = mSetpointLayout.getWidth();

          // extra setpoint dimension is used if there is space
          int extraDimension = UnityConverter.dpToPx(SETPOINT_CIRCLE_EXTRA_MAX_HEIGHT);

          // Get the maximum width for side buttons
          int buttonWidth = UnityConverter.dpToPx(SETPOINT_NAVIGATION_BUTTON_MAX_WIDTH);

          // Get the remaining width
          int remainingSpace = globalWidth - ((buttonWidth * 2) + setpointDimension);
          if (remainingSpace > 0) {
            //Case 2: there's some free space
            // Add the extra dimension or the remaining space to the setpoints
            if (remainingSpace >= extraDimension) {
              setpointDimension += extraDimension;
            } else {
              setpointDimension += remainingSpace;
            }
          } else {
            // Case 1: there's no more space on the sides
            // Get the new button width
            buttonWidth = (globalWidth - setpointDimension) / 2;
          }

          // Set the pager dimension
          LinearLayout.LayoutParams layoutParams =
              new LinearLayout.LayoutParams(setpointDimension, setpointDimension);
          // The pager is square, with the same width and height.
          mSetpointPager.setLayoutParams(layoutParams);

          // Show the pager
          mSetpointPager.setVisibility(View.VISIBLE);
          // Hide the item layout
          mSetpointItemLayout.setVisibility(View.GONE);

          // Set the page margin
          mSetpointPager.setPageMargin(UnityConverter.dpToPx(SETPOINT_PAGE_MARGIN));

          // Set the adapter
          mSetpointPagerAdapter = new SetpointPagerAdapter(context, mSetpointPageCount,
              (type, setpoint) -> presenter.onSetpointChanged(type, setpoint));
          mSetpointPager.setAdapter(mSetpointPagerAdapter);

          // Set the navigation buttons
          setupSetpointNavigationButtons(buttonWidth);

          // Set the initial setpoints
          setPagerSetpoint(commandMode, comfortSetpoint, planningSetpoint, hibernationSetpoint);

          // If there is a planning setpoint, show it.
          if (mSetpointPageCount > 1) {
            // Jumps to the planning page with a smooth scroll. The listener, added just before,
            // then shows the left arrow and hides the right one.
            mSetpointPager.setCurrentItem(1, true);
          }
        }
      });
    }
  }

  /**
   * The page count follows the same rule as setPagerSetpoint. Mode 0 with planning 19 gives 2
   * pages, and mode 2 or planning 0 gives 1.
   */
  @Override
  public void setSetpoint(int commandMode, float comfortSetpoint, float planningSetpoint,
      float hibernationSetpoint) {
    // Show the selected mode
    mCommandModeHelper.show(commandMode);
    // Calculate the page count
    if (commandMode != 2 && planningSetpoint > 0) {
      mSetpointPageCount = 2;
    } else {
      mSetpointPageCount = 1;
    }

    // The first call only schedules setupSetpoint, and the pager appears after layout. Later calls
    // update the existing adapter in place.
    if (mSetpointPagerAdapter == null) {
      setupSetpoint(commandMode, comfortSetpoint, planningSetpoint, hibernationSetpoint);
    } else {
      // Update the pager if necessary
      if (mSetpointPagerAdapter.getCount() != mSetpointPageCount) {
        mSetpointPagerAdapter.updateCount(mSetpointPageCount);
        // Update the listener
        mSetpointPageChangeListener.onPageSelected(0);
        // If there is a planning setpoint, show it.
        if (mSetpointPageCount > 1) {
          mSetpointPager.setCurrentItem(1, true);
        }
      }

      // update the setpoints
      setPagerSetpoint(commandMode, comfortSetpoint, planningSetpoint, hibernationSetpoint);
    }
  }

  @Override public void showSetCommandModeConfirmDialog(int mode) {
    mCommandModeHelper.showConfirmDialog(mode);
  }

  private void setupCommandModeButtons() {
    // The helper receives the buttons in this order: comfort, auto, hibernation.
    ImageButton[] buttons = {mComfortButton, mAutoButton, mHibernationButton};

    mCommandModeHelper =
        new CommandModeHelper(this, buttons, (mode, isNew) -> {
          // A newly chosen mode goes to the presenter, which may answer with
          // showSetCommandModeConfirmDialog. Otherwise the helper shows an information dialog for
          // that mode and the presenter is not called.
          if (isNew) {
            presenter.onSetCommandModeClicked(mode);
          } else {
            mCommandModeHelper.showInformationDialog(mode);
          }
        }, ((mode, confirm) -> presenter.onSetCommandModeConfirmed(mode, confirm)));
  }

  @Override public void setInternalExternalValues(
      boolean isValidInternalTemperature,
      float internalTemperature,
      boolean isValidInternalHumidity,
      int internalHumidity,
      float externalTemperature,
      int externalHumidity,
      String weather) {
    // Internal values
    if (isValidInternalTemperature) {
      mInternalTemperatureText
          .setText(TemperatureFormatter.getStringWithUnit(internalTemperature));
    } else {
      mInternalTemperatureText
          .setText("--");
    }

    if (isValidInternalHumidity) {
      // Humidity is a whole percent, so 45 becomes "45%".
      mInternalHumidityText.setText(internalHumidity + "%");
    } else {
      mInternalHumidityText.setText("--");
    }

    // External values
    mExternalTemperatureText.setText(TemperatureFormatter.getStringWithUnit(externalTemperature));
    mExternalHumidityText.setText(externalHumidity + "%");
    // WeatherHelper turns the weather string into a drawable resource id.
    mWeatherIcon.setImageResource(WeatherHelper.getWeatherResource(weather));
  }

  /**
   * Both kinds of save use the same "saving" label and the base class's showLoading and
   * hideLoading, so their show and hide calls should stay paired.
   */
  @Override public void showSetCommandModeLoading() {
    showLoading(R.string.label_common_saving);
  }

  @Override public void hideSetCommandModeLoading() {
    hideLoading();
  }

  @Override public void showSetSetpointLoading() {
    showLoading(R.string.label_common_saving);
  }

  @Override public void hideSetSetpointLoading() {
    hideLoading();
  }

  /**
   * The config item opens the config screen for the site and returns true to consume the event.
   * Any other item, including the back arrow, goes to the base class.
   */
  @Override public boolean onOptionsItemSelected(MenuItem item) {
    // Handle item selection
    switch (item.getItemId()) {
      case R.id.menu_config:
        navigateForward(WeenConfigScreenActivity.class, "EXTRA_WEEN_SITE_ID",
            mWeenSiteId);
        return true;
      default:
        return super.onOptionsItemSelected(item);
    }
  }

  @Override public void navigateBack() {
    super.navigateBackToParent();
  }

  /**
   * Adds the screen's menu before the base class handles the call.
   */
  @Override public boolean onCreateOptionsMenu(Menu menu) {
    getMenuInflater().inflate(R.menu.menu_ween_detail, menu);
    return super.onCreateOptionsMenu(menu);
  }

  private void setupChart() {
    LayoutInflater inflater = getLayoutInflater();
    // With a non-null root, inflate attaches item_chart to mChartLayout and returns that root, so
    // the lookups below search inside the chart layout.
    View chartView = inflater.inflate(R.layout.item_chart, mChartLayout);

    // Hide the progress bar
    mChartProgressBar.setVisibility(View.GONE);

    TextView dateText = (TextView) ButterKnife.findById(chartView, R.id.ween_detail_date_text);

    LineChart lineChart =
        (LineChart) ButterKnife.findById(chartView, R.id.ween_detail_linechart_layout);

    TextView noDataText = (TextView) ButterKnife.findById(chartView, R.id.ween_detail_chart_no_data);

    mChartsHelper = new ChartsHelper(this, lineChart, dateText, noDataText);
  }

  @Override public void setInternalTemperatureChart(final WeenChartsCollection weenCharts) {

    // The chart view is inflated only on the first delivery. Later calls reuse the helper, so the
    // view is not added again.
    if (mChartsHelper == null) {
      setupChart();
    }
    mChartsHelper.showDate(weenCharts);
    mChartsHelper.showInternalTemperature(weenCharts);
  }
// <------------------------------------------- View implementation
}
