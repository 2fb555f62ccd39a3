/*
 * Static helpers for the screens: a font loaded once from assets and cached, HTML flattened to
 * trimmed plain text, and images loaded from a URL on a background thread.
 */
package com.dormerio.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Typeface;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public class Util {
    private static Typeface primaryTypeFace;

    public static Typeface getPrimaryTypeFace(Context context) {
        // Cached in a static after the first call, so the context argument of later calls is
        // ignored.
        if (primaryTypeFace == null)
            primaryTypeFace = Typeface.createFromAsset(context.getAssets(), "fonts/DejaVuSans.ttf");
        return primaryTypeFace;
    }

    public static String convertHtmlToString(String html) {
        // Null passes through as null; for example "<b>Hi</b> " becomes "Hi".
        return html == null ? null : Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY).toString().trim();
    }

    /** Downloads the image off the main thread; a failed download leaves the view as it was. */
    public static void setImage(ImageView view, String url) {
        new Thread(() -> {
            try (InputStream in = new URL(url).openStream()) {
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                // decodeStream gives null for data it can't decode, and that case is skipped like
                // a failed download.
                if (bitmap != null)
                    new Handler(Looper.getMainLooper()).post(() -> view.setImageBitmap(bitmap));
            } catch (Exception e) {
                // the view keeps what it shows
            }
        }).start();
    }
}
