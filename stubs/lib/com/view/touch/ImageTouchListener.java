// Stand-in for the image touch library's ImageTouchListener (com.view.touch), which is not served
// here; written from its callers. Set on an ImageView, it lets one finger drag the picture and two
// fingers zoom it, by moving and scaling the view's image matrix.
package com.view.touch;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public class ImageTouchListener implements View.OnTouchListener {
    private static final int NONE = 0;
    private static final int DRAG = 1;
    private static final int ZOOM = 2;
    private static final float MIN_SCALE = 0.5f;
    private static final float MAX_SCALE = 5f;

    private final Matrix matrix = new Matrix();
    private final Matrix savedMatrix = new Matrix();
    private final PointF start = new PointF();
    private final PointF mid = new PointF();
    private final float[] values = new float[9];
    private float startDistance = 1f;
    private int mode = NONE;
    private boolean started;

    public ImageTouchListener(Context context) {
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        if (!(view instanceof ImageView)) {
            return false;
        }
        ImageView imageView = (ImageView) view;
        if (!started) {
            matrix.set(imageView.getImageMatrix());
            imageView.setScaleType(ImageView.ScaleType.MATRIX);
            started = true;
        }
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                savedMatrix.set(matrix);
                start.set(event.getX(), event.getY());
                mode = DRAG;
                break;
            case MotionEvent.ACTION_POINTER_DOWN:
                startDistance = distance(event);
                if (startDistance > 10f) {
                    savedMatrix.set(matrix);
                    mid.set((event.getX(0) + event.getX(1)) / 2, (event.getY(0) + event.getY(1)) / 2);
                    mode = ZOOM;
                }
                break;
            case MotionEvent.ACTION_MOVE:
                if (mode == DRAG) {
                    matrix.set(savedMatrix);
                    matrix.postTranslate(event.getX() - start.x, event.getY() - start.y);
                } else if (mode == ZOOM && event.getPointerCount() > 1) {
                    float distance = distance(event);
                    if (distance > 10f) {
                        matrix.set(savedMatrix);
                        savedMatrix.getValues(values);
                        float scale = distance / startDistance;
                        float target = values[Matrix.MSCALE_X] * scale;
                        if (target < MIN_SCALE) {
                            scale = MIN_SCALE / values[Matrix.MSCALE_X];
                        } else if (target > MAX_SCALE) {
                            scale = MAX_SCALE / values[Matrix.MSCALE_X];
                        }
                        matrix.postScale(scale, scale, mid.x, mid.y);
                    }
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                mode = NONE;
                break;
            default:
                break;
        }
        imageView.setImageMatrix(matrix);
        return true;
    }

    private static float distance(MotionEvent event) {
        if (event.getPointerCount() < 2) {
            return 0f;
        }
        float dx = event.getX(0) - event.getX(1);
        float dy = event.getY(0) - event.getY(1);
        return (float) Math.sqrt(dx * dx + dy * dy);
    }
}
