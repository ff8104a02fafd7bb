package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Rejects an edit when the resulting number exceeds maxValue or has too many integer digits.
 * Returning null accepts the edit unchanged.
 */
public class RangeInputFilter implements InputFilter {

    private double maxValue;
    private int maxIntegerDigits;
    private int maxDecimals;

    public RangeInputFilter(int maxIntegerDigits, int maxDecimals, double maxValue) {
        this.maxIntegerDigits = maxIntegerDigits;
        this.maxDecimals = maxDecimals;
        this.maxValue = maxValue;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // The checks run on the text as it would read after the edit, not on source alone.
        String inputted = applyEdit(source.subSequence(start, end), dest, dstart, dend);

        String inputStripped = stripInvalid(inputted);

        if (inputted.isEmpty()) {
            // Allow an empty result
            return null;
        }

        double input;
        try {
            // Even after stripping, text such as "1..2" fails to parse and is rejected outright.
            input = Double.parseDouble(inputStripped);
        } catch (NumberFormatException nfe) {
            // no number, return empty
            return "";
        }

        return validateValue(input, inputStripped);
    }

    /** Apply the edit to the existing text to provide the "original" result. */
    private String applyEdit(CharSequence source, Spanned dest, int dstart, int dend) {
        String original = dest.toString();

        if (original.isEmpty()) {
            return source.toString();
        }

        // If string returned from the source is not empty, it takes the place of the selection
        if (!source.toString().isEmpty()) {
            return new StringBuilder(dest).replace(dstart, dend, source.toString()).toString();
        }

        // Else a delete was performed, delete from original accordingly
        return removeCharAt(dest, dstart, dend);
    }

    private String stripInvalid(String input) {
        // Only allow digits, '?', '!' and '.'
        return input.replaceAll("[^0-9?!\\.]","");
    }

    private String removeCharAt(Spanned dest, int dstart, int dend) {
        StringBuilder sb = new StringBuilder(dest);
        sb.delete(dstart, dend);
        return sb.toString();
    }

    private boolean hasDecimal(String input) {
        return input.contains(".");
    }

    private CharSequence validateValue(double input, String inputStripped) {
        // This is checked before the format; for example, with maxValue 100, an edit giving 100.5
        // is rejected.
        if (input > maxValue) {
            // If it's greater than maxValue, then return empty string to prevent change
            return "";
        }

        return checkFormat(inputStripped);
    }

    private CharSequence checkFormat(String inputStripped) {
        // Only text without a point is counted against maxIntegerDigits; for example, with 3
        // allowed, 1234 is rejected.
        if (hasDecimal(inputStripped)) {
            // Check decimal places
            return checkDecimalPlaces(inputStripped);
        }

        // else return integer check result
        return checkIntegerDigits(inputStripped.length());
    }

    private CharSequence checkIntegerDigits(int length) {
        if(length > maxIntegerDigits) {
            // If doesn't meet maxIntegerDigits requirements then return empty string
            return "";
        }

        return null;
    }

    private CharSequence checkDecimalPlaces(String inputStripped) {
        int point = inputStripped.indexOf(".");

        int decimalPart = inputStripped.substring(point, inputStripped.length() - 1).length();

        if (decimalPart > maxDecimals) {
            return "";
        }

        return null;
    }


}
