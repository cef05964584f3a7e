// Stand-in for TakePhoto (org.devio.takephoto), which is not served here; written from its
// callers. Picks one image from the gallery or takes one with the camera and hands its path to a
// TakeResultListener.
package org.devio.takephoto.app;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import org.devio.takephoto.model.TResult;

public interface TakePhoto {

    /** Opens the system's image picker. */
    void onPickFromGallery();

    /** Opens the system's camera; the photo is written to outPutUri (a file Uri). */
    void onPickFromCapture(Uri outPutUri);

    /** Must see every activity result of the activity that holds it. */
    void onActivityResult(int requestCode, int resultCode, Intent data);

    /** Saves the state of a pick in progress (onSaveInstanceState). */
    void b(Bundle outState);

    interface TakeResultListener {
        void takeSuccess(TResult result);

        void takeFail(TResult result, String msg);

        void takeCancel();
    }
}
