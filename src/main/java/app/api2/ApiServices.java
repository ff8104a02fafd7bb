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
                .getVerboseRetrofit("https://app.tradebot.example/admin/api_services/")
                .d(ApiService.class);
    }

    /**
     * @return api endpoint services interface
     * */
    public static ApiService createDigiApiService() {
        return RetrofitProvider
                .getAuthRetrofit("https://apis.tradebot.example/apiEndPoint/")
                .d(ApiService.class);
    }

    /**
     * @return scripts services interface
     * */
    public static ApiService createScriptsService() {
        return RetrofitProvider
                .getPlainRetrofit("http://scripts.tradebot.example/admin/api_services/")
                .d(ApiService.class);
    }

    /**
     * @return forum service interface
     * */
    public static ApiService createForumService() {
        return RetrofitProvider
                .getLoggingRetrofit("https://forum-api.tradebot.example/api/forum_chat_group/")
                .d(ApiService.class);
    }

    /**
     * @return user service interface
     * */
    public static ApiService createUsersService() {
        return RetrofitProvider
                .getUsersRetrofit("https://users.tradebot.example/users/")
                .d(ApiService.class);
    }

    /**
     * @return chart service interface
     * */
    public static ApiService createChartService() {
        return RetrofitProvider
                .getChartRetrofit("http://203.0.113.51:3013/api/chart/")
                .d(ApiService.class);
    }

}
