/*
 * Factory methods that each return an ApiService proxy bound to one backend host, each using its
 * own cached Retrofit from RetrofitProvider. Every base URL first passes through baseUrl, so one
 * system property can redirect all of them while keeping their paths. Because the provider caches
 * per kind, the URL given on the first call of each factory is the one that stays in effect.
 */
package app.api2;

import app.api.ApiService;

/**
 * Custom Api Service Factory class that returns various service objects interfaces
 * */

public class ApiServices {

    /**
     * @return admin services interface
     * */
    public static ApiService createAdminService() {
        return RetrofitProvider
                .getVerboseRetrofit(baseUrl("https://app.tradebot.example/admin/api_services/"))
                .create(ApiService.class);
    }

    /**
     * @return api endpoint services interface
     * */
    public static ApiService createDigiApiService() {
        return RetrofitProvider
                .getAuthRetrofit(baseUrl("https://apis.tradebot.example/apiEndPoint/"))
                .create(ApiService.class);
    }

    /**
     * @return scripts services interface
     * */
    public static ApiService createScriptsService() {
        return RetrofitProvider
                .getPlainRetrofit(baseUrl("http://scripts.tradebot.example/admin/api_services/"))
                .create(ApiService.class);
    }

    /**
     * @return forum service interface
     * */
    public static ApiService createForumService() {
        return RetrofitProvider
                .getLoggingRetrofit(baseUrl("https://forum-api.tradebot.example/api/forum_chat_group/"))
                .create(ApiService.class);
    }

    /**
     * @return user service interface
     * */
    public static ApiService createUsersService() {
        return RetrofitProvider
                .getUsersRetrofit(baseUrl("https://users.tradebot.example/users/"))
                .create(ApiService.class);
    }

    /**
     * @return chart service interface
     * */
    public static ApiService createChartService() {
        return RetrofitProvider
                .getChartRetrofit(baseUrl("http://203.0.113.51:3013/api/chart/"))
                .create(ApiService.class);
    }

    /**
     * @return url with the scheme, host and port of the digiebot.backend system property, if set
     * */
    public static String baseUrl(String url) {
        // When the property is unset, the URL is returned unchanged.
        String backend = System.getProperty("digiebot.backend");
        // The search for '/' starts just past the scheme's double slash, so it finds the first
        // slash of the path; with the property set, a URL whose path is /users/ becomes the
        // property value followed by /users/. The URL must contain a slash after the host. The
        // property value should end without a slash, or the result gets a doubled one.
        return backend == null ? url : backend + url.substring(url.indexOf('/', url.indexOf("//") + 2));
    }

}
