/*
 * Stores the signed-in account's state in one private SharedPreferences file. Strings and flags
 * sit under fixed keys, and the phone and connector lists are stored as Gson JSON text. Lookups
 * such as getCurrentPhone, getConnectorId and deleteConnector parse the whole stored list again on
 * each call, so they always see the last saved state. Every write goes through apply, which
 * updates the in-memory values at once and persists to disk in the background. The file name is
 * public because the ween site cache writes into the same file, so signing out here erases that
 * cache too.
 */
package fr.garrarix.infrastructure.persistence.service;

import android.content.Context;
import android.content.SharedPreferences;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;

import fr.garrarix.domain.model.WeenConnectorItem;
import fr.garrarix.domain.model.WeenPhoneItem;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * this class encapsulate internal detail of persistence
 * use Sharedpreferences to provide if user is signin with a device and the last sign in UserId and Sessionid.
 */

public class UserAccountPreferencesCacheHelperService implements IUserAccountPreferencesCacheHelperService {

    /**
     * Opened once in the constructor and reused by every method; all keys below live in this
     * single file.
     */
    private SharedPreferences mSharedPreferences;
    /**
     * Other helpers open the file by this name, so renaming it would leave every previously stored
     * value behind in the old file.
     */
    public static final String SHARED_PREFERENCES_KEY = "fr.garrarix.sharedPreferences";
    private static final String IS_USER_SIGNED_IN_KEY = "isUserSignedInWithThisPhoneKey";
    private static final String USER_ID_KEY = "lastSignedInUserIdKey";
    private static final String USER_EMAIL_KEY = "lastSignedInUserEmailKey";
    private static final String USER_SUBSCRIBED_NEWSLETTER_KEY = "USER_SUBSCRIBED_NEWSLETTER_KEY";
    private static final String SESSION_ID_KEY = "lastSignedInUserSessionIdKey";
    private static final String SESSION_TIMESTAMP_KEY = "lastSignedInUserSessionTimestampIdKey";
    private static final String lastSignedInUserServerPhoneIdKey = "lastSignedInUserServerPhoneIdKey";
    private static final String lastSignedInUserWeenPhoneListKey = "lastSignedInUserWeenPhoneListKey";
    private static final String lastSignedInUserWeenConnectorListKey = "lastSignedInUserWeenConnectorListKey";
    private static final String lastSignedInUserPasswordKey = "lastSignedInUserPasswordKey";
    private static final String lastSignedInUserJabberIdKey = "lastSignedInUserJabberIdKey";
    private static final String lastSignedInUserJabberPasswordKey = "lastSignedInUserJabberPasswordKey";
    private static final String lastSignedInUserNameFirstAndLastKey = "lastSignedInUserNameFirstAndLastKey";
    private static final String WELCOME_PASSED_KEY = "WELCOME_PASSED_KEY";

    private static final String GEOTRACK_PASSED_KEY = "GEOTRACK_PASSED_KEY";

    public UserAccountPreferencesCacheHelperService(Context context) {
        mSharedPreferences = context.getSharedPreferences(SHARED_PREFERENCES_KEY, Context.MODE_PRIVATE);

    }

    @Override
    public void turnUserSignedInOrSignedOut(boolean isUserSignedIn){

        //SAVE SIGN OUT DATA
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putBoolean(IS_USER_SIGNED_IN_KEY, isUserSignedIn);
        if (!isUserSignedIn) {
            // At commit time Editor.clear runs before the puts, whatever order they were called
            // in. Signing out therefore leaves exactly two keys: signed-in false and welcome
            // passed true. The session, credentials, phone and connector lists, geotracking flag
            // and the shared ween site cache are all erased, and the newsletter flag falls back to
            // its default.
            editor.clear();
            editor.putBoolean(WELCOME_PASSED_KEY, true);
        }
        editor.apply();
    }

    @Override
    public boolean isUserSignedIn(){
        return mSharedPreferences.getBoolean(IS_USER_SIGNED_IN_KEY, false);
    }

    @Override
    public void saveUserId(String userId){
        mSharedPreferences.edit().putString(USER_ID_KEY, userId).apply();
    }

