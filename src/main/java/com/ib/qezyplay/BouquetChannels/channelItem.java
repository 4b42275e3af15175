/*
 * Holds one channel's name, numeric id, stream link and bitmap, with plain getters and setters.
 * Each constructor sets only its own subset of fields and leaves the rest null or 0.
 */
package com.ib.qezyplay.BouquetChannels;

import android.graphics.Bitmap;

/**
 * The fields are package-private, so classes in this package can also read them directly, not only
 * through the getters.
 */
public class channelItem {

    String channel_name;
    Bitmap bitmap;
    int id;
    String channelLink;

    public channelItem() {

    }

    public channelItem(Bitmap bitmap) {

        this.bitmap = bitmap;
    }

    public channelItem(String channelLink, Bitmap bitmap) {
        this.channelLink = channelLink;
        this.bitmap = bitmap;

    }

    /**
     * The only constructor that sets the name or the id; the bitmap and link stay null.
     */
    public channelItem(String channel_name, int id) {
        this.id = id;
        this.channel_name = channel_name;
    }

    public channelItem(String channelLink) {
        this.channelLink = channelLink;
    }

    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    public String getChannelLink() {
        return channelLink;
    }

    public void setChannelLink(String channelLink) {
        this.channelLink = channelLink;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getChannel_name() {
        return channel_name;
    }


    public void setChannel_name(String channel_name) {
        this.channel_name = channel_name;
    }
}
