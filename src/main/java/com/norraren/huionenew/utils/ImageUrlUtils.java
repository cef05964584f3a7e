package com.norraren.huionenew.utils;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.norraren.huionenew.MyApplication;

/**
 * Image addresses from the server: a path such as "upload/a.png" is on the server that the app
 * talks to; a full http(s) address is used as it is.
 */
public class ImageUrlUtils {

    public static String getImageUrl(String img) {
        if (img == null || img.startsWith("http://") || img.startsWith("https://")) {
            return img;
        }
        return MyApplication.baseUrl + (img.startsWith("/") ? "" : "/") + img;
    }

    /** Loads the image as a round avatar. */
    public static void loadImage(String img, Context context, ImageView imageView) {
        Glide.with(context).load(getImageUrl(img)).apply(RequestOptions.circleCropTransform()).into(imageView);
    }

    /** Loads the image to fill the view, as the backdrop behind an avatar. */
    public static void loadBackground(String img, Context context, ImageView imageView) {
        Glide.with(context).load(getImageUrl(img)).apply(RequestOptions.centerCropTransform()).into(imageView);
    }
}
