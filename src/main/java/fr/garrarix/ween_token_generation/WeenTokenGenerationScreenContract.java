/*
 * Defines the token screen's roles. The view shows the title, the loading state and the token. The
 * presenter is attached with a site id, detached, and told which level to generate. The model
 * resolves the site and returns the token.
 */
package fr.garrarix.ween_token_generation;

import androidx.annotation.NonNull;

import fr.garrarix.base.BaseContract;

import rx.Observable;

interface WeenTokenGenerationScreenContract {

    interface View extends BaseContract.View{

        void setTitle(String weenName);
        void showWaitingAnimation();
        void hideWaitingAnimation();

        void showCodeGenerated(String token);

    }

    interface Presenter {

        void subscribe(@NonNull View view, String mWeenSiteId);

        void unSubscribe();

        void onGenerate(String tokenLevel);
    }

    interface Model {
        String getWeenName();
        void setWeenSiteId(String weenSite);

        Observable<String> generateCode(String tokenLevel);

    }
}
