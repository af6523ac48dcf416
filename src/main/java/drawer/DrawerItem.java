/*
 * Holds a drawer row's title and icon drawable resource id.
 */
package drawer;

public final class DrawerItem {
    public int iconRes;
    public String title;

    public DrawerItem(String title, int iconRes) {
        this.title = title;
        this.iconRes = iconRes;
    }
}
