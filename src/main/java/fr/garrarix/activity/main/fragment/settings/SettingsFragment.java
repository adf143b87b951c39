/*
 * Edits an existing site's settings, or collects them for a new site when the extra id is empty.
 * onAttach chooses between new and existing and binds a SettingsViewModel to that id.
 * onViewCreated sets which controls are visible and wires the site-type group, the building-year
 * spinner and the heating-type buttons to view-model setters. observe then feeds view-model values
 * back through setSiteType, setCoeffG and setHeatingType, which turn codes into checked buttons
 * and spinner positions.
 */
package fr.garrarix.activity.main.fragment.settings;

import android.content.Context;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.home_map.HomeMapFragment;
import fr.garrarix.activity.main.fragment.settings_advanced.SettingsAdvancedFragment;
import fr.garrarix.base.BaseDialog;
import fr.garrarix.base.BaseFragment;
import fr.garrarix.databinding.FragmentSettingsBinding;

import javax.inject.Inject;

public class SettingsFragment extends BaseFragment<FragmentSettingsBinding> implements View.OnClickListener, AdapterView.OnItemSelectedListener {
    /**
     * Maps each heating-type radio button id to the code string used by the view model. onClick
     * reads it from id to code, and setHeatingType compares against it to decide which button is
     * checked.
     */
    static private final SparseArray<String> mHeatingTypeButtons = new SparseArray<String>() {{
        append(R.id.heating_type_electricity, "2");
        append(R.id.heating_type_gaz, "1");
        append(R.id.heating_type_pump, "5");
        append(R.id.heating_type_fuel, "3");
        append(R.id.heating_type_wood, "4");
        append(R.id.heating_type_pellet, "6");
    }};

    @Inject
    ViewModelProvider.Factory mFactory;

    private SettingsViewModel mViewModel;
    /**
     * True when the extra id is empty. It hides the map and advanced-settings buttons and turns
     * off the red highlight for unset fields.
     */
    private boolean mNewSite;

    public SettingsFragment() {
        super();
        setToolbarBackButton(true);
    }

    static public SettingsFragment newInstance(final String siteId) {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setExtraId(siteId);
        return fragment;
    }

    static public SettingsFragment newInstance() {
        SettingsFragment fragment = new SettingsFragment();
        fragment.setExtraId("");
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        getApplication().getComponent().inject(this);

        final String siteId = getExtraId();
        // Must be set before onViewCreated, which reads it to decide which controls to show.
        mNewSite = siteId.isEmpty();

        mViewModel = new ViewModelProvider(this, mFactory).get(SettingsViewModel.class);
        mViewModel.setSiteId(siteId);
    }

    @Override
    protected FragmentSettingsBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        FragmentSettingsBinding binding = FragmentSettingsBinding.inflate(inflater, container, false);
        // Relies on onAttach having assigned mViewModel, since Android attaches a fragment before
        // it creates its view.
        binding.setViewModel(mViewModel);
        return binding;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        if (mNewSite) {
            setTitle(R.string.settings_new_title);

            mBinding.checkPosition.setVisibility(View.GONE);
            mBinding.advancedSettings.setVisibility(View.GONE);
        } else {
            // The zip code is only sent when creating a site, so existing sites hide its field;
            // the map check and advanced settings need an existing id.
            mBinding.zipCodeDesc.setVisibility(View.GONE);
            mBinding.zipCode.setVisibility(View.GONE);

            mBinding.checkPosition.setOnClickListener(v ->
                    navigateForward(HomeMapFragment.newInstance(getExtraId(), false)));

            mBinding.advancedSettings.setOnClickListener(v ->
                    navigateForward(SettingsAdvancedFragment.newInstance(getExtraId())));
        }

        // Any checked id other than the house button counts as type "2", including a cleared group
        // (-1).
        mBinding.siteType.setOnCheckedChangeListener((group, checkedId) -> {
            if (checkedId == R.id.site_type_house) {
                mViewModel.setSiteType("1");
            } else {
                mViewModel.setSiteType("2");
            }
        });

        final ArrayAdapter<CharSequence> adapter = ArrayAdapter.createFromResource(mBaseActivity, R.array.ween_settings_building_years, R.layout.item_spinner);

        mBinding.buildingYear.setAdapter(adapter);
        mBinding.buildingYear.setOnItemSelectedListener(this);

