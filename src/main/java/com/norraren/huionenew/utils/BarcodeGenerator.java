package com.norraren.huionenew.utils;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws Code 128 bar codes, black bars on white.
 */
public class BarcodeGenerator {
    /** Size of createDpBarcodeBitmap's bar code, in dp. */
    private static final int DP_WIDTH = 300;
    private static final int DP_HEIGHT = 80;

    /**
     * 生成固定大小(300dp x 80dp)的条形码
     */
    public static Bitmap createDpBarcodeBitmap(String content) throws WriterException {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return encode(content, (int) (DP_WIDTH * density + 0.5f), (int) (DP_HEIGHT * density + 0.5f));
    }

    /**
     * 生成指定大小的条形码; a size of 0 gives the bar code's own width and a height of 1.
     *
     * @return the bar code, or null when the content can't be encoded
     */
    public static Bitmap createBarcodeBitmap(String content, int width, int height) {
        try {
            return encode(content, width, height);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.error("BarcodeGenerator", "can't encode: " + e.getMessage());
            return null;
        }
    }

    private static Bitmap encode(String content, int width, int height) throws WriterException {
        if (TextUtils.isEmpty(content)) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.MARGIN, 0);
        BitMatrix matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128,
                Math.max(width, 0), Math.max(height, 0), hints);
        int w = matrix.getWidth();
        int h = matrix.getHeight();
        int[] pixels = new int[w * h];
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                pixels[y * w + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, w, 0, 0, w, h);
        return bitmap;
    }
}
