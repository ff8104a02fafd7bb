package androidapp.digiebot.vizzweb.android.digiebot.Others;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * InputFilter that keeps an edit only when the resulting number lies between the two bounds, which
 * may be given in either order, or is a positive number below both, which more digits may still
 * bring into range.
 */
public class RangeInputFilter2 implements InputFilter {
    private int min, max;

    /**
     * Throws NumberFormatException if either bound is not an integer.
     */
    public RangeInputFilter2(String min, String max) {
        this.min = Integer.parseInt(min);
        this.max = Integer.parseInt(max);
    }

    // Checks whether the input lies between the two bounds, whichever of
    // them is the larger one
    private boolean isInRange(int minimum, int maximum, int input) {
        if (maximum > minimum) {
            return input >= minimum && input <= maximum;
        } else {
            return input >= maximum && input <= minimum;
        }
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end,
                               Spanned dest, int dstart, int dend) {
        try {
            // The candidate is the text as it reads after the edit; for example "1" then "5" gives
            // 15. A positive number still below both bounds is kept, as more digits may follow.
            int input = Integer.parseInt(new StringBuilder(dest).replace(dstart, dend, source.subSequence(start, end).toString()).toString());
            if (isInRange(min, max, input) || (input > 0 && input < Math.min(min, max))) {
                return null;
            }
        } catch (NumberFormatException nfe) {
        }
        // An empty replacement rejects the edit, and null keeps it. Text that is not an int is
        // also rejected.
        return "";
    }
}
