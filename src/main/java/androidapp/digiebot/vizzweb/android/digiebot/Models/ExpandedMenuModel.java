/*
 * Plain menu-entry holder with no JSON mapping; the label starts empty and the icon at -1 until
 * its setters run.
 */
package androidapp.digiebot.vizzweb.android.digiebot.Models;

public class ExpandedMenuModel {
    String iconName = "";
    int iconImg = -1; // menu icon resource id

    public int getIconImg() {
        return iconImg;
    }

    public String getIconName() {
        return iconName;
    }

    public void setIconImg(int iconImg) {
        this.iconImg = iconImg;
    }

    public void setIconName(String iconName) {
        this.iconName = iconName;
    }

}
