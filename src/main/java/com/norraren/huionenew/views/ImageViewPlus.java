/*
 * Draws the view's drawable clipped to a circle or to a rounded square whose side is the shorter
 * of the view's width and height. onDraw turns the current drawable into a bitmap and keeps one
 * BitmapShader while that bitmap stays the same. It scales the shader through a local matrix so
 * the bitmap fills the square, then paints the chosen shape with it. Drawables that are neither
 * bitmap nor color fall back to normal ImageView drawing. Shape and corner radius are read once
 * from styled attributes in the constructor.
 */
package com.norraren.huionenew.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.Shader;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

import com.norraren.huionenew.AppResources;

public class ImageViewPlus extends AppCompatImageView {
    private Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private BitmapShader shader;
    private Bitmap lastBitmap;
    private Matrix matrix = new Matrix();
    /**
     * Any value other than "circle" draws a rounded square using cornerRadius.
     */
    private String shape;
    private int cornerRadius;

    public ImageViewPlus(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Index 1 holds the shape string and index 0 the integer corner radius; a missing shape
        // defaults to "circle" and a missing radius to 0.
        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, AppResources.Styleable.ImageViewPlus, 0, 0);
        try {
            this.shape = a.getString(1);
            if (this.shape == null) this.shape = "circle";
            this.cornerRadius = a.getInt(0, 0);
        } finally {
            a.recycle();
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        Bitmap bmp = drawableToBitmap(getDrawable());
        if (bmp == null) {
            super.onDraw(canvas);
            return;
        }

        // Side of the square that both shapes are drawn in, anchored at the top-left corner.
        int width = Math.min(getWidth(), getHeight());
        float size = width;

        // Bitmap.equals compares identity, so the shader is rebuilt only for a different bitmap
        // object. A color drawable yields a new bitmap on each draw, so it gets a new shader each
        // time.
        if (shader == null || !bmp.equals(lastBitmap)) {
            lastBitmap = bmp;
            shader = new BitmapShader(lastBitmap, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP);
        }

        if (shader != null) {
            // Each axis is scaled on its own, so the aspect ratio is not kept: a 200x100 bitmap in
            // a 100 side gets scale 0.5 by 1.0 and fills the square.
            matrix.setScale(size / bmp.getWidth(), size / bmp.getHeight());
            shader.setLocalMatrix(matrix);
        }

        paint.setShader(shader);

        if (this.shape.equals("circle")) {
            float r = size / 2f;
            // Centre (r, r) with radius r makes the circle touch the top and left edges of the
            // square.
            canvas.drawCircle(r, r, r, paint);
        } else {
            Rect rect = new Rect(0, 0, width, width);
            RectF rectF = new RectF(rect);
            canvas.drawRoundRect(rectF, this.cornerRadius, this.cornerRadius, paint);
        }
    }

    /**
     * A BitmapDrawable gives back its own bitmap. A ColorDrawable is painted into a new ARGB_8888
     * bitmap sized to its current bounds. Anything else, including null, returns null, which
     * onDraw treats as "draw normally".
     */
    private Bitmap drawableToBitmap(Drawable drawable) {
        Bitmap bitmap;
        if (drawable instanceof BitmapDrawable) {
            BitmapDrawable bitmapDrawable = (BitmapDrawable) drawable;
            return bitmapDrawable.getBitmap();
        } else if (drawable instanceof ColorDrawable) {
            Rect rect = drawable.getBounds();
            int width = rect.right - rect.left;
            int height = rect.bottom - rect.top;
            int color = ((ColorDrawable) drawable).getColor();
            bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
            Canvas canvas = new Canvas(bitmap);
            canvas.drawARGB(Color.alpha(color), Color.red(color), Color.green(color), Color.blue(color));
            return bitmap;
        } else {
            return null;
        }
    }
}
