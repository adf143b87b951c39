package fr.garrarix.infrastructure.network;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * This class adds the appName and the appVersion to the User-Agent header. It also keeps the original
 * User-Agent untouched.
 */
class UserAgentInterceptor implements Interceptor
{
    private final String USER_AGENT_HEADER_STRING = "User-Agent";

    private final String mUserAgent;

    UserAgentInterceptor()
    {
        mUserAgent = "HomeAndroid/4.3.1";
    }


    /**
     * Retrieve original userAgent.
     *
     * @param originalRequest original request
     * @return a {@code string} representing original userAgent
     */
    private String getUserAgent(Request originalRequest)
    {
        String userAgent = originalRequest.header(USER_AGENT_HEADER_STRING);
        // A missing header becomes empty, which leaves a trailing space after the app token.
        return userAgent != null ? userAgent : "";
    }

    @Override
    public Response intercept(Chain chain) throws IOException
    {
        Request originalRequest = chain.request();
        String userAgent = getUserAgent(originalRequest);

        // App token goes first. Example: an incoming "Foo/1" becomes "HomeAndroid/4.3.1 Foo/1".
        userAgent = mUserAgent + " " + userAgent;
        // header() replaces the existing User-Agent rather than adding a second one.
        Request.Builder requestWithUserAgent = originalRequest.newBuilder()
                .header(USER_AGENT_HEADER_STRING, userAgent);
        return chain.proceed(requestWithUserAgent.build());

    }
}
