/*
 * Immutable guide step: a title, a short description, an image that TutorialActivity passes as an
 * R.mipmap id, and matter text that TutorialActivity.matter builds as four labelled lines.
 */
package com.talvalix.ridesharehelper.bean;

public class TutorialBean {
    private final String title;
    private final String des;
    private final int img;
    private final String matter;

    public TutorialBean(String title, String des, int img, String matter) {
        this.title = title;
        this.des = des;
        this.img = img;
        this.matter = matter;
    }

    public String getTitle() {
        return title;
    }

    public String getDes() {
        return des;
    }

    public int getImg() {
        return img;
    }

    public String getMatter() {
        return matter;
    }
}
