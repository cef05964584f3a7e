package com.norraren.huionenew.utils;

import android.app.Activity;
import android.content.Intent;
import android.provider.MediaStore;

/**
 * Opens the gallery to pick one image; the chosen image's Uri comes back as the data of the
 * result with requestCode.
 */
public class AlbumPicker {

    public static void openAlbum(Activity activity, int requestCode) {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        activity.startActivityForResult(intent, requestCode);
    }
}
