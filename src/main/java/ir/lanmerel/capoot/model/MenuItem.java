package ir.lanmerel.capoot.model;

import androidx.annotation.DrawableRes;

/**
 * An entry of the account tab menus; the id tells the click handler what to open.
 */
public class MenuItem {
    private String title;
    private int id;
    @DrawableRes
    private int icon;

    public MenuItem(String title, int id, @DrawableRes int icon) {
        this.title = title;
        this.id = id;
        this.icon = icon;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    @DrawableRes
    public int getIcon() {
        return icon;
    }

    public void setIcon(@DrawableRes int icon) {
        this.icon = icon;
    }
}
