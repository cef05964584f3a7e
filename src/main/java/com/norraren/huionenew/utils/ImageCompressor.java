/*
 * Shrinks an image given by a content or file URI to fit a bounding box, can write the result to a
 * file, and encodes bitmaps as Base64 JPEG. compressImage resolves the URI to a path, reads only
 * the image size, computes a target width and height, decodes with a power-of-two sample size and
 * rescales exactly if the result is still too large. CompressOptions carries the limits, output
 * format, quality, output file and source URI; a zero limit leaves that side unconstrained.
 */
package com.norraren.huionenew.utils;

import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Base64;
import android.util.Log;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class ImageCompressor {

    public static class CompressOptions {
        /**
         * Defaults fit the image in 400 by 800 and save JPEG at quality 30; a null outputFile
         * means nothing is written.
         */
        public int maxWidth = 400;
        public int maxHeight = 800;
        public Bitmap.CompressFormat format = Bitmap.CompressFormat.JPEG;
        public int quality = 30;
        public File outputFile;
        public Uri sourceUri;
    }
    public Bitmap compressImage(Context context, CompressOptions options) {
        String sourcePath = getFilePath(context, options.sourceUri);
        // Null when the URI scheme is neither content nor file, or when the media store gives no
        // path.
        if (sourcePath == null) return null;

        BitmapFactory.Options decodeOptions = new BitmapFactory.Options();
        // A bounds-only decode fills outWidth and outHeight without allocating pixels.
        decodeOptions.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(sourcePath, decodeOptions);

        int origWidth = decodeOptions.outWidth;
        int origHeight = decodeOptions.outHeight;

        // The same method gives both sides with its arguments swapped. A 1200x1600 image in a
        // 400x800 box: width stays 400 because 400*1.333=533 fits 800; height call gets ratio
        // 0.75, 800*0.75=600 exceeds 400, so height is 400/0.75=533.
        int targetWidth = calculateTargetSize(options.maxWidth, options.maxHeight, origWidth, origHeight);
        int targetHeight = calculateTargetSize(options.maxHeight, options.maxWidth, origHeight, origWidth);

        decodeOptions.inJustDecodeBounds = false;
        // For 1200x1600 to 400x533 both ratios are about 3, so the sample size is 2 and decoding
        // yields 600x800.
        decodeOptions.inSampleSize = calculateInSampleSize(origWidth, origHeight, targetWidth, targetHeight);

        Bitmap bitmap = BitmapFactory.decodeFile(sourcePath, decodeOptions);

        // Sampling only divides by powers of two, so an exact resize may still be needed; the
        // larger bitmap is recycled once the scaled copy exists.
        if (bitmap.getWidth() > targetWidth || bitmap.getHeight() > targetHeight) {
            Bitmap scaledBitmap = Bitmap.createScaledBitmap(bitmap, targetWidth, targetHeight, true);
            bitmap.recycle();
            bitmap = scaledBitmap;
        }

        if (options.outputFile != null) {
            saveBitmap(options,bitmap);
        }

        return bitmap;
    }
    /**
     * If the file cannot be opened, the error is logged and nothing is written.
     */
    private void saveBitmap(CompressOptions options,Bitmap bitmap) {
        FileOutputStream outputStream=null;
        try {
            outputStream = new FileOutputStream(options.outputFile);
        } catch (FileNotFoundException e) {
            Log.e("ImageCompress", e.getMessage());
        }
        if (outputStream != null) {
            bitmap.compress(options.format, options.quality, outputStream);
        }

    }

    /**
     * Returns the size along the first axis: the original size when both limits are zero, the size
     * scaled by fallBackSize/origHeight when only the first is zero, the first limit when only the
     * second is zero, and otherwise the first limit shrunk so the other side stays within its
     * limit.
     */
    private static int calculateTargetSize(int maxWidthOrHeight, int fallBackSize, int origWidth, int origHeight) {
        if (maxWidthOrHeight == 0 && fallBackSize == 0) {
            return origWidth;
        } else if (maxWidthOrHeight == 0) {
            double ratio = (double) fallBackSize / origHeight;
            return (int) (origWidth * ratio);
        } else if (fallBackSize == 0) {
            return maxWidthOrHeight;
        } else {
            double ratio = (double) origHeight / origWidth;
            // Scaling the first limit by the aspect ratio would overflow the second limit, so the
            // second limit sets the size instead.
            if (maxWidthOrHeight * ratio > fallBackSize) {
                return (int) (fallBackSize / ratio);
            } else {
                return maxWidthOrHeight;
            }
        }
    }

    private static int calculateInSampleSize(int origWidth, int origHeight, int reqWidth, int reqHeight) {
        double widthRatio = (double) origWidth / reqWidth;
        double heightRatio = (double) origHeight / reqHeight;
        double ratio = Math.min(widthRatio, heightRatio);
        float inSampleSize = 1;
        // Picks the largest power of two not above the smaller ratio; any ratio below 2 keeps 1.
        while (inSampleSize * 2 <= ratio) {
            inSampleSize *= 2;
        }
        return (int) inSampleSize;
    }

    private String getFilePath(Context context, Uri uri) {
        String filePath = null;
        // Content URIs are looked up through the MediaStore DATA column; file URIs use their path
        // directly.
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            String[] projection = {MediaStore.Images.Media.DATA};
            Cursor cursor = context.getContentResolver().query(uri, projection, null, null, null);
            if (cursor == null) return null;
            try {
                // Only the first row is read; an empty cursor leaves the path null.
                if (cursor.moveToNext()) {
                    int columnIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                    filePath = cursor.getString(columnIndex);
                }
            } finally {
                cursor.close();
            }
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            filePath = uri.getPath();
        }
        return filePath;
    }
    public static String bitmapToBase64(Bitmap bitmap) {
        String result = null;
        ByteArrayOutputStream os =  null;
        try {
            if (null != bitmap) {
                os = new ByteArrayOutputStream();
                // Encodes at full JPEG quality; Base64.DEFAULT puts line breaks into the output. A
                // null bitmap or an IOException gives null.
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, os);
                os.flush();
                os.close();

                byte[] bytes = os.toByteArray();
                result = Base64.encodeToString(bytes, Base64.DEFAULT);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (os != null) {
                    os.flush();
                    os.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return result;
    }


}
