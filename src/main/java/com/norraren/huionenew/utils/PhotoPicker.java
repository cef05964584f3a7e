package com.norraren.huionenew.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.net.Uri;
import android.support.v4.content.FileProvider;

import com.norraren.huionenew.utils.file.UriPathUtils;

import java.io.File;

/**
 * Lets the user pick a picture from the album for a screen: pickFromAlbum opens the album, the
 * screen passes its onActivityResult on, and the picked picture comes back to the listener as its
 * file (null when the Uri names no file) and Uri. With crop set, the picture first goes through
 * the system's crop screen and the cropped copy is handed back.
 */
public class PhotoPicker {
    private static final int REQUEST_ALBUM = 0x7101;
    private static final int REQUEST_CROP = 0x7102;

    private final Activity activity;
    private final OnPhotoPickedListener listener;
    private final boolean crop;
    private File cropFile;

    public PhotoPicker(Activity activity, OnPhotoPickedListener listener, boolean crop) {
        this.activity = activity;
        this.listener = listener;
        this.crop = crop;
    }

    /**
     * 打开相册
     */
    public void pickFromAlbum() {
        AlbumPicker.openAlbum(activity, REQUEST_ALBUM);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQUEST_ALBUM) {
            Uri uri = data == null ? null : data.getData();
            if (uri == null) {
                return;
            }
            if (crop) {
                startCrop(uri);
            } else {
                deliver(uri);
            }
        } else if (requestCode == REQUEST_CROP && cropFile != null) {
            listener.onPhotoPicked(cropFile, Uri.fromFile(cropFile));
        }
    }

    private void startCrop(Uri uri) {
        cropFile = new File(activity.getExternalCacheDir(), "crop_" + System.currentTimeMillis() + ".jpg");
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(uri, "image/*");
        intent.putExtra("crop", "true");
        // The crop app can't write to this app's folder by its path: it writes through a content
        // Uri, granted with the picture's Uri to the app that takes the intent.
        Uri output = FileProvider.getUriForFile(activity, activity.getPackageName() + ".fileprovider", cropFile);
        intent.putExtra(android.provider.MediaStore.EXTRA_OUTPUT, output);
        intent.setClipData(ClipData.newRawUri(null, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        activity.startActivityForResult(intent, REQUEST_CROP);
    }

    private void deliver(Uri uri) {
        String path = UriPathUtils.getPath(activity, uri);
        listener.onPhotoPicked(path == null ? null : new File(path), uri);
    }

    public interface OnPhotoPickedListener {
        void onPhotoPicked(File imageFile, Uri uri);
    }
}
