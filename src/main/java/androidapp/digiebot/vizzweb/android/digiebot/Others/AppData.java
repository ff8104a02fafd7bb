/*
 * Holds app-wide state in static fields that other code reads and writes directly: list filters,
 * an auth token, settings, chart data, coin and exchange lists and an unread count. The strings
 * start empty, and the lists start empty but can be changed.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import androidapp.digiebot.vizzweb.android.digiebot.Models.Atggetsettingsdata;
import androidapp.digiebot.vizzweb.android.digiebot.Models.CoinsChartModel;

import java.util.ArrayList;
import java.util.List;

public class AppData {
    /**
     * The private constructor makes INSTANCE the only AppData object. Every field is static,
     * though, so the state is the same whether it is reached through getInstance or through the
     * class.
     */
    private AppData() {
    }

    public static String filterType = "";
    public static String filterCoin = "";
    public static String filterLevel = "";
    public static String filterTrigger = "";
    public static String filterEndDate = "";
    public static String filterStartDate = "";
    /**
     * unreadNotificationCount is 0 and settingsData is null until assigned.
     */
    public static int unreadNotificationCount;

    public static Atggetsettingsdata settingsData;
    private static final AppData INSTANCE = new AppData();


    /**
     * A single mutable list shared by every caller, so a change made in one place is seen
     * everywhere.
     */
    public static List<CoinsChartModel.Data> chartData = new ArrayList<>();


    public static String authToken = "";
    public static List<String> coinList = new ArrayList<>();
    public static List<String> exchangeList = new ArrayList<>();

    public static AppData getInstance() {
        return INSTANCE;
    }

}
