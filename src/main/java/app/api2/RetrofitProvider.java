package app.api2;

import androidapp.digiebot.vizzweb.android.digiebot.Others.AppData;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import g.a0;
import g.c0;
import g.u;
import g.x;

import i.n;
import i.q.a.h_2;
import i.r.a.a_2;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

/**
 * Custom retrofit provider class that lazily builds one Retrofit instance per API host
 */

public class RetrofitProvider {

    private static n verboseRetrofit;
    private static n plainRetrofit;
    private static n chartRetrofit;
    private static n usersRetrofit;
    private static n loggingRetrofit;
    private static n authRetrofit;

    public static n getAuthRetrofit(String baseURL) {
        d.a.f.a_2 logging = new d.a.f.a_2();
        logging.d(d.a.f.a_2.a_3.BASIC);

        x.b_2 client = new x.b_2();
        client.b(new AuthInterceptor());
        client.h(30, TimeUnit.SECONDS);
        client.a(logging);
        client.e(30, TimeUnit.SECONDS);
        x okhttpClient = client.c();

        if (authRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            n.b_2 builder = new n.b_2();
            builder.c(baseURL);
            builder.b(a_2.d(gson));
            builder.a(h_2.d());
            builder.g(okhttpClient);
            authRetrofit = builder.e();
        }
        return authRetrofit;
    }

    public static n getPlainRetrofit(String baseURL) {
        x.b_2 client = new x.b_2();
        client.h(30, TimeUnit.SECONDS);
        client.b(new AuthInterceptor());
        client.e(30, TimeUnit.SECONDS);
        x okhttpClient = client.c();

        if (plainRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            n.b_2 builder = new n.b_2();
            builder.c(baseURL);
            builder.b(a_2.d(gson));
            builder.a(h_2.d());
            builder.g(okhttpClient);
            plainRetrofit = builder.e();
        }

        return plainRetrofit;
    }

    public static n getVerboseRetrofit(String baseURL) {
        d.a.f.a_2 logging = new d.a.f.a_2();
        logging.d(d.a.f.a_2.a_3.HEADERS);
        logging.d(d.a.f.a_2.a_3.BASIC);

        x.b_2 client = new x.b_2();
        client.b(new AuthInterceptor());
        client.h(30, TimeUnit.SECONDS);
        client.e(30, TimeUnit.SECONDS);
        client.a(logging);
        x okhttpClient = client.c();

        if (verboseRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            n.b_2 builder = new n.b_2();
            builder.c(baseURL);
            builder.b(a_2.d(gson));
            builder.a(h_2.d());
            builder.g(okhttpClient);
            verboseRetrofit = builder.e();
        }

        return verboseRetrofit;
    }

    public static n getLoggingRetrofit(String baseURL) {
        d.a.f.a_2 logging = new d.a.f.a_2();
        logging.d(d.a.f.a_2.a_3.BASIC);

        x.b_2 client = new x.b_2();
        client.b(new AuthInterceptor());
        client.h(30, TimeUnit.SECONDS);
        client.a(logging);
        client.e(30, TimeUnit.SECONDS);
        x okhttpClient = client.c();

        if (loggingRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            n.b_2 builder = new n.b_2();
            builder.c(baseURL);
            builder.b(a_2.d(gson));
            builder.a(h_2.d());
            builder.g(okhttpClient);
            loggingRetrofit = builder.e();
        }

        return loggingRetrofit;
    }

    public static n getUsersRetrofit(String baseURL) {
        x.b_2 client = new x.b_2();
        client.h(30, TimeUnit.SECONDS);
        client.b(new AuthInterceptor());
        client.e(30, TimeUnit.SECONDS);
        x okhttpClient = client.c();

        if (usersRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            n.b_2 builder = new n.b_2();
            builder.c(baseURL);
            builder.b(a_2.d(gson));
            builder.a(h_2.d());
            builder.g(okhttpClient);
            usersRetrofit = builder.e();
        }

        return usersRetrofit;
    }

    public static n getChartRetrofit(String baseURL) {
        x.b_2 client = new x.b_2();
        client.h(30, TimeUnit.SECONDS);
        client.b(new AuthInterceptor());
        client.e(30, TimeUnit.SECONDS);
        x okhttpClient = client.c();

        if (chartRetrofit == null) {
            Gson gson = new GsonBuilder().setLenient().create();
            n.b_2 builder = new n.b_2();
            builder.c(baseURL);
            builder.b(a_2.d(gson));
            builder.a(h_2.d());
            builder.g(okhttpClient);
            chartRetrofit = builder.e();
        }

        return chartRetrofit;
    }

    // Adds the Authorization header to every request
    public static class AuthInterceptor implements u {

        @Override
        public c0 a(u.a_2 chain) throws IOException {
            a0 original = chain.request();
            a0.a_2 builder = original.g();

            builder.g("Authorization", AppData.selectedCoin);

            a0 request = builder.b();

            return chain.d(request);
        }
    }
}
