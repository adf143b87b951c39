/*
 * Shows charts for one site. It reads the site id from the launching intent and hands it to an
 * injected view model. It then wires a data-bound layout to a ChartsHelper that draws the charts.
 * The view model's LiveData drive the screen: loading state, the selected time window, the chart
 * type and three chart series. The timestamps observer stores the window end, and the chart
 * observers pass whatever end it stored last to the helper. The helper reports radio-button
 * changes back to the view model.
 */
package fr.garrarix.activity.charts;

import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplication;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.databinding.ActivityChartsBinding;

import java.util.Objects;

import javax.inject.Inject;

public class ChartsActivity extends BaseActivity {

  @Inject ViewModelProvider.Factory mFactory;

  private ActivityChartsBinding mBinding;
  private ChartsViewModel mViewModel;
  private ChartsHelper mChartsHelper;
  private long mAdjustedTimestampEnd;

  @Override public final void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    ((WeenApplication) getApplication()).getComponent().inject(this);
    // The injection call just above fills mFactory, which this line needs.
    mViewModel = new ViewModelProvider(this, mFactory).get(ChartsViewModel.class);
    // A missing site id extra throws NullPointerException here, before any layout is set.
    mViewModel.setSiteId(Objects.requireNonNull(getIntent().getStringExtra("EXTRA_WEEN_SITE_ID")));
    mBinding = ActivityChartsBinding.inflate(LayoutInflater.from(this));
    mBinding.timestamps.setViewModel(mViewModel);
    setContentView(mBinding.getRoot());
    mChartsHelper = new ChartsHelper(this, mBinding.chartsType, mBinding.lineChart, mBinding.noData, mBinding.progress);

    // A long press on next calls setFirstTimestamps and consumes the event.
    mBinding.timestamps.next.setOnLongClickListener(v -> {
      mViewModel.setFirstTimestamps();
      return true;
    });

    mBinding.back.setOnClickListener(v -> navigateBack());

    observe();
  }

  private void observe() {
    mViewModel.getLoading().observe(this, loading -> {
      if(loading) mChartsHelper.showLoading();
      else        mChartsHelper.hideLoading();
    });

    mViewModel.getTimestamps().observe(this, timestampSelector -> {
      mAdjustedTimestampEnd = timestampSelector.getAdjustedTimestampEnd();
      // Next is disabled whenever the selector index is 0.
      mBinding.timestamps.next.setEnabled(timestampSelector.getIndex() != 0);
      mBinding.date.setText(timestampSelector.getDateText(getString(R.string.charts_date_format)));
    });

    mViewModel.getChartsType().observe(this, type -> mChartsHelper.setChartsType(type));

    mViewModel.getInTemperatureCharts().observe(this, charts -> mChartsHelper.showInTemperature(charts, mAdjustedTimestampEnd));
    mViewModel.getOutTemperatureCharts().observe(this, charts -> mChartsHelper.showOutTemperature(charts, mAdjustedTimestampEnd));
    mViewModel.getHeatingCharts().observe(this, charts -> mChartsHelper.showHeating(charts, mAdjustedTimestampEnd));
  }

  private void onChartSelected(int newChartsType) {
    mViewModel.setChartsType(newChartsType);
  }

  @Override public void navigateBack() {
    finish();
  }

  @Override protected void onResume() {
    super.onResume();
    // The listener is attached only while resumed, so radio changes made while paused do not reach
    // the view model.
    mChartsHelper.setOnChartSelectedListener(this::onChartSelected);
  }

  @Override protected void onPause() {
    super.onPause();
    mChartsHelper.setOnChartSelectedListener(null);
  }
}
