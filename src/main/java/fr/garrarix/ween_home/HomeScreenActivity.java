package fr.garrarix.ween_home;

import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import androidx.annotation.Nullable;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import androidx.appcompat.app.AlertDialog;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.ItemTouchHelper;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.application.WeenApplicationImpl;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.util.common.WeenUtils;
import fr.garrarix.ween_add.WeenAddScreenActivity;
import fr.garrarix.ween_detail.WeenDetailScreenActivity;
import fr.garrarix.ween_home.view.WeensAdapter;
import fr.garrarix.ween_home.view.WeensSimpleItemTouchCallback;
import fr.garrarix.ween_user_account.UserAccountScreenActivity;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenActivity;

import java.util.concurrent.TimeUnit;

import javax.inject.Inject;

/**
 * Home screen listing user and guest weens. The presenter is subscribed in onResume and
 * unsubscribed in onPause, and the list is reloaded on every resume.
 */
public class HomeScreenActivity extends BaseActivity implements HomeScreenContract.View {

    /**
     * 500 ms; converting milliseconds to milliseconds leaves the value unchanged.
     */
    private static final long ADD_BUTTON_ANIMATION_DURATION = TimeUnit.MILLISECONDS.toMillis(500L);

    @Inject
    HomeScreenContract.Presenter presenter;

    @BindView(R.id.home_ween_items)
    RecyclerView mRecyclerView;

    @BindView(R.id.home_add_button)
    FloatingActionButton mAddButton;

    @BindView(R.id.home_add_text)
    TextView mAddText;

    private WeensAdapter mWeensAdapter;
    private AlertDialog mDeleteDialog;
    private RadioButton mDeleteButton;

    /**
     * Records whether the button is currently centred, so repeated focusOnAddButton calls with the
     * same value do nothing.
     */
    private boolean mFocusAddButton = false;
    /**
     * Position of the last swiped row. clearDeletedWeen and undoDeletedWeen read it. Only one
     * pending deletion is tracked, so a second swipe overwrites it.
     */
    private int mDeletingWeenPosition;
    /**
     * The button's resting coordinates, saved before centring and restored when focus is dropped.
     */
    private float mAddX;
    private float mAddY;

