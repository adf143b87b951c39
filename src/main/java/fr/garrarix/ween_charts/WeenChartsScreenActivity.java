/*
 * Hosts the charts screen by handing the bound radio groups, buttons, charts and texts to a
 * ChartsHelper, which draws the charts, and forwarding the helper's selection events to the
 * injected presenter. While the screen is resumed, the presenter is subscribed with the site id
 * and answers through the View methods, each of which passes the collection to the matching helper
 * method. Listeners are attached in onResume and removed in onPause before unsubscribing. The
 * current selection is saved as ChartsSettings and given back to the helper when the screen
 * resumes.
 */
package fr.garrarix.ween_charts;

import android.os.Bundle;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.domain.model.charts.WeenChartsCollection;
import fr.garrarix.util.view.ChartsHelper;
import fr.garrarix.ween_detail.WeenDetailScreenActivity;

import javax.inject.Inject;

/**
 * WeenChartsScreenActivity class which implements {@link WeenChartsScreenContract.View} interface.
 *
 *
 */
@ParentActivity(value = WeenDetailScreenActivity.class, hasNoActionBar = true)
public class WeenChartsScreenActivity extends BaseActivityWithBackNavigation implements WeenChartsScreenContract.View {

    //
    // CONSTANTS
    //
    private static final String SAVED_WEEN_CHARTS_SETTINGS = "SAVED_WEEN_CHARTS_SETTINGS";

    //
    // BUTTERKNIFE BINDINGS
    //
    @BindView(R.id.charts_type_buttons)
    RadioGroup mChartTypeButtons;
    @BindView(R.id.charts_period_buttons)
    RadioGroup mChartPeriodButtons;
    @BindView(R.id.charts_back_button)
    ImageButton mChartBackButton;
    @BindView(R.id.charts_forward_button)
    ImageButton mChartForwardButton;
    @BindView(R.id.charts_first_button)
    ImageButton mChartFirstButton;
    @BindView(R.id.charts_date_text)
    TextView mChartDateText;
    @BindView(R.id.charts_linechart_layout)
    LineChart mLineChartLayout;
    @BindView(R.id.charts_savings_layout)
    LinearLayout mSavingsLayout;
    @BindView(R.id.charts_savings_piechart)
    PieChart mSavingsPieChart;
    @BindView(R.id.charts_progressbar)
    ProgressBar mChartProgressBar;
    @BindView(R.id.charts_back_detail_button)
    ImageButton mBackDetailButton;
    @BindView(R.id.charts_savings_value)
    TextView mSavingsValueText;
    @BindView(R.id.charts_savings_desc)
    TextView mSavingsDescText;
    @BindView(R.id.charts_savings_help)
    ImageView mSavingsHelpButton;
    @BindView(R.id.charts_no_data)
    TextView mNoDataText;

    //
    // FIELDS
    //
    @Inject
    WeenChartsScreenContract.Presenter presenter;

    /**
     * Built in setupView; onResume dereferences it, so it must exist before the screen resumes.
     */
    private ChartsHelper mChartsHelper;

    /**
     * Passed to the presenter on subscribe and sent back as the EXTRA_WEEN_SITE_ID extra when
     * returning to the detail screen.
     */
    private String mWeenSiteId;

    /**
     * Null until state is saved or restored. Android calls onRestoreInstanceState before onResume,
     * so restored settings reach init.
     */
    private ChartsSettings mChartsSettings;

