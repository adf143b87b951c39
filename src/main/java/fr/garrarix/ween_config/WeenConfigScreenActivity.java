/*
 * Shows the phones and tablets linked to one site, the current device's name and access level, and
 * buttons to the site's planning, settings, Wi-Fi and token screens. setupView injects the
 * presenter, binds the views and leaves the admin buttons hidden. Each onResume attaches the view
 * to the presenter and reloads the phones, and showPhones then uses the current device's level to
 * show admin controls and swipe-to-delete or to send the user home. Deleting runs as swipe,
 * confirm dialog, presenter call, then clearDeletedPhone or undoDeletedPhone, all keyed on one
 * remembered row position.
 */
package fr.garrarix.ween_config;

import androidx.core.widget.NestedScrollView;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivityWithBackNavigation;
import fr.garrarix.base.ParentActivity;
import fr.garrarix.ween_config.view.PhoneSimpleItemTouchCallback;
import fr.garrarix.ween_config.view.PhonesAdapter;
import fr.garrarix.ween_detail.WeenDetailScreenActivity;
import fr.garrarix.ween_planning.PlanningScreenActivity;
import fr.garrarix.ween_settings.WeenSettingsScreenActivity;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenActivity;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenActivity;

import javax.inject.Inject;

@ParentActivity(WeenDetailScreenActivity.class)
public class WeenConfigScreenActivity extends BaseActivityWithBackNavigation
        implements WeenConfigScreenContract.View
{

    @Inject
    WeenConfigScreenContract.Presenter presenter;

    @BindView(R.id.ween_config_scrollview)
    NestedScrollView mScrollView;
    @BindView(R.id.ween_config_current_phone_title)
    TextView mCurrentPhoneTitleText;
    @BindView(R.id.ween_config_current_phone_name)
    TextView mCurrentPhoneNameText;
    @BindView(R.id.ween_config_current_phone_level)
    TextView mCurrentPhoneLevelText;
    @BindView(R.id.ween_config_current_phone_edit)
    ImageView mCurrentPhoneEditImage;
    @BindView(R.id.ween_config_show_phones)
    LinearLayout mShowPhonesLayout;
    @BindView(R.id.ween_config_phones)
    RecyclerView mPhonesRecyclerView;
    @BindView(R.id.ween_config_planning_button)
    Button mPlanningButton;
    @BindView(R.id.ween_config_settings_button)
    Button mSettingsButton;
    @BindView(R.id.ween_config_wifi_config_button)
    Button mWifiConfigButton;
    @BindView(R.id.ween_config_token_button)
    Button mTokenButton;

    private PhonesAdapter                               mPhonesAdapter;
    /**
     * Row index of the last swiped phone, read again by the dialog's cancel button and by
     * clearDeletedPhone and undoDeletedPhone; only one pending deletion is tracked at a time.
     */
    private int                                         mDeletingPhonePosition;
    /**
     * Set each time the edit-name dialog opens and read by that dialog's save button.
     */
    private EditText                                    mPhoneNameEditText;
    private String                                      mWeenSiteId;
    /**
     * Created once, on the first admin setup, so repeated phone loads never attach more than one
     * swipe handler.
     */
    private ItemTouchHelper                             mPhonesItemTouchHelper;



    @SuppressWarnings({"Convert2MethodRef", "UnnecessaryLambda"})
    @Override
    protected void setupView() {

// > injection

        ((WeenApplicationImpl) getApplication()).getComponent().inject(this);

        // Read before the layout is set; every navigation below forwards it under
        // EXTRA_WEEN_SITE_ID.
        this.mWeenSiteId = getWeenSiteId();

// > view

        setContentView(R.layout.activity_config);
        ButterKnife.bind(this);

// > phones

        mPhonesAdapter = new PhonesAdapter(this, position -> presenter.onPhoneClicked(mPhonesAdapter.getPhone(position)));

        mPhonesRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        // The list sits inside a NestedScrollView, so its own nested scrolling is turned off and
        // the outer view does the scrolling.
        mPhonesRecyclerView.setNestedScrollingEnabled(false);
        mPlanningButton.setOnClickListener(view -> navigateForward(PlanningScreenActivity.class, "EXTRA_WEEN_SITE_ID", this.mWeenSiteId));

// > admin buttons are not visible

        mSettingsButton.setVisibility(View.GONE);
        mWifiConfigButton.setVisibility(View.GONE);
        mTokenButton.setVisibility(View.GONE);

// > listeners

        mShowPhonesLayout.setOnClickListener(v -> {
            // Tapping the header swaps it for the full list, then scrolls the outer view to the
            // list's top once layout has run, because getTop is not yet updated right after the
            // visibility change.
            mShowPhonesLayout.setVisibility(View.GONE);
            mPhonesRecyclerView.setVisibility(View.VISIBLE);
            final ViewTreeObserver viewTreeObserver = mPhonesRecyclerView.getViewTreeObserver();
            if (viewTreeObserver.isAlive()) {
                viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Removes itself first so the scroll happens once per tap rather than on
                        // every later layout pass.
                        mPhonesRecyclerView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                        int top = mPhonesRecyclerView.getTop();
                        mScrollView.smoothScrollTo(0, top);
                    }
                });
            }
        });
    }


