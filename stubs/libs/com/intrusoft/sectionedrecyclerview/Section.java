// Stand-in for the SectionedRecyclerView library (com.intrusoft, not served by the registry):
// a section header that owns a list of child items.
package com.intrusoft.sectionedrecyclerview;

import java.util.List;

public interface Section<C> {
    List<C> getChildItems();
}
