/*
 * Has no fields, so Gson deserialization into it keeps no keys.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

public class StartPauseReturnModelDatum {
}
