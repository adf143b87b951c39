/*
 * Feeds a RecyclerView with a sectioned phone list: admins, then users, then guests, each section
 * preceded by a header row and left out when empty. setPhones builds one flat list in which a null
 * entry holds each header's place, and records each header's position and each section's size.
 * getItemViewType compares a position with the three header positions, and binding shows either a
 * header title or a phone row. removePhone keeps those positions and sizes in step while removing
 * a row, then drops any header whose section became empty.
 */
package fr.garrarix.ween_config.view;

import android.content.Context;
import androidx.recyclerview.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import fr.garrarix.R;
import fr.garrarix.ween_config.WeenConfigScreenContract;

import java.util.ArrayList;
import java.util.List;

public class PhonesAdapter extends RecyclerView.Adapter {

    final static int TYPE_HEADER_ADMINS = 0;
    final static int TYPE_HEADER_USERS = 1;
    final static int TYPE_HEADER_GUESTS = 2;
    final static int TYPE_ITEM = 3;

    private Context mContext;
    private OnClickListener mOnClickListener;
    /**
     * Aligned one-to-one with adapter positions; header positions hold null, so getPhone is only
     * meaningful for item positions.
     */
    private List<WeenConfigScreenContract.Phone> mPhonesList = new ArrayList<>();

    // needed for recyclerview positions
    private int mPhoneListCount = 0;
    /**
     * A header position of -1 means that section currently has no header row.
     */
    private int mAdminsHeaderPosition = -1;
    private int mUsersHeaderPosition = -1;
    private int mGuestsHeaderPosition = -1;

    /**
     * Phones left in each section; when one reaches 0 after a removal, checkRemove removes that
     * section's header.
     */
    private int mAdminsCount = 0;
    private int mUsersCount = 0;
    private int mGuestsCount = 0;

    /**
     * Reference time in seconds, taken once at construction, so the last-seen hours are measured
     * against that moment rather than the time of binding.
     */
    private long mCurrentTimestamp;

