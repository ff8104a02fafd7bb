package app.api.request;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Custom request class for trigger (auto) order requests
 */

public class AutoOrderRequest {

    @SerializedName("order_mode")
    @Expose
    private String orderMode;
    @SerializedName("quantity")
    @Expose
    private String quantity;
    @SerializedName("symbol")
    @Expose
    private String symbol;
    @SerializedName("admin_id")
    @Expose
    private String adminId;
    @SerializedName("inactive_time")
    @Expose
    private String inactiveTime;
    @SerializedName("trigger_type")
    @Expose
    private String triggerType;
    @SerializedName("application_mode")
    @Expose
    private String applicationMode;
    @SerializedName("order_level")
    @Expose
    private String orderLevel;
    @SerializedName("lth_functionality")
    @Expose
    private String lthFunctionality;
    @SerializedName("lth_profit")
    @Expose
    private String lthProfit;
    @SerializedName("stop_loss_rule")
    @Expose
    private String stopLossRule;
    @SerializedName("custom_stop_loss_percentage")
    @Expose
    private String customStopLossPercentage;
    @SerializedName("big_wall_stop_percentage")
    @Expose
    private String bigWallStopPercentage;
    @SerializedName("defined_sell_percentage")
    @Expose
    private String definedSellPercentage;
    @SerializedName("exchange")
    @Expose
    private String exchange;
    @SerializedName("order_id")
    @Expose
    private String orderId;
    @SerializedName("usd_worth")
    @Expose
    private String usdWorth;
    @SerializedName("cost_avg")
    @Expose
    private String costAvg;

    public AutoOrderRequest(String orderMode, String quantity, String symbol, String adminId,
                            String inactiveTime, String triggerType, String applicationMode,
                            String orderLevel, String lthFunctionality, String lthProfit,
                            String stopLossRule, String customStopLossPercentage,
                            String bigWallStopPercentage, String definedSellPercentage,
                            String exchange, String orderId, String usdWorth, String costAvg) {
        super();
        this.orderMode = orderMode;
        this.quantity = quantity;
        this.symbol = symbol;
        this.adminId = adminId;
        this.inactiveTime = inactiveTime;
        this.triggerType = triggerType;
        this.applicationMode = applicationMode;
        this.orderLevel = orderLevel;
        this.lthFunctionality = lthFunctionality;
        this.lthProfit = lthProfit;
        this.stopLossRule = stopLossRule;
        this.customStopLossPercentage = customStopLossPercentage;
        this.bigWallStopPercentage = bigWallStopPercentage;
        this.definedSellPercentage = definedSellPercentage;
        this.exchange = exchange;
        this.orderId = orderId;
        this.usdWorth = usdWorth;
        this.costAvg = costAvg;
    }

}