    /**
     * Injection runs first so the presenter exists. setContentView precedes binding because the
     * fields are looked up in the window's views. The helper is built only after every field is
     * bound.
     */
    @Override
    protected void setupView() {
        //injection de dépendances
        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);
        //on cache la barre.
        hideActionBar();
        //on associe au layout.
        setContentView(R.layout.activity_charts);
        mWeenSiteId = getWeenSiteId();
        //binding de butterknife.
        ButterKnife.bind(this);
        // The on-screen back button and navigateBack both pass the site id back, so the detail
        // screen can reopen the same site.
        mBackDetailButton.setOnClickListener(v -> navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId));
        mChartsHelper = new ChartsHelper(this, mChartTypeButtons, mChartPeriodButtons, mChartBackButton, mChartForwardButton, mChartFirstButton,
                mLineChartLayout, mSavingsLayout, mSavingsPieChart, mChartDateText, mSavingsValueText, mSavingsDescText, mNoDataText, mChartProgressBar);

        mSavingsHelpButton.setOnClickListener(v -> navigateToHelpScreen());
    }

    @Override
    public void navigateBack() {
        navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Subscribing before the listeners and init means the presenter already holds the view and
        // site id when any selection event arrives.
        presenter.subscribe(this, mWeenSiteId);

        //on charge le graphique sélectionné selon son type.
        mChartsHelper.setOnChartSelectedListener((chartType, chartPeriod, chartIndex) -> {
            // Chart type is a plain int: 0 internal temperature, 1 external temperature, 2
            // heating, 3 savings; any other value loads nothing. For example, type 2 with period
            // DAY and index 0 asks the presenter for the heating chart at index 0.
            switch (chartType) {
                case 0:
                    presenter.getInternalTemperatureChart(chartPeriod, chartIndex);
                    break;
                case 1:
                    presenter.getExternalTemperatureChart(chartPeriod, chartIndex);
                    break;
                case 2:
                    presenter.getHeatingChart(chartPeriod, chartIndex);
                    break;
                case 3:
                    presenter.getSavingsChart(chartPeriod, chartIndex);
                    break;
                default:
                    break;
            }
        });
        //on calcule index si date choisie.
        mChartsHelper.setOnPeriodChangedListener((timestamp, chartPeriod) -> presenter.getChartIndex(timestamp, chartPeriod));

        //on affiche les charts.
        mChartsHelper.init(mChartsSettings);
    }

    @Override
    protected void onPause() {
        super.onPause();
        //on supprime les listeners sur les charts
        mChartsHelper.setOnChartSelectedListener(null);
        // Listeners are cleared before unSubscribe so that a late selection cannot reach a
        // presenter that has dropped its view.
        mChartsHelper.setOnPeriodChangedListener(null);
        presenter.unSubscribe();
    }

    @Override
    public void onSaveInstanceState(Bundle savedInstanceState) {
        // The helper's live selection is read only here, and the field then also carries it into
        // this instance's next onResume.
        mChartsSettings = mChartsHelper.getCurrentSettings();
        savedInstanceState.putSerializable(SAVED_WEEN_CHARTS_SETTINGS, mChartsSettings);
        //on appelle la méthode parent.
        super.onSaveInstanceState(savedInstanceState);
    }

    @Override
    public void onRestoreInstanceState(Bundle savedInstanceState) {
        // Cast back from the Bundle; the value is used only when onResume passes it to init.
        mChartsSettings = (ChartsSettings) savedInstanceState.getSerializable(SAVED_WEEN_CHARTS_SETTINGS);
    }

    @Override
    public void showDate(WeenChartsCollection weenCharts) {
        // Each View callback only forwards the collection to the matching helper method, and the
        // helper decides how it is drawn.
        mChartsHelper.showDate(weenCharts);
    }

    @Override
    public void setInternalTemperatureChart(WeenChartsCollection weenCharts) {
        mChartsHelper.showInternalTemperature(weenCharts);
    }

    @Override
    public void setExternalTemperatureChart(WeenChartsCollection weenCharts) {
        mChartsHelper.showExternalTemperature(weenCharts);
    }

    @Override
    public void setHeatingChart(WeenChartsCollection weenCharts) {
        mChartsHelper.showHeating(weenCharts);
    }

    @Override
    public void setSavingsChart(WeenChartsCollection weenCharts) {
        mChartsHelper.showSavings(weenCharts);
    }

    @Override
    public void showChartLoading() {
        mChartsHelper.showLoading();
    }

    @Override
    public void hideChartLoading() {
        mChartsHelper.hideLoading();
    }

}
