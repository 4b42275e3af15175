/*
 * Value holder for a home-screen entry. The first constructor sets title, description, picture and
 * id, and the second sets the channel fields instead, leaving id null. Equality and hash both come
 * from the same eight-text array, so they stay consistent.
 */
package com.ib.qezyplay.HomePack;

import android.graphics.Bitmap;
import android.text.TextUtils;

import java.util.Arrays;

/**
 * A bouquet tile or a channel row. Two items are equal when all their texts are equal; the
 * picture is not compared.
 */
public class Item {

    private Bitmap image;
    private String title;
    private String description;
    private String id;
    private String url;
    private String meta_data;
    private String channel_id;
    /**
     * Starts as "", so an item built by the first constructor has "" here, not null, and differs
     * from an item whose path was passed as null.
     */
    private String channel_img_path = "";
    private String channel_cat;

    public Item(String title, String description, Bitmap image, String id) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.id = id;
    }

    public Item(String title, String description, Bitmap image, String url, String meta_data,
                String channel_id, String channel_img_path, String channel_cat) {
        this.title = title;
        this.description = description;
        this.image = image;
        this.url = url;
        this.meta_data = meta_data;
        this.channel_id = channel_id;
        this.channel_img_path = channel_img_path;
        this.channel_cat = channel_cat;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getId() {
        return id;
    }

    public String getUrl() {
        return url;
    }

    public String getMeta_data() {
        return meta_data;
    }

    public String getChannel_id() {
        return channel_id;
    }

    public String getChannel_img_path() {
        return channel_img_path;
    }

    public String getChannel_cat() {
        return channel_cat;
    }

    private String[] texts() {
        return new String[]{title, description, id, url, meta_data, channel_id, channel_img_path, channel_cat};
    }

    @Override
    public boolean equals(Object o) {
        // A null argument fails instanceof, so it is never equal.
        if (!(o instanceof Item)) {
            return false;
        }
        String[] mine = texts();
        String[] other = ((Item) o).texts();
        for (int i = 0; i < mine.length; i++) {
            // TextUtils.equals counts two nulls as equal, so items from the first constructor,
            // whose url and channel fields are all null, can still match.
            if (!TextUtils.equals(mine[i], other[i])) {
                return false;
            }
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Hashes the same texts equals compares, in the same order, so equal items always give
        // equal hashes.
        return Arrays.hashCode(texts());
    }
}
