package com.lorvilia.mobikul.connection;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.io.File;

import okhttp3.Cache;
import okhttp3.Dispatcher;
import okhttp3.OkHttpClient;
import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

/**
 * Builds the Retrofit instances the app talks through. Every client shares one Dispatcher, so
 * getDispatcher() sees all calls in flight. Each instance is built on first use and
 * built again when its address setting has changed since.
 */
public class RetrofitClient {

    /**
     * Size of the HTTP cache of getCachedRetrofit. OkHttp caches GET replies only, and only as
     * their headers allow.
     */
    private static final long CACHE_SIZE = 10 * 1024 * 1024;

    private static final Dispatcher dispatcher = new Dispatcher();
    private static final OkHttpClient okHttpClient = new OkHttpClient.Builder().dispatcher(dispatcher).build();

    /**
     * One Cache per process: two Cache objects must not share a directory.
     */
    private static Cache cache;

    private static Retrofit mobikulRetrofit;
    private static String mobikulBaseUrl;
    private static Retrofit cachedRetrofit;
    private static String cachedBaseUrl;
    private static Retrofit linkedinAuthRetrofit;
    private static String linkedinBaseUrl;

    /**
     * The store's address (scheme, host, port and a trailing slash), from the system property
     * "mobikul.storeUrl". The store API lives under index.php/ there.
     */
    public static String getStoreUrl() {
        return System.getProperty("mobikul.storeUrl", "http://127.0.0.1:8080/");
    }

    /**
     * The store API.
     */
    public static synchronized Retrofit getMobikulRetrofit() {
        String baseUrl = getStoreUrl() + "index.php/";
        if (mobikulRetrofit == null || !baseUrl.equals(mobikulBaseUrl)) {
            mobikulRetrofit = build(baseUrl, okHttpClient);
            mobikulBaseUrl = baseUrl;
        }
        return mobikulRetrofit;
    }

    /**
     * The store API through an OkHttp cache kept in the context's cache directory.
     */
    public static synchronized Retrofit getCachedRetrofit(Context context) {
        String baseUrl = getStoreUrl() + "index.php/";
        if (cachedRetrofit == null || !baseUrl.equals(cachedBaseUrl)) {
            if (cache == null) {
                cache = new Cache(new File(context.getCacheDir(), "http-cache"), CACHE_SIZE);
            }
            // newBuilder keeps the shared dispatcher.
            cachedRetrofit = build(baseUrl, okHttpClient.newBuilder().cache(cache).build());
            cachedBaseUrl = baseUrl;
        }
        return cachedRetrofit;
    }

    /**
     * For calls that pass an absolute @Url (the picture uploads): the store client, whose base
     * address those calls do not use.
     */
    public static Retrofit getClient() {
        return getMobikulRetrofit();
    }

    /** LinkedIn's profile API, whose addresses the sign-in builds: the system property "mobikul.linkedinApiUrl". */
    public static String getLinkedinApiUrl() {
        return System.getProperty("mobikul.linkedinApiUrl", "https://api.linkedin.com/v1/");
    }

    /** LinkedIn's OAuth service: the system property "mobikul.linkedinAuthUrl". */
    public static String getLinkedinAuthUrl() {
        return System.getProperty("mobikul.linkedinAuthUrl", "https://www.linkedin.com/oauth/v2/");
    }

    /**
     * LinkedIn's OAuth service, at getLinkedinAuthUrl().
     */
    public static synchronized Retrofit getLinkedinAuthRetrofit() {
        String baseUrl = getLinkedinAuthUrl();
        if (linkedinAuthRetrofit == null || !baseUrl.equals(linkedinBaseUrl)) {
            linkedinAuthRetrofit = build(baseUrl, okHttpClient);
            linkedinBaseUrl = baseUrl;
        }
        return linkedinAuthRetrofit;
    }

    /**
     * The dispatcher every client above runs its calls on.
     */
    public static Dispatcher getDispatcher() {
        return dispatcher;
    }

    /**
     * Plain Gson: the models name their keys with @SerializedName, and some fields have no
     * @Expose.
     */
    private static Retrofit build(String baseUrl, OkHttpClient client) {
        return new Retrofit.Builder()
                .baseUrl(baseUrl)
                .client(client)
                .addConverterFactory(GsonConverterFactory.create())
                // Replies come back on the main thread, as Retrofit does by itself on a device.
                .callbackExecutor(command -> new Handler(Looper.getMainLooper()).post(command))
                .build();
    }
}