    @Override
    public String getUserId(){
        return mSharedPreferences.getString(USER_ID_KEY, "");
    }

    @Override
    public void saveUserEmail(String userEmail){
        mSharedPreferences.edit().putString(USER_EMAIL_KEY, userEmail).apply();
    }

    @Override
    public String getUserEmail(){
        return mSharedPreferences.getString(USER_EMAIL_KEY, "");
    }

    @Override
    public void saveUserSubscribedNewsletter(boolean subscribed){
        mSharedPreferences.edit().putBoolean(USER_SUBSCRIBED_NEWSLETTER_KEY, subscribed).apply();
    }

    @Override
    public boolean userSubscribedNewsletter(){
        // The default is true, so the flag reads as subscribed both before any save and after a
        // sign-out clears it.
        return mSharedPreferences.getBoolean(USER_SUBSCRIBED_NEWSLETTER_KEY, true);
    }

    @Override
    public void saveSession(String sessionId){
        // The id and the current time are written through one editor, so the session and its
        // timestamp always change together.
        mSharedPreferences.edit().putString(SESSION_ID_KEY, sessionId)
                .putLong(SESSION_TIMESTAMP_KEY, System.currentTimeMillis()).apply();
    }

    @Override
    public String getSessionId(){
        return mSharedPreferences.getString(SESSION_ID_KEY, "");
    }

    @Override
    public void clearSession(){
        // Resets both values to their read defaults, so after clearing, getSessionId and
        // getTimestampSessionId read as if no session had ever been saved.
        mSharedPreferences.edit().putLong(SESSION_TIMESTAMP_KEY, 0).putString(SESSION_ID_KEY, "").apply();
    }
    @Override
    public long getTimestampSessionId(){
        return mSharedPreferences.getLong(SESSION_TIMESTAMP_KEY, 0);
    }

    @Override
    public void saveCurrentPhoneId(String phoneServerId) {
        mSharedPreferences.edit().putString(lastSignedInUserServerPhoneIdKey, phoneServerId).apply();
    }

    @Override
    public String getCurrentPhoneId(){
        return mSharedPreferences.getString(lastSignedInUserServerPhoneIdKey, "");
    }

    @Override
    public void saveUserName(String userNameFirstAndLast){
        mSharedPreferences.edit().putString(lastSignedInUserNameFirstAndLastKey, userNameFirstAndLast).apply();
    }

    @Override
    public String getUserName(){
        return mSharedPreferences.getString(lastSignedInUserNameFirstAndLastKey, "");
    }

    @Override
    public void saveUserPassword(String userPassword) {
        mSharedPreferences.edit().putString(lastSignedInUserPasswordKey, userPassword).apply();
    }

    @Override
    public String getUserPassword(){
        return mSharedPreferences.getString(lastSignedInUserPasswordKey, "");
    }

    @Override
    public void saveCurrentPhoneJabberId(String jabberId, String jabberPassword){
        // Both values go through a single editor and apply, so the id and password are stored
        // together.
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        editor.putString(lastSignedInUserJabberIdKey, jabberId);
        editor.putString(lastSignedInUserJabberPasswordKey, jabberPassword);
        editor.apply();
    }

    @Override
    public String getCurrentPhoneJabberId(){
        return mSharedPreferences.getString(lastSignedInUserJabberIdKey, "");
    }

    @Override
    public String getCurrentPhoneJabberPassword(){
        return mSharedPreferences.getString(lastSignedInUserJabberPasswordKey, "");
    }

