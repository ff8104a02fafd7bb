/*
 * Sends account, order, coin, chart, wallet and auto-trade requests through six ApiService clients
 * and hands each result back to the caller. Callback-style methods enqueue a Call. On a 2xx status
 * they pass response.body() to the listener under that endpoint's key. On an error status they
 * turn the error body into a message, and on a transport failure they turn the Throwable into a
 * message using the Context. Observable-returning methods only attach a scheduler pair and return
 * the chain. The listener and Context given to the constructor are the only state the callbacks
 * share, and no method needs another to have run first.
 */
package app.api2;

import android.content.Context;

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
import androidapp.digiebot.vizzweb.android.digiebot.Models.ErrorMessageModel;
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
import androidapp.digiebot.vizzweb.android.digiebot.R;

import app.api.ApiService;
import app.api.SettingChangeListener;
import app.api.request.AdminExchangeRequest;
import app.api.request.AlertSettingsRequest;
import app.api.request.AutoOrderRequest;
import app.api.request.EmailRequest;
import app.api.request.ExchangeIdRequest;
import app.api.request.FilteredPageRequest;
import app.api.request.IdRequest;
import app.api.request.LoginRequest;
import app.api.request.OrderRequest;
import app.api.request.SymbolExchangeRequest;
import app.api.request.TypedIdRequest;
import app.api.request.VerificationRequest;
import app.ui.util.UiUtils;

import com.google.gson.Gson;
import com.google.gson.JsonObject;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

import java.util.HashMap;

/**
 * Wraps the app's API calls behind one SettingChangeListener. Callback-style methods report
 * success as onValueChanged(key, true, body) with a fixed key per endpoint, and failure as
 * onToggleChanged with false and a message. Methods that return Observable never touch the listener and
 * leave every outcome to the caller. The keys are the only thing here that tells one result from
 * another, so renaming a key changes what every receiver gets.
 */
public class ApiRequests {

    /**
     * Used only to turn a Throwable into text through UiUtils.getErrorMessage and, in sellNow, to
     * load a string resource. Each enqueued callback refers back to this instance, and so to this
     * Context, until the callback has run.
     */
    private final Context context;
    /**
     * Each field initializer calls its ApiServices factory once per ApiRequests instance, before
     * the constructor body runs. mainService carries most callback-style endpoints, plus the
     * Observable methods sellCostAvgOrder, disableApiKey and getUserWallet.
     */
    private final ApiService mainService = ApiServices.createAdminService();
    /**
     * Used only by getCandlesChart, which goes through the listener, and getPricesChart, which
     * returns an Observable.
     */
    private final ApiService marketService = ApiServices.createScriptsService();
    /**
     * Used only by getOrderListing, which returns an Observable. The callback-based
     * getOrderListingTest goes through mainService instead.
     */
    private final ApiService tradeService = ApiServices.createChartService();
    /**
     * Used only by CreateSupportTicketAPI.
     */
    private final ApiService supportService = ApiServices.createUsersService();
    /**
     * Used only by getUserGroups.
     */
    private final ApiService groupService = ApiServices.createForumService();
    /**
     * Serves the credential, user-info, price, wallet and auto-trade requests. It mixes Call-based
     * methods such as getPricesArr with Observable ones such as saveKrakenCredentials.
     */
    private final ApiService accountService = ApiServices.createDigiApiService();
    /**
     * Each callback reads this field when its response arrives, not when the request is sent. A
     * null listener makes a callback throw: inside a try that is only printed, but in onFailure or
     * in a callback without a try the exception leaves the callback.
     */
    private SettingChangeListener listener;

    /**
     * Only stores the two arguments, because the services already exist from the field
     * initializers. The Observable methods use neither argument. The callback-style methods need
     * the listener for every outcome and the Context on transport failures.
     */
    public ApiRequests(Context context, SettingChangeListener listener) {
        this.listener = listener;
        this.context = context;

    }


