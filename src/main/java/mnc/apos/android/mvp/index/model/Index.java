package mnc.apos.android.mvp.index.model;

import android.graphics.drawable.Drawable;

/**
 * One row of the home menu: its icon and its title.
 */
public class Index {

    private Drawable icon;
    private String title;

    public Index(Drawable icon, String title) {
        this.icon = icon;
        this.title = title;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getTitle() {
        return title;
    }
}
