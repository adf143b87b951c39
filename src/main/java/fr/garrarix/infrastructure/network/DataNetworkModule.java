/*
 * Dagger module that turns Retrofit interfaces into API objects and wires the older helper
 * services on top of them. Each API provider calls provideClient for an OkHttpClient carrying the
 * user-agent interceptor and fixed timeouts, then provideRetrofit to bind it to one of four base
 * URLs; only the help content service skips provideRetrofit to use a string converter. The helper
 * providers take those API services plus shared phone, token, location and cache services from the
 * graph and pass them to constructors.
 */
package fr.garrarix.infrastructure.network;

import android.content.Context;

import dagger.Provides;

import fr.garrarix.infrastructure.misc.service.ILocationService;
import fr.garrarix.infrastructure.misc.service.IPhoneService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IGraphProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPhoneEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IPlanningEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.ITokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IUserAccountEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSiteEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenSphereSetter;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWeenTokenEditorService;
import fr.garrarix.infrastructure.network.service.helpers.contract.IWifiPhoneServiceHelper;
import fr.garrarix.infrastructure.network.service.helpers.impl.GraphProviderService;
import fr.garrarix.infrastructure.network.service.helpers.impl.PhoneEditorService;
import fr.garrarix.infrastructure.network.service.helpers.impl.PlanningEditorService;
import fr.garrarix.infrastructure.network.service.helpers.impl.TokenProviderService;
import fr.garrarix.infrastructure.network.service.helpers.impl.UserAccountEditorService;
import fr.garrarix.infrastructure.network.service.helpers.impl.WeenDataCollectorService;
import fr.garrarix.infrastructure.network.service.helpers.impl.WeenSiteEditorService;
import fr.garrarix.infrastructure.network.service.helpers.impl.WeenSphereSetter;
import fr.garrarix.infrastructure.network.service.helpers.impl.WeenTokenEditorService;
import fr.garrarix.infrastructure.network.service.helpers.impl.WifiPhoneServiceHelper;
import fr.garrarix.infrastructure.network.service.root.ContactApi;
import fr.garrarix.infrastructure.network.service.root.WeenApi;
import fr.garrarix.infrastructure.network.service.root.WeenApiService;
import fr.garrarix.infrastructure.network.service.root.WeenBackgroundApi;
import fr.garrarix.infrastructure.network.service.root.WeenHelpContentService;
import fr.garrarix.infrastructure.network.service.root.WeenHelpMapService;
import fr.garrarix.infrastructure.network.service.root.WeenSphereApi;
import fr.garrarix.infrastructure.network.service.root.WeenSphereApiService;
import fr.garrarix.infrastructure.persistence.service.IUserAccountPreferencesCacheHelperService;
import fr.garrarix.network.WifiConnectionManager;

import java.util.concurrent.TimeUnit;

import javax.inject.Singleton;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

/**
 * Its provider methods are instance methods, so Dagger needs an instance of this class; the
 * factories that build the APIs each hold one and call into it.
 */
@dagger.Module
public class DataNetworkModule
{
    /**
     * Seconds, as provideClient applies all three timeouts with TimeUnit.SECONDS; a connect that
     * exceeds 10 s fails the call with an IOException, which rx callers receive as onError.
     */
    private static final int CONNECT_TIMEOUT = 10;

    private static final int WRITE_TIMEOUT = 10;

    /**
     * Twice the connect and write limits: OkHttp applies it to each read on the socket, so a whole
     * response may take longer than 20 s as long as no single wait for data does.
     */
    private static final int READ_TIMEOUT = 20;

    /**
     * Given to provideClient only by the two sphere providers; the other providers pass
     * CONNECT_TIMEOUT, and both values are 10.
     */
    private static final int SPHERE_CONNECT_TIMEOUT = 10;

    /**
     * Static finals are read once when the class initialises, so setting any of these properties
     * after that has no effect on the URLs here.
     */
    private static final String WEBSERVICES_BASE_URL = System.getProperty("fr.garrarix.webservices.url", "https://api.example/webservices/v2/");

    private static final String WEEN_SPHERE_URL = System.getProperty("fr.garrarix.sphere.url", "http://10.0.0.1/");

