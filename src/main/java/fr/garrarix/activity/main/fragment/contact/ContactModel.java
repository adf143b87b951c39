/*
 * Builds the support request sent to the contact API from the user's message, with the app log
 * optionally appended, plus client identity and device details. Those details come from the cache
 * manager and utility helpers. The Completable comes straight from ContactApi, and nothing here
 * subscribes or picks threads; the view model does that.
 */
package fr.garrarix.activity.main.fragment.contact;

import android.content.Context;

import fr.garrarix.background.WeenLogger;
import fr.garrarix.domain.model.CurrentSmartphone;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.root.ContactApi;
import fr.garrarix.infrastructure.network.service.root.ContactData;
import fr.garrarix.util.common.WeenUtils;

import javax.inject.Inject;

import rx.Completable;

class ContactModel {

    private final Context mContext;
    private final CacheManager mCacheManager;
    private final ContactApi mContactApi;

    @Inject
    ContactModel(Context context, CacheManager cacheManager, ContactApi contactApi) {
        mContext = context;
        mCacheManager = cacheManager;
        mContactApi = contactApi;
    }

    Completable send(String message, boolean logs) {
        // The log is turned into HTML: a horizontal rule separates it from the message and each
        // newline becomes a break tag, so message "hi" with log "a\nb" becomes "hi<hr/>a<br/>b".
        if (logs) {
            String log = WeenLogger.getLog(mContext);
            message += "<hr/>" + log.replace("\n", "<br/>");
        }

        ContactData contact = new ContactData();
        contact.email = mCacheManager.getClientEmail();
        contact.firstname = mCacheManager.getClientName();
        // The last name is left empty, so the cached client name goes into firstname alone.
        contact.lastname = "";
        contact.message = message;
        contact.object = "contact@vendor.example";
        // The current smartphone is read once and supplies both the id and the nickname below.
        CurrentSmartphone currentSmartphone = mCacheManager.getCurrentSmartphone();
        contact.client_id = mCacheManager.getClientId();
        contact.app_version = WeenUtils.getAppVersion();
        contact.os_version = WeenUtils.getOsVersion();
        contact.smartphone_id = currentSmartphone.getId();
        contact.smartphone_name = currentSmartphone.getNickname();
        contact.smartphone_model = WeenUtils.getDeviceModel();

        return mContactApi.send(contact);
    }
}
