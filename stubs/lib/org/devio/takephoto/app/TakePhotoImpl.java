// Stand-in for TakePhoto (org.devio.takephoto), which is not served here; written from its
// callers. Uses the system's image pick and capture intents; the picked or taken image is copied
// into a file of the app's cache, whose path is handed on.
package org.devio.takephoto.app;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import org.devio.takephoto.model.TImage;
import org.devio.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhotoImpl implements TakePhoto {
    private static final int REQUEST_PICK = 1001;
    private static final int REQUEST_CAPTURE = 1002;
    private static final String KEY_OUT_PUT_URI = "outPutUri";

    private final Activity activity;
    private final TakeResultListener listener;
    /** Where the photo of a capture in progress goes. */
    private Uri outPutUri;

    public TakePhotoImpl(Activity activity, TakeResultListener listener) {
        this.activity = activity;
        this.listener = listener;
    }

    @Override
    public void onPickFromGallery() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        start(intent, REQUEST_PICK);
    }

    @Override
    public void onPickFromCapture(Uri outPutUri) {
        this.outPutUri = outPutUri;
        // No EXTRA_OUTPUT: the camera returns the photo itself (or its Uri), which is written to
        // outPutUri here, so no file has to be shared with the camera app.
        start(new Intent(MediaStore.ACTION_IMAGE_CAPTURE), REQUEST_CAPTURE);
    }

    private void start(Intent intent, int requestCode) {
        try {
            activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            listener.takeFail(TResult.of(null), "No app can handle this request");
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK && requestCode != REQUEST_CAPTURE) {
            return;
        }
        if (resultCode != Activity.RESULT_OK) {
            listener.takeCancel();
            return;
        }
        try {
            if (requestCode == REQUEST_PICK) {
                Uri picked = data == null ? null : data.getData();
                if (picked == null) {
                    listener.takeFail(TResult.of(null), "No image was picked");
                    return;
                }
                File file = newCacheFile();
                copy(picked, file);
                listener.takeSuccess(TResult.of(new TImage(picked.toString(), file.getPath())));
            } else {
                File file = outPutUri != null && "file".equals(outPutUri.getScheme())
                        ? new File(outPutUri.getPath()) : newCacheFile();
                if (data != null && data.getData() != null) {
                    copy(data.getData(), file);
                } else {
                    Bitmap photo = data == null || data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
                    if (photo == null) {
                        listener.takeFail(TResult.of(null), "The camera returned no photo");
                        return;
                    }
                    OutputStream out = new FileOutputStream(file);
                    try {
                        photo.compress(Bitmap.CompressFormat.JPEG, 100, out);
                    } finally {
                        out.close();
                    }
                }
                listener.takeSuccess(TResult.of(new TImage(file.getPath(), file.getPath())));
            }
        } catch (IOException e) {
            listener.takeFail(TResult.of(null), e.toString());
        }
    }

    @Override
    public void b(Bundle outState) {
        if (outPutUri != null) {
            outState.putParcelable(KEY_OUT_PUT_URI, outPutUri);
        }
    }

    private File newCacheFile() throws IOException {
        File dir = new File(activity.getCacheDir(), "takephoto");
        if (!dir.exists() && !dir.mkdirs()) {
            throw new IOException("Can't create " + dir);
        }
        return new File(dir, System.currentTimeMillis() + ".jpg");
    }

    private void copy(Uri source, File target) throws IOException {
        InputStream in = activity.getContentResolver().openInputStream(source);
        if (in == null) {
            throw new IOException("Can't read " + source);
        }
        OutputStream out = new FileOutputStream(target);
        try {
            byte[] buffer = new byte[8192];
            int len;
            while ((len = in.read(buffer)) != -1) {
                out.write(buffer, 0, len);
            }
        } finally {
            in.close();
            out.close();
        }
    }
}
