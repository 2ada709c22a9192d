/*
 * Minimal image loader with no caching: each call downloads and decodes the URL on the shared
 * network thread, then hands the bitmap to the main thread.
 */
package com.solravex.eipanorama.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import com.solravex.net.net.AppExecutors;

import java.io.IOException;
import java.io.InputStream;
import java.net.URL;

public class ImageLoader {
    /** Fetches the image off the main thread and shows it on it; a failed fetch leaves the view as it was. */
    public static void loadImage(Context context, String url, ImageView imageView) {
        // Shares the one network thread with API calls, so an image waits behind any queued
        // requests.
        AppExecutors.runNetworkIO(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream returns null for data it cannot decode; then nothing is shown.
                if (bitmap != null) {
                    new Handler(Looper.getMainLooper()).post(() -> imageView.setImageBitmap(bitmap));
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        });
    }
}
