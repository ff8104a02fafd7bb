/*
 * Pairs one DashBoardModel with one TradesModel so both can be passed as a single object. The
 * constructor stores the two references as given, and each setter replaces one of them on its own.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

public class LineCandleCombineModel {
    /**
     * The fields are package-private, so other classes in this package can read or replace them
     * without going through the accessors.
     */
    DashBoardModel dashBoardModel;
    TradesModel tradesDataModel;

    public LineCandleCombineModel(DashBoardModel dashBoardModel, TradesModel tradesDataModel) {
        this.dashBoardModel = dashBoardModel;
        this.tradesDataModel = tradesDataModel;
    }

    public DashBoardModel getDashBoardModel() {
        return dashBoardModel;
    }

    public TradesModel getTradesDataModel() {
        return tradesDataModel;
    }

    public void setDashBoardModel(DashBoardModel dashBoardModel) {
        this.dashBoardModel = dashBoardModel;
    }

    public void setTradesDataModel(TradesModel tradesDataModel) {
        this.tradesDataModel = tradesDataModel;
    }
}