// ------------------------------->

    @SuppressWarnings({"Convert2MethodRef", "UnnecessaryLambda"})
    private void setAdminButtons() {

// > handle phones item touch callback

        PhoneSimpleItemTouchCallback phonesCallback = new PhoneSimpleItemTouchCallback(this,
                position -> {
                    // The position is remembered before the presenter call, because the confirm
                    // dialog and the clear and undo methods later act on this row.
                    mDeletingPhonePosition = position;
                    final WeenConfigScreenContract.Phone phone = mPhonesAdapter.getPhone(position);
                    presenter.onPhoneSwiped(phone);
                }
        );
        // setAdminButtons runs on every showPhones with admin level, so the touch helper is
        // attached only the first time and later callbacks built above go unused.
        if (mPhonesItemTouchHelper == null) {
            mPhonesItemTouchHelper = new ItemTouchHelper(phonesCallback);
            mPhonesItemTouchHelper.attachToRecyclerView(mPhonesRecyclerView);
        }

// > others buttons are now visible

        mSettingsButton.setVisibility(View.VISIBLE);
        // Each admin button opens its screen for the same site id.
        mSettingsButton.setOnClickListener(view -> navigateForward(WeenSettingsScreenActivity.class, "EXTRA_WEEN_SITE_ID", mWeenSiteId));

        mWifiConfigButton.setVisibility(View.VISIBLE);
        mWifiConfigButton.setOnClickListener(view -> navigateForward(WeenWifiConfigScreenActivity.class, "EXTRA_WEEN_SITE_ID", mWeenSiteId));

        mTokenButton.setVisibility(View.VISIBLE);
        mTokenButton.setOnClickListener(view -> navigateForward(WeenTokenGenerationScreenActivity.class, "EXTRA_WEEN_SITE_ID", mWeenSiteId));
    }


// ------------------------------->


    @Override
    public void navigateBack() {
        // Sends the site id along when returning to the parent screen.
        navigateBackToParent("EXTRA_WEEN_SITE_ID", mWeenSiteId);
    }


// -------------------------------->


    @Override
    public void setTitle(String weenName) {
        super.setTitle(weenName);
    }

// ----------------------------------------->

    @SuppressWarnings({"UnnecessaryLambda", "Convert2MethodRef"})
    @Override
    public void showDeletePhoneDialog(WeenConfigScreenContract.Phone phone) {
        super.showConfirmDialog(
                R.drawable.ic_phone_delete,
                R.string.label_ween_config_delete_phone_message,
                (dialog, which) -> {
                    dialog.dismiss();
                    presenter.onDeletePhoneConfirmed(phone);
                },
                (dialog, id) -> {
                    dialog.dismiss();
                    mPhonesAdapter.refreshPhone(mDeletingPhonePosition);}
        );
    }

// ----------------------------------------------->

    @Override
    public void showDeleteLoading() {
        showLoading(R.string.label_common_removing);
    }


// ------------------------------->


    @Override
    public void hideDeleteLoading() {
        super.hideLoading();
    }

// ---------------------------------------->


    @Override
    public void clearDeletedPhone() {
        // Removes the row remembered at swipe time, which assumes the list has not changed order
        // since the swipe.
        mPhonesAdapter.removePhone(mDeletingPhonePosition);
    }


// ---------------------------------------->


    @Override
    public void undoDeletedPhone() {
        mPhonesAdapter.refreshPhone(mDeletingPhonePosition);
    }


// ---------------------------------------->

    @Override
    public void showPhones(WeenConfigScreenContract.Phones phones) {
        // The current device is shown first, which may reveal admin controls or leave the screen;
        // an empty list hides the header that would expand it, otherwise the adapter that onResume
        // cleared is attached again.
        this.showCurrentPhone(phones.getCurrentPhone());
        this.mPhonesAdapter.setPhones(phones);
        if (this.mPhonesAdapter.getItemCount() == 0) {
            mShowPhonesLayout.setVisibility(View.GONE);
        } else {
            mPhonesRecyclerView.setAdapter(mPhonesAdapter);
        }
    }


