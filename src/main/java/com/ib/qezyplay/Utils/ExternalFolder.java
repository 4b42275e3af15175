/*
 * Copies bundled drawable images into a private app directory as PNG files and records where that
 * directory is. creatingExternalFolder creates or opens the directory, saves its absolute path in
 * the 'ExternalFolder' preferences under 'path', then calls storingBanglaChannelImages, which
 * names each file by cutting a resource-style key down to its last segment through remove. remove1
 * turns an image URL into a file name without its density suffix, such as 'jamuna.png', the same
 * form as the written files.
 */
package com.ib.qezyplay.Utils;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;

import com.ib.qezyplay.Constants.DBConstants;
import com.ib.qezyplay.R;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.HashMap;

public class ExternalFolder implements
        DBConstants {

    /**
     * Assigned on each storing pass; the image bytes go through a separate stream for each file.
     */
    ByteArrayOutputStream bytearrayoutputstream;

    // Creating Folder Name qezyplay
    public void creatingExternalFolder(Context context) {

        File directory;
        ContextWrapper cw = new ContextWrapper(context);

        // private app directory app_qezyplay
        directory = cw.getDir("qezyplay", Context.MODE_PRIVATE);

        // commit writes the path synchronously before any image is stored, so readers of 'path'
        // find the directory even if storing fails part way.
        SharedPreferences fSharedpreferences = (context)
                .getSharedPreferences("ExternalFolder", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = fSharedpreferences.edit();
        editor.putString("path", directory.getAbsolutePath());
        editor.commit();

        storingBanglaChannelImages(context, directory.getAbsolutePath());

    }

    // Storing Bangla channel images from drawable to the given folder
    public void storingBanglaChannelImages(Context context, String path) {

        // Keys only supply file names: remove keeps the text after the last dot, so
        // 'R.drawable.jamuna' becomes jamuna.png and ' R.drawable.news1' still gives news1.png
        // despite its leading space. A key can differ from its resource, as 'R.drawable.deccan'
        // writes the deccan_tv image as deccan.png.
        HashMap<String, Integer> imagename = new HashMap<String, Integer>();

        imagename.put("R.drawable.no_image", R.drawable.no_image);
        imagename.put("R.drawable.bangla", R.drawable.bangla);
        imagename.put("R.drawable.free", R.drawable.free);
        imagename.put("R.drawable.trailers", R.drawable.trailers);
        imagename.put("R.drawable.ctvn",R.drawable.ctvn);
        imagename.put("R.drawable.tara",R.drawable.tara);
        imagename.put("R.drawable.channel_10",R.drawable.channel_10);
        imagename.put("R.drawable.jamuna",R.drawable.jamuna);
        imagename.put("R.drawable.channel_i",R.drawable.channel_i);
        imagename.put("R.drawable.satv",R.drawable.satv);
        imagename.put("R.drawable.uttarbangla",R.drawable.uttarbangla);
        imagename.put("R.drawable.boishakhitv",R.drawable.boishakhitv);
        imagename.put("R.drawable.deccan",com.ib.qezyplay.R.drawable.deccan_tv);
        imagename.put(" R.drawable.lifechanging",R.drawable.lifechanging);
        imagename.put("R.drawable.manatelugu",R.drawable.manatelugu);
        imagename.put(" R.drawable.news1",R.drawable.news1);
        imagename.put("R.drawable.metro",R.drawable.metro);
        imagename.put("R.drawable.saitv",com.ib.qezyplay.R.drawable.sai_tv);
        imagename.put("R.drawable.stv",R.drawable.stv);
        imagename.put("R.drawable.vtv",R.drawable.vtv);
        imagename.put(" R.drawable.n24",R.drawable.n24);
        imagename.put("R.drawable.ptv",R.drawable.ptv);
        imagename.put("R.drawable.ytv",R.drawable.ytv);
        imagename.put("R.drawable.bigt",R.drawable.bigt);
        imagename.put("R.drawable.vijaya",R.drawable.vijaya);
        imagename.put("R.drawable.jtv",R.drawable.jtv);
        imagename.put("R.drawable.bntv",R.drawable.bntv);
        imagename.put("R.drawable.lakshya",R.drawable.lakshya);
        imagename.put("R.drawable.supertv",R.drawable.supertv);
        imagename.put("R.drawable.s10",R.drawable.s10);
        imagename.put("R.drawable.snnews",R.drawable.snnews);
        imagename.put("R.drawable.ap9tv",R.drawable.ap9tv);
        imagename.put("R.drawable.yashtel",R.drawable.yashtel);
        imagename.put("R.drawable.mayura",R.drawable.mayura);
        imagename.put("R.drawable.prarthanatv",R.drawable.prarthanatv);
        imagename.put("R.drawable.ctvnvod1",R.drawable.ctvnvod1);
        imagename.put("R.drawable.satvvod1",R.drawable.satvvod1);
        imagename.put("R.drawable.taravod1",R.drawable.taravod1);
        imagename.put("R.drawable.jamunavod1",R.drawable.jamunavod1);
        imagename.put("R.drawable.channelivod1",R.drawable.channelivod1);
        imagename.put("R.drawable.channel10vod1",R.drawable.channel10vod1);
        imagename.put("R.drawable.uttarbanglavod1",R.drawable.uttarbanglavod1);
        imagename.put("R.drawable.boishakhivod1",R.drawable.boishakhivod1);
        imagename.put("R.drawable.profile_kid1",R.drawable.profile_kid1);
        imagename.put("R.drawable.profile_kid2",R.drawable.profile_kid2);
        imagename.put("R.drawable.profile_men1",R.drawable.profile_men1);
        imagename.put("R.drawable.profile_men2",R.drawable.profile_men2);
        imagename.put("R.drawable.profile_women1",R.drawable.profile_women1);
        imagename.put("R.drawable.profile_women2",R.drawable.profile_women2);

        bytearrayoutputstream = new ByteArrayOutputStream();

        // HashMap iteration has no set order, so files are written in no particular sequence; an
        // existing file of the same name is overwritten, because FileOutputStream truncates it.
        for (String key : imagename.keySet()) {

            String newStr = remove(key);

            int value = imagename.get(key);

            File file = new File(path, newStr + ".png");

            FileOutputStream fileoutputstream = null;
            try {

                Drawable drawable = context.getResources().getDrawable(value);

                // The cast holds only for bitmap drawables; any other drawable type throws before
                // the output file is opened, so that image is skipped and no file is made for it.
                Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();

                ByteArrayOutputStream out = new ByteArrayOutputStream();
                // The whole image is encoded into memory first and then written in one call; PNG
                // is lossless, so the quality value 100 has no effect.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100,
                        out);
                fileoutputstream = new FileOutputStream(file);
                fileoutputstream.write(out.toByteArray());
                fileoutputstream.close();

            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                // Closes the stream again in case writing failed after it was opened; closing an
                // already closed FileOutputStream does nothing.
                try {
                    if (fileoutputstream != null) {
                        fileoutputstream.close();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }

            }

        }

    }

    /**
     * Returns the text after the last dot, e.g. 'a.b.c' gives 'c'; an empty string or one with no
     * dot gives null.
     */
    public String remove(String str)
    {
        int len = str.length();
        if (len > 0) {
            int lastDot = str.lastIndexOf(".");
            if (lastDot != -1) {
                return str.substring(lastDot+1, len);
            }

        }
        return null;
    }

    /**
     * Reduces a URL to a file name without its density suffix: 'img/jamuna_ldpi.png' gives
     * 'jamuna_ldpi.png' after the slash, base 'jamuna' before the last underscore and '.png' from
     * the last dot, joined as 'jamuna.png'. Empty input or input with no slash gives null; the
     * name after the slash is expected to hold both an underscore and a dot.
     */
    public String remove1(String str)
    {
        int len = str.length();
        String baseName = null;
        String extension = null;
        if (len > 0) {
            int lastSlash = str.lastIndexOf("/");
            if (lastSlash != -1) {
                String newstr = str.substring(lastSlash+1, len);
                int len1 = newstr.length();

                int end = newstr.lastIndexOf("_");
                if (end != -1) {
                    baseName = newstr.substring(0, end);
                }
                int en = newstr.lastIndexOf(".");
                if (en != -1) {
                    extension = newstr.substring(en, len1);
                }
                return baseName.concat(extension);
            }

        }
        return null;
    }

}
