// Stand-in for OkGo's BitmapCallback (com.lzy.okgo), which is not served here; written from its
// callers. The body is null when the bytes are not an image.
package com.lzy.okgo.callback;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.IOException;

import okhttp3.ResponseBody;

public abstract class BitmapCallback extends AbsCallback<Bitmap> {

    @Override
    public Bitmap convertResponse(okhttp3.Response response) throws IOException {
        ResponseBody body = response.body();
        if (body == null) {
            return null;
        }
        byte[] bytes = body.bytes();
        return BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
    }
}