// ----------------------------------------->


    @SuppressWarnings({"UnnecessaryLambda", "Convert2MethodRef"})
    private void showCurrentPhone(WeenConfigScreenContract.Phone phone) {
        // Only tablets get a different title; phones keep the layout's default title text.
        if (!phone.isPhone()) {
            mCurrentPhoneTitleText.setText(R.string.label_ween_config_my_tablet);
        }
        this.setCurrentPhoneName(phone.getName());
        int connectorLevel = phone.getConnectorLevel();
        // 2 = admin, 1 = user, anything else has no access
        if (connectorLevel == 2) {
            mCurrentPhoneLevelText.setText(R.string.label_ween_config_level_admin);
            setAdminButtons();
        } else if (connectorLevel == 1) {
            mCurrentPhoneLevelText.setText(R.string.label_ween_config_level_user);
        } else {
            // Any level other than 1 or 2, such as 0, leaves this screen for the home screen.
            navigateBackToHomeScreen();
        }
        // Set on every call, replacing the previous listener.
        mCurrentPhoneEditImage.setOnClickListener(view -> presenter.onEditCurrentPhoneNameButtonClicked());
    }

// ------------------------------------>


    @Override
    public void showPhoneTimestampDialog(WeenConfigScreenContract.Phone phone) {
        final String message;
        int resId;
        // Hours since the phone's last data: over 24 is expired, 0 means none, 1 uses a singular
        // text, and anything else fills the xx placeholder, so 5 hours puts "5" where xx stood.
        // Tablets always get one fixed message and icon.
        if (phone.isPhone()) {
            long hours = phone.getTimestampHours();
            if (hours > 24) {
                message = getString(R.string.label_ween_config_phone_timestamp_expired);
                resId = R.drawable.ic_phone_data_error;
            } else if (hours == 0) {
                message = getString(R.string.label_ween_config_phone_timestamp_none);
                resId = R.drawable.ic_phone_data_error;
            } else if (hours == 1) {
                message = getString(R.string.label_ween_config_phone_timestamp_1h);
                resId = R.drawable.ic_phone_data;
            } else {
                message = getString(R.string.label_ween_config_phone_timestamp).replace("xx", Long.toString(hours));
                resId = R.drawable.ic_phone_data;
            }
        } else {
            resId = R.drawable.ic_tablet;
            message = getString(R.string.label_ween_config_phone_timestamp_tablet);
        }
        super.showInformationDialog(resId, phone.getName(), message);
    }


// ----------------------------------------->

    @Override
    public void setCurrentPhoneName(String name) {
        mCurrentPhoneNameText.setText(name);
    }


// ---------------------------------------->


    @SuppressWarnings({"Convert2MethodRef", "UnnecessaryLambda"})
    @Override
    public void showEditCurrentPhoneDialog(WeenConfigScreenContract.Phone phone) {
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        AlertDialog dialog = dialogBuilder
                .setView(R.layout.dialog_edit_phone)
                .setPositiveButton(R.string.label_common_save, (dialog1, which) -> {
                    // Reads the field that was set below when this dialog was opened.
                    String newPhoneName = mPhoneNameEditText.getText().toString();
                    presenter.onSaveNewCurrentPhoneNameClicked(newPhoneName);
                })
                .setNegativeButton(R.string.label_common_cancel, null)
                .show();
        // The field is looked up only after show(), because the dialog's content view exists only
        // once it is shown; the cursor is then placed after the existing name.
        mPhoneNameEditText = (EditText) ButterKnife.findById(dialog, R.id.ween_config_phone_name);
        String name = phone.getName();
        mPhoneNameEditText.setText(name);
        mPhoneNameEditText.setSelection(name.length());
    }


// ------------------------------------>


    @Override
    public void showSaveLoading() {
        super.showLoading(R.string.label_common_saving);
    }


// ------------------------------------>



    @Override
    public void hideSaveLoading() {
        super.hideLoading();
    }


// ------------------------------------>


    @Override
    protected void onResume() {
        super.onResume();
        // The view is attached before loading so the presenter can reach it with the result, and
        // the adapter is detached so the list stays empty until showPhones attaches it again.
        presenter.subscribe(this, mWeenSiteId);
        mPhonesRecyclerView.setAdapter(null);
        presenter.loadPhones();
    }


// ------------------------------------>


    @Override
    protected void onPause() {
        super.onPause();
        // Detaches the view from the presenter each time the screen leaves the foreground;
        // onResume attaches it again.
        presenter.unSubscribe();
    }

// -------------------------------------->

}
