/*
 * Pairs a DashBoardModel and a CoinsModel so both travel as one value. The constructor sets them,
 * and no setter exists.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

public class UserAndEvents {
    DashBoardModel dashBoardModel;
    CoinsModel coinsModel;

    public UserAndEvents(DashBoardModel dashBoardModel, CoinsModel coinsModel) {
        this.dashBoardModel = dashBoardModel;
        this.coinsModel = coinsModel;
    }

    public CoinsModel getCoinsModel() {
        return coinsModel;
    }

    public DashBoardModel getDashBoardModel() {
        return dashBoardModel;
    }
}
