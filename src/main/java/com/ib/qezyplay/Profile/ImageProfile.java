package com.ib.qezyplay.Profile;

/**
 * One picture of the profile image picker, by its download URL.
 */
public class ImageProfile {

    String url;

    /**
     * The URL is stored as given, without checks.
     */
    public ImageProfile(String url) {
        this.url = url;
    }

    public String getUrl() {
        return url;
    }
}
