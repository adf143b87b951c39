/*
 * Supplies the help screen's presenter and model to the dependency graph. The presenter method
 * receives the model built by the second method, which in turn takes four services from elsewhere
 * in the graph. Neither method is scoped, so each request builds a new instance.
 */
package fr.garrarix.ween_help;

import dagger.Module;
import dagger.Provides;

import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpContentService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpMapService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;

@Module
public class HelpScreenModule {

    @Provides
    public HelpScreenContract.Presenter provideHelpScreenPresenter(HelpScreenContract.Model model){
       return new HelpScreenPresenter(model);
    }

    @Provides
    public HelpScreenContract.Model provideWeenJoinScreenModel(IPhoneService phoneService,
                                                               WeenHelpMapService weenHelpMapService,
                                                               WeenHelpContentService weenHelpContentService,
                                                               IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService){
        // The model is built with the given services in this order, matching the HelpScreenModel
        // constructor.
        return new HelpScreenModel(phoneService, weenHelpMapService, weenHelpContentService,
                userAccountPreferencesCacheHelperService);
    }
}