    @Override
    public void savePhones(List<WeenPhoneItem> weenPhones) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Gson gson = new Gson();
        // The whole list is serialized as one JSON array, so each save replaces the previous list
        // rather than merging with it.
        String weenSiteItemListAsJsonText = gson.toJson(weenPhones);
        editor.putString(lastSignedInUserWeenPhoneListKey,weenSiteItemListAsJsonText).apply();
    }

    @Override
    public List<WeenPhoneItem> getPhones(){
        String weensPhonesJson = mSharedPreferences.getString(lastSignedInUserWeenPhoneListKey,"");
        Gson gson = new Gson();
        // When the key is absent, Gson parses the empty default text to null rather than to an
        // empty list, so every caller below null-checks the result.
        return gson.fromJson(weensPhonesJson, new TypeToken<ArrayList<WeenPhoneItem>>(){}.getType());
    }
    @Override
    public void saveConnectors(List<WeenConnectorItem> weenConnectors) {
        SharedPreferences.Editor editor = mSharedPreferences.edit();
        Gson gson = new Gson();
        String weenSiteItemListAsJsonText = gson.toJson(weenConnectors);
        editor.putString(lastSignedInUserWeenConnectorListKey,weenSiteItemListAsJsonText).apply();
    }

    @Override
    public List<WeenConnectorItem> getConnectors(){
        String weenConnectorsJson = mSharedPreferences.getString(lastSignedInUserWeenConnectorListKey,"");
        Gson gson = new Gson();
        return gson.fromJson(weenConnectorsJson, new TypeToken<ArrayList<WeenConnectorItem>>(){}.getType());
    }

    @Override
    public void deleteConnector(String id){
        List<WeenConnectorItem> connectors = getConnectors();
        // Null means no list was ever stored, so the method returns without writing anything.
        if (connectors == null) {
            return;
        }
        Iterator<WeenConnectorItem> i = connectors.iterator();
        while (i.hasNext()) {
            WeenConnectorItem c = i.next();
            // Only the first connector with a matching id is removed. Each stored connector must
            // have a non-null id, or equals throws.
            if(c.getId().equals(id)){
                i.remove();
                break;
            }
        }
        // The list is rewritten even when no id matched, so the stored JSON is simply
        // re-serialized.
        saveConnectors(connectors);
    }

    @Override
    public String getConnectorId(String currentPhoneId, String weenSiteId) {
       List<WeenConnectorItem> list = getConnectors();
        if (list == null) {
            return null;
        }
        for (WeenConnectorItem connector : list){
           // Both the site id and the phone id must match, and the first such connector wins. For
           // example, connectors (site A, phone 1) and (site A, phone 2) queried with phone 2 and
           // site A return the second connector's id. The stored ids must be non-null, or equals
           // throws.
           if(connector.getWeenSiteItemId().equals(weenSiteId)&&connector.getWeenPhoneItemId().equals(currentPhoneId)){
                return connector.getId();
            }
        }
        return null;
    }

    @Override
    public WeenPhoneItem getCurrentPhone(){
        // getCurrentPhoneId never returns null, so calling equals on it below cannot throw.
        String currentPhoneId = getCurrentPhoneId();
        List<WeenPhoneItem> weenPhoneItemList = getPhones();
        if (weenPhoneItemList == null) {
            return null;
        }
        for (WeenPhoneItem wp : weenPhoneItemList) {
            // Returns the first phone whose id equals the stored current id, and null when none
            // does.
            if(currentPhoneId.equals(wp.getId())){
                return wp;
            }
        }
        return null;
    }

    @Override
    public void saveCurrentPhone(){
      // Reads the stored phones and saves them back through savePhones; a missing list comes back
      // as null and is written again.
      savePhones(getPhones());
    }

    @Override
    public boolean isWelcomePassed() {
        // Defaults to false on first launch; a sign-out sets it back to true explicitly.
        return mSharedPreferences.getBoolean(WELCOME_PASSED_KEY, false);
    }

    @Override
    public void saveWelcomePassed() {
        mSharedPreferences.edit().putBoolean(WELCOME_PASSED_KEY, true).apply();
    }

    @Override
    public boolean isGeoTrackingWarningPassed(){
        // Unlike the welcome flag, this one is not restored on sign-out, so the warning counts as
        // not passed again afterwards.
        return mSharedPreferences.getBoolean(GEOTRACK_PASSED_KEY, false);
    }

    @Override
    public void saveGeoTrackingWarningPassed(){
        mSharedPreferences.edit().putBoolean(GEOTRACK_PASSED_KEY, true).apply();
    }
}
