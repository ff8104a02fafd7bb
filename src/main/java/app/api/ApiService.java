/*
 * Declares the HTTP endpoints the app calls as a Retrofit interface, mapping each method to one
 * relative POST or GET path and a typed response model. Request bodies are typed request objects,
 * Gson JsonObject trees or HashMaps of fields, and each is handed to the body converter configured
 * on the Retrofit instance. Methods returning Call are run through execute or enqueue, while
 * methods returning Observable send their request when subscribed. The interface holds no state:
 * base URL, converters and call adapters all come from the Retrofit instance that creates the
 * implementation.
 */
package app.api;

import androidapp.digiebot.vizzweb.android.digiebot.Models.ApiSettingsModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.AtgPricesModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.Atggetsettingsdata;
import androidapp.digiebot.vizzweb.android.digiebot.Models.AutoOrderReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.BaseModelSuccessMessage;
import androidapp.digiebot.vizzweb.android.digiebot.Models.BotsBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.BuyOrderReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CandelsDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CurrentRetrunModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.DashBoardModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.EditOrderDataModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.EditProfileBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.ExchangesBaseModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.FindavailableBtcUsdModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.ForgotPassReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Models.GroupsModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LevelsReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LoginReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.LogoutReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotationsReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.NotificationReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrderDetailModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.OrdersModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.SettingsReturnModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.StartPauseReturnModelDatum;
import androidapp.digiebot.vizzweb.android.digiebot.Models.TradesModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.VerifyCodeModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.WalletModel;
import androidapp.digiebot.vizzweb.android.digiebot.Models.WalletReturnModel;

import app.api.request.AlertSettingsRequest;
import app.api.request.TypedIdRequest;
import app.api.request.VerificationRequest;
import app.api.request.ExchangeIdRequest;
import app.api.request.AdminExchangeRequest;
import app.api.request.AutoOrderRequest;
import app.api.request.OrderRequest;
import app.api.request.SymbolExchangeRequest;
import app.api.request.LoginRequest;
import app.api.request.EmailRequest;
import app.api.request.FilteredPageRequest;
import app.api.request.IdRequest;

import com.google.gson.JsonObject;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Headers;
import retrofit2.http.POST;
import retrofit2.http.Path;

import java.util.HashMap;

/**
 * Retrofit builds the implementation as a dynamic proxy, so every method needs exactly one HTTP
 * method annotation. Paths without a leading slash are resolved against the base URL's path.
 */
public interface ApiService {
    /**
     * Retrofit takes the Content-Type entry as the media type of the serialized body, overriding
     * the converter's own. The Allow entry is sent verbatim as a request header.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("login_process")
    Call<LoginReturnModel> loginProcess(@Body LoginRequest body);

    /**
     * Retrofit URL-encodes username into the path segment. If the value is null, it throws
     * IllegalArgumentException while building the request, so nothing is sent.
     */
    @GET("get-user-groups/{username}")
    Observable<GroupsModel> getUserGroups(@Path("username") String username);

