/*
 * Flattens the admin, user and guest smartphone lists into one RecyclerView list. Each non-empty
 * group is preceded by a null entry that serves as its header row. The three header-position
 * fields tell getItemViewType which null entries are headers, and the three counts track how many
 * items each group still holds. setItems rebuilds the list. removeItem(SmartphoneItem) removes one
 * entry and moves later header positions up. checkRemove then drops a header whose group has
 * become empty, or the last lone header, notifying the adapter for each removal.
 */
package fr.garrarix.activity.main.fragment.smartphones.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import fr.garrarix.R;
import fr.garrarix.activity.main.fragment.smartphones.SmartphoneItem;
import fr.garrarix.activity.main.fragment.smartphones.SmartphoneItems;
import fr.garrarix.databinding.ItemSmartphoneBinding;
import fr.garrarix.databinding.ItemSmartphonesHeaderBinding;
import fr.garrarix.util.common.WeenUtils;

import java.util.ArrayList;
import java.util.List;

public class SmartphonesAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private static final int TYPE_HEADER_ADMINS = 0;
  private static final int TYPE_HEADER_USERS = 1;
  private static final int TYPE_HEADER_GUESTS = 2;
  private static final int TYPE_ITEM = 3;

  private final Context mContext;
  private final OnClickListener mOnClickListener;
  /**
   * Read once in the constructor, so every row's age is measured against the same moment for as
   * long as this adapter lives.
   */
  private final long mCurrentTimestamp;

  private final List<SmartphoneItem> mItems = new ArrayList<>();

  /**
   * Each header position is the index in mItems of that group's null entry, or -1 when the group
   * has no header.
   */
  private int mAdminsHeaderPosition = -1;
  private int mUsersHeaderPosition = -1;
  private int mGuestsHeaderPosition = -1;
  private int mAdminsCount = 0;
  private int mUsersCount = 0;
  private int mGuestsCount = 0;

  public SmartphonesAdapter(Context context, OnClickListener onClickListener) {
    mContext = context;
    mOnClickListener = onClickListener;
    mCurrentTimestamp = WeenUtils.getCurrentTimestamp();
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    if (viewType == TYPE_ITEM) {
      final View itemView = LayoutInflater.from(mContext).inflate(R.layout.item_smartphone, parent, false);
      return new ItemViewHolder(itemView);
    } else {
      final View headerView = LayoutInflater.from(mContext).inflate(R.layout.item_smartphones_header, parent, false);
      return new HeaderViewHolder(headerView);
    }
  }

  /**
   * The click listener captures the item rather than the position, so it still reports the right
   * item after rows shift.
   */
  private void setTimestamp(ItemViewHolder holder, int position) {
    final SmartphoneItem smartphoneItem = mItems.get(position);
    SmartphoneStatusIndicator.setIndicator(smartphoneItem, mCurrentTimestamp, holder.binding.timestampIndicator);

    holder.itemView.setOnClickListener(view -> mOnClickListener.onClicked(smartphoneItem));
  }

  private void setHeaderText(HeaderViewHolder holder, int position) {
    final int type = getItemViewType(position);
    if (type == TYPE_HEADER_ADMINS) {
      holder.binding.title.setText(R.string.smartphone_admins);
    } else if (type == TYPE_HEADER_USERS) {
      holder.binding.title.setText(R.string.smartphones_users);
    } else {
      holder.binding.title.setText(R.string.smartphones_guests);
    }
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    if (holder instanceof ItemViewHolder) {
      ItemViewHolder viewHolder = (ItemViewHolder) holder;
      final SmartphoneItem smartphoneItem = mItems.get(position);
      viewHolder.binding.nickname.setText(smartphoneItem.getName());
      setTimestamp(viewHolder, position);
    } else {
      HeaderViewHolder viewHolder = (HeaderViewHolder) holder;
      setHeaderText(viewHolder, position);
    }
  }

  @Override
  public int getItemCount() {
    return mItems.size();
  }

  @Override
  public int getItemViewType(int position) {
    // Header positions are compared before anything else. A position of -1 can never match, so
    // absent groups fall through to TYPE_ITEM.
    if (position == mAdminsHeaderPosition) {
      return TYPE_HEADER_ADMINS;
    } else if (position == mUsersHeaderPosition) {
      return TYPE_HEADER_USERS;
    } else if (position == mGuestsHeaderPosition) {
      return TYPE_HEADER_GUESTS;
    } else {
      return TYPE_ITEM;
    }
  }

  /**
   * Example: setItems with one admin, two users and no guests builds [null, A, null, U1, U2]. The
   * admins header is at 0, the users header at 2, and guests stay at -1.
   */
  private void addItems(List<SmartphoneItem> items) {
    mItems.add(null);
    mItems.addAll(items);
  }

  public void setItems(SmartphoneItems smartphoneItems) {
    reset();

    addAdmins(smartphoneItems.getAdminSmartphones());
    addUsers(smartphoneItems.getUserSmartphones());
    addGuests(smartphoneItems.getGuestSmartphones());
  }

  private void addAdmins(List<SmartphoneItem> admins) {
    mAdminsCount = admins.size();
    if (mAdminsCount > 0) {
      // The size is read before addItems appends, so it is exactly the index of the null header
      // about to be added. The call order admins, users, guests fixes the order of the groups.
      mAdminsHeaderPosition = getItemCount();
      addItems(admins);
    }
  }

  private void addUsers(List<SmartphoneItem> users) {
    mUsersCount = users.size();
    if (mUsersCount > 0) {
      mUsersHeaderPosition = getItemCount();
      addItems(users);
    }
  }

  private void addGuests(List<SmartphoneItem> guests) {
    mGuestsCount = guests.size();
    if (mGuestsCount > 0) {
      mGuestsHeaderPosition = getItemCount();
      addItems(guests);
    }
  }

  /**
   * Removal can run through checkRemove, which may call this method again to drop a now-empty
   * header. This stops because each pass either clears the list or sets a header position to -1.
   */
  private void removeItem(int position) {
    mItems.remove(position);
    notifyItemRemoved(position);
    notifyItemRangeChanged(position, mItems.size());
    checkRemove();
  }

  // Headers placed after a removed header move up by one
  private void shiftHeadersAfter(int position) {
    if (mUsersHeaderPosition > position) {
      mUsersHeaderPosition--;
    }
    if (mGuestsHeaderPosition > position) {
      mGuestsHeaderPosition--;
    }
  }

  private void checkRemove() {
    // A single remaining entry can only be a header with no items under it, so the list is
    // emptied.
    if (mItems.size() == 1) {
      mItems.clear();
      notifyItemRemoved(0);
      reset();
    } else {
      if (mAdminsCount == 0 && mAdminsHeaderPosition >= 0) {
        // The position is cleared before removing, so that header is not matched again when
        // checkRemove runs after its own removal.
        final int position = mAdminsHeaderPosition;
        mAdminsHeaderPosition = -1;
        shiftHeadersAfter(position);
        removeItem(position);
      } else if (mUsersCount == 0 && mUsersHeaderPosition >= 0) {
        final int position = mUsersHeaderPosition;
        mUsersHeaderPosition = -1;
        shiftHeadersAfter(position);
        removeItem(position);
      } else if (mGuestsCount == 0 && mGuestsHeaderPosition >= 0) {
        final int position = mGuestsHeaderPosition;
        mGuestsHeaderPosition = -1;
        removeItem(position);
      }
    }
  }

  /**
   * Example: in [null, A, null, U1, U2], removing A (level 2) moves the users header from 2 to 1
   * and removes index 1. checkRemove then sees no admins, removes the header at 0 and shifts the
   * users header to 0, leaving [null, U1, U2].
   */
  public void removeItem(SmartphoneItem smartphoneItem) {
    final int position = mItems.indexOf(smartphoneItem);
    if (position >= 0) {
      switch (smartphoneItem.getLevel()) {
        case 2:
          mAdminsCount--;
          // Admin rows sit before the users and guests headers, so both move up by one. The check
          // is > 0 because a header after an item cannot be at index 0.
          if (mUsersHeaderPosition > 0) {
            mUsersHeaderPosition--;
          }
          if (mGuestsHeaderPosition > 0) {
            mGuestsHeaderPosition--;
          }
          removeItem(position);
          break;

        case 1:
          mUsersCount--;
          if (mGuestsHeaderPosition > 0) {
            mGuestsHeaderPosition--;
          }
          removeItem(position);
          break;

        // Guests are the last group, so no header follows them.
        case 0:
          mGuestsCount--;
          removeItem(position);
          break;

        // Levels other than 0, 1 and 2 leave the item in the list even though it was found.
        default:
          // do nothing
      }
    }
  }

  /**
   * Only clears the data and the bookkeeping. It sends no adapter notification.
   */
  private void reset() {
    mItems.clear();
    mAdminsHeaderPosition = -1;
    mUsersHeaderPosition = -1;
    mGuestsHeaderPosition = -1;
    mAdminsCount = 0;
    mUsersCount = 0;
    mGuestsCount = 0;
  }

  static class ItemViewHolder extends RecyclerView.ViewHolder {

    final ItemSmartphoneBinding binding;

    ItemViewHolder(View view) {
      super(view);
      binding = ItemSmartphoneBinding.bind(view);
    }
  }

  static class HeaderViewHolder extends RecyclerView.ViewHolder {

    final ItemSmartphonesHeaderBinding binding;

    HeaderViewHolder(View view) {
      super(view);
      binding = ItemSmartphonesHeaderBinding.bind(view);
    }
  }

  public interface OnClickListener {
    void onClicked(SmartphoneItem smartphoneItem);
  }
}