        // Every direct child of heatingType is cast to RadioButton, so that container must hold
        // only radio buttons. Each one gets this fragment as its click listener.
        final int childCount = mBinding.heatingType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final RadioButton radioButton = (RadioButton) mBinding.heatingType.getChildAt(i);
            radioButton.setOnClickListener(this);
        }

        observe();
    }

    private void observe() {
        mViewModel.getSiteNameBase().observe(getViewLifecycleOwner(), (nameBase) -> {
            // Fills in a default name from the base only while the name field is empty, so a name
            // the user typed is not overwritten.
            if (mBinding.siteName.getText().toString().isEmpty()) {
                final String name = getString(R.string.settings_site_name_base, nameBase);
                mViewModel.setSiteName(name);
            }
        });
        mViewModel.getSiteType().observe(getViewLifecycleOwner(), this::setSiteType);
        mViewModel.getCoeffG().observe(getViewLifecycleOwner(), this::setCoeffG);
        mViewModel.getHeatingType().observe(getViewLifecycleOwner(), this::setHeatingType);
        mViewModel.getSuccess().observe(getViewLifecycleOwner(), (e) -> {
            navigateBack();
        });

        // Each emitted id shows a dialog whose OK button opens the map for that id, passing true
        // where the check-position button passes false.
        mViewModel.getGoToMap().observe(getViewLifecycleOwner(), (id) ->
                BaseDialog.newInstance(mBaseActivity, BaseDialog.Type.OK)
                        .setImage(R.drawable.ic_position_cursor)
                        .setMessage(R.string.settings_map_dialog_desc)
                        .setPositiveListener(() -> navigateForward(HomeMapFragment.newInstance(id, true)))
                        .show());

        super.observe(mViewModel, R.string.common_saving);
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        // Position 0 maps to 0, which setCoeffG treats as unset. Positions 1 to 6 give falling
        // coefficients from 2 down to 0.8, and every later position gives 0.73. setCoeffG reverses
        // this by range: for example, 1.5 lies in [1.4, 1.8) and selects position 3, whose own
        // value is 1.4.
        float coeffG;
        if (position == 0) {
            coeffG = 0.f;
        } else if (position == 1) {
            coeffG = 2.f;
        } else if (position == 2) {
            coeffG = 1.8f;
        } else if (position == 3) {
            coeffG = 1.4f;
        } else if (position == 4) {
            coeffG = 1.2f;
        } else if (position == 5) {
            coeffG = 1.f;
        } else if (position == 6) {
            coeffG = 0.8f;
        } else {
            coeffG = 0.73f;
        }

        mViewModel.setCoeffG(coeffG);
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {
    }

    @Override
    public void onClick(View view) {
        // Finds the clicked view in the group, then updates both the checked state and the view
        // model with its mapped code.
        final int childCount = mBinding.heatingType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final RadioButton radioButton = (RadioButton) mBinding.heatingType.getChildAt(i);

            if (radioButton == view) {
                final String heatingType = mHeatingTypeButtons.get(radioButton.getId());
                setHeatingType(heatingType);
                mViewModel.setHeatingType(heatingType);
                break;
            }
        }
    }

    private void setSiteType(final String siteType) {
        if (siteType.equals("1")) {
            mBinding.siteType.check(R.id.site_type_house);
        } else {
            mBinding.siteType.check(R.id.site_type_apartment);
        }
    }

    private void setFocusText(TextView textView) {
        textView.setTextColor(getResources().getColor(R.color.red));
        textView.setTypeface(null, Typeface.BOLD);
    }

    private void setCoeffG(final float coeffG) {
        // A value of 0 selects position 0 and, on an existing site, marks the building-year label.
        // Other values pick a position by range, so 1.0 gives 5 and 0.5 falls through to the last
        // position, 7.
        if (coeffG == 0.f) {
            mBinding.buildingYear.setSelection(0);

            if (!mNewSite) {
                setFocusText(mBinding.buildingYearText);
            }
        } else if (coeffG >= 2.f) {
            mBinding.buildingYear.setSelection(1);
        } else if (coeffG < 2.f && coeffG >= 1.8f) {
            mBinding.buildingYear.setSelection(2);
        } else if (coeffG < 1.8f && coeffG >= 1.4f) {
            mBinding.buildingYear.setSelection(3);
        } else if (coeffG < 1.4f && coeffG >= 1.2f) {
            mBinding.buildingYear.setSelection(4);
        } else if (coeffG < 1.2f && coeffG >= 1.f) {
            mBinding.buildingYear.setSelection(5);
        } else if (coeffG < 1.f && coeffG >= 0.8f) {
            mBinding.buildingYear.setSelection(6);
        } else {
            mBinding.buildingYear.setSelection(7);
        }
    }

    private void setHeatingType(final String heatingType) {
        // "0" has no button in the map, so every button ends up unchecked and, for an existing
        // site, the label turns red and bold.
        if (heatingType.equals("0") && !mNewSite) {
            setFocusText(mBinding.heatingTypeText);
        }

        final int childCount = mBinding.heatingType.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final RadioButton radioButton = (RadioButton) mBinding.heatingType.getChildAt(i);
            // Checks the matching button and unchecks every other one, so at most one stays
            // checked.
            radioButton.setChecked(heatingType.equals(mHeatingTypeButtons.get(radioButton.getId())));
        }
    }
}
