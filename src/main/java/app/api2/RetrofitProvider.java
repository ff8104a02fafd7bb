/*
 * Builds and caches one Retrofit instance per API kind. Each uses a lenient Gson converter, an
 * RxJava2 call adapter and an OkHttp client with 30-second connect and read timeouts. Every client
 * sends the Authorization header through AuthInterceptor, and the auth, verbose and logging
 * clients also log each call. The six static fields are the shared cache: each getter builds its
 * instance on its first call and afterwards returns it unchanged, so the base URL passed on later
 * calls is ignored.
 */
package app.api2;

import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Custom retrofit provider class that lazily builds one Retrofit instance per API host
 */

public class RetrofitProvider {

    /**
     * Lazily filled cache with one slot per getter; a slot stays null until its getter first runs,
     * and nothing in this class resets it.
     */
    private static Retrofit verboseRetrofit;
    private static Retrofit plainRetrofit;
    private static Retrofit chartRetrofit;
    private static Retrofit usersRetrofit;
    private static Retrofit loggingRetrofit;
    private static Retrofit authRetrofit;

    /**
     * A new OkHttp client is configured on every call, but it reaches Retrofit only while the
     * cached instance is null; after that, both the client and the first baseURL stay fixed for
     * the life of the process.
     */
    public static Retrofit getAuthRetrofit(String baseURL) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        // Added as a network interceptor, so it runs after application interceptors such as the
        // logger; the logger therefore sees the request before the header is set.
        client.addNetworkInterceptor(new AuthInterceptor());
        client.readTimeout(30, TimeUnit.SECONDS);
        client.addInterceptor(logging);
        client.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okhttpClient = client.build();

        if (authRetrofit == null) {
            // Lenient mode lets Gson accept JSON that strict parsing rejects, such as unquoted
            // names or single-quoted strings.
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseURL);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            // Lets service methods return RxJava2 types instead of plain Call objects.
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(okhttpClient);
            authRetrofit = builder.build();
        }
        return authRetrofit;
    }

    /**
     * Same setup as the auth variant but without the logging interceptor, so nothing here is
     * logged.
     */
    public static Retrofit getPlainRetrofit(String baseURL) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(30, TimeUnit.SECONDS);
        client.addNetworkInterceptor(new AuthInterceptor());
        client.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okhttpClient = client.build();

        if (plainRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseURL);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(okhttpClient);
            plainRetrofit = builder.build();
        }

        return plainRetrofit;
    }

    /**
     * Configured like the auth variant; both setLevel calls run, and the later one, BASIC, is the
     * level that applies.
     */
    public static Retrofit getVerboseRetrofit(String baseURL) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.HEADERS);
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addNetworkInterceptor(new AuthInterceptor());
        client.readTimeout(30, TimeUnit.SECONDS);
        client.connectTimeout(30, TimeUnit.SECONDS);
        client.addInterceptor(logging);
        OkHttpClient okhttpClient = client.build();

        if (verboseRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseURL);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(okhttpClient);
            verboseRetrofit = builder.build();
        }

        return verboseRetrofit;
    }

    /**
     * Identical setup to getAuthRetrofit but cached in its own slot, so the two can point at
     * different hosts.
     */
    public static Retrofit getLoggingRetrofit(String baseURL) {
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor();
        logging.setLevel(HttpLoggingInterceptor.Level.BASIC);

        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.addNetworkInterceptor(new AuthInterceptor());
        client.readTimeout(30, TimeUnit.SECONDS);
        client.addInterceptor(logging);
        client.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okhttpClient = client.build();

        if (loggingRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseURL);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(okhttpClient);
            loggingRetrofit = builder.build();
        }

        return loggingRetrofit;
    }

    /**
     * Client without logging, cached separately from the other kinds.
     */
    public static Retrofit getUsersRetrofit(String baseURL) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(30, TimeUnit.SECONDS);
        client.addNetworkInterceptor(new AuthInterceptor());
        client.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okhttpClient = client.build();

        if (usersRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseURL);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(okhttpClient);
            usersRetrofit = builder.build();
        }

        return usersRetrofit;
    }

    /**
     * Client without logging in its own cache slot; like the others, slow responses fail once the
     * 30-second read timeout passes.
     */
    public static Retrofit getChartRetrofit(String baseURL) {
        OkHttpClient.Builder client = new OkHttpClient.Builder();
        client.readTimeout(30, TimeUnit.SECONDS);
        client.addNetworkInterceptor(new AuthInterceptor());
        client.connectTimeout(30, TimeUnit.SECONDS);
        OkHttpClient okhttpClient = client.build();

        if (chartRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            Retrofit.Builder builder = new Retrofit.Builder();
            builder.baseUrl(baseURL);
            builder.addConverterFactory(GsonConverterFactory.create(gson));
            builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            builder.client(okhttpClient);
            chartRetrofit = builder.build();
        }

        return chartRetrofit;
    }

    // Adds the Authorization header to every request
    public static class AuthInterceptor implements Interceptor {

        /**
         * Copies the outgoing request and sets Authorization to the current AppData.authToken. The
         * field is read on each request, so a token changed after the client was built is still
         * picked up.
         */
        @Override
        public Response intercept(Interceptor.Chain chain) throws IOException {
            Request original = chain.request();
            Request.Builder builder = original.newBuilder();

            // header() replaces any Authorization value already present instead of adding a second
            // one.
            builder.header("Authorization", AppData.authToken);

            Request request = builder.build();

            // Passes the rewritten copy down the chain; the original request object is not
            // modified.
            return chain.proceed(request);
        }
    }
}