    /**
     * H O M E   S C R E E N   A C T I V I T Y
     * <p>
     * Activity life cycle - called at activity creation.
     *
     * @param savedInstanceState instance state bundle
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);

        // inject the activity
        ((WeenApplicationImpl)(getApplication())).getComponent() .inject(this);

        // layout view
        setContentView(R.layout.activity_home);

        // inject the view
        ButterKnife.bind(this);

        // initialize the recycler view
        initRecyclerView();
    }

    /**
     * S H O W   O P T I O N   M E N U   M E T H O D
     * <p>
     * Invoked at the creation of the menu.
     *
     * @param menu home option menu
     * @return the status
     */
    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // inflate option menu
        getMenuInflater().inflate(R.menu.menu_home, menu);
        return super.onCreateOptionsMenu(menu);
    }

    /**
     * M E N U   I T E M   S E L E C T E D   M E T H O D
     * <p>
     * Invoked when a menu item is selected.
     *
     * @param item selected item
     * @return the selected item state
     */
    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {

            // ... user account menu
            case R.id.menu_account:
                navigateToUserAccountScreen();
                return true;

            // ... refresh menu
            case R.id.menu_refresh:
                presenter.refresh();
                return true;

            default:
                return super.onOptionsItemSelected(item);
        }
    }

    /**
     * I N I T   R E C Y C L E R   V I E W
     * <p>
     * Initialize the recycler view.
     */
    private void initRecyclerView() {

        // initialize the recycler view
        mWeensAdapter = new WeensAdapter(this, position -> {

            // The item is looked up in the adapter at click time, so it matches the data currently
            // shown.
            WeenSiteItem item = mWeensAdapter.getWeenSiteItem(position);
            presenter.onWeenClicked(item);
        });

        mRecyclerView.addItemDecoration(new DividerItemDecoration(this, DividerItemDecoration.VERTICAL));
        mRecyclerView.setItemAnimator(new DefaultItemAnimator());
        // Tells the RecyclerView that content changes never change its own size.
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setNestedScrollingEnabled(false);

        WeensSimpleItemTouchCallback callback = new WeensSimpleItemTouchCallback(this, position -> {

            // Stored before the presenter call, because the presenter may ask the view to clear or
            // undo, and both read this field.
            mDeletingWeenPosition = position;
            WeenSiteItem item = mWeensAdapter.getWeenSiteItem(position);
            presenter.onWeenSwiped(item);
        });

        ItemTouchHelper itemTouchHelper = new ItemTouchHelper(callback);
        itemTouchHelper.attachToRecyclerView(mRecyclerView);
    }

    /**
     * E N A B L E   A D D   B U T T O N
     * <p>
     * Enable the '+' button.
     */
    private void enableAddButton() {
        // The listener is attached only here, so the button cannot navigate before weens are
        // shown.
        mAddButton.setEnabled(true);

        mAddButton.setOnClickListener(v -> {

            // ... navigate to the new weenSite screen
            navigateToNewWeenScreen();
        });

    }

    /**
     * D I S A B L E   A D D   B U T T O N
     * <p>
     * Disable the '+' button.
     */
    private void disableAddButton() {

        mAddButton.setEnabled(false);
        mAddButton.setOnClickListener(null);
    }

    /**
     * O N   R E S U M E   M E T H O D
     * <p>
     * Activity life cycle - called when returning to the activity.
     */
    @Override
    protected void onResume() {

        super.onResume();

        // A delete dialog left over from the previous visit is closed, because the list is
        // reloaded below and the stored swipe position no longer applies.
        if (mDeleteDialog != null) {

            if (mDeleteDialog.isShowing()) {

                // ... remove the alert dialog
                mDeleteDialog.dismiss();
            }
        }

        // subscribe presenter
        presenter.subscribe(this);

        // clear previous weenSites
        clearWeens();

        // disable '+' button until weenSites are loaded
        disableAddButton();

        // ... load weenSites
        presenter.loadWeens();
    }

    /**
     * O N   P A U S E   M E T H O D
     * <p>
     * Activity life cycle - called when activity is paused.
     */
    @Override
    protected void onPause() {

        super.onPause();

        // unsubscribe presenter
        presenter.unSubscribe();
    }

    /**
     * N A V I G A T E   T O   U S E R   A C C O U N T   S C R E E N
     * <p>
     * Navigate to the user account screen.
     */
    @Override
    public void navigateToUserAccountScreen() {

        navigateForward(UserAccountScreenActivity.class);
    }

    /**
     * C L E A R   W E E N S
     * <p>
     * Clear weenSites from the view.
     */
    @Override
    public void clearWeens() {

        if (mWeensAdapter != null) {
            mWeensAdapter.reset();
        }
    }

    /**
     * C L E A R   D E L E T E D   W E E N
     * <p>
     * Clear the weenSite deleted
     */
    @Override
    public void clearDeletedWeen() {

        // Removes the row at the position stored by the last swipe.
        mWeensAdapter.removeWeen(mDeletingWeenPosition);
    }

    /**
     * U N D O   D E L E T E D   W E E N
     * <p>
     * Undo the deletion of the weenSite.
     */
    @Override
    public void undoDeletedWeen() {

        // ItemTouchHelper leaves a swiped row off screen until the adapter reports a change at its
        // position, so this brings it back.
        mWeensAdapter.refreshWeen(mDeletingWeenPosition);
    }

    /**
     * S H O W   W E E N S   M E T H O D
     * <p>
     * Show weenSites to the look.
     *
     * @param weens the weens to show
     */
    @Override
    public void showWeens(HomeScreenContract.Weens weens) {

        // The adapter is detached while its data is replaced and then reattached, so every row is
        // rebound from the new data.
        mRecyclerView.setAdapter(null);

        mWeensAdapter.setWeens(weens);

        mRecyclerView.setAdapter(mWeensAdapter);

        // enable '+' button
        enableAddButton();
    }

    /**
     * Returns the battery optimization settings intent, or null if unavailable.
     */
    private Intent getBatteryOptimizationIntent() {

        // The battery optimization settings action exists only from API 23 (M); older devices get
        // null.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {

            Intent intent = new Intent();
            intent.setAction(Settings.ACTION_IGNORE_BATTERY_OPTIMIZATION_SETTINGS);

            // Null is returned instead of an intent nothing can handle, because startActivity
            // would throw ActivityNotFoundException.
            if (WeenUtils.isIntentCallable(this, intent)) {

                return intent;
            }
        }

        return null;
    }

    /**
     * S H O W   G E O   T R A C K I N G   W A R N I N G
     * <p>
     * Show geotracking warning.
     */
    @Override
    public void showGeoTrackingWarning() {

        // On two manufacturers a vendor settings screen is tried first. If it is missing, or on
        // any other device, the battery optimization screen is used. If neither exists, an
        // information dialog without an action is shown.
        String manufacturer = Build.MANUFACTURER;
        Intent intent = null;

        if (manufacturer.equalsIgnoreCase("wiko")) {

            // ... wiko brand
            intent = new Intent();
            intent.setClassName("com.tinno.whitelistapp", "com.tinno.whitelistapp.WhitelistAppSettingsActivity");

        } else if (manufacturer.equalsIgnoreCase("huawei")) {

            // ... huawei brand
            intent = new Intent();
            intent.setClassName("com.huawei.systemmanager", "com.huawei.systemmanager.optimize.process.ProtectActivity");
        }

        if (intent != null) {

            if (!WeenUtils.isIntentCallable(this, intent)) {

                // ... fall back to the battery optimization intent
                intent = getBatteryOptimizationIntent();
            }

        } else {

            // ... fall back to the battery optimization intent
            intent = getBatteryOptimizationIntent();
        }

        // A final copy is needed for the lambda, because intent is reassigned above.
        final Intent realIntent = intent;

        if (realIntent == null) {

            super.showInformationDialog(R.drawable.ic_warning_big, R.string.label_home_geotracking_warning);

        } else {

            super.showConfigureDialog(R.drawable.ic_warning_big,
                                      R.string.label_home_geotracking_warning,
                                      (dialog, id) -> {

                                          // Another app's settings screen is started in its own
                                          // task.
                                          realIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                          startActivity(realIntent);
                                      });
        }
    }

    /**
     * N A V I G A T E   T O   W E E N S   D E T A I L   S C R E E N
     * <p>
     * Navigate to the weenSite detail screen.
     *
     * @param weenSiteId weenSite id extra
     */
    @Override
    public void navigateToWeenDetailScreen(String weenSiteId) {

        // navigate to the weenSite detail screen with the weenSite id
        navigateForward(WeenDetailScreenActivity.class, "EXTRA_WEEN_SITE_ID", weenSiteId);
    }

    /**
     * N A V I G A T E   T O   W I F I   C O N F I G   S C R E E N
     * <p>
     * Navigate to the wifi config screen.
     *
     * @param weenSiteId weenSite id extra
     */
    @Override
    public void navigateToWifiConfigScreen(String weenSiteId) {

        navigateForward(WeenWifiConfigScreenActivity.class,
                        "EXTRA_WEEN_SITE_ID", weenSiteId,
                        "EXTRA_PARENT_ACTIVITY_NAME", HomeScreenActivity.class.getSimpleName());
    }

    /**
     * N A V I G A T E   T O   N E W   W E E N   S C R E E N
     * <p>
     * Navigate to the new weenSite screen.
     */
    @Override
    public void navigateToNewWeenScreen() {

        navigateForward(WeenAddScreenActivity.class);
    }

    /**
     * F O C U S   O N   A D D   B U T T O n
     * <p>
     * Turn the add button to the middle of the screen.
     *
     * @param focus focus
     */
    @Override
    public void focusOnAddButton(boolean focus) {

        // Acts only on a change of state. The button moves to the centre of the content view at
        // twice its size.
        if (focus && !mFocusAddButton) {

            View root = findViewById(android.R.id.content);

            int height = root.getHeight();
            int width = root.getWidth();

            // x and y set the button's top-left corner. Example: content 1080×1920 with a 168 px
            // button gives x = 540 − 84 = 456 and y = 960 − 84 = 876. Scaling is around the view's
            // pivot, by default its centre, so the doubled button stays centred.
            int buttonY = (height / 2) - (mAddButton.getHeight() / 2);
            int buttonX = (width / 2) - (mAddButton.getWidth() / 2);

            // Saved before the animation starts, so that restoring returns to the resting position
            // rather than a mid-animation one.
            mAddX = mAddButton.getX();
            mAddY = mAddButton.getY();

            mAddButton.animate()
                      .setDuration(ADD_BUTTON_ANIMATION_DURATION)
                      .x(buttonX)
                      .y(buttonY)
                      .scaleX(2f)
                      .scaleY(2f)
                      .withEndAction(() -> {

                          // The label is shown and made clickable only once the button has
                          // arrived.
                          mAddText.setVisibility(View.VISIBLE);
                          mAddText.setOnClickListener(v -> navigateToNewWeenScreen());

                      }).start();

            mFocusAddButton = true;

        } else if (!focus && mFocusAddButton) {

            // Unfocusing is instant: the label is hidden and the button snaps back with a
            // zero-length animation.
            mAddText.setVisibility(View.GONE);
            mAddText.setOnClickListener(v -> navigateToNewWeenScreen());

            mAddButton.animate()
                      .setDuration(0)
                      .x(mAddX)
                      .y(mAddY)
                      .scaleX(1f)
                      .scaleY(1f)
                      .start();

            mFocusAddButton = false;
        }
    }

    /**
     * S H O W   W E E N   D E L E T E   C O N F I R M   D I A L O G
     * <p>
     * Show a dialog to choose between deleting the ween and disconnecting from it.
     *
     * @param item ween to delete
     */
    @Override
    public void showWeenDeleteConfirm(WeenSiteItem item) {

        // initialize the dialog
        mDeleteDialog = new AlertDialog.Builder(this).setCancelable(true)
                                                     .setView(R.layout.dialog_ween_delete)
                                                     .setPositiveButton(R.string.label_common_ok, (dialog, id) -> {

                                                         // mDeleteButton is looked up after show(), from the
                                                         // dialog's own layout. Delete asks for a second
                                                         // confirmation whose NO restores the row; disconnect
                                                         // runs immediately.
                                                         if (mDeleteButton.isChecked()) {

                                                             showConfirmDialog(R.drawable.ic_ween_delete,
                                                                               R.string.label_ween_home_ween_delete_warning,
                                                                               (d, i) -> presenter.deleteWeen(item), // action if YES
                                                                               (d, i) -> undoDeletedWeen()); // action if NO

                                                         } else {

                                                             presenter.disconnectFromWeen(item);
                                                         }
                                                     })

                                                     .setNegativeButton(R.string.label_common_cancel, (dialog, id) -> undoDeletedWeen())

                                                     .setOnCancelListener(dialog -> undoDeletedWeen())
                                                     .show();

        // OK stays disabled until a radio choice is made. getButton returns null before show(), so
        // this must follow it. Cancel and back both undo the swipe.
        mDeleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(false);

        // Binding radio buttons for ween delete choice
        RadioGroup deleteGroup = ButterKnife.findById(mDeleteDialog, R.id.ween_delete_buttons);
        final RadioButton disconnectButton = ButterKnife.findById(deleteGroup, R.id.ween_delete_disconnect_button);
        final RadioButton deleteButton = ButterKnife.findById(deleteGroup, R.id.ween_delete_delete_button);

        // Listen to the radio button behavior
        deleteGroup.setOnCheckedChangeListener((group, checkedId) -> {

            // Bold marks the current choice; either choice enables OK.
            if (checkedId == R.id.ween_delete_delete_button) {

                // Delete choice selected
                disconnectButton.setTypeface(Typeface.DEFAULT);
                deleteButton.setTypeface(Typeface.DEFAULT_BOLD);
                mDeleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);

            } else {

                // Disconnect choice selected
                disconnectButton.setTypeface(Typeface.DEFAULT_BOLD);
                deleteButton.setTypeface(Typeface.DEFAULT);
                mDeleteDialog.getButton(DialogInterface.BUTTON_POSITIVE).setEnabled(true);
            }
        });

        // Keep the delete radio button to check state in positive button
        mDeleteButton = ButterKnife.findById(mDeleteDialog, R.id.ween_delete_delete_button);
    }

    /**
     * S H O W   W E E N   D I S C O N E C T   C O N F I R M   D I A L O G
     * <p>
     * Show confirm dialog to disconnect from a ween.
     *
     * @param item ween to disconnect
     */
    @Override
    public void showWeenDisconnectConfirm(WeenSiteItem item) {

        // Declining restores the swiped row before the dialog closes.
        super.showConfirmDialog(R.drawable.ic_phone_delete,
                                R.string.label_home_ween_disconnect_confirm,
                                (dialogInterface, i) -> presenter.disconnectFromWeen(item),
                                (dialog, id) -> {

                                    undoDeletedWeen();
                                    dialog.dismiss();
                                });
    }

    /**
     * S H O W   G U E S T   W A R N I N G
     * <p>
     * Show information dialog about guest weens.
     */
    @Override
    public void showGuestWarning() {

        super.showInformationDialog(R.drawable.ic_sphere_blue, R.string.label_ween_home_guest_warning);
    }

    /**
     * S H O W   W E E N   L O A D I N G   M E T H O D
     * <p>
     * Show weenSite loading dialog.
     */
    @Override
    public void showWeenLoading() {

        super.showLoading(R.string.label_common_loading);
    }

    /**
     * H I D E   W E E N   L O A D I N G   M E T H O D
     * <p>
     * Hide the weenSite loading dialog.
     */
    @Override
    public void hideWeenLoading() {

        super.hideLoading();
    }

    /**
     * S H O W   F O R   L O A D I N G   E R R O R
     * <p>
     * Show an error if the loading of weens fails.
     *
     * @param exception exception
     */
    @Override
    public void showRefreshError(Throwable exception) {

        // show loading error
        showRetryError(exception, (dialog, id) -> {

            // dismiss the dialog
            dialog.dismiss();

            // retry to load
            presenter.refresh();
        });
    }

    /**
     * S H O W   D E L E T E   L O A D I N G
     * <p>
     * Show a loading indicator on deleting process.
     */
    @Override
    public void showDeleteLoading() {

        showLoading(R.string.label_common_removing);
    }

    @Override
    public void hideDeleteLoading() {

        // Both loading states share the base activity's single loading dialog, so hiding one hides
        // the other.
        hideWeenLoading();
    }
}
