/*
 * Shows user sites followed by guest sites in one RecyclerView list. setSites clears and refills a
 * single flat list and records how many user entries lead it. Positions below that count use the
 * user row layout, and the rest use the guest layout. User rows show weather and indoor
 * temperature only when a site passes every health check, otherwise a warning icon. Both row types
 * forward taps to the OnClickListener given at construction.
 */
package fr.garrarix.activity.main;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import fr.garrarix.R;
import fr.garrarix.base.BaseActivity;
import fr.garrarix.databinding.ItemWeenGuestBinding;
import fr.garrarix.databinding.ItemWeenUserBinding;
import fr.garrarix.domain.model.Site;
import fr.garrarix.util.view.UnitStringFormatter;
import fr.garrarix.util.view.WeatherHelper;

import java.util.ArrayList;
import java.util.List;

public class SitesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    // region Variables

    private final static int TYPE_ITEM_USER = 1;
    /**
     * These values only need to differ from each other; getItemViewType and onCreateViewHolder
     * compare against them.
     */
    private final static int TYPE_ITEM_GUEST = 3;

    private final List<Site> mSites = new ArrayList<>();

    /**
     * This count is the boundary between the two groups. With 2 user and 3 guest sites, positions
     * 0–1 are user rows and positions 2–4 are guest rows.
     */
    private int mUserSitesCount = 0;
    private int mGuestSitesCount = 0;

    private final BaseActivity mBaseActivity;
    private final OnClickListener mOnClickListener;

    // endregion

    public interface OnClickListener {
        void onClicked(Site site);
    }

    SitesAdapter(BaseActivity baseActivity, final OnClickListener onClickListener) {
        mBaseActivity = baseActivity;
        mOnClickListener = onClickListener;
    }

    private boolean isUserSite(int position) {
        return position < mUserSitesCount;
    }

    @Override
    public int getItemViewType(int position) {
        return isUserSite(position) ? TYPE_ITEM_USER : TYPE_ITEM_GUEST;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM_USER) {
            View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_ween_user, parent, false);
            return new ItemUserViewHolder(view);
        } else {
            View view = LayoutInflater.from(mBaseActivity).inflate(R.layout.item_ween_guest, parent, false);
            return new ItemGuestViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // Binding dispatches on the holder's class, so the layout chosen in onCreateViewHolder
        // decides which setter runs.
        if (holder instanceof ItemUserViewHolder) {
            setItemUser((ItemUserViewHolder) holder, position);
        } else if (holder instanceof ItemGuestViewHolder) {
            setItemGuest((ItemGuestViewHolder) holder, position);
        }
    }

    private void setItemUser(ItemUserViewHolder holder, int position) {
        Site site = mSites.get(position);

        holder.binding.name.setText(site.getName());

        // All four checks must pass: a sphere is attached, the indoor temperature is valid, the
        // voltage status equals 1, and the firmware is current. Any single failure shows the
        // warning instead.
        if (site.isSphereAttached() && site.isValidInTemperature() && (site.getVoltageStatus() == 1) && !site.isFirmwareOutdated()) {
            holder.binding.weatherImage.setImageResource(WeatherHelper.getWeatherResource(site.getWeatherDescription()));
            holder.binding.weatherImage.setVisibility(View.VISIBLE);
            holder.binding.warningImage.setVisibility(View.GONE);
            holder.binding.inTemperature.setVisibility(View.VISIBLE);
            holder.binding.inTemperature.setText(UnitStringFormatter.getTemperatureWithUnit(site.getInTemperature()));
        } else {
            // Both branches set every visibility because recycled holders keep whatever state the
            // previous site left on them.
            holder.binding.weatherImage.setVisibility(View.INVISIBLE);
            holder.binding.warningImage.setVisibility(View.VISIBLE);
            holder.binding.inTemperature.setVisibility(View.GONE);
        }

        // The listener captures the Site bound at this moment and is replaced on every bind, so a
        // recycled row reports its current site.
        holder.itemView.setOnClickListener(view -> {
            mOnClickListener.onClicked(site);
        });
    }

    private void setItemGuest(ItemGuestViewHolder holder, int position) {
        Site site = mSites.get(position);
        holder.binding.name.setText(site.getName());

        holder.itemView.setOnClickListener(view -> {
            mOnClickListener.onClicked(site);
        });

    }

    @Override
    public int getItemCount() {
        return mSites.size();
    }

    void setSites(List<Site> userSites, List<Site> guestSites) {
        // reset and each non-empty add call notifyDataSetChanged, so one setSites call can notify
        // up to three times.
        reset();

        // User sites must be added first, because isUserSite assumes they occupy the leading
        // positions.
        addUserSites(userSites);
        addGuestSites(guestSites);
    }

    private void addWeens(List<Site> sites) {
        mSites.addAll(sites);
        notifyDataSetChanged();
    }

    private void addUserSites(List<Site> sites) {
        mUserSitesCount = sites.size();
        if (mUserSitesCount > 0)
            addWeens(sites);
    }

    private void addGuestSites(List<Site> sites) {
        mGuestSitesCount = sites.size();
        if (mGuestSitesCount > 0)
            addWeens(sites);
    }

    private void reset() {
        mSites.clear();
        // Both counts are zeroed together with the list so that isUserSite never points past an
        // emptied list.
        mUserSitesCount = mGuestSitesCount = 0;
        notifyDataSetChanged();
    }

    /**
     * The view binding is looked up once per holder and reused each time the row is rebound.
     */
    static class ItemUserViewHolder extends RecyclerView.ViewHolder {

        final ItemWeenUserBinding binding;

        ItemUserViewHolder(View view) {
            super(view);
            binding = ItemWeenUserBinding.bind(view);
        }
    }

    static class ItemGuestViewHolder extends RecyclerView.ViewHolder {

        final ItemWeenGuestBinding binding;

        ItemGuestViewHolder(View view) {
            super(view);
            binding = ItemWeenGuestBinding.bind(view);
        }
    }

}