    /**
     * Both values are trimmed before sending, so leading or trailing spaces in a password are
     * dropped as well. A null username or password throws here, before any request is made.
     */
    public void login( String username, String password) {
        // Example: username "  user1 " and password " pw1 " are sent as "user1" and "pw1".
        final LoginRequest loginRequest = new LoginRequest(username.trim(), password.trim());
        // enqueue returns at once, so the outcome reaches the listener later through onResponse or
        // onFailure, never as a return value of login.
        mainService.loginProcess(loginRequest).enqueue(new Callback<LoginReturnModel>() {
            @Override
            public void onResponse(Call<LoginReturnModel> call, Response<LoginReturnModel> response) {
                try {
                    // The body is read before the status check. For a non-2xx response Retrofit
                    // leaves it null, and it is only passed on in the success branch.
                    LoginReturnModel loginReturnModel = response.body();

                    // isSuccessful is true only for status codes 200 to 299. A 2xx with an empty
                    // body still counts as success and passes a null model to the listener.
                    if (response.isSuccessful()) {
                        listener.onValueChanged("login_process", true, loginReturnModel);

                    } else {
                        // The error body is parsed as JSON into ErrorMessageModel. A non-JSON body
                        // makes Gson throw, and an empty one gives null so that getMessage throws.
                        // Both cases land in the catch below, which only prints, so the listener
                        // gets no call for this request.
                        ErrorMessageModel errorMessage =new Gson().fromJson(response.errorBody().charStream(), ErrorMessageModel.class);
                        // The failure goes out under the empty key, not "login_process", so a
                        // receiver has to rely on the false flag and the message, not on the key.
                        listener.onToggleChanged("", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    // Exceptions from parsing, or from the listener itself during the success
                    // call, stop here without a second listener call.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginReturnModel> call, Throwable t) {
                // In Retrofit, onFailure covers transport errors and also exceptions raised while
                // converting a 2xx body. That is why the message is built from the Throwable
                // rather than from a server reply.
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });
    }

    /**
     * The map is sent unchanged as the request body. Nothing here checks which keys it holds, and
     * a null map goes straight to the service.
     */
    public void logout( HashMap<String, Object> body) {
        mainService.logout(body).enqueue(new Callback<LogoutReturnModel>() {
            @Override
            public void onResponse(Call<LogoutReturnModel> call, Response<LogoutReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        // Unlike login, the body is read only inside the success branch.
                        LogoutReturnModel logoutReturnModel = response.body();
                        listener.onValueChanged("logout", true, logoutReturnModel);

                    } else {
                        // Here the error body goes through UiUtils.parseErrorMessage instead of
                        // the inline Gson parse in login. Whatever that helper returns becomes the
                        // message under the empty key.
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LogoutReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });
    }

    public void verifyAccount(String email, String code, String adminId) {
        // All three values are trimmed on the calling thread, so a null email, code or adminId
        // throws before anything is sent. Example: code " 123456 " goes out as "123456".
        final VerificationRequest verificationRequest =
                new VerificationRequest(email.trim(), code.trim(), adminId.trim());
        mainService.verificationCode(verificationRequest).enqueue(new Callback<VerifyCodeModel>() {
            @Override
            public void onResponse(Call<VerifyCodeModel> call, Response<VerifyCodeModel> response) {
                try {
                    if (response.isSuccessful()) {
                        VerifyCodeModel verifyCodeModel = response.body();
                        // The key "verification_code" is the only thing that separates this
                        // VerifyCodeModel from other results at the receiver.
                        listener.onValueChanged("verification_code", true, verifyCodeModel);
                    } else {
                        // This uses the same Gson parse as login, with the same outcome for a
                        // non-JSON or empty error body: the catch prints and the listener is not
                        // called.
                        ErrorMessageModel errorMessage =new Gson().fromJson(response.errorBody().charStream(), ErrorMessageModel.class);
                        listener.onToggleChanged("", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<VerifyCodeModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });
    }

    /**
     * The map is sent as given to the removeError endpoint. Success carries a LoginReturnModel
     * under "remove_error", so a receiver casts to that type for this key.
     */
    public void removeErrorNew(HashMap<String, Object> body) {
        mainService.removeError(body).enqueue(new Callback<LoginReturnModel>() {
            @Override
            public void onResponse(Call<LoginReturnModel> call, Response<LoginReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        LoginReturnModel successObject = response.body();
                        // The body can be null on a 2xx response with no content, and it is passed
                        // on unchecked.
                        listener.onValueChanged("remove_error", true, successObject);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * The result type is LoginReturnModel, the same type that login, removeErrorNew and several
     * later calls report. Only the key "fetch_settings" separates this payload for a receiver.
     */
    public void fetchSettings( HashMap<String, Object> body) {
        mainService.fetchSettings(body).enqueue(new Callback<LoginReturnModel>() {
            @Override
            public void onResponse(Call<LoginReturnModel> call, Response<LoginReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        LoginReturnModel loginReturn = response.body();
                        listener.onValueChanged("fetch_settings", true, loginReturn);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });

    }

    /**
     * Success here uses the key "record_app_device_token", the same key recordAppDeviceToken uses.
     * A receiver on that key can get either a NotificationReturnModel or a ResponseBody, and must check the
     * payload type.
     */
    public void fetchNotifications( HashMap<String, Object> body) {
        // The map goes out as given. Errors use parseErrorMessage under the empty key, as logout
        // does.
        mainService.fetchNotifications(body).enqueue(new Callback<NotificationReturnModel>() {
            @Override
            public void onResponse(Call<NotificationReturnModel> call, Response<NotificationReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        NotificationReturnModel successObject = response.body();
                        listener.onValueChanged("record_app_device_token", true, successObject);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NotificationReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * The ResponseBody from the response is handed on as received, without being read here.
     */
    public void recordAppDeviceToken(HashMap<String, Object> body) {
        mainService.recordAppDeviceToken(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        // An OkHttp ResponseBody wraps an open stream that can be read only once.
                        // The receiver of this payload is the only code that can read or close it.
                        ResponseBody responseBody = response.body();
                        listener.onValueChanged("record_app_device_token", true, responseBody);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });
    }

    /**
     * There is no request data, so the endpoint alone decides the result, which arrives as an
     * ExchangesBaseModel under "fetch_all_exchanges".
     */
    public void getExchanges() {
        mainService.fetchAllExchanges().enqueue(new Callback<ExchangesBaseModel>() {
            @Override
            public void onResponse(Call<ExchangesBaseModel> call, Response<ExchangesBaseModel> response) {
                try {
                    if (response.isSuccessful()) {
                        ExchangesBaseModel exchanges = response.body();
                        listener.onValueChanged("fetch_all_exchanges", true, exchanges);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ExchangesBaseModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });
    }

    public void forgetPassword(String email) {
        // Unlike login and verifyAccount, the email is not trimmed. Surrounding spaces reach the
        // server, and a null email is handed to EmailRequest as is.
        final EmailRequest emailRequest =
                new EmailRequest(email);
        mainService.forgetPassword(emailRequest).enqueue(new Callback<ForgotPassReturnModelDatum>() {
            @Override
            public void onResponse(Call<ForgotPassReturnModelDatum> call, Response<ForgotPassReturnModelDatum> response) {
                // This callback has no try, so an exception from the listener or from
                // parseErrorMessage leaves onResponse without being printed here.
                if (response.isSuccessful()) {
                    ForgotPassReturnModelDatum successObject = response.body();
                    listener.onValueChanged("forget_password", true, successObject);
                } else {
                    listener.onToggleChanged("", false,
                            UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<ForgotPassReturnModelDatum> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });
    }

    /**
     * The parameters are passed to AlertSettingsRequest in a different order from this signature:
     * id, buy, sell, trading, news, withdraw, security, testmode. Keep that positional order
     * when changing either signature.
     */
    public void saveSettings(String id, String selected_sell, String selected_news,
                             String selected_security, String selected_trading, String selected_withdraw,
                             String selected_buy, String selected_testmode
    ) {
        // Example: saveSettings("7", "s", "n", "sec", "t", "w", "b", "tm") builds
        // AlertSettingsRequest("7", "b", "s", "t", "n", "w", "sec", "tm").
        AlertSettingsRequest alertSettingsRequest =
                new AlertSettingsRequest(id, selected_buy, selected_sell,
                        selected_trading, selected_news, selected_withdraw,
                        selected_security, selected_testmode);
        mainService.saveSettings(alertSettingsRequest).enqueue(new Callback<SettingsReturnModel>() {
            @Override
            public void onResponse(Call<SettingsReturnModel> call, Response<SettingsReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        SettingsReturnModel successObject = response.body();
                        listener.onValueChanged("save_settings", true, successObject);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<SettingsReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });


    }

    /**
     * IdRequest receives subAdminId and then orderId. As in forgetPassword, this callback has
     * no try.
     */
    public void inactiveUserStatus(String subAdminId, String orderId) {
        // Example: inactiveUserStatus("a1", "o9") builds IdRequest("a1", "o9"), in signature
        // order, so this pair needs no reordering.
        IdRequest inactiveStatusReturnRequest = new IdRequest(subAdminId, orderId);
        // The StartPauseReturnModelDatum type is also reported by playPauseStatusChange and
        // cancelOrderTest, each under its own key. A receiver therefore has to go by the key to
        // know which action answered.
        mainService.inactiveStatus(inactiveStatusReturnRequest).enqueue(new Callback<StartPauseReturnModelDatum>() {
            @Override
            public void onResponse(Call<StartPauseReturnModelDatum> call, Response<StartPauseReturnModelDatum> response) {
                // Success reports under "inactive_status". An error status reports a parsed
                // message under the empty key.
                if (response.isSuccessful()) {
                    StartPauseReturnModelDatum successObject = response.body();
                    listener.onValueChanged("inactive_status", true, successObject);
                } else {
                    listener.onToggleChanged("", false,
                            UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<StartPauseReturnModelDatum> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });

    }

    /**
     * TypedIdRequest receives subAdminId, orderId, status and exchange, in that order,
     * which differs from this method's parameter order. This callback has no try.
     */
    public void playPauseStatusChange(String subAdminId, String status, String orderId, String exchange) {
        // Example: playPauseStatusChange("a1", "pause", "o9", "ex") builds TypedIdRequest("a1",
        // "o9", "pause", "ex").
        TypedIdRequest typedIdRequest = new TypedIdRequest(subAdminId, orderId, status, exchange);
        mainService.playPauseStatusChangeTest(typedIdRequest).enqueue(new Callback<StartPauseReturnModelDatum>() {
            @Override
            public void onResponse(Call<StartPauseReturnModelDatum> call, Response<StartPauseReturnModelDatum> response) {
                // Success reports under "play_pause_status_change_test". As in inactiveUserStatus,
                // a body that is null on a 2xx response is passed on as it is.
                if (response.isSuccessful()) {
                    StartPauseReturnModelDatum successObject = response.body();
                    listener.onValueChanged("play_pause_status_change_test", true, successObject);
                } else {
                    listener.onToggleChanged("", false,
                            UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<StartPauseReturnModelDatum> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });


    }

    public void sellNow(String subadminId, String symbol,
                        String quantity, String buyId, String exchange) {
        // OrderRequest receives the five values in signature order. buyNow builds the same layout,
        // but sends it to a different endpoint.
        OrderRequest body = new OrderRequest(subadminId, symbol, quantity,
                buyId, exchange);
        mainService.sellNowTest(body).enqueue(new Callback<BuyOrderReturnModel>() {
            @Override
            public void onResponse(Call<BuyOrderReturnModel> call, Response<BuyOrderReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        BuyOrderReturnModel success = response.body();
                        // buyNow reports the same BuyOrderReturnModel type under "buy_now_test",
                        // so the key alone tells a sell result from a buy result.
                        listener.onValueChanged("sell_now_test", true, success);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    // This is the only catch in the class that also calls the listener. Any
                    // exception in the try, including one the listener throws during the success
                    // call, is followed by a generic failure message.
                    e.printStackTrace();
                    // That failure message uses the empty key. If the listener throws while
                    // handling success, it therefore receives a success call and then a failure
                    // call for the same request.
                    listener.onToggleChanged("", false, context.getString(R.string.something_wentwrong));
                }
            }

            @Override
            public void onFailure(Call<BuyOrderReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });


    }

    /**
     * This calls the getOrderTest endpoint and reports the EditOrderDataModel under
     * "get_order_test". Nothing is changed locally, and the map goes out as given.
     */
    public void editOrder(HashMap<String, Object> body) {
        mainService.getOrderTest(body).enqueue(new Callback<EditOrderDataModel>() {
            @Override
            public void onResponse(Call<EditOrderDataModel> call, Response<EditOrderDataModel> response) {
                try {
                    if (response.isSuccessful()) {
                        EditOrderDataModel editOrderDataModel = response.body();
                        listener.onValueChanged("get_order_test", true, editOrderDataModel);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    // Unlike in sellNow, this catch only prints, so an exception here leaves the
                    // listener uninformed.
                    e.printStackTrace();

                }
            }

            @Override
            public void onFailure(Call<EditOrderDataModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });


    }

    /**
     * The listener is not involved. The caller receives the chain after the same observeOn and
     * subscribeOn calls that every Observable-returning method here applies, and those two calls
     * should stay alike across methods.
     */
    public Observable<BaseModelSuccessMessage> sellCostAvgOrder(JsonObject body) {
        // subscribeOn takes effect wherever it sits in the chain, so the request runs on the io
        // scheduler. observeOn moves emissions and the terminal event to the Android main thread.
        // Nothing is sent until the caller subscribes.
        return mainService.sellCostAvgOrder(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());


    }

    /**
     * The ResponseBody is passed on as received under "add_digie_manual_order_test". Failures carry
     * the same key, which the order form waits for to close its overlay.
     */
    public void addDigieManualOrderTest(HashMap<String, Object> body) {
        // The map goes out unchanged. All three outcomes below use the key
        // "add_digie_manual_order_test", so the boolean is what tells success from failure.
        mainService.addDigieManualOrderTest(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {

                try {
                    if (response.isSuccessful()) {
                        ResponseBody success = response.body();
                        listener.onValueChanged("add_digie_manual_order_test", true, success);
                    } else {
                        listener.onToggleChanged("add_digie_manual_order_test", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    // If parseErrorMessage throws, this catch only prints, and a receiver waiting
                    // on this key gets no call for that request.
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onToggleChanged("add_digie_manual_order_test", false, UiUtils.getInstance().getErrorMessage(t, context));
            }


        });
    }

    /**
     * This mirrors addDigieManualOrderTest with the key "edit_digie_manual_order_test": success,
     * error status and transport failure all carry that key. A successful ResponseBody is passed
     * on unread.
     */
    public void editDigieManualOrderTest(HashMap<String, Object> body) {
        mainService.editDigieManualOrderTest(body).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody success = response.body();
                        listener.onValueChanged("edit_digie_manual_order_test", true, success);
                    } else {
                        // The error status shares the endpoint key, so a receiver on this key must
                        // read the boolean before it casts the payload to ResponseBody.
                        listener.onToggleChanged("edit_digie_manual_order_test", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                listener.onToggleChanged("edit_digie_manual_order_test", false, UiUtils.getInstance().getErrorMessage(t, context));
            }


        });
    }

    /**
     * FilteredPageRequest receives status before subadminId, the reverse of this
     * signature. The map is passed inside the request as given.
     */
    public void getOrderListingTest(String subadminId, String status,
                                    String applicationMode, String page, HashMap<String, Object> body, String exchange) {
        // Example: arguments ("a1", "st", "m", "2", map, "ex") become FilteredPageRequest("st",
        // "a1", "m", "2", map, "ex"). The page is sent as a String, with no numeric check.
        FilteredPageRequest filteredPageRequest = new FilteredPageRequest(status, subadminId,
                applicationMode, page, body, exchange);
        mainService
                .getOrdersListingTest(filteredPageRequest).enqueue(new Callback<OrdersModel>() {
            @Override
            public void onResponse(Call<OrdersModel> call, Response<OrdersModel> response) {
                try {
                    if (response.isSuccessful()) {
                        OrdersModel success = response.body();
                        listener.onValueChanged("orderListing_test", true, success);
                    } else {
                        // A non-JSON or empty error body makes this parse or getMessage throw. The
                        // catch then only prints, and no call reaches the listener.
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        // An error status is reported under "orderListing_test", but the transport
                        // failure below uses the empty key. A receiver that filters on this key
                        // therefore sees only server-side errors.
                        listener.onToggleChanged("orderListing_test", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OrdersModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });

    }

    /**
     * This calls getBuyOrder and reports an OrderDetailModel under "get_buy_order". On an error
     * status, getPricesArr, getDashboardWallet and findAvailableBtcUsdt also fail under that key,
     * so a failure on it may come from any of these four methods.
     */
    public void fetchOrderDetail(HashMap<String, Object> body) {
        mainService.getBuyOrder(body).enqueue(new Callback<OrderDetailModel>() {
            @Override
            public void onResponse(Call<OrderDetailModel> call, Response<OrderDetailModel> response) {

                try {
                    if (response.isSuccessful()) {
                        OrderDetailModel success = response.body();


                        listener.onValueChanged("get_buy_order", true, success);
                    } else {
                        // This is the same Gson parse as login: a non-JSON or empty error body
                        // goes to the catch with no listener call.
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        listener.onToggleChanged("get_buy_order", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<OrderDetailModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });

    }

    /**
     * The map is sent as given. Success carries a LoginReturnModel under "lth_status_change_test",
     * and errors use the empty key.
     */
    public void lthStatusChangeTest(HashMap<String, Object> body) {
        mainService.lthStatusChangeTest(body).enqueue(new Callback<LoginReturnModel>() {
            @Override
            public void onResponse(Call<LoginReturnModel> call, Response<LoginReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        LoginReturnModel success = response.body();
                        listener.onValueChanged("lth_status_change_test", true, success);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }

        });
    }

    /**
     * This has the same shape as lthStatusChangeTest with the key "pause_sold_order". The whole
     * map is forwarded unchanged, and the LoginReturnModel result is passed on without being
     * inspected.
     */
    public void pauseSoldOrder(HashMap<String, Object> body) {
        mainService.pauseSoldOrder(body).enqueue(new Callback<LoginReturnModel>() {
            @Override
            public void onResponse(Call<LoginReturnModel> call, Response<LoginReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        LoginReturnModel success = response.body();
                        listener.onValueChanged("pause_sold_order", true, success);
                    } else {
                        listener.onToggleChanged("", false, UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });

    }

    /**
     * This is the only request routed through supportService. Its result is a LoginReturnModel
     * again, keyed "CreateSupportTicketAPI" with the method's own capitalisation, which a receiver
     * must match exactly.
     */
    public void CreateSupportTicketAPI(HashMap<String, Object> body) {
        supportService.createSupportTicket(body).enqueue(new Callback<LoginReturnModel>() {
            @Override
            public void onResponse(Call<LoginReturnModel> call, Response<LoginReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        LoginReturnModel successObject = response.body();
                        listener.onValueChanged("CreateSupportTicketAPI", true, successObject);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });

    }

    /**
     * Success carries a LoginReturnModel under "add_user_coins". The coins to add travel only
     * inside the caller's map.
     */
    public void addUserCoins(HashMap<String, Object> body) {
        mainService.addUserCoins(body).enqueue(new Callback<LoginReturnModel>() {
            @Override
            public void onResponse(Call<LoginReturnModel> call, Response<LoginReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        LoginReturnModel successObject = response.body();
                        listener.onValueChanged("add_user_coins", true, successObject);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LoginReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });


    }

    /**
     * Returns a CoinsChartModel under "get_user_coins". getAllCoinsList reports the same type
     * under "get_all_coins_list".
     */
    public void getUserCoins(HashMap<String, Object> body) {
        mainService.getUserCoins(body).enqueue(new Callback<CoinsChartModel>() {
            @Override
            public void onResponse(Call<CoinsChartModel> call, Response<CoinsChartModel> response) {
                try {
                    if (response.isSuccessful()) {
                        CoinsChartModel coinsChartModel = response.body();
                        listener.onValueChanged("get_user_coins", true, coinsChartModel);
                    } else {
                        // A non-JSON or empty error body ends in the catch with no listener call,
                        // as in login.
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        listener.onToggleChanged("", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CoinsChartModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    public void buyNow(String subadminId,
                       String symbol, String quantity, String buyId,
                       String exchange) {
        // This is the same five-field OrderRequest as sellNow, in signature order, and no value is
        // trimmed.
        OrderRequest buyNowRequest = new OrderRequest(subadminId, symbol, quantity, buyId, exchange);
        mainService.buyNowTest(buyNowRequest).enqueue(new Callback<BuyOrderReturnModel>() {
            @Override
            public void onResponse(Call<BuyOrderReturnModel> call, Response<BuyOrderReturnModel> response) {
                // There is no try here, unlike in sellNow. An exception from the listener or from
                // parseErrorMessage is neither printed nor turned into a generic failure.
                if (response.isSuccessful()) {
                    BuyOrderReturnModel success = response.body();
                    listener.onValueChanged("buy_now_test", true, success);

                } else {
                    listener.onToggleChanged("", false,
                            UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<BuyOrderReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });
    }

    /**
     * Only subadminId is trimmed, and exchange goes through as given. A null subadminId
     * throws before the request.
     */
    public void getAllCoins(String subadminId, String exchange) {
        // Example: (" a1 ", " ex ") is sent as ("a1", " ex ").
        final AdminExchangeRequest model = new AdminExchangeRequest(subadminId.trim(), exchange);
        mainService.getAllCoins(model).enqueue(new Callback<CoinsModel>() {
            @Override
            public void onResponse(Call<CoinsModel> call, Response<CoinsModel> response) {
                try {
                    if (response.isSuccessful()) {
                        CoinsModel coinsModel = response.body();
                        listener.onValueChanged("get_all_coins", true, coinsModel);
                    } else {
                        // A non-JSON or empty error body ends in the catch, so the listener gets
                        // no call for that response.
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        listener.onToggleChanged("", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CoinsModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * The map is sent as given, and the CoinsChartModel result is keyed "get_all_coins_list".
     * Failures use the empty key on both paths.
     */
    public void getAllCoinsList(HashMap<String, Object> body) {
        mainService.getAllCoinsList(body).enqueue(new Callback<CoinsChartModel>() {
            @Override
            public void onResponse(Call<CoinsChartModel> call, Response<CoinsChartModel> response) {
                try {
                    if (response.isSuccessful()) {
                        CoinsChartModel coinsChartModel = response.body();
                        listener.onValueChanged("get_all_coins_list", true, coinsChartModel);
                    } else {
                        // This is the same Gson error parse as getUserCoins, with the same silent
                        // catch when the body cannot be read into ErrorMessageModel.
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        listener.onToggleChanged("", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CoinsChartModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * Neither symbolName nor exchange is trimmed or checked before SymbolExchangeRequest is built,
     * so a null value goes into the request as is.
     */
    public void getCoinCurrentMarketValue(String symbolName, String exchange) {
        SymbolExchangeRequest coinRequest = new SymbolExchangeRequest(symbolName, exchange);
        mainService.getCoinCurrentMarketValue(coinRequest).enqueue(new Callback<CurrentRetrunModel>() {
            @Override
            public void onResponse(Call<CurrentRetrunModel> call, Response<CurrentRetrunModel> response) {
                try {
                    if (response.isSuccessful()) {
                        CurrentRetrunModel success = response.body();
                        listener.onValueChanged("get_coin_current_market_value", true, success);
                    } else {
                        // An error status uses this endpoint's key, but the transport failure
                        // below uses the empty key.
                        listener.onToggleChanged("get_coin_current_market_value", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CurrentRetrunModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * This builds the same SymbolExchangeRequest as getCoinCurrentMarketValue but sends it to
     * getNotations. Here errors use the empty key on both failure paths.
     */
    public void getNotations( String symbolName, String exchange) {
        SymbolExchangeRequest coinRequest = new SymbolExchangeRequest(symbolName, exchange);
        mainService.getNotations(coinRequest).enqueue(new Callback<NotationsReturnModel>() {
            @Override
            public void onResponse(Call<NotationsReturnModel> call, Response<NotationsReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        NotationsReturnModel success = response.body();
                        listener.onValueChanged("get_notations", true, success);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<NotationsReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * There is no request data. The LevelsReturnModel arrives under "get_order_levels".
     */
    public void getOrderLevels() {
        mainService.getOrderLevels().enqueue(new Callback<LevelsReturnModel>() {
            @Override
            public void onResponse(Call<LevelsReturnModel> call, Response<LevelsReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        LevelsReturnModel success = response.body();
                        listener.onValueChanged("get_order_levels", true, success);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<LevelsReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    public void getBotOrderLevels() {

        // This reports under "get_order_levels", the key getOrderLevels uses, but with a
        // BotsBaseModel. A receiver that serves both methods must check the payload type before it
        // casts.
        mainService.getBotOrderLevels().enqueue(new Callback<BotsBaseModel>() {
            @Override
            public void onResponse(Call<BotsBaseModel> call, Response<BotsBaseModel> response) {
                try {
                    if (response.isSuccessful()) {
                        BotsBaseModel success = response.body();
                        listener.onValueChanged("get_order_levels", true, success);
                    } else {
                        // A non-JSON or empty error body ends in the catch with no listener call.
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        listener.onToggleChanged("", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }

            }

            @Override
            public void onFailure(Call<BotsBaseModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });

    }

    /**
     * This runs on mainService, like sellCostAvgOrder, with the same scheduler pair. Success and
     * every error reach the caller only through the returned Observable.
     */
    public Observable<BaseModelSuccessMessage> disableApiKey(JsonObject body) {
        return mainService.disableApiKey(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * The JsonObject is handed to accountService as given. The caller gets each result or error
     * through the Observable, and this class reports nothing.
     */
    public Observable<BaseModelSuccessMessage> saveKrakenCredentials(JsonObject body) {
        return accountService.saveKrakenCredentials(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }

    /**
     * This differs from saveKrakenCredentials only in the service method it calls. The scheduler
     * pair and the absence of the listener are the same.
     */
    public Observable<BaseModelSuccessMessage> saveKrakenCredentialsSecondary(JsonObject body) {
        return accountService.saveKrakenCredentialsSecondary(body).observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * Both service methods return Observable<ApiSettingsModel>, so the caller gets one type
     * whichever branch runs.
     */
    public Observable<ApiSettingsModel> getApiDetail(JsonObject body, String platform) {
        Observable<ApiSettingsModel> apiDetail;
        // equalsIgnoreCase sends "binance" or "BINANCE" down the getUserInfo branch, and every
        // other value goes to getKrakenCredentials. A null platform throws here, before any
        // Observable exists.
        if (platform.equalsIgnoreCase("Binance")) {
            apiDetail = accountService.getUserInfo(body);
        } else {
            apiDetail = accountService.getKrakenCredentials(body);
        }
        // The observeOn and subscribeOn calls are applied once here, so both branches return the
        // same kind of chain.
        return apiDetail.observeOn(AndroidSchedulers.mainThread()).subscribeOn(Schedulers.io());
    }


    /**
     * The success key "getPricesArr" follows the method name. An error status is reported under
     * "get_buy_order", and a transport failure under the empty key.
     */
    public void getPricesArr(JsonObject jObject) {
        accountService.getPricesArr(jObject).enqueue(new Callback<AtgPricesModel>() {
            @Override
            public void onResponse(Call<AtgPricesModel> call, Response<AtgPricesModel> response) {
                try {
                    if (response.isSuccessful()) {
                        AtgPricesModel success = response.body();
                        listener.onValueChanged("getPricesArr", true, success);
                    } else {
                        // A non-JSON or empty error body ends in the catch below, which only
                        // prints.
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        listener.onToggleChanged("get_buy_order", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AtgPricesModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });
    }


    /**
     * Success carries a WalletModel under "get_dashboard_wallet". An error status is reported
     * under "get_buy_order", and a transport failure under the empty key.
     */
    public void getDashboardWallet(JsonObject jObject) {
        accountService.getDashboardWallet(jObject).enqueue(new Callback<WalletModel>() {
            @Override
            public void onResponse(Call<WalletModel> call, Response<WalletModel> response) {
                try {
                    if (response.isSuccessful()) {
                        WalletModel success = response.body();
                        listener.onValueChanged("get_dashboard_wallet", true, success);
                    } else {
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        // The message comes from the same Gson parse as login. If the body cannot
                        // be parsed, no call is made at all.
                        listener.onToggleChanged("get_buy_order", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<WalletModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });
    }


    public void getAutoTradeSettings(JsonObject jObject) {

        // Success gives an Atggetsettingsdata under "getAutoTradeSettings". Errors go through
        // parseErrorMessage under the empty key.
        accountService.getAutoTradeSettings(jObject).enqueue(new Callback<Atggetsettingsdata>() {
            @Override
            public void onResponse(Call<Atggetsettingsdata> call, Response<Atggetsettingsdata> response) {
                try {
                    if (response.isSuccessful()) {
                        Atggetsettingsdata success = response.body();
                        listener.onValueChanged("getAutoTradeSettings", true, success);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Atggetsettingsdata> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }


        });
    }

    /**
     * This reports the same Atggetsettingsdata type as getAutoTradeSettings, but under
     * "resetAutoTradeGenerator". The JsonObject is sent unchanged.
     */
    public void resetAutoTradeGenerator(JsonObject jObject) {
        accountService.resetAutoTradeGenerator(jObject).enqueue(new Callback<Atggetsettingsdata>() {
            @Override
            public void onResponse(Call<Atggetsettingsdata> call, Response<Atggetsettingsdata> response) {
                try {
                    if (response.isSuccessful()) {
                        Atggetsettingsdata success = response.body();
                        listener.onValueChanged("resetAutoTradeGenerator", true, success);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<Atggetsettingsdata> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }


        });
    }

    /**
     * The ResponseBody is passed on unread. Failures use the same key as success,
     * "saveAutoTradeSettings", with false.
     */
    public void saveAutoTradeSettings(JsonObject jObject) {
        accountService.saveAutoTradeSettings(jObject).enqueue(new Callback<ResponseBody>() {
            @Override
            public void onResponse(Call<ResponseBody> call, Response<ResponseBody> response) {
                try {
                    if (response.isSuccessful()) {
                        ResponseBody success = response.body();

                        // The ResponseBody is a one-shot stream, so only one receiver can read it.
                        listener.onValueChanged("saveAutoTradeSettings", true, success);
                    } else {
                        // An error status keeps the key "saveAutoTradeSettings". A non-JSON or
                        // empty error body goes to the catch with no call.
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        listener.onToggleChanged("saveAutoTradeSettings", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<ResponseBody> call, Throwable t) {
                // A transport failure uses the empty key, so a receiver filtering on
                // "saveAutoTradeSettings" does not hear about it.
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }

        });
    }


    /**
     * Success carries a FindavailableBtcUsdModel under "find_available_btc_usdt_atg". An error
     * status is reported under "get_buy_order", and a transport failure under the empty key.
     */
    public void findAvailableBtcUsdt(JsonObject jObject) {
        accountService.findAvailableBtcUsdt(jObject).enqueue(new Callback<FindavailableBtcUsdModel>() {
            @Override
            public void onResponse(Call<FindavailableBtcUsdModel> call, Response<FindavailableBtcUsdModel> response) {
                try {
                    if (response.isSuccessful()) {
                        FindavailableBtcUsdModel success = response.body();

                        listener.onValueChanged("find_available_btc_usdt_atg", true, success);
                    } else {
                        ErrorMessageModel errorMessage =new Gson().fromJson( response.errorBody().charStream(), ErrorMessageModel.class);
                        // A non-JSON or empty error body ends in the catch with no listener call.
                        listener.onToggleChanged("get_buy_order", false, errorMessage.getMessage());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<FindavailableBtcUsdModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }

        });
    }

    /**
     * This is the only call on tradeService. The same scheduler pair is applied, so the request
     * runs on io and results arrive on the main thread once the caller subscribes.
     */
    public Observable<TradesModel> getOrderListing(JsonObject jObject) {
        return tradeService.getOrderListing(jObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The JsonObject is handed to accountService unchanged. Success and error both reach the
     * caller through the Observable only.
     */
    public Observable<BaseModelSuccessMessage> updateUserInfo(JsonObject jObject) {
        return accountService.updateUserInfo(jObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * This has the same chain shape as updateUserInfo but calls the verifyUserInfo endpoint.
     */
    public Observable<BaseModelSuccessMessage> verifyUserInfo(JsonObject jObject) {
        return accountService.verifyUserInfo(jObject)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The map is sent as given. The EditProfileBaseModel arrives under "edit_profile", and errors
     * use parseErrorMessage under the empty key.
     */
    public void editProfile(HashMap<String, Object> body) {
        mainService.editProfile(body).enqueue(new Callback<EditProfileBaseModel>() {
            @Override
            public void onResponse(Call<EditProfileBaseModel> call, Response<EditProfileBaseModel> response) {
                try {
                    if (response.isSuccessful()) {
                        EditProfileBaseModel success = response.body();
                        listener.onValueChanged("edit_profile", true, success);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<EditProfileBaseModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * This is one of two calls on marketService. Unlike getPricesChart, it reports through the
     * listener under "get_candles_chart".
     */
    public void getCandlesChart(HashMap<String, Object> body) {
        marketService.getCandlesChart(body).enqueue(new Callback<CandelsDataModel>() {
            @Override
            public void onResponse(Call<CandelsDataModel> call, Response<CandelsDataModel> response) {
                try {
                    if (response.isSuccessful()) {
                        CandelsDataModel success = response.body();
                        listener.onValueChanged("get_candles_chart", true, success);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<CandelsDataModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));
            }
        });


    }

    /**
     * The username is passed to groupService exactly as given, without being trimmed or checked.
     */
    public Observable<GroupsModel> getUserGroups(String username) {
        // The same observeOn and subscribeOn pair is used here as in every other Observable method
        // of this class.
        return groupService.getUserGroups(username)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The map is passed to marketService unchanged, and the DashBoardModel arrives only through
     * the returned Observable.
     */
    public Observable<DashBoardModel> getPricesChart(HashMap<String, Object> body) {
        return marketService.getPricesChart(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * This is the only Observable method that takes a HashMap on mainService. It uses the same
     * scheduler pair, and the listener is not involved.
     */
    public Observable<WalletReturnModel> getUserWallet(HashMap<String, Object> body) {
        return mainService.getUserWallet(body)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeOn(Schedulers.io());
    }

    /**
     * The seventeen String parameters are copied into one AutoOrderRequest without trimming or
     * checks. Swapping two adjacent String arguments still compiles, so callers must match this
     * order exactly.
     */
    public void addDigieTriggerOrderTest(String orderMode, String quantity,
                                         String symbol, String adminId, String inactiveTime, String triggerType
            , String applicationMode, String orderLevel, String lthFunctionality, String stopLossRule,
                                         String lthProfit, String customStopLossPercentage, String bigWallStopPercentage, String definedSellPercentage, String exchange
            , String usdWorth, String costAvg) {

        // AutoOrderRequest takes lthProfit before stopLossRule, the reverse of this
        // signature. The empty string sits in the slot that editDigieTriggerOrderTest fills with
        // digieOrderId. Keep the positions in step with that method.
        AutoOrderRequest autoOrderRequest = new AutoOrderRequest(orderMode, quantity, symbol,
                adminId, inactiveTime, triggerType, applicationMode,
                orderLevel, lthFunctionality, lthProfit, stopLossRule, customStopLossPercentage, bigWallStopPercentage, definedSellPercentage, exchange,
                "", usdWorth, costAvg);


        // Success yields an AutoOrderReturnModel under "add_digie_trigger_order_test". An error
        // status and a transport failure both use the empty key.
        mainService.addDigieTriggerOrderTest(autoOrderRequest).enqueue(new Callback<AutoOrderReturnModel>() {
            @Override
            public void onResponse(Call<AutoOrderReturnModel> call, Response<AutoOrderReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        AutoOrderReturnModel autoOrderReturnModel = response.body();
                        listener.onValueChanged("add_digie_trigger_order_test", true, autoOrderReturnModel);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AutoOrderReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * This builds the same AutoOrderRequest as addDigieTriggerOrderTest, with the same swapped
     * lthProfit and stopLossRule order. The only difference is that digieOrderId fills the
     * slot before usdWorth.
     */
    public void editDigieTriggerOrderTest(String orderMode, String quantity,
                                          String symbol, String adminId, String inactiveTime, String triggerType
            , String applicationMode, String orderLevel, String lthFunctionality, String stopLossRule,
                                          String lthProfit, String customStopLossPercentage, String bigWallStopPercentage, String definedSellPercentage, String exchange
            , String digieOrderId, String usdWorth, String costAvg) {
        // Example: with stopLossRule "r" and lthProfit "p", positions ten and eleven of the
        // request hold "p" and then "r", and position sixteen holds digieOrderId.
        AutoOrderRequest autoOrderRequest = new AutoOrderRequest(orderMode, quantity, symbol
                , adminId, inactiveTime, triggerType, applicationMode,
                orderLevel, lthFunctionality, lthProfit, stopLossRule, customStopLossPercentage, bigWallStopPercentage, definedSellPercentage, exchange,
                digieOrderId, usdWorth, costAvg);
        // Success reports under "edit_digie_trigger_order_test". The payload type is the same as
        // in addDigieTriggerOrderTest, so only the key tells an edit result from an add result.
        mainService.editDigieTriggerOrderTest(autoOrderRequest).enqueue(new Callback<AutoOrderReturnModel>() {
            @Override
            public void onResponse(Call<AutoOrderReturnModel> call, Response<AutoOrderReturnModel> response) {
                try {
                    if (response.isSuccessful()) {
                        AutoOrderReturnModel autoOrderReturnModel = response.body();
                        listener.onValueChanged("edit_digie_trigger_order_test", true, autoOrderReturnModel);
                    } else {
                        listener.onToggleChanged("", false,
                                UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onFailure(Call<AutoOrderReturnModel> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }

    /**
     * ExchangeIdRequest receives exchange and then digieOrderId. As in inactiveUserStatus,
     * this callback has no try, so an exception from the listener or from parseErrorMessage is not
     * caught here.
     */
    public void cancelOrderTest( String exchange, String digieOrderId) {

        // Example: cancelOrderTest("ex", "o9") builds ExchangeIdRequest("ex", "o9"), in the same
        // order as the parameters.
        ExchangeIdRequest cancelOrderRequest = new ExchangeIdRequest
                (exchange, digieOrderId);
        mainService.cancelOrderTest(cancelOrderRequest).enqueue(new Callback<StartPauseReturnModelDatum>() {
            @Override
            public void onResponse(Call<StartPauseReturnModelDatum> call, Response<StartPauseReturnModelDatum> response) {
                if (response.isSuccessful()) {
                    StartPauseReturnModelDatum successObject = response.body();
                    // Success reports under "cancel_order_test", and an error status under the
                    // empty key.
                    listener.onValueChanged("cancel_order_test", true, successObject);
                } else {
                    listener.onToggleChanged("", false,
                            UiUtils.getInstance().parseErrorMessage(response.errorBody()));
                }
            }

            @Override
            public void onFailure(Call<StartPauseReturnModelDatum> call, Throwable t) {
                listener.onToggleChanged("", false, UiUtils.getInstance().getErrorMessage(t, context));

            }
        });


    }


}
