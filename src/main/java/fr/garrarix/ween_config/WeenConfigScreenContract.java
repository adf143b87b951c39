/*
 * Defines the screen's presenter, view and model roles, plus two value holders passed between
 * them. The presenter is subscribed with a view and a site id, asks the model for a Phones
 * grouping and hands it to the view. User actions on a Phone come back to the presenter, which
 * calls the model's rename or delete operation and reports the outcome through the view's loading,
 * error and undo callbacks. Phone wraps a domain phone item with the level and last-seen time of
 * its connector on the current site.
 */
package fr.garrarix.ween_config;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;
import fr.garrarix.domain.model.WeenPhoneItem;

import java.util.List;

import rx.Observable;

public interface WeenConfigScreenContract {

    /**
     * Holds the domain phone item by reference, so renaming it through getPhoneItem changes the
     * same object that the model keeps in its cached list and later saves.
     */
    class Phone {

        private final WeenPhoneItem mPhoneItem;
        private final int mConnectorLevel;
        private final long mLastSeenTimestamp;
        /**
         * The only mutable field: it starts at zero and changes only through setTimestampHours,
         * independently of mLastSeenTimestamp.
         */
        private long mTimestampHours;

        Phone(WeenPhoneItem phoneItem, int connectorLevel, long lastSeenTimestamp) {

            mPhoneItem = phoneItem;
            mConnectorLevel = connectorLevel;
            mLastSeenTimestamp = lastSeenTimestamp;
        }

        public String getName() {

            return mPhoneItem.getName();
        }

        /**
         * Any type at or below 1 counts, including negative values.
         */
        public boolean isPhone() {
            // Item types 0 and 1 are phones
            return mPhoneItem.getType() <= 1;
        }

        WeenPhoneItem getPhoneItem() {

            return mPhoneItem;
        }

        public int getConnectorLevel() {
            return mConnectorLevel;
        }

        public long getLastSeenTimestamp() {
            return mLastSeenTimestamp;
        }

        long getTimestampHours() {
            return mTimestampHours;
        }

        public void setTimestampHours(long timestampHours) {
            mTimestampHours = timestampHours;
        }
    }

    /**
     * Groups a site's phones by role, with the current device kept apart from the three lists. As
     * the model builds it, the lists are the model's own instances, so a later load clears and
     * refills them in place.
     */
    class Phones {

        private final Phone mCurrentPhone;
        private final List<Phone> mAdminsPhones;
        private final List<Phone> mUsersPhones;
        private final List<Phone> mGuestsPhones;

        Phones(Phone currentPhone, List<Phone> adminsPhones, List<Phone> usersPhones, List<Phone> guestsPhones) {

            mCurrentPhone = currentPhone;
            mAdminsPhones = adminsPhones;
            mUsersPhones = usersPhones;
            mGuestsPhones = guestsPhones;
        }

        /**
         * Null when the current device has no connector on the site.
         */
        Phone getCurrentPhone() {

            return mCurrentPhone;
        }

        public List<Phone> getAdminsPhones() {

            return mAdminsPhones;
        }

        public List<Phone> getUsersPhones() {

            return mUsersPhones;
        }

        public List<Phone> getGuestsPhones() {

            return mGuestsPhones;
        }


    }

    interface Presenter {

        /**
         * Must run before the other calls, since it stores the view and selects the site that
         * loadPhones and the rename and delete paths use.
         */
        void subscribe(@NonNull View view, String weenSiteItemId);

        void loadPhones();

        void onEditCurrentPhoneNameButtonClicked();

        void onSaveNewCurrentPhoneNameClicked(String newPhoneName);

        void onPhoneClicked(Phone phone);

        void onPhoneSwiped(Phone phone);

        void onDeletePhoneConfirmed(Phone phone);

        /**
         * Ends pending work and drops the view, so any later callbacks skip the view.
         */
        void unSubscribe();
    }

    interface View extends BaseContract.View {

        void setTitle(String weenSiteName);

        void showPhones(Phones phones);

        void setCurrentPhoneName(String currentPhoneName);

        void showEditCurrentPhoneDialog(Phone currentPhone);

        void showPhoneTimestampDialog(Phone phone);

        void showDeletePhoneDialog(Phone phone);

        void showSaveLoading();

        void hideSaveLoading();

        void showDeleteLoading();

        void hideDeleteLoading();

        void clearDeletedPhone();

        void undoDeletedPhone();
    }

    interface Model {

        void setWeenSiteId(String weenSiteId);

        String getWeenName();

        /**
         * Rebuilds the grouping from cached data each time it is subscribed to.
         */
        Observable<Phones> getPhones();

        Phone getCurrentPhone();

        /**
         * The cached name changes only after the remote call succeeds.
         */
        Observable<Boolean> editCurrentPhoneName(String newPhoneName);

        Observable<Boolean> deletePhone(Phone phone);
    }
}
