// Stand-in for the laser-native-editor library (com.github.irshulx, not served by the
// registry): a multi-line text editor whose typed text is read back as HTML.
package com.github.irshulx;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

public class Editor extends AppCompatEditText {
    public Editor(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public String getContentAsHTML() {
        return Html.toHtml(getText(), Html.TO_HTML_PARAGRAPH_LINES_CONSECUTIVE);
    }
}
