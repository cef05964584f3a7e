package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.norraren.huionenew.R;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * The crop screen that Crop starts: shows the image of the intent's data with a crop area to
 * move, and on Done writes the area (as JPEG, no larger than max_x by max_y when those are given)
 * to the "output" Uri and returns RESULT_OK with that Uri under "output". Cancel, or an image that
 * can't be read or written, returns RESULT_CANCELED.
 */
public class CropImageActivity extends Activity {

    /** Images are read at no more than this many pixels a side. */
    private static final int MAX_LOAD_SIZE = 2048;

    private CropImageView cropImageView;
    private Bitmap bitmap;
    private Uri saveUri;
    private int maxX;
    private int maxY;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.h_activity_crop_image);
        cropImageView = (CropImageView) findViewById(R.id.h_crop_image);

        Intent intent = getIntent();
        saveUri = intent.getParcelableExtra("output");
        maxX = intent.getIntExtra("max_x", 0);
        maxY = intent.getIntExtra("max_y", 0);
        bitmap = loadBitmap(intent.getData());
        if (bitmap == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        cropImageView.setImage(bitmap, intent.getIntExtra("aspect_x", 0), intent.getIntExtra("aspect_y", 0));

        findViewById(R.id.h_crop_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setResult(RESULT_CANCELED);
                finish();
            }
        });
        findViewById(R.id.h_crop_done).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveCrop();
            }
        });
    }

    private Bitmap loadBitmap(Uri source) {
        if (source == null) {
            return null;
        }
        try {
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            InputStream in = getContentResolver().openInputStream(source);
            BitmapFactory.decodeStream(in, null, options);
            in.close();
            int sampleSize = 1;
            while (options.outWidth / sampleSize > MAX_LOAD_SIZE || options.outHeight / sampleSize > MAX_LOAD_SIZE) {
                sampleSize *= 2;
            }
            options = new BitmapFactory.Options();
            options.inSampleSize = sampleSize;
            in = getContentResolver().openInputStream(source);
            Bitmap loaded = BitmapFactory.decodeStream(in, null, options);
            in.close();
            return loaded;
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    private void saveCrop() {
        Rect rect = cropImageView.getCropRect();
        Bitmap cropped = Bitmap.createBitmap(bitmap, rect.left, rect.top, rect.width(), rect.height());
        if (maxX > 0 && maxY > 0 && (cropped.getWidth() > maxX || cropped.getHeight() > maxY)) {
            float scale = Math.min((float) maxX / cropped.getWidth(), (float) maxY / cropped.getHeight());
            cropped = Bitmap.createScaledBitmap(cropped,
                    Math.max(1, Math.round(cropped.getWidth() * scale)),
                    Math.max(1, Math.round(cropped.getHeight() * scale)), true);
        }
        try {
            OutputStream out = getContentResolver().openOutputStream(saveUri);
            cropped.compress(Bitmap.CompressFormat.JPEG, 90, out);
            out.close();
        } catch (IOException e) {
            e.printStackTrace();
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        setResult(RESULT_OK, new Intent().putExtra("output", saveUri));
        finish();
    }
}