    /**
     * Observable return types need an RxJava call adapter on the Retrofit instance. A non-2xx
     * status arrives as onError with an HttpException, not as a parsed model.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("verify_user_info")
    Observable<BaseModelSuccessMessage> verifyUserInfo(@Body JsonObject body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("verification_code")
    Call<VerifyCodeModel> verificationCode(@Body VerificationRequest body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("forget_password")
    Call<ForgotPassReturnModelDatum> forgetPassword(@Body EmailRequest body);

    /**
     * With no Content-Type header here, the media type of this map body comes only from the
     * configured converter. The map's keys become the request fields.
     */
    @POST("record_app_device_token")
    Call<ResponseBody> recordAppDeviceToken(@Body HashMap<String ,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("get_user_info")
    Observable<ApiSettingsModel> getUserInfo(@Body JsonObject body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("update_user_info")
    Observable<BaseModelSuccessMessage> updateUserInfo(@Body JsonObject body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("inactive_status")
    Call<StartPauseReturnModelDatum> inactiveStatus(@Body IdRequest body);

    /**
     * The request is sent again on every subscription, so subscribing twice to the same Observable
     * posts the wallet lookup twice.
     */
    @POST("get_user_wallet")
    Observable<WalletReturnModel> getUserWallet(@Body HashMap<String,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("fetch_all_exchanges")
    Call<ExchangesBaseModel> fetchAllExchanges();

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("get_coin_current_market_value")
    Call<CurrentRetrunModel> getCoinCurrentMarketValue(@Body SymbolExchangeRequest body);

    /**
     * Posts to the same get_order_levels path as getBotOrderLevels, but parses the reply into
     * LevelsReturnModel and sends no Content-Type override.
     */
    @POST("get_order_levels")
    Call<LevelsReturnModel> getOrderLevels();

    /**
     * Listing through orderListing is an Observable over a JsonObject body. getOrdersListingTest
     * instead posts a FilteredPageRequest to orderListing_test and returns a Call.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("orderListing")
    Observable<TradesModel> getOrderListing(@Body JsonObject body);

    @POST("get_prices_chart")
    Observable<DashBoardModel> getPricesChart(@Body HashMap<String ,Object> body);

    /**
     * LoginReturnModel is the reply type for seven methods here: loginProcess,
     * lthStatusChangeTest, addUserCoins, pauseSoldOrder, removeError, fetchSettings and
     * createSupportTicket. All of them share that one model class.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("lth_status_change_test")
    Call<LoginReturnModel> lthStatusChangeTest(@Body HashMap<String,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("get_user_coins")
    Call<CoinsChartModel> getUserCoins(@Body HashMap<String ,Object> body);

    @POST("add_user_coins")
    Call<LoginReturnModel> addUserCoins(@Body HashMap<String,Object> body);

    @POST("pause_sold_order")
    Call<LoginReturnModel> pauseSoldOrder(@Body HashMap<String,Object> body);

    /**
     * getUserCoins and this method both parse into CoinsChartModel. getAllCoins instead takes an
     * AdminExchangeRequest and returns CoinsModel.
     */
    @POST("get_all_coins_list")
    Call<CoinsChartModel> getAllCoinsList(@Body HashMap<String ,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("get_all_coins")
    Call<CoinsModel> getAllCoins(@Body AdminExchangeRequest body);

    @POST("get_candles_chart")
    Call<CandelsDataModel> getCandlesChart(@Body HashMap<String ,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("fetch_notifications")
    Call<NotificationReturnModel> fetchNotifications(@Body HashMap<String ,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("get_notations")
    Call<NotationsReturnModel> getNotations(@Body SymbolExchangeRequest body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("disable_api_key")
    Observable<BaseModelSuccessMessage> disableApiKey(@Body JsonObject body);

    /**
     * Call<ResponseBody> returns the raw, unparsed reply. The caller must read and close the body,
     * or the underlying OkHttp connection is not released.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("add_digie_manual_order_test")
    Call<ResponseBody> addDigieManualOrderTest(@Body HashMap<String ,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("get_buy_order")
    Call<OrderDetailModel> getBuyOrder(@Body HashMap<String,Object> body);

    /**
     * Sends no Content-Type override, unlike getBuyOrder, which posts a map to get_buy_order and
     * parses into OrderDetailModel.
     */
    @POST("get_order_test")
    Call<EditOrderDataModel> getOrderTest(@Body HashMap<String,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("cancel_order_test")
    Call<StartPauseReturnModelDatum> cancelOrderTest(@Body ExchangeIdRequest body);

    /**
     * Same raw ResponseBody contract as addDigieManualOrderTest: the body must be closed after it
     * is read.
     */
    @POST("edit_digie_manual_order_test")
    Call<ResponseBody> editDigieManualOrderTest(@Body HashMap<String ,Object> body);

    /**
     * buyNowTest and sellNowTest take the same OrderRequest type and parse into the same
     * BuyOrderReturnModel. Only the path differs.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("buy_now_test")
    Call<BuyOrderReturnModel> buyNowTest(@Body OrderRequest body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("sell_now_test")
    Call<BuyOrderReturnModel> sellNowTest(@Body OrderRequest body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("play_pause_status_change_test")
    Call<StartPauseReturnModelDatum> playPauseStatusChangeTest(@Body TypedIdRequest body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("add_digie_trigger_order_test")
    Call<AutoOrderReturnModel> addDigieTriggerOrderTest(@Body AutoOrderRequest body);

    /**
     * Shares AutoOrderRequest and AutoOrderReturnModel with addDigieTriggerOrderTest, but sends no
     * Content-Type override.
     */
    @POST("edit_digie_trigger_order_test")
    Call<AutoOrderReturnModel> editDigieTriggerOrderTest(@Body AutoOrderRequest body);

    /**
     * The caller builds the JsonObject body field by field, so the compiler does not check its
     * field names against what the endpoint expects.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("get_dashboard_wallet")
    Call<WalletModel> getDashboardWallet(@Body JsonObject body);

    @POST("remove_error")
    Call<LoginReturnModel> removeError(@Body HashMap<String,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("getPricesArr")
    Call<AtgPricesModel> getPricesArr(@Body JsonObject body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("find_available_btc_usdt_atg")
    Call<FindavailableBtcUsdModel> findAvailableBtcUsdt(@Body JsonObject body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("save_settings")
    Call<SettingsReturnModel> saveSettings(@Body AlertSettingsRequest body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("fetch_settings")
    Call<LoginReturnModel> fetchSettings(@Body HashMap<String ,Object> body);

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("orderListing_test")
    Call<OrdersModel> getOrdersListingTest(@Body FilteredPageRequest body);

    @POST("edit_profile")
    Call<EditProfileBaseModel> editProfile(@Body HashMap<String,Object> body);

    /**
     * The same get_order_levels path as getOrderLevels, parsed here into BotsBaseModel. Two Calls
     * from these methods are independent requests even though they hit one endpoint.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("get_order_levels")
    Call<BotsBaseModel> getBotOrderLevels();

    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("logout")
    Call<LogoutReturnModel> logout(@Body() HashMap<String,Object> map);

    /**
     * Parses into ApiSettingsModel, the same reply type getUserInfo uses.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("getKrakenCredentials")
    Observable<ApiSettingsModel> getKrakenCredentials(@Body JsonObject body);
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("saveKrakenCredentials")
    Observable<BaseModelSuccessMessage> saveKrakenCredentials(@Body JsonObject body);

    /**
     * Same JsonObject-in, BaseModelSuccessMessage-out shape as the save method above. Failures
     * reach the subscriber's onError rather than a model.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("saveKrakenCredentialsSecondary")
    Observable<BaseModelSuccessMessage> saveKrakenCredentialsSecondary(@Body JsonObject body);

    /**
     * Returns the raw ResponseBody, which must be closed once read.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("saveAutoTradeSettings")
    Call<ResponseBody> saveAutoTradeSettings(@Body JsonObject body);

    /**
     * getAutoTradeSettings and resetAutoTradeGenerator both return Atggetsettingsdata, so one
     * handler type can read either reply.
     */
    @POST("getAutoTradeSettings")
    Call<Atggetsettingsdata> getAutoTradeSettings(@Body JsonObject body);

    /**
     * Like every Observable here, nothing is posted until subscription, and each new subscription
     * posts again.
     */
    @Headers({"Allow: POST", "Content-Type:application/json"})
    @POST("sellCostAvgOrder")
    Observable<BaseModelSuccessMessage> sellCostAvgOrder(@Body JsonObject body);


    @POST("resetAutoTradeGenerator")
    Call<Atggetsettingsdata> resetAutoTradeGenerator(@Body JsonObject body);


    /**
     * Returns a Call, so the request runs only when the caller executes or enqueues it, and only
     * once per Call instance.
     */
    @POST("CreateSupportTicketAPI")
    Call<LoginReturnModel> createSupportTicket(@Body HashMap<String,Object> body);

}
