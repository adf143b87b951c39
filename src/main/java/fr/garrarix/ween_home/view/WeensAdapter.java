/*
 * Shows user weens and guest weens in one RecyclerView as a single flat list. User items come
 * first, followed by a null entry that acts as a divider (only when both groups are non-empty),
 * followed by guest items; three counters and the divider index describe that layout and must be
 * kept in step with the list. setWeens rebuilds everything from scratch, while removeWeen removes
 * one item and then drops the divider once either group has become empty. Row clicks report their
 * adapter position through OnClickListener.
 */
package fr.garrarix.ween_home.view;

import android.content.Context;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.domain.model.WeenSiteItem;
import fr.garrarix.util.view.TemperatureFormatter;
import fr.garrarix.util.view.WeatherHelper;
import fr.garrarix.ween_home.HomeScreenContract;

import java.util.ArrayList;
import java.util.List;

public class WeensAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private final static int TYPE_ITEM_USER = 1;
    private final static int TYPE_DIVIDER_GUEST = 2;
    private final static int TYPE_ITEM_GUEST = 3;

    /**
     * The divider slot holds null, so getWeenSiteItem returns null at mGuestWeensDividerPosition.
     */
    private List<WeenSiteItem> mWeensList = new ArrayList<>();
    /**
     * Maintained by hand next to mWeensList and returned by getItemCount; every add or remove must
     * update both.
     */
    private int mWeensListCount = 0;
    private int mUserWeensCount = 0;
    private int mGuestWeensCount = 0;
    /**
     * -1 means there is no divider row.
     */
    private int mGuestWeensDividerPosition = -1;

    private OnClickListener mOnClickListener;
    private Context mContext;

    public WeensAdapter(Context context, OnClickListener onClickListener) {
        mContext = context;
        mOnClickListener = onClickListener;
    }

    public WeenSiteItem getWeenSiteItem(int position) {
        return mWeensList.get(position);
    }

    /**
     * User weens occupy positions 0 to mUserWeensCount - 1; with 2 user weens only positions 0 and
     * 1 are user rows.
     */
    private boolean isUserWeen(int position) {
        return (position < mUserWeensCount);
    }

    @Override
    public int getItemViewType(int position) {
        int viewType;
        // Example with 2 user and 3 guest weens: 0 and 1 are user rows, 2 is the divider, and 3 to
        // 5 are guest rows.
        if (position == mGuestWeensDividerPosition) {
            viewType = TYPE_DIVIDER_GUEST;
        } else if (isUserWeen(position)) {
            viewType = TYPE_ITEM_USER;
        } else {
            viewType = TYPE_ITEM_GUEST;
        }
        return viewType;
    }

    // Create new views (invoked by the layout manager)
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // create a new view
        View itemLayoutView;
        RecyclerView.ViewHolder vh;
        // Any view type other than user or divider is inflated with the guest layout.
        if (viewType == TYPE_ITEM_USER) {
            itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.item_ween_user, parent, false);
            vh = new ItemUserViewHolder(itemLayoutView);
        } else if (viewType == TYPE_DIVIDER_GUEST) {
            itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.item_ween_divider_guest, parent, false);
            vh = new DividerGuestViewHolder(itemLayoutView);
        } else {
            itemLayoutView = LayoutInflater.from(mContext).inflate(R.layout.item_ween_guest, parent, false);
            vh = new ItemGuestViewHolder(itemLayoutView);
        }

        return vh;
    }

    // Replace the contents of a view (invoked by the layout manager)
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        // Divider holders match neither branch, so nothing is bound for them.
        if (viewHolder instanceof ItemUserViewHolder) {
            setItemUser((ItemUserViewHolder) viewHolder, position);
        } else if (viewHolder instanceof ItemGuestViewHolder) {
            setItemGuest((ItemGuestViewHolder) viewHolder, position);
        }
    }

    /**
     * Mode 1 shows the comfort icon, or its planning variant when a planning slot is current. Mode
     * 2 shows hibernation. Any other mode shows the planning icon if a slot is current and hides
     * the image otherwise.
     */
    private void setCommandMode(ImageView modeImage, WeenSiteItem ween) {
        int mode = ween.getCommandMode();
        if (mode == 1) {
            modeImage.setVisibility(View.VISIBLE);
            if (ween.hasCurrentPlanningSlot()) {
                modeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_mode_planning_comfort));
            } else {
                modeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_mode_comfort_selected));
            }
        } else if (mode == 2) {
            modeImage.setVisibility(View.VISIBLE);
            modeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_mode_hibernation_selected));
        } else {
            if (ween.hasCurrentPlanningSlot()) {
                modeImage.setVisibility(View.VISIBLE);
                modeImage.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.ic_mode_planning));
            } else {
                modeImage.setVisibility(View.GONE);
            }
        }
    }

    /**
     * There are two layouts. A ween that is not attached shows the finish-setup message with the
     * temperature hidden. An attached one shows either its temperature, mode and voltage warning,
     * or the warning text, plus the weather icon.
     */
    private void setItemUser(final ItemUserViewHolder viewHolder, final int position) {
        WeenSiteItem ween = getWeenSiteItem(position);
        viewHolder.nameText.setText(ween.getName());
        // Holders are reused and the click handler below may have shown the progress bar, so it is
        // reset on every bind.
        viewHolder.progressBar.setVisibility(View.GONE);
        if (!ween.isWeenAttached()) {
            viewHolder.warningText.setText(mContext.getText(R.string.label_home_finish_setup));
            viewHolder.warningText.setVisibility(View.VISIBLE);
            // INVISIBLE rather than GONE keeps the temperature area's space in the row.
            viewHolder.internalTemperatureLayout.setVisibility(View.INVISIBLE);
            viewHolder.modeImage.setVisibility(View.GONE);

            // setOnClickListener
            viewHolder.itemView.setOnClickListener(view -> mOnClickListener.onClicked(position));
        } else {
            boolean validInternalTemp = ween.isValidInternalTemperature();
            if (validInternalTemp) {
                float internalTemp = ween.getInternalTemperature();
                viewHolder.internalTemperatureLayout.setVisibility(View.VISIBLE);
                viewHolder.internalTemperatureText.setText(TemperatureFormatter.getString(internalTemp));
                setCommandMode(viewHolder.modeImage, ween);
                viewHolder.warningText.setVisibility(View.GONE);
                int voltageStatus = ween.getVoltageStatus();
                // Any voltage status other than 1 shows the warning image.
                if (voltageStatus != 1) {
                    viewHolder.warningImage.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.warningImage.setVisibility(View.GONE);
                }
            } else {
                // The warning text is made visible but its text is not set on this path.
                viewHolder.modeImage.setVisibility(View.GONE);
                viewHolder.warningText.setVisibility(View.VISIBLE);
                viewHolder.internalTemperatureLayout.setVisibility(View.INVISIBLE);
            }

            // Weather Icon
            final String weather = ween.getWeatherDescription();
            viewHolder.weatherImage.setImageResource(WeatherHelper.getWeatherResource(weather));

            // setOnClickListener
            viewHolder.itemView.setOnClickListener(view -> {
                // Hide : temp, warningMessage
                // Show : ProgressBar
                viewHolder.internalTemperatureLayout.setVisibility(View.INVISIBLE);
                viewHolder.warningText.setVisibility(View.INVISIBLE);
                viewHolder.progressBar.setVisibility(View.VISIBLE);

                mOnClickListener.onClicked(position);
            });
        }
    }

    private void setItemGuest(ItemGuestViewHolder viewHolder, final int position) {
        WeenSiteItem ween = getWeenSiteItem(position);
        viewHolder.nameText.setText(ween.getName());
        viewHolder.itemView.setOnClickListener(view -> mOnClickListener.onClicked(position));
    }

    // Return the size of your dataset (invoked by the layout manager)
    @Override
    public int getItemCount() {
        return mWeensListCount;
    }

    /**
     * The position captured by each later row's click lambda is now stale, so
     * notifyItemRangeChanged from this index makes those rows bind again with the new positions.
     */
    private void removeItem(int adapterPosition) {
        mWeensList.remove(adapterPosition);
        mWeensListCount--;
        notifyItemRemoved(adapterPosition);
        notifyItemRangeChanged(adapterPosition, mWeensListCount);
        // This can call removeItem again to drop the divider, and that call checks again.
        checkRemove();
    }

    private void checkRemove() {
        // An empty list falls back to reset, which clears the divider index and the counters as
        // well.
        if (mWeensListCount == 0) {
            reset();
        } else {
            // User group emptied: the divider has moved to index 0. Example: [user, divider,
            // guest]; removing the user gives [divider, guest], this branch removes index 0 and
            // leaves [guest].
            if (mUserWeensCount == 0 && mGuestWeensDividerPosition >= 0) {
                int adapterPosition = mGuestWeensDividerPosition;
                // The index is cleared before removeItem so the nested checkRemove does not find
                // the divider again.
                mGuestWeensDividerPosition = -1;
                removeItem(adapterPosition);
            } else if (mGuestWeensCount == 0 && mGuestWeensDividerPosition > 0) {
                int adapterPosition = mGuestWeensDividerPosition;
                mGuestWeensDividerPosition = -1;
                removeItem(adapterPosition);
            }
        }
    }

    /**
     * The position must be a user or a guest row, not the divider. Removing a user row moves the
     * divider up one place, so its index is lowered before the removal.
     */
    public void removeWeen(int adapterPosition) {
        if (isUserWeen(adapterPosition)) {
            // user Ween
            mUserWeensCount--;
            if (mGuestWeensDividerPosition > 0) {
                mGuestWeensDividerPosition--;
            }
            removeItem(adapterPosition);
        } else {
            // guest Ween
            mGuestWeensCount--;
            removeItem(adapterPosition);
        }
    }

    /**
     * Rebinds one row, which also resets a progress bar shown by a click.
     */
    public void refreshWeen(int position) {
        notifyItemChanged(position);
    }

    /**
     * reset runs first, so when addGuestWeens runs the item count equals the number of user weens.
     */
    public void setWeens(HomeScreenContract.Weens weens) {
        // Clear registered Weens
        reset();

        // add user weens
        addUserWeens(weens.getUserWeens());

        // add guest weens
        addGuestWeens(weens.getGuestWeens());
    }

    /**
     * With addHeader, the null divider is added just before the guests; notifyDataSetChanged then
     * redraws the whole list.
     */
    private void addWeens(List<WeenSiteItem> weensList, boolean addHeader) {
        if (addHeader) {
            // add header
            mWeensList.add(null);
            mWeensListCount++;
        }
        mWeensList.addAll(weensList);
        mWeensListCount = mWeensListCount + weensList.size();
        notifyDataSetChanged();

    }

    private void addUserWeens(List<WeenSiteItem> userWeens) {
        mUserWeensCount = userWeens.size();
        if (mUserWeensCount > 0) {
            addWeens(userWeens, false);
        }
    }

    /**
     * The divider is added only when user rows already exist. Example: 2 users and 3 guests give a
     * divider at 2, guests at 3 to 5 and a count of 6; with 0 users the guests start at 0 with no
     * divider.
     */
    private void addGuestWeens(List<WeenSiteItem> guestWeens) {
        mGuestWeensCount = guestWeens.size();
        if (mGuestWeensCount > 0) {
            int itemCount = getItemCount();
            if (itemCount > 0) {
                // add guest weens with header
                mGuestWeensDividerPosition = itemCount;
                addWeens(guestWeens, true);
            } else {
                // add guest weens without header
                addWeens(guestWeens, false);
            }
        }
    }

    /**
     * Also used by checkRemove when the last row is removed.
     */
    public void reset() {
        mWeensList.clear();
        mWeensListCount = 0;
        mGuestWeensDividerPosition = -1;
        mGuestWeensCount = 0;
        mUserWeensCount = 0;
        notifyDataSetChanged();
    }

    /**
     * Fields are filled by ButterKnife.bind through the generated
     * WeensAdapter$ItemUserViewHolder_ViewBinding class.
     */
    static class ItemUserViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_item_ween_name) TextView nameText;
        @BindView(R.id.home_item_warning) ImageView warningImage;
        @BindView(R.id.home_item_ween_internal_temperature_layout)
        LinearLayout internalTemperatureLayout;
        @BindView(R.id.home_item_ween_internal_temperature) TextView internalTemperatureText;
        @BindView(R.id.home_item_ween_mode) ImageView modeImage;
        @BindView(R.id.home_item_ween_warning) TextView warningText;
        @BindView(R.id.home_item_ween_weather) ImageView weatherImage;
        @BindView(R.id.home_item_ween_progressbar) ProgressBar progressBar;

        ItemUserViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    static class ItemGuestViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.home_item_ween_name) TextView nameText;

        ItemGuestViewHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * The divider has no bound views; the swipe callback checks for this type to keep the divider
     * from being swiped.
     */
    static class DividerGuestViewHolder extends RecyclerView.ViewHolder {

        DividerGuestViewHolder(View view) {
            super(view);
        }
    }

    /**
     * Receives the adapter position captured when the row was last bound.
     */
    public interface OnClickListener {
        void onClicked(int position);
    }

}
