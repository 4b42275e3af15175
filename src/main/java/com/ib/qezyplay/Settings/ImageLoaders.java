package com.ib.qezyplay.Settings;

import android.content.Context;

import java.io.File;

/**
 * Keeps a folder in the app's cache directory for downloaded pictures.
 */
public class ImageLoaders {

    private File cacheDir;

    public ImageLoaders(Context context) {
        cacheDir = new File(context.getCacheDir(), "images");
        // mkdirs also creates any missing parent folders.
        if (!cacheDir.exists()) {
            cacheDir.mkdirs();
        }
    }
}
