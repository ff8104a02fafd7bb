/*
 * One Key/Value pair read by Gson, with both sides left untyped.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class OrderDetailModelDatum {

    /**
     * Gson fills an Object field by JSON type: text as String, any number as Double, objects as
     * maps, arrays as lists.
     */
    @SerializedName("Key")
    @Expose
    private Object Key;
    @SerializedName("Value")
    @Expose
    private Object Value;

    public Object getKey() {
        return Key;
    }

    public Object getValue() {
        return Value;
    }

    public void setKey(Object key) {
        Key = key;
    }

    public void setValue(Object value) {
        Value = value;
    }

}