    static class HeaderViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_phone_header_title)
        TextView headerText;

        HeaderViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.item_phone_nickname)
        TextView phoneNickname;
        @BindView(R.id.item_phone_timestamp_indicator)
        View phoneTimestampIndicator;

        ItemViewHolder(View v) {
            super(v);
            ButterKnife.bind(this, v);
        }
    }

    public interface OnClickListener {
        void onClicked(int position);
    }

    public PhonesAdapter(Context context, OnClickListener onClickListener) {
        mContext = context;
        mOnClickListener = onClickListener;
        mCurrentTimestamp = System.currentTimeMillis() / 1000;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder viewHolder;
        if (viewType == TYPE_ITEM) {
            View phoneItemView = LayoutInflater.from(mContext).inflate(R.layout.item_phone, parent, false);
            viewHolder = new ItemViewHolder(phoneItemView);
        } else {
            View headerItemView = LayoutInflater.from(mContext).inflate(R.layout.item_phone_header, parent, false);
            viewHolder = new HeaderViewHolder(headerItemView);
        }
        return viewHolder;
    }

    public WeenConfigScreenContract.Phone getPhone(int position) {
        return mPhonesList.get(position);
    }

    /**
     * Turns the last-seen timestamp (seconds) into hours rounded up and stores the result on the
     * phone. 0 hours (no timestamp) or more than 24 gives error, 1 gives ok, 2 to 24 gives
     * warning. For example, with now 10000 and last seen 2800 the delta is 7200 s, which is 2
     * hours and gives warning.
     */
    private void setTimestamp(ItemViewHolder itemViewHolder, int position) {
        WeenConfigScreenContract.Phone phone = getPhone(position);
        if (phone.isPhone()) {
            long hours;
            long timestamp = phone.getLastSeenTimestamp();
            if (timestamp == 0) {
                hours = 0; // no timestamp => shown as an error
            } else if (timestamp > mCurrentTimestamp) {
                hours = 1; // timestamp in the future => counted as within the last hour
            } else {
                // The delta is computed in double so the division keeps its fraction; 3601 s gives
                // about 1.0003, which rounds up to 2 hours.
                double delta = timestamp;
                delta = mCurrentTimestamp - delta;
                delta = delta / 3600;

                hours = (long) Math.ceil(delta);
                // A timestamp equal to the reference time gives 0, which is raised to 1 so that 0
                // stays reserved for a missing timestamp.
                if (hours == 0) {
                    hours = 1;
                }
            }

            phone.setTimestampHours(hours);
            // change indicator according to timestamp
            if (hours > 24){
                itemViewHolder.phoneTimestampIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_error);
            } else if (hours == 0){
                itemViewHolder.phoneTimestampIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_error);
            } else if (hours == 1) {
                itemViewHolder.phoneTimestampIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_ok);
            } else{
                itemViewHolder.phoneTimestampIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_warning);
            }

        } else {
            itemViewHolder.phoneTimestampIndicator.setBackgroundResource(R.drawable.background_phone_timestamp_tablet);
        }

        // The position is captured at bind time; removeItem's range-changed notification rebinds
        // the later rows so that their captured positions follow the shift.
        itemViewHolder.itemView.setOnClickListener(view -> mOnClickListener.onClicked(position));
    }

    private void setHeaderText(HeaderViewHolder headerViewHolder, int position) {
        int viewType = getItemViewType(position);
        if (viewType == TYPE_HEADER_ADMINS) {
            headerViewHolder.headerText.setText(R.string.label_ween_config_admins_phones);
        } else if (viewType == TYPE_HEADER_USERS) {
            headerViewHolder.headerText.setText(R.string.label_ween_config_users_phones);
        } else {
            headerViewHolder.headerText.setText(R.string.label_ween_config_guests_phones);
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof ItemViewHolder) {
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            WeenConfigScreenContract.Phone phone = getPhone(position);
            itemViewHolder.phoneNickname.setText(phone.getName());
            setTimestamp(itemViewHolder, position);
        } else {
            HeaderViewHolder headerViewHolder = (HeaderViewHolder) holder;
            setHeaderText(headerViewHolder, position);
        }
    }

    @Override
    public int getItemCount() {
        return mPhoneListCount;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position matching no header is a phone row; unused headers hold -1, which never
        // equals a valid position.
        return position == mAdminsHeaderPosition ? TYPE_HEADER_ADMINS :
                (position == mUsersHeaderPosition ? TYPE_HEADER_USERS :
                        ((position == mGuestsHeaderPosition) ? TYPE_HEADER_GUESTS : TYPE_ITEM));
    }

    /**
     * Appends a null placeholder for the section header, then the phones, and grows the count by
     * size + 1.
     */
    private void addPhones(List<WeenConfigScreenContract.Phone> phonesList) {
        mPhonesList.add(null);
        mPhonesList.addAll(phonesList);
        mPhoneListCount += phonesList.size() + 1;
    }

    public void setPhones(WeenConfigScreenContract.Phones phones) {

        // Each call rebuilds from an empty list, and sections are added in order because each
        // header takes the current item count as its position. For 2 admins, 0 users and 3 guests,
        // the admins header is at 0, the guests header at 3, and the count is 7.
        reset();

        List<WeenConfigScreenContract.Phone> adminsPhones = phones.getAdminsPhones();
        addAdminsPhones(adminsPhones);

        List<WeenConfigScreenContract.Phone> usersPhones = phones.getUsersPhones();
        addUsersPhones(usersPhones);

        List<WeenConfigScreenContract.Phone> guestsPhones = phones.getGuestsPhones();
        addGuestsPhones(guestsPhones);
    }

    private void addAdminsPhones(List<WeenConfigScreenContract.Phone> adminsPhones) {

        // An empty section leaves its header position at -1 and adds no rows.
        mAdminsCount = adminsPhones.size();
        if (mAdminsCount > 0) {
            mAdminsHeaderPosition = getItemCount();
            addPhones(adminsPhones);
        }
    }

    private void addUsersPhones(List<WeenConfigScreenContract.Phone> usersPhones) {

        mUsersCount = usersPhones.size();
        if (mUsersCount > 0) {
            mUsersHeaderPosition = getItemCount();
            addPhones(usersPhones);
        }
    }

    private void addGuestsPhones(List<WeenConfigScreenContract.Phone> guestsPhones) {
        mGuestsCount = guestsPhones.size();
        if (mGuestsCount > 0) {
            mGuestsHeaderPosition = getItemCount();
            addPhones(guestsPhones);
        }
    }

    /**
     * Header positions must already be adjusted by the caller before this runs, because
     * checkRemove reads them to remove a header that is left with no phones.
     */
    private void removeItem(int position) {
        mPhonesList.remove(position);
        mPhoneListCount--;
        notifyItemRemoved(position);
        notifyItemRangeChanged(position, mPhoneListCount);

        checkRemove();
    }

    private void checkRemove() {

        // only a header left, reset adapter
        if (mPhoneListCount == 1) {
            // After reset the list is empty, so position 0 here is the lone header row that was
            // still showing.
            reset();
            notifyItemRemoved(0);
        } else {

            // Each branch clears the header, shifts the later headers up by one and removes the
            // header through removeItem, which runs checkRemove again; the -1 stops that call from
            // matching the same header. Example: the admins header at 0 with one admin and the
            // users header at 2; removing the admin moves the users header to 1, then this branch
            // removes row 0, and the users header ends at 0.
            if (mAdminsCount == 0 && mAdminsHeaderPosition >= 0) {
                int currentPosition = mAdminsHeaderPosition;
                mAdminsHeaderPosition = -1;
                if (mUsersHeaderPosition > 0) {
                    mUsersHeaderPosition--;
                }
                if (mGuestsHeaderPosition > 0) {
                    mGuestsHeaderPosition--;
                }
                removeItem(currentPosition);
            } else if (mUsersCount == 0 && mUsersHeaderPosition >= 0) {
                int currentPosition = mUsersHeaderPosition;
                mUsersHeaderPosition = -1;
                if (mGuestsHeaderPosition > 0) {
                    mGuestsHeaderPosition--;
                }
                removeItem(currentPosition);
            } else if (mGuestsCount == 0 && mGuestsHeaderPosition > 0) {
                int currentPosition = mGuestsHeaderPosition;
                mGuestsHeaderPosition = -1;
                removeItem(currentPosition);
            }
        }
    }

    /**
     * The connector level picks the section: 0 guest, 1 user, 2 admin. The headers of later
     * sections move up by one before the row goes; any other level removes nothing.
     */
    public void removePhone(int position) {
        WeenConfigScreenContract.Phone phone = getPhone(position);
        int phoneLevel = phone.getConnectorLevel();
        switch (phoneLevel) {
            case 0: // guest
                mGuestsCount--;
                removeItem(position);
                break;
            case 1: // user
                mUsersCount--;
                if (mGuestsHeaderPosition > 0) {
                    mGuestsHeaderPosition--;
                }
                removeItem(position);
                break;
            case 2: // admin
                mAdminsCount--;
                if (mUsersHeaderPosition > 0) {
                    mUsersHeaderPosition--;
                }
                if (mGuestsHeaderPosition > 0) {
                    mGuestsHeaderPosition--;
                }
                removeItem(position);
                break;
            default:
                // do nothing
                break;
        }
    }

    public void refreshPhone(int position) {
        notifyItemChanged(position);
    }

    /**
     * Restores the empty state with no headers and zero counts, without notifying the view.
     */
    private void reset() {
        mPhonesList.clear();

        mPhoneListCount = 0;
        mAdminsHeaderPosition = -1;
        mUsersHeaderPosition = -1;
        mGuestsHeaderPosition = -1;

        mAdminsCount = 0;
        mUsersCount = 0;
        mGuestsCount = 0;
    }
}
