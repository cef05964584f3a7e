package com.soundcloud.android.crop;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

/**
 * Builder that collects crop options as extras on a single Intent, which is later targeted at
 * CropImageActivity.
 */
public class Crop {

    public static Crop of(Uri source, Uri destination) {
        return new Crop(source, destination);
    }

    private Intent intent;

    private Crop(Uri source, Uri destination) {
        intent = new Intent();
        intent.setData(source);
        // Extra keys are plain strings, so the receiving activity must read these exact names.
        intent.putExtra("output", destination);
    }

    /** Set fixed aspect ratio for crop area */
    public Crop withAspect(int x, int y) {
        intent.putExtra("aspect_x", x);
        intent.putExtra("aspect_y", y);
        return this;
    }

    /** Crop area with fixed 1:1 aspect ratio */
    public Crop asSquare() {
        // Writes the same extras as withAspect(1, 1), so whichever of the two is called last wins.
        intent.putExtra("aspect_x", 1);
        intent.putExtra("aspect_y", 1);
        return this;
    }

    /** Set maximum crop size */
    public Crop withMaxSize(int width, int height) {
        intent.putExtra("max_x", width);
        intent.putExtra("max_y", height);
        return this;
    }


    /**
     * Get Intent to start {@link CropImageActivity}. Use when you want to launch the Activity on
     * your own.
     *
     * @param context Context
     * @return Intent
     */
    public Intent getIntent(Context context) {
        // Returns the builder's own Intent rather than a new one, so later builder calls still
        // change it.
        intent.setClass(context, CropImageActivity.class);
        return intent;
    }

    /**
     * Get Intent to start {@link CropImageActivity}, and starts the Activity with
     * the default request code 6709.
     *
     * @param activity Activity
     */
    public void start(Activity activity) {
        // Callers should check for 6709 in onActivityResult when using this overload.
        start(activity, 6709);
    }

    /**
     * Get Intent to start {@link CropImageActivity}, and starts the Activity with the request code.
     *
     * @param activity    Activity
     * @param requestCode requestCode for result
     */
    public void start(Activity activity, int requestCode) {
        activity.startActivityForResult(getIntent(activity), requestCode);
    }

    /**
     * Get Intent to start {@link CropImageActivity}, and starts the Activity with the default
     * request code 6709 from the given support component.
     *
     * @param context          the context to start Activity.
     * @param fragment         the component to receive result.
     */
    public void start(Context context, android.support.v4.app.Fragment fragment) {
        // Uses the same default request code as start(Activity).
        start(context, fragment, 6709);
    }

    /**
     * Get Intent to start {@link CropImageActivity}, and starts the Activity with the request code
     * from the given support component.
     *
     * @param context          the context to start Activity.
     * @param fragment         the component to receive result.
     * @param requestCode      requestCode for result
     */
    public void start(Context context, android.support.v4.app.Fragment fragment, int requestCode) {
        fragment.startActivityForResult(getIntent(context), requestCode);
    }

}
