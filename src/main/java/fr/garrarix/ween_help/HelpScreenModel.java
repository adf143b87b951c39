/*
 * Fetches help content for one calling screen. setParentClassName maps the caller's simple class
 * name to a map name, fetches that map's list of page names and keeps it together with the
 * language. loadPage, getPagePosition and getBaseUrl all read this stored state, so they need
 * setParentClassName to have run, and loadPage and getPagePosition also need the map to have been
 * received. saveWelcomePassed records the completed welcome sequence in the user's preferences.
 */
package fr.garrarix.ween_help;

import fr.garrarix.base.exception.WeenErrorException;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpContentService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpMapService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.ween_add.WeenAddScreenActivity;
import fr.garrarix.ween_charts.WeenChartsScreenActivity;
import fr.garrarix.ween_config.WeenConfigScreenActivity;
import fr.garrarix.ween_detail.WeenDetailScreenActivity;
import fr.garrarix.ween_home.HomeScreenActivity;
import fr.garrarix.ween_home_map.HomeMapActivity;
import fr.garrarix.ween_join.WeenJoinScreenActivity;
import fr.garrarix.ween_planning.PlanningScreenActivity;
import fr.garrarix.ween_planning_detail.PlanningDetailScreenActivity;
import fr.garrarix.ween_settings.WeenSettingsScreenActivity;
import fr.garrarix.ween_signin.SigninScreenActivity;
import fr.garrarix.ween_signup.SignupScreenActivity;
import fr.garrarix.ween_token_generation.WeenTokenGenerationScreenActivity;
import fr.garrarix.ween_user_account.UserAccountScreenActivity;
import fr.garrarix.ween_wifi_config.WeenWifiConfigScreenActivity;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import rx.Observable;

public class HelpScreenModel implements HelpScreenContract.Model {

    /**
     * Static and filled once in the static block below; after that it is only read, and all
     * instances share it.
     */
    private static final Map<String, String> mHelpMap = new HashMap<>();

    private final IPhoneService mPhoneService;
    private final WeenHelpMapService mWeenHelpMapService;
    private final WeenHelpContentService mWeenHelpContentService;
    private final IUserAccountPreferencesCacheHelperService mUserAccountPreferencesCacheHelperService;

    private String mHelpLanguage;
    /**
     * Holds the page names of the current map, in pager order; a position from the activity
     * indexes this list.
     */
    private List<String> mHelpPages;
    
    // static map containing parent Activity name as key and corresponding help map path as value
    static {
        // Keys are simple class names, the form the activity passes; a screen not listed here gets
        // an error from setParentClassName.
        mHelpMap.put(SigninScreenActivity.class.getSimpleName(), "welcome");
        mHelpMap.put(SignupScreenActivity.class.getSimpleName(), "signup");
        mHelpMap.put(HomeScreenActivity.class.getSimpleName(), "home");
        mHelpMap.put(WeenDetailScreenActivity.class.getSimpleName(), "ween-detail");
        mHelpMap.put(WeenConfigScreenActivity.class.getSimpleName(), "ween-config");
        mHelpMap.put(PlanningScreenActivity.class.getSimpleName(), "planning");
        mHelpMap.put(PlanningDetailScreenActivity.class.getSimpleName(), "planning-detail");
        mHelpMap.put(WeenSettingsScreenActivity.class.getSimpleName(), "ween-settings");
        mHelpMap.put(HomeMapActivity.class.getSimpleName(), "home-map");
        mHelpMap.put(WeenWifiConfigScreenActivity.class.getSimpleName(), "wifi");
        mHelpMap.put(WeenTokenGenerationScreenActivity.class.getSimpleName(), "add-phone");
        mHelpMap.put(WeenAddScreenActivity.class.getSimpleName(), "add-ween");
        mHelpMap.put(WeenChartsScreenActivity.class.getSimpleName(), "savings");
        mHelpMap.put(WeenJoinScreenActivity.class.getSimpleName(), "join-ween");
        mHelpMap.put(UserAccountScreenActivity.class.getSimpleName(), "user-account");
    }

    public HelpScreenModel(IPhoneService phoneService,
                           WeenHelpMapService weenHelpMapService,
                           WeenHelpContentService weenHelpApiService,
                           IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService) {

        mPhoneService = phoneService;
        mWeenHelpMapService = weenHelpMapService;
        mWeenHelpContentService = weenHelpApiService;
        mUserAccountPreferencesCacheHelperService = userAccountPreferencesCacheHelperService;
    }

    @Override
    public Observable<Integer> setParentClassName(String parentClassName, String language){
        // Set language
        mHelpLanguage = language;

        // Each value that hasNetwork emits starts the map lookup and fetch.
        return mPhoneService.hasNetwork()
            .flatMap(hasNetwork -> {
                // Retrieve page map
                String mapName = mHelpMap.get(parentClassName);
                // Covers an unlisted screen and a null parent name alike, since HashMap.get
                // returns null for both.
                if (mapName == null)
                    return Observable.error(new WeenErrorException(0));

                return mWeenHelpMapService.getMap(mapName)
                    .flatMap(response -> {
                        // Get the map
                        mHelpPages = response.getMap();

                        // Example: a map with 4 page names emits 4, which becomes the pager's page
                        // count.
                        final int pageCount = mHelpPages.size();
                        return Observable.just(pageCount);
                    });
            });
    }

    @Override
    public String getBaseUrl() {
        // Joins the fixed help root with the stored language and ends with a slash, so relative
        // links in a page resolve inside that language's folder.
        return "https://help-server.example/help/" + mHelpLanguage + "/";
    }

    @Override
    public Observable<String> loadPage(int position) {
        // Check network
        return mPhoneService.hasNetwork()
                .flatMap(hasNetwork -> mWeenHelpContentService
                        .getPage(mHelpPages.get(position), mHelpLanguage));
    }

    @Override
    public int getPagePosition(String page) {
        // A linear scan that returns the first match, or -1, which makes the activity ignore the
        // link.
        int position = -1;

        // Retrieve page position in this language
        for (int nb = 0; nb < mHelpPages.size(); ++nb) {
            String helpPage = mHelpPages.get(nb);
            if (helpPage.equals(page)) {
                position = nb;
                break;
            }
        }
        return position;
    }

    @Override
    public Observable<Boolean> saveWelcomePassed() {
        // fromCallable delays the preference write until subscription and then emits true; an
        // exception from the write becomes an error instead.
        return Observable.fromCallable(() -> {
            mUserAccountPreferencesCacheHelperService.saveWelcomePassed();
            return true;
        });
    }
}
