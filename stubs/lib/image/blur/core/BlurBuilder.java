// Stand-in for the image blur library's BlurBuilder (image.blur.core), which is not served here;
// written from its callers: with(context).from(bitmap).into(imageView) shows a blurred copy of the
// bitmap in the view. The copy is scaled down to an eighth and box-blurred, which the view then
// stretches back.
package image.blur.core;

import android.content.Context;
import android.graphics.Bitmap;
import android.widget.ImageView;

public class BlurBuilder {
    private static final int SCALE = 8;
    private static final int RADIUS = 3;
    private static final int PASSES = 2;

    private Bitmap source;

    private BlurBuilder() {
    }

    public static BlurBuilder with(Context context) {
        return new BlurBuilder();
    }

    public BlurBuilder from(Bitmap bitmap) {
        this.source = bitmap;
        return this;
    }

    public void into(ImageView imageView) {
        if (source == null || imageView == null) {
            return;
        }
        int width = Math.max(1, source.getWidth() / SCALE);
        int height = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, width, height, true);
        int[] pixels = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        for (int i = 0; i < PASSES; i++) {
            pixels = blur(pixels, width, height, true);
            pixels = blur(pixels, width, height, false);
        }
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        imageView.setImageBitmap(blurred);
    }

    /** One box-blur pass along rows (horizontal) or columns. */
    private static int[] blur(int[] in, int width, int height, boolean horizontal) {
        int[] out = new int[in.length];
        int lines = horizontal ? height : width;
        int length = horizontal ? width : height;
        for (int line = 0; line < lines; line++) {
            for (int i = 0; i < length; i++) {
                int a = 0, r = 0, g = 0, b = 0, count = 0;
                for (int k = Math.max(0, i - RADIUS); k <= Math.min(length - 1, i + RADIUS); k++) {
                    int color = in[horizontal ? line * width + k : k * width + line];
                    a += (color >>> 24) & 0xff;
                    r += (color >> 16) & 0xff;
                    g += (color >> 8) & 0xff;
                    b += color & 0xff;
                    count++;
                }
                out[horizontal ? line * width + i : i * width + line] =
                        ((a / count) << 24) | ((r / count) << 16) | ((g / count) << 8) | (b / count);
            }
        }
        return out;
    }
}
