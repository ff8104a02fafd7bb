package androidapp.digiebot.vizzweb.android.digiebot.Models;

public class BuyOrderReturnModel {
}
