package com.ib.qezyplay.Settings;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.LevelListDrawable;
import android.os.AsyncTask;
import android.text.Html;
import android.widget.TextView;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * Supplies the pictures of an HTML text. Each picture starts as an empty placeholder; once
 * downloaded it takes the placeholder's place and the text view is redrawn. A picture that cannot
 * be loaded stays empty.
 */
public class URLImageParser implements Html.ImageGetter {

    private TextView container;
    private Context context;

    public URLImageParser(TextView container, Context context) {
        this.container = container;
        this.context = context;
    }

    @Override
    public Drawable getDrawable(String source) {
        LevelListDrawable drawable = new LevelListDrawable();
        // Level 0 is a transparent placeholder with zero bounds, so the text takes no space for
        // the picture until it arrives.
        drawable.addLevel(0, 0, new ColorDrawable(Color.TRANSPARENT));
        drawable.setBounds(0, 0, 0, 0);
        // The thread pool lets several pictures load at once instead of one after another on the
        // serial executor.
        new ImageGetterAsyncTask(drawable).executeOnExecutor(AsyncTask.THREAD_POOL_EXECUTOR, source);
        return drawable;
    }

    private class ImageGetterAsyncTask extends AsyncTask<String, Void, Bitmap> {

        private LevelListDrawable drawable;

        ImageGetterAsyncTask(LevelListDrawable drawable) {
            this.drawable = drawable;
        }

        @Override
        protected Bitmap doInBackground(String... params) {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(params[0]).openConnection();
                InputStream inputStream = connection.getInputStream();
                // decodeStream gives null for data that is not an image. onPostExecute then leaves
                // the placeholder.
                Bitmap bitmap = BitmapFactory.decodeStream(inputStream);
                inputStream.close();
                return bitmap;
            } catch (Exception e) {
                e.printStackTrace();
                return null;
            }
        }

        @Override
        protected void onPostExecute(Bitmap bitmap) {
            if (bitmap != null) {
                // Bounds follow the bitmap's pixel size.
                drawable.addLevel(1, 1, new BitmapDrawable(context.getResources(), bitmap));
                drawable.setBounds(0, 0, bitmap.getWidth(), bitmap.getHeight());
                // Switching to level 1 shows the picture in place of the placeholder.
                drawable.setLevel(1);
                // Setting the same text again lays it out anew with the picture's size.
                container.setText(container.getText());
            }
        }
    }
}
