// Stand-in for androidx.viewbinding (not served by the registry): the one interface
// that the power menu library's generated bindings implement.
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
