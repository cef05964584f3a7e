package com.norraren.huionenew.utils;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;

import com.soundcloud.android.crop.Crop;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Gets one image from the album or the camera, has the user crop it to the given aspect ratio
 * (at most outputX by outputY pixels), and hands the cropped file to the callback. The activity
 * must pass its activity results to onActivityResult.
 */
public class ImagePicker {

    public interface Callback {
        void onImagePicked(File file, Uri uri);
    }

    private static final int REQUEST_ALBUM = 601;
    private static final int REQUEST_CAMERA = 602;
    private static final int REQUEST_CROP = 603;

    private final Activity activity;
    private final Callback callback;
    private final int aspectX;
    private final int aspectY;
    private final int outputX;
    private final int outputY;
    private File cropFile;

    public ImagePicker(Activity activity, Callback callback, int aspectX, int aspectY, int outputX, int outputY) {
        this.activity = activity;
        this.callback = callback;
        this.aspectX = aspectX;
        this.aspectY = aspectY;
        this.outputX = outputX;
        this.outputY = outputY;
    }

    public void openAlbum() {
        AlbumPicker.openAlbum(activity, REQUEST_ALBUM);
    }

    public void takePhoto() {
        try {
            activity.startActivityForResult(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAMERA);
        } catch (ActivityNotFoundException e) {
            LogUtils.error("ImagePicker", e.toString());
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        switch (requestCode) {
            case REQUEST_ALBUM:
                if (data != null && data.getData() != null) {
                    crop(data.getData());
                }
                break;
            case REQUEST_CAMERA:
                // Without EXTRA_OUTPUT the camera answers with the photo's Uri or the photo itself.
                if (data != null && data.getData() != null) {
                    crop(data.getData());
                } else if (data != null && data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                    try {
                        File photo = newFile();
                        OutputStream out = new FileOutputStream(photo);
                        try {
                            ((Bitmap) data.getExtras().get("data")).compress(Bitmap.CompressFormat.JPEG, 100, out);
                        } finally {
                            out.close();
                        }
                        crop(Uri.fromFile(photo));
                    } catch (IOException e) {
                        LogUtils.error("ImagePicker", e.toString());
                    }
                }
                break;
            case REQUEST_CROP:
                if (cropFile != null && cropFile.exists()) {
                    callback.onImagePicked(cropFile, Uri.fromFile(cropFile));
                }
                break;
            default:
                break;
        }
    }

    private void crop(Uri source) {
        try {
            cropFile = newFile();
        } catch (IOException e) {
            LogUtils.error("ImagePicker", e.toString());
            return;
        }
        Crop.of(source, Uri.fromFile(cropFile))
                .withAspect(aspectX, aspectY)
                .withMaxSize(outputX, outputY)
                .start(activity, REQUEST_CROP);
    }

    private File newFile() throws IOException {
        File dir = new File(activity.getCacheDir(), "imagepicker");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }
}
