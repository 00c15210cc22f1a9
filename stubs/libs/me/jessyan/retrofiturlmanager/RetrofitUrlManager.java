// Stand-in for RetrofitUrlManager (me.jessyan.retrofiturlmanager), written from the app's callers.
package me.jessyan.retrofiturlmanager;

import java.util.HashMap;
import java.util.Map;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;

/**
 * Switches the host of Retrofit requests at run time. A request carrying the header
 * {@code Domain-Name: NAME} is sent to the base URL last put for NAME: its scheme, host and port,
 * and its path in front of the request's path (unless the request's path already starts with it).
 * The header itself is not sent.
 */
public final class RetrofitUrlManager {
    public static final String DOMAIN_NAME = "Domain-Name";
    public static final String DOMAIN_NAME_HEADER = DOMAIN_NAME + ": ";

    private static final RetrofitUrlManager INSTANCE = new RetrofitUrlManager();

    private final Map<String, HttpUrl> mDomainNameHub = new HashMap<>();
    private final Interceptor mInterceptor = chain -> chain.proceed(processRequest(chain.request()));

    private RetrofitUrlManager() {
    }

    public static RetrofitUrlManager getInstance() {
        return INSTANCE;
    }

    /**
     * Adds the interceptor that does the switching.
     */
    public OkHttpClient.Builder with(OkHttpClient.Builder builder) {
        return builder.addInterceptor(mInterceptor);
    }

    public void putDomain(String domainName, String domainUrl) {
        HttpUrl url = HttpUrl.parse(domainUrl);
        if (url == null) {
            throw new IllegalArgumentException("not an http(s) URL: " + domainUrl);
        }
        synchronized (mDomainNameHub) {
            mDomainNameHub.put(domainName, url);
        }
    }

    public HttpUrl fetchDomain(String domainName) {
        synchronized (mDomainNameHub) {
            return mDomainNameHub.get(domainName);
        }
    }

    /**
     * The request as it is sent: unchanged without the header, or for a name never put.
     */
    public Request processRequest(Request request) {
        String domainName = request.header(DOMAIN_NAME);
        // Without the header the request goes out unchanged; RetrofitUrlManager would send it to a
        // global domain if one was set, and this stub has no global domain.
        if (domainName == null) {
            return request;
        }
        Request.Builder newRequest = request.newBuilder().removeHeader(DOMAIN_NAME);
        HttpUrl domain = fetchDomain(domainName);
        if (domain == null) {
            return newRequest.build();
        }
        HttpUrl url = request.url();
        HttpUrl.Builder newUrl = url.newBuilder()
                .scheme(domain.scheme())
                .host(domain.host())
                .port(domain.port());
        String domainPath = domain.encodedPath();
        if (domainPath.endsWith("/")) {
            domainPath = domainPath.substring(0, domainPath.length() - 1);
        }
        String path = url.encodedPath();
        if (!domainPath.isEmpty() && !path.equals(domainPath) && !path.startsWith(domainPath + "/")) {
            newUrl.encodedPath(domainPath + path);
        }
        return newRequest.url(newUrl.build()).build();
    }
}
