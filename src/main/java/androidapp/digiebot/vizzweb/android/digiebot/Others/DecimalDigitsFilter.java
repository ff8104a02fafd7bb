/*
 * Accepts or rejects each edit depending on whether the text already in the field matches a
 * pattern built from two digit limits.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class DecimalDigitsFilter implements InputFilter {
    Pattern mPattern;
    public DecimalDigitsFilter(int digitsBeforeZero, int digitsAfterZero) {

        // Both limits are reduced by one. For (5, 2) the pattern is
        // [0-9]{0,4}+((\.[0-9]{0,1})?)||(\.)? with a possessive digit run.
        mPattern=Pattern.compile("[0-9]{0," + (digitsBeforeZero-1) + "}+((\\.[0-9]{0," + (digitsAfterZero-1) + "})?)||(\\.)?");
    }
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The match runs on dest, the text before this edit. Returning "" discards the inserted
        // characters, and null keeps the edit as typed.
        Matcher matcher=mPattern.matcher(dest);
        if(!matcher.matches())
            return "";
        return null;
    }
}
