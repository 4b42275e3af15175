package com.ib.qezyplay.Profile;

/**
 * A profile tile: the picture URL and the profile name.
 */
public class ImageMainProfile {

    String imgUrl;
    String text;

    /**
     * The name is stored in text and returned by getText.
     */
    public ImageMainProfile(String imgUrl, String name) {
        this.imgUrl = imgUrl;
        this.text = name;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getText() {
        return text;
    }
}
