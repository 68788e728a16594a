package app.menu2;

/**
 * 一个菜单项：标识、标题与图标
 */
public class MenuItemData {
    public final int id;
    public final String title;
    public final int iconResId;

    public MenuItemData(int id, String title, int iconResId) {
        this.id = id;
        this.title = title;
        this.iconResId = iconResId;
    }

    public int getId() {
        return id;
    }
}
