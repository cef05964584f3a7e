package com.norraren.huionenew.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.text.TextUtils;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.qrcode.QRCodeWriter;
import com.google.zxing.qrcode.decoder.ErrorCorrectionLevel;

import java.util.EnumMap;
import java.util.Map;

/**
 * Draws QR codes: square bitmaps of the given side, the modules in the given colour on white,
 * optionally with a logo in the middle.
 */
public class QrCodeUtils {

    /**
     * 生成二维码
     *
     * @return the code, or null for empty content or content that can't be encoded
     */
    public static Bitmap createQrCode(String content, int size, int color) {
        return createQrCode(content, size, color, ErrorCorrectionLevel.M);
    }

    /**
     * 生成带logo的二维码. The logo covers a fifth of the side, so the code is made with the
     * highest error correction to stay readable under it.
     */
    public static Bitmap createQrCodeWithLogo(String content, int size, int color, Bitmap logo) {
        Bitmap qrBitmap = createQrCode(content, size, color, ErrorCorrectionLevel.H);
        if (qrBitmap == null || logo == null || logo.getWidth() <= 0 || logo.getHeight() <= 0) {
            return qrBitmap;
        }
        int logoSide = size / 5;
        int left = (size - logoSide) / 2;
        int top = (size - logoSide) / 2;
        Canvas canvas = new Canvas(qrBitmap);
        canvas.drawBitmap(logo, null, new Rect(left, top, left + logoSide, top + logoSide), null);
        return qrBitmap;
    }

    private static Bitmap createQrCode(String content, int size, int color, ErrorCorrectionLevel level) {
        if (TextUtils.isEmpty(content) || size <= 0) {
            return null;
        }
        Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
        hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(EncodeHintType.ERROR_CORRECTION, level);
        hints.put(EncodeHintType.MARGIN, 1);
        BitMatrix matrix;
        try {
            matrix = new QRCodeWriter().encode(content, BarcodeFormat.QR_CODE, size, size, hints);
        } catch (WriterException | IllegalArgumentException e) {
            LogUtils.error("QrCodeUtils", "can't encode: " + e.getMessage());
            return null;
        }
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? color : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }
}
