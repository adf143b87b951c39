/*
 * Hosts a two-step settings flow in the content view by swapping a first and a second fragment. It
 * holds one WeenSettings object that the visible fragment saves into before every swap and before
 * state is saved. The presenter is injected in setupView, subscribed with the site id in onResume
 * and unsubscribed in onPause. A null site id marks a new site, and that decides where back
 * navigation leads.
 */
package fr.garrarix.ween_settings;

import android.content.Intent;
import android.os.Bundle;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_add.WeenAddScreenActivity;
import fr.garrarix.ween_config.WeenConfigScreenActivity;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_home_map.HomeMapActivity;
import fr.garrarix.ween_settings.fragment.IWeenSettingsFragment;
import fr.garrarix.ween_settings.fragment.WeenSettingsFirstScreenFragment;
import fr.garrarix.ween_settings.fragment.WeenSettingsSecondScreenFragment;

import javax.inject.Inject;

@ParentActivity(WeenConfigScreenActivity.class)
public class WeenSettingsScreenActivity extends BaseActivityWithBackNavigation implements WeenSettingsScreenContract.View {

  @Inject
  WeenSettingsScreenContract.Presenter presenter;
  private WeenSettings mWeenSettings;
  private String mWeenSiteId;

  private static final String FIRST_SCREEN_FRAGMENT_TAG = "WEEN_SETTINGS_FIRST_SCREEN_FRAGMENT_TAG";
  private static final String SECOND_SCREEN_FRAGMENT_TAG = "WEEN_SETTINGS_SECOND_SCREEN_FRAGMENT_TAG";
  private static final String SAVED_WEEN_SETTINGS = "SAVED_WEEN_SETTINGS";
  private static final int FRAGMENT_CONTAINER_ID = android.R.id.content;

  @Override
  protected void setupView() {
    ((WeenApplicationImpl) getApplication()).getComponent().inject(this);
    mWeenSiteId = super.getWeenSiteId();
    // Cleared so that onResume gets fresh settings from the presenter. The exception is when
    // onRestoreInstanceState has already put back a saved copy, which Android does before
    // onResume.
    mWeenSettings = null;

    // The first fragment is added only when checkFragment returns false.
    if (! checkFragment()) {
      WeenSettingsFirstScreenFragment weenFirstScreenFragment = new WeenSettingsFirstScreenFragment();
      addFragment(FRAGMENT_CONTAINER_ID, weenFirstScreenFragment, FIRST_SCREEN_FRAGMENT_TAG);
    }
  }

  @Override
  protected void onResume() {
    super.onResume();
    presenter.subscribe(this, mWeenSiteId);
    // The returned object must be kept because the presenter may build a new one when null is
    // passed.
    mWeenSettings = presenter.setCurrentSettings(mWeenSettings);
  }

  @Override
  protected void onPause() {
    super.onPause();
    presenter.unSubscribe();
  }

  // Ce hack permet en cas de perte de la vue de récupérer les données saisies via un bundle
  @Override
  public void onSaveInstanceState(Bundle outState) {
    // Flushes the visible fragment's inputs into mWeenSettings before serializing it, so values
    // typed on screen are in the Bundle.
    IWeenSettingsFragment currentFragment = getCurrentFragment();
    currentFragment.saveSettings(mWeenSettings);
    outState.putSerializable(SAVED_WEEN_SETTINGS, mWeenSettings);
    super.onSaveInstanceState(outState);
  }

  @Override
  public void onRestoreInstanceState(Bundle savedInstanceState) {
    // Restores the edits into the field before onResume passes them to the presenter.
    mWeenSettings = (WeenSettings) savedInstanceState.getSerializable(SAVED_WEEN_SETTINGS);
  }

  @Override
  public void setTitle(String newTitle) {
    super.setTitle(newTitle);
  }

  private IWeenSettingsFragment getCurrentFragment() {
    return (IWeenSettingsFragment) getSupportFragmentManager().findFragmentById(FRAGMENT_CONTAINER_ID);
  }

  @Override
  public void navigateBack() {
    IWeenSettingsFragment fragment = getCurrentFragment();
    if (fragment instanceof WeenSettingsSecondScreenFragment) {
      fragment.saveSettings(mWeenSettings);
      WeenSettingsFirstScreenFragment previousFragment = new WeenSettingsFirstScreenFragment();
      replaceFragment(FRAGMENT_CONTAINER_ID, previousFragment, FIRST_SCREEN_FRAGMENT_TAG, true);
    } else {
      if (mWeenSiteId != null) {
        navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId);
      } else {
        navigateBack(WeenAddScreenActivity.class);
      }
    }
  }

  @Override
  public String getWeenSiteId() {
    return mWeenSiteId;
  }

  public WeenSettingsScreenContract.Presenter getPresenter() {
    return presenter;
  }

  public void navigateToTheSecondFragment() {
    IWeenSettingsFragment settingsFragmentmSettingsFragment = getCurrentFragment();
    // Saves the first screen's inputs into mWeenSettings before the fragment is replaced, so they
    // are not lost with it.
    settingsFragmentmSettingsFragment.saveSettings(mWeenSettings);
    WeenSettingsSecondScreenFragment weenSecondScreenFragment = new WeenSettingsSecondScreenFragment();
    replaceFragment(FRAGMENT_CONTAINER_ID, weenSecondScreenFragment, SECOND_SCREEN_FRAGMENT_TAG, false);
  }

  public void navigateToHomeMapScreen(String weenSiteId) {
    // Passes the site id and names HomeScreenActivity as the parent in the extras.
    navigateForward(HomeMapActivity.class, "EXTRA_WEEN_SITE_ID", weenSiteId, "EXTRA_PARENT_ACTIVITY_NAME", HomeScreenActivity.class.getSimpleName());
  }

  public void navigateBackToConfigScreen() {
    navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId);
  }

  /**
   * Starts the map screen directly with a slide transition and without the parent-name extra that
   * navigateToHomeMapScreen adds.
   */
  public void navigateToMaps() {
    Intent intent = new Intent(this, HomeMapActivity.class);
    intent.putExtra("EXTRA_WEEN_SITE_ID", mWeenSiteId);
    startActivity(intent);
    overridePendingTransition(R.anim.slide_in_from_right, R.anim.slide_out_to_left);
  }
}
