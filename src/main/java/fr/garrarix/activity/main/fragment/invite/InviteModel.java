/*
 * Site-bound model for the invite screen that asks the token service for an invite code tied to
 * the current site and a chosen level.
 */
package fr.garrarix.activity.main.fragment.invite;

import fr.garrarix.base.SiteModel;
import fr.garrarix.infrastructure.misc.service.CacheManager;
import fr.garrarix.infrastructure.network.service.WeenTokenEditor;

import javax.inject.Inject;

import rx.Single;

public class InviteModel extends SiteModel {
    private final WeenTokenEditor mWeenTokenEditor;

    @Inject InviteModel(WeenTokenEditor weenTokenEditor, CacheManager cacheManager) {
        super(cacheManager);
        mWeenTokenEditor = weenTokenEditor; 
    }

    Single<String> generateCode(int level) {
        // mSite comes from the SiteModel base; the returned Single only runs the request once
        // subscribed.
        return mWeenTokenEditor.generate(mSite, level);
    }
}
