// Stand-in for the barcode scanner core library's scanner view (kept under its short name
// b.a.a.a.a_2), which is not served here; written from its callers. It owns the camera: it opens
// it, shows its preview in a SurfaceView, hands each requested preview frame to the subclass
// through Camera.PreviewCallback, and draws the viewfinder frame with a tip text over the preview.
package b.a.a.a;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.Log;
import android.util.TypedValue;
import android.view.Surface;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.WindowManager;
import android.widget.FrameLayout;

import java.util.List;

public abstract class a_2 extends FrameLayout implements Camera.PreviewCallback, SurfaceHolder.Callback {
    private static final String TAG = "BarcodeScannerView";
    private static final long AUTO_FOCUS_INTERVAL_MS = 1000;

    private Camera camera;
    private int cameraId = -1;
    private SurfaceView surfaceView;
    private boolean surfaceReady;
    private boolean previewing;
    private boolean flash;
    private boolean autoFocus = true;
    private int displayOrientation;
    private String tipText;
    private Rect framingRect;
    private final Paint maskPaint = new Paint();
    private final Paint framePaint = new Paint();
    private final Paint textPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Handler autoFocusHandler = new Handler();

    public a_2(Context context, AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        maskPaint.setColor(Color.parseColor("#60000000"));
        framePaint.setColor(Color.WHITE);
        framePaint.setStyle(Paint.Style.STROKE);
        framePaint.setStrokeWidth(dp(2));
        textPaint.setColor(Color.WHITE);
        textPaint.setTextAlign(Paint.Align.CENTER);
        textPaint.setTextSize(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, 14,
                getResources().getDisplayMetrics()));
    }

    /** The tip shown under the viewfinder frame. */
    public void setTextResourceId(int resId) {
        tipText = getContext().getString(resId);
        invalidate();
    }

    /**
     * Opens the camera (-1 picks the back camera) and shows its preview; frames start arriving as
     * soon as the preview surface exists.
     */
    public void startCamera(int cameraId) {
        if (camera != null) {
            return;
        }
        int id = cameraId == -1 ? backCameraId() : cameraId;
        try {
            camera = id == -1 ? Camera.open() : Camera.open(id);
        } catch (RuntimeException e) {
            Log.e(TAG, "camera can't be opened", e);
            camera = null;
            return;
        }
        if (camera == null) {
            return;
        }
        this.cameraId = id;
        if (surfaceView == null) {
            surfaceView = new SurfaceView(getContext());
            surfaceView.getHolder().addCallback(this);
            addView(surfaceView, 0, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        }
        if (surfaceReady) {
            startPreview();
        }
    }

    /** Stops the preview and releases the camera. */
    public void stopCamera() {
        if (camera == null) {
            return;
        }
        b();
        autoFocusHandler.removeCallbacks(doAutoFocus);
        camera.release();
        camera = null;
        if (surfaceView != null) {
            surfaceView.getHolder().removeCallback(this);
            removeView(surfaceView);
            surfaceView = null;
        }
        surfaceReady = false;
    }

    /** Turns the torch on or off, when the camera has one. */
    public void setFlash(boolean on) {
        flash = on;
        if (camera == null) {
            return;
        }
        try {
            Camera.Parameters parameters = camera.getParameters();
            List<String> modes = parameters.getSupportedFlashModes();
            String mode = on ? Camera.Parameters.FLASH_MODE_TORCH : Camera.Parameters.FLASH_MODE_OFF;
            if (modes != null && modes.contains(mode)) {
                parameters.setFlashMode(mode);
                camera.setParameters(parameters);
            }
        } catch (RuntimeException e) {
            Log.e(TAG, "flash can't be set", e);
        }
    }

    /** Keeps focusing every second while the preview runs, or stops doing so. */
    public void setAutoFocus(boolean on) {
        autoFocus = on;
        autoFocusHandler.removeCallbacks(doAutoFocus);
        if (camera == null || !previewing) {
            return;
        }
        if (on) {
            autoFocusHandler.post(doAutoFocus);
        } else {
            try {
                camera.cancelAutoFocus();
            } catch (RuntimeException e) {
                Log.e(TAG, "auto focus can't be cancelled", e);
            }
        }
    }

    /** How many quarter turns the preview is rotated on screen. */
    public int getRotationCount() {
        return displayOrientation / 90;
    }

    /**
     * The preview frame's luminance plane turned clockwise by the rotation count, so that it has
     * the screen's orientation; the chroma part is left out.
     */
    public byte[] a(byte[] data, Camera camera) {
        Camera.Size size = camera.getParameters().getPreviewSize();
        int width = size.width;
        int height = size.height;
        int rotationCount = getRotationCount();
        if (rotationCount == 1 || rotationCount == 3) {
            for (int i = 0; i < rotationCount; i++) {
                byte[] rotated = new byte[data.length];
                for (int y = 0; y < height; y++) {
                    for (int x = 0; x < width; x++) {
                        rotated[x * height + height - y - 1] = data[x + y * width];
                    }
                }
                data = rotated;
                int tmp = width;
                width = height;
                height = tmp;
            }
        }
        return data;
    }

    /**
     * The viewfinder frame in preview-frame coordinates, for a frame of the given size; null while
     * the view has no size yet.
     */
    public synchronized Rect a(int previewWidth, int previewHeight) {
        Rect frame = getFramingRect();
        if (frame == null) {
            return null;
        }
        Rect rect = new Rect(frame);
        rect.left = rect.left * previewWidth / getWidth();
        rect.right = rect.right * previewWidth / getWidth();
        rect.top = rect.top * previewHeight / getHeight();
        rect.bottom = rect.bottom * previewHeight / getHeight();
        return rect;
    }

    /** Stops the preview; no more frames arrive until c(). */
    public void b() {
        if (camera != null && previewing) {
            try {
                camera.setOneShotPreviewCallback(null);
                camera.stopPreview();
            } catch (RuntimeException e) {
                Log.e(TAG, "preview can't be stopped", e);
            }
        }
        previewing = false;
        autoFocusHandler.removeCallbacks(doAutoFocus);
    }

    /** Starts the preview again and asks for the next frame. */
    public void c() {
        startPreview();
    }

    private void startPreview() {
        if (camera == null || !surfaceReady || surfaceView == null) {
            return;
        }
        try {
            displayOrientation = computeDisplayOrientation();
            camera.setDisplayOrientation(displayOrientation);
            camera.setPreviewDisplay(surfaceView.getHolder());
            camera.startPreview();
            previewing = true;
            camera.setOneShotPreviewCallback(this);
            setFlash(flash);
            if (autoFocus) {
                autoFocusHandler.postDelayed(doAutoFocus, AUTO_FOCUS_INTERVAL_MS);
            }
        } catch (Exception e) {
            Log.e(TAG, "preview can't be started", e);
        }
    }

    private final Runnable doAutoFocus = new Runnable() {
        @Override
        public void run() {
            if (camera != null && previewing && autoFocus) {
                try {
                    camera.autoFocus(autoFocusCallback);
                } catch (RuntimeException e) {
                    autoFocusHandler.postDelayed(doAutoFocus, AUTO_FOCUS_INTERVAL_MS);
                }
            }
        }
    };

    private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        @Override
        public void onAutoFocus(boolean success, Camera camera) {
            autoFocusHandler.postDelayed(doAutoFocus, AUTO_FOCUS_INTERVAL_MS);
        }
    };

    private int computeDisplayOrientation() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        Camera.getCameraInfo(cameraId == -1 ? 0 : cameraId, info);
        WindowManager windowManager = (WindowManager) getContext().getSystemService(Context.WINDOW_SERVICE);
        int degrees = 0;
        switch (windowManager.getDefaultDisplay().getRotation()) {
            case Surface.ROTATION_90:
                degrees = 90;
                break;
            case Surface.ROTATION_180:
                degrees = 180;
                break;
            case Surface.ROTATION_270:
                degrees = 270;
                break;
            default:
                break;
        }
        if (info.facing == Camera.CameraInfo.CAMERA_FACING_FRONT) {
            return (360 - (info.orientation + degrees) % 360) % 360;
        }
        return (info.orientation - degrees + 360) % 360;
    }

    private static int backCameraId() {
        Camera.CameraInfo info = new Camera.CameraInfo();
        for (int i = 0; i < Camera.getNumberOfCameras(); i++) {
            Camera.getCameraInfo(i, info);
            if (info.facing == Camera.CameraInfo.CAMERA_FACING_BACK) {
                return i;
            }
        }
        return -1;
    }

    /** A centred square of five eighths of the shorter side, a little above the middle. */
    private synchronized Rect getFramingRect() {
        if (framingRect == null && getWidth() > 0 && getHeight() > 0) {
            int side = Math.min(getWidth(), getHeight()) * 5 / 8;
            int left = (getWidth() - side) / 2;
            int top = (getHeight() - side) * 2 / 5;
            framingRect = new Rect(left, top, left + side, top + side);
        }
        return framingRect;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        synchronized (this) {
            framingRect = null;
        }
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        Rect frame = getFramingRect();
        if (frame == null) {
            return;
        }
        int width = getWidth();
        int height = getHeight();
        canvas.drawRect(0, 0, width, frame.top, maskPaint);
        canvas.drawRect(0, frame.top, frame.left, frame.bottom, maskPaint);
        canvas.drawRect(frame.right, frame.top, width, frame.bottom, maskPaint);
        canvas.drawRect(0, frame.bottom, width, height, maskPaint);
        canvas.drawRect(frame, framePaint);
        if (tipText != null) {
            canvas.drawText(tipText, width / 2f, frame.bottom + dp(32), textPaint);
        }
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        surfaceReady = true;
        startPreview();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
        if (holder.getSurface() == null) {
            return;
        }
        b();
        startPreview();
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        surfaceReady = false;
        b();
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
