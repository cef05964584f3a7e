/*
 * A Glide transformation that redraws a bitmap with rounded corners, the radius given in dp and
 * turned into pixels with the system display density. cornerRadius is static, so every instance
 * uses the radius from the most recent construction. The disk cache key includes that radius,
 * while equals and hashCode treat all instances as equal.
 */
package com.norraren.huionenew.utils;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.Shader;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.security.MessageDigest;

public class RoundedCornerTransform extends BitmapTransformation {

    private static float cornerRadius;

    public RoundedCornerTransform(Context context, int radius) {
        super();
        // A radius of 10 on a screen of density 3 gives 30 pixels.
        cornerRadius = radius * Resources.getSystem().getDisplayMetrics().density;
    }

    @Override
    protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
        // The output keeps the input size, whatever outWidth and outHeight ask for.
        return roundBitmap(pool, toTransform);
    }

    private static Bitmap roundBitmap(BitmapPool pool, Bitmap bitmap) {
        if (bitmap == null) return null;

        // Reuses a pool bitmap of the same size and ARGB_8888 config, otherwise allocates one.
        Bitmap outputBitmap = pool.get(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        if (outputBitmap == null) {
            outputBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        }

        Canvas canvas = new Canvas(outputBitmap);
        Paint paint = new Paint();
        // CLAMP tiling with a rectangle equal to the bitmap bounds maps each source pixel to the
        // same spot; only the rounded rectangle is painted.
        BitmapShader shader = new BitmapShader(bitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        paint.setShader(shader);
        paint.setAntiAlias(true);

        RectF rectF = new RectF(0, 0, bitmap.getWidth(), bitmap.getHeight());
        canvas.drawRoundRect(rectF, cornerRadius, cornerRadius, paint);

        return outputBitmap;
    }

    private static final String ID = "com.norraren.huionenew.utils.RoundedCornerTransform";

    /**
     * Adds the transformation id and the radius to the cache key digest.
     */
    @Override
    public void updateDiskCacheKey(MessageDigest messageDigest) {
        // 缓存键包含变换标识和圆角半径
        messageDigest.update((ID + cornerRadius).getBytes(Key.CHARSET));
    }

    @Override
    public boolean equals(Object o) {
        // Any two instances count as equal regardless of radius.
        return o instanceof RoundedCornerTransform;
    }

    @Override
    public int hashCode() {
        return ID.hashCode();
    }
}
