package com.norraren.huionenew.utils.qrcode;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.Result;
import com.google.zxing.common.GlobalHistogramBinarizer;
import com.google.zxing.common.HybridBinarizer;
import com.norraren.huionenew.utils.LogUtils;

import java.util.EnumMap;
import java.util.Map;

/**
 * Reads the code (QR code or bar code) in a picture file, as the album path of the scanner does.
 */
public class QrCodeImageDecoder {
    /** Pictures are scaled down by powers of two until neither side is above this. */
    private static final int MAX_SIDE = 1600;

    /**
     * 识别图片中的二维码
     *
     * @param path the picture file
     * @return the code's text, or null when the file can't be read or holds no code
     */
    public static String decode(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        while (options.outWidth / sampleSize > MAX_SIDE || options.outHeight / sampleSize > MAX_SIDE) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        Bitmap bitmap = BitmapFactory.decodeFile(path, options);
        if (bitmap == null) {
            LogUtils.error("QrCodeImageDecoder", "can't read " + path);
            return null;
        }
        int width = bitmap.getWidth();
        int height = bitmap.getHeight();
        int[] pixels = new int[width * height];
        bitmap.getPixels(pixels, 0, width, 0, 0, width, height);
        bitmap.recycle();

        Map<DecodeHintType, Object> hints = new EnumMap<>(DecodeHintType.class);
        hints.put(DecodeHintType.CHARACTER_SET, "UTF-8");
        hints.put(DecodeHintType.TRY_HARDER, Boolean.TRUE);
        MultiFormatReader reader = new MultiFormatReader();
        reader.setHints(hints);

        LuminanceSource source = new RGBLuminanceSource(width, height, pixels);
        Result result = decode(reader, new BinaryBitmap(new HybridBinarizer(source)));
        if (result == null) {
            result = decode(reader, new BinaryBitmap(new GlobalHistogramBinarizer(source)));
        }
        if (result == null) {
            // 反色的二维码
            result = decode(reader, new BinaryBitmap(new HybridBinarizer(source.invert())));
        }
        return result == null ? null : result.getText();
    }

    private static Result decode(MultiFormatReader reader, BinaryBitmap bitmap) {
        try {
            return reader.decodeWithState(bitmap);
        } catch (NotFoundException e) {
            return null;
        } finally {
            reader.reset();
        }
    }
}
