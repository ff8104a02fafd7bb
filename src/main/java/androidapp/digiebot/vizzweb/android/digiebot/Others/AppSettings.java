/*
 * Holds mutable flags and a chart type name in static fields that any code in the process can read
 * or write. They start from these values when the class loads and are not stored anywhere else.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

public class AppSettings {

    public static boolean openedFromOrderList = false;

    public static String chartType = "line";
    public static boolean filterApplied = false;
    public static boolean orderListShown = false;
    public static boolean navigationSetupPending = true;
}