    private static final String CONTACT_BASE_URL = System.getProperty("fr.garrarix.contact.url", "https://contact.example/");

    private static final String HELP_BASE_URL = System.getProperty("fr.garrarix.help.url", "https://help-server.example/help/");

    @Provides
    @Singleton
    OkHttpClient provideClient(int mode)
    {
        UserAgentInterceptor userAgentInterceptor = new UserAgentInterceptor();
        // Added as a network interceptor, UserAgentInterceptor runs after OkHttp has set its
        // default User-Agent, so it prefixes its own name and version onto that value on every
        // request actually sent, including redirects and retries.
        OkHttpClient.Builder okHttpClientBuilder = new OkHttpClient.Builder()
                .addNetworkInterceptor(userAgentInterceptor)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(WRITE_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(READ_TIMEOUT, TimeUnit.SECONDS);

        return okHttpClientBuilder.build();
    }

    /**
     * Retrofit needs the base URL to end in "/"; all the constants do. Each one is a setting: the
     * system property named beside it, whose default is the address of the real service. Gson maps bodies to the
     * response classes, and the RxJava adapter lets interface methods return rx types.
     */
    private Retrofit provideRetrofit(String endpoint, OkHttpClient client)
    {
        return new Retrofit.Builder()
                .baseUrl(endpoint)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
    }


    /**
     * Unscoped, so every injection of WeenApi builds a new client and Retrofit; Retrofit.create
     * returns a proxy whose interface methods each become a request relative to
     * WEBSERVICES_BASE_URL.
     */
    @Provides
    WeenApi provideWeenApi()
    {
        Retrofit retrofit = provideRetrofit(WEBSERVICES_BASE_URL, provideClient(CONNECT_TIMEOUT));
        return retrofit.create(WeenApi.class);
    }

    public WeenBackgroundApi provideWeenBackgroundApi()
    {
        Retrofit retrofit = provideRetrofit(WEBSERVICES_BASE_URL, provideClient(CONNECT_TIMEOUT));
        return retrofit.create(WeenBackgroundApi.class);
    }

    /**
     * Targets WEEN_SPHERE_URL, a different host from the web services, through the same Gson and
     * RxJava setup.
     */
    @Provides
    WeenSphereApi provideWeenSphereApi()
    {
        Retrofit retrofit = provideRetrofit(WEEN_SPHERE_URL, provideClient(SPHERE_CONNECT_TIMEOUT));
        return retrofit.create(WeenSphereApi.class);
    }

    /**
     * Contact API: its own base URL, otherwise built like WeenApi.
     */
    @Provides
    ContactApi provideContactApi()
    {
        Retrofit retrofit = provideRetrofit(CONTACT_BASE_URL, provideClient(CONNECT_TIMEOUT));
        return retrofit.create(ContactApi.class);
    }

    // The older network layer (helpers/impl) and the older help screen

    @Provides
    WeenApiService provideWeenApiService()
    {
        // WeenApiService shares WEBSERVICES_BASE_URL with WeenApi; the helper providers below
        // depend on this interface rather than on WeenApi.
        Retrofit retrofit = provideRetrofit(WEBSERVICES_BASE_URL, provideClient(CONNECT_TIMEOUT));
        return retrofit.create(WeenApiService.class);
    }

    /**
     * Sphere counterpart given to the WeenSphereSetter provider below.
     */
    @Provides
    WeenSphereApiService provideWeenSphereApiService()
    {
        Retrofit retrofit = provideRetrofit(WEEN_SPHERE_URL, provideClient(SPHERE_CONNECT_TIMEOUT));
        return retrofit.create(WeenSphereApiService.class);
    }

    /**
     * The map service on the help host goes through provideRetrofit, so its bodies are parsed as
     * JSON by Gson, unlike the content service below on the same base URL.
     */
    @Provides
    WeenHelpMapService provideWeenHelpMapService()
    {
        Retrofit retrofit = provideRetrofit(HELP_BASE_URL, provideClient(CONNECT_TIMEOUT));
        return retrofit.create(WeenHelpMapService.class);
    }

    /**
     * The pages are HTML, not JSON: the scalars converter hands each body over as a String.
     */
    @Provides
    WeenHelpContentService provideWeenHelpContentService()
    {
        // Built here rather than through provideRetrofit because that method always installs the
        // Gson converter; with only the scalars converter, the interface methods must use types it
        // handles, such as String.
        Retrofit retrofit = new Retrofit.Builder()
                .baseUrl(HELP_BASE_URL)
                .client(provideClient(CONNECT_TIMEOUT))
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .build();
        return retrofit.create(WeenHelpContentService.class);
    }

    // The older network layer's helpers (helpers/impl), which the older screens' models are given

    @Provides
    ITokenProviderService provideTokenProviderService(WeenApiService weenApiService,
            IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
            IPhoneService phoneService)
    {
        // Most helper providers below ask for ITokenProviderService, so Dagger builds one through
        // this method for each of them; with no scope annotation none of them share an instance.
        return new TokenProviderService(weenApiService, userAccountPreferencesCacheHelperService, phoneService);
    }

    @Provides
    IGraphProviderService provideGraphProviderService(IPhoneService phoneService,
            ITokenProviderService tokenProviderService,
            IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
            WeenApiService weenApiService)
    {
        // The helper constructors take the same services in differing orders; each call here lists
        // them as its own constructor expects.
        return new GraphProviderService(phoneService, tokenProviderService, userAccountPreferencesCacheHelperService, weenApiService);
    }

    @Provides
    IPhoneEditorService providePhoneEditorService(IPhoneService phoneService,
            ITokenProviderService tokenProviderService,
            IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
            WeenApiService weenApiService)
    {
        return new PhoneEditorService(phoneService, tokenProviderService, userAccountPreferencesCacheHelperService, weenApiService);
    }

    @Provides
    IPlanningEditorService providePlanningEditorService(IPhoneService phoneService,
            ITokenProviderService tokenProviderService,
            WeenApiService weenApiService,
            IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService)
    {
        return new PlanningEditorService(phoneService, tokenProviderService, weenApiService, userAccountPreferencesCacheHelperService);
    }

    @Provides
    IUserAccountEditorService provideUserAccountEditorService(IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
            IPhoneService phoneService,
            ITokenProviderService tokenProviderService,
            WeenApiService weenApiService)
    {
        return new UserAccountEditorService(userAccountPreferencesCacheHelperService, phoneService, tokenProviderService, weenApiService);
    }

    @Provides
    IWeenDataCollectorService provideWeenDataCollectorService(IPhoneService phoneService,
            ITokenProviderService tokenProviderService,
            WeenApiService weenApiService,
            IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService)
    {
        return new WeenDataCollectorService(phoneService, tokenProviderService, weenApiService, userAccountPreferencesCacheHelperService);
    }

    @Provides
    IWeenSiteEditorService provideWeenSiteEditorService(IPhoneService phoneService,
            ITokenProviderService tokenProviderService,
            WeenApiService weenApiService,
            ILocationService locationService,
            IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService)
    {
        // Only the site editor also receives the location service from the graph.
        return new WeenSiteEditorService(phoneService, tokenProviderService, weenApiService, locationService, userAccountPreferencesCacheHelperService);
    }

    @Provides
    IWeenSphereSetter provideWeenSphereSetter(WeenSphereApiService weenSphereApiService,
            IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
            Context context)
    {
        // WifiConnectionManager is created here from the injected Context instead of being taken
        // from the graph, so each setter gets its own manager; the setter is given
        // WeenSphereApiService rather than the web services API.
        return new WeenSphereSetter(weenSphereApiService, userAccountPreferencesCacheHelperService, new WifiConnectionManager(context));
    }

    @Provides
    IWeenTokenEditorService provideWeenTokenEditorService(IPhoneService phoneService,
            ITokenProviderService tokenProviderService,
            IUserAccountPreferencesCacheHelperService userAccountPreferencesCacheHelperService,
            WeenApiService weenApiService)
    {
        // Same four services as the graph provider and phone editor, in the same order.
        return new WeenTokenEditorService(phoneService, tokenProviderService, userAccountPreferencesCacheHelperService, weenApiService);
    }

    @Provides
    IWifiPhoneServiceHelper provideWifiPhoneServiceHelper(Context context)
    {
        // Needs only the Context, unlike the other helpers, which are all built on API services.
        return new WifiPhoneServiceHelper(context);
    }
}
