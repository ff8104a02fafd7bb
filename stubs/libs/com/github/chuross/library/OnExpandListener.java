// Stand-in for chuross's ExpandableLayout library (not served by the registry): told when an
// ExpandableLayout opens or closes.
package com.github.chuross.library;

public interface OnExpandListener {
    void onExpanded(ExpandableLayout layout);

    void onCollapsed(ExpandableLayout layout);
}
