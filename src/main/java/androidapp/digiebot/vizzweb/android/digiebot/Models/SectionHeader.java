/*
 * Groups NotificationListModel rows under one text heading for the sectioned RecyclerView
 * library's Section interface.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

import com.intrusoft.sectionedrecyclerview.Section;

import java.util.List;

public class SectionHeader implements Section<NotificationListModel> {
    List<NotificationListModel> childList;
    String sectionText;

    public SectionHeader(List<NotificationListModel> childList, String sectionText) {
        this.childList = childList;
        this.sectionText = sectionText;
    }

    /**
     * Returns the caller's list itself, so later changes to that list show up here.
     */
    @Override
    public List<NotificationListModel> getChildItems() {
        return childList;
    }


    public String getSectionText() {
        return sectionText;
    }

}
