/*
 * Holds a profile image Bitmap together with a profile name. Each constructor fills one or both
 * fields and leaves the other null. getText and getImage read text1 and image1.
 */
package com.ib.qezyplay.Profile;

import android.graphics.Bitmap;

public class FirstProfile {

    Bitmap image1;
    String text1;

    public FirstProfile() {

    }

    public FirstProfile( Bitmap profileIcon) {

        this.image1 = profileIcon;
    }

    public FirstProfile(Bitmap profileIcon, String profileName) {
        this.image1 = profileIcon;
        this.text1 = profileName;
    }

    public FirstProfile(String profileName) {
        this.text1 = profileName;
    }

    public String getText() {
        return text1;
    }

    public void setText(String text) {
        this.text1 = text;
    }

    public Bitmap getImage() {
        return image1;
    }

    public void setImage(Bitmap image) {
        this.image1 = image;
    }

}
