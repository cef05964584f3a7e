package com.norraren.huionenew.utils;

import android.content.Context;
import android.net.Uri;
import android.view.View;

import org.devio.takephoto.app.TakePhoto;

import java.io.File;

/**
 * Starts a TakePhoto pick for the screen whose root view it is created with: from the album, or
 * with the camera into a new file of the app's cache.
 */
public class TakePhotoOptionsBinder {

    private final Context context;

    private TakePhotoOptionsBinder(View rootView) {
        this.context = rootView.getContext();
    }

    public static TakePhotoOptionsBinder create(View rootView) {
        return new TakePhotoOptionsBinder(rootView);
    }

    /**
     * which is the index of the chosen dialog item: 0 picks from the album, 1 takes a photo.
     */
    public void pickPhoto(int which, TakePhoto takePhoto) {
        if (which == 0) {
            takePhoto.onPickFromGallery();
        } else if (which == 1) {
            File dir = new File(context.getCacheDir(), "takephoto");
            if (!dir.exists()) {
                dir.mkdirs();
            }
            File file = new File(dir, System.currentTimeMillis() + ".jpg");
            takePhoto.onPickFromCapture(Uri.fromFile(file));
        }
    }
}
