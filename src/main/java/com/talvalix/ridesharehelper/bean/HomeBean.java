/*
 * Immutable list entry holding a title, an int image value, an int type code and a hide flag, all
 * fixed by the constructor with no setters.
 */
package com.talvalix.ridesharehelper.bean;

public class HomeBean {
    private final String title;
    private final int img;
    private final int type;
    private final boolean hide;

    public HomeBean(String title, int img, int type, boolean hide) {
        this.title = title;
        this.img = img;
        this.type = type;
        this.hide = hide;
    }

    public String getTitle() {
        return title;
    }

    public int getImg() {
        return img;
    }

    public int getType() {
        return type;
    }

    public boolean isHide() {
        return hide;
    }
}
