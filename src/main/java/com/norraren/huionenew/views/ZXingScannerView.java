package com.norraren.huionenew.views;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Rect;
import android.hardware.Camera;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.util.Log;

import b.a.a.a.f;

import com.google.a.b.j;
import com.google.a.e_2;
import com.google.a.k;
import com.google.a.m;
import com.google.a.n;
import com.google.a.q;
import com.google.a.r;

import java.util.ArrayList;
import java.util.Collection;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

/**
 * Camera view that decodes barcodes from its preview frames.
 */
public class ZXingScannerView extends b.a.a.a.a_2 {

    /**
     * Default decode set. getFormats returns this same list when no custom list is set, so every
     * view shares it.
     */
    public static final List<com.google.a.a_2> SUPPORTED_FORMATS;

    static {
        SUPPORTED_FORMATS = new ArrayList<com.google.a.a_2>();
        SUPPORTED_FORMATS.add(com.google.a.a_2.AZTEC);
        SUPPORTED_FORMATS.add(com.google.a.a_2.CODABAR);
        SUPPORTED_FORMATS.add(com.google.a.a_2.CODE_39);
        SUPPORTED_FORMATS.add(com.google.a.a_2.CODE_93);
        SUPPORTED_FORMATS.add(com.google.a.a_2.CODE_128);
        SUPPORTED_FORMATS.add(com.google.a.a_2.DATA_MATRIX);
        SUPPORTED_FORMATS.add(com.google.a.a_2.EAN_8);
        SUPPORTED_FORMATS.add(com.google.a.a_2.EAN_13);
        SUPPORTED_FORMATS.add(com.google.a.a_2.ITF);
        SUPPORTED_FORMATS.add(com.google.a.a_2.MAXICODE);
        SUPPORTED_FORMATS.add(com.google.a.a_2.PDF_417);
        SUPPORTED_FORMATS.add(com.google.a.a_2.QR_CODE);
        SUPPORTED_FORMATS.add(com.google.a.a_2.RSS_14);
        SUPPORTED_FORMATS.add(com.google.a.a_2.RSS_EXPANDED);
        SUPPORTED_FORMATS.add(com.google.a.a_2.UPC_A);
        SUPPORTED_FORMATS.add(com.google.a.a_2.UPC_E);
        SUPPORTED_FORMATS.add(com.google.a.a_2.UPC_EAN_EXTENSION);
    }

    private k reader;
    private List<com.google.a.a_2> formats;
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context ,AttributeSet attr) {
        super(context, attr);
        initReader();
    }

    /**
     * The reader is rebuilt so the new list takes effect. Passing null falls back to
     * SUPPORTED_FORMATS.
     */
    public void setFormats(List<com.google.a.a_2> formats){
        this.formats=formats;
        initReader();
    }

    public void setResultHandler(ResultHandler resultHandler){
        this.resultHandler = resultHandler;
    }

    public Collection<com.google.a.a_2> getFormats(){
        if(formats == null){
            return SUPPORTED_FORMATS;
        }
        return formats;
    }

    /**
     * Builds a fresh reader whose only hint is the current format list from getFormats.
     */
    private void initReader(){
        Map<e_2, Object> hints = new EnumMap<e_2, Object>(e_2.class);
        hints.put(e_2.POSSIBLE_FORMATS, getFormats());
        reader=new k();
        reader.a(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // With no handler the frame is dropped and no new one-shot callback is requested, so
        // decoding stays paused until resumeScanning sets a handler.
        if(resultHandler==null){
            return;
        }
        try {
            Camera.Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;

            if (f.a(getContext())== Configuration.ORIENTATION_PORTRAIT) {
                int rotationCount = getRotationCount();
                // For rotation counts 1 and 3, width and height are swapped so the size matches
                // the portrait buffer. Counts 0 and 2 keep the camera's size.
                if (rotationCount == 1 || rotationCount == 3) {
                    int tmp = width;
                    width = height;
                    height = tmp;
                }
                data = a(data, camera);
            }
            r rawResult = null;

            // A null source means no frame rect is available. Decoding is then skipped and the
            // next frame is requested.
            n source = createLuminanceSource(data, width, height);
            if (source != null) {
                com.google.a.c_2 bitmap = new com.google.a.c_2(new j(source));
                try {
                    rawResult = reader.a(bitmap);
                } catch (q | NullPointerException | ArrayIndexOutOfBoundsException re) {
                    // continue
                } finally {
                    // Runs after every attempt, found or not, before the reader is used again.
                    reader.a();
                }

                // Only when the first pass finds nothing is a second pass made on source.c().
                if (rawResult == null) {
                    com.google.a.j invertedSource = source.c();
                    com.google.a.c_2 invertedBitmap = new com.google.a.c_2(new j(invertedSource));
                    try {
                        rawResult = reader.a(invertedBitmap);
                    } catch (m re) {
                        // continue
                    } finally {
                        reader.a();
                    }
                }
            }

            final r finalRawResult = rawResult;
            if (finalRawResult != null) {
                // Stop the preview and deliver the result on the main thread.
                new Handler(Looper.getMainLooper()).post( new Runnable() {
                    @Override
                    public void run() {
                        // The handler is taken and cleared before b(). Frames already queued then
                        // see null and return early, so at most one result is delivered per
                        // resumeScanning.
                        ResultHandler tmpResultHandler = resultHandler;
                        resultHandler = null;

                        b();
                        if (tmpResultHandler != null) {
                            tmpResultHandler.handleResult(finalRawResult);
                        }
                    }
                });
            }else{
                // Only reached without a result, so another frame is requested. After a result, no
                // callback is set until scanning resumes.
                camera.setOneShotPreviewCallback(this);
            }
        } catch(RuntimeException e) {
            // Runtime errors are only logged. No new one-shot callback is requested on this path,
            // so frames stop arriving.
            Log.e("ZXingScannerView", e.toString(), e);
        }
    }

    /**
     * Setting a handler lets onPreviewFrame decode again.
     */
    public void resumeScanning(ResultHandler handler){
        resultHandler = handler;
        super.c();
    }

    /**
     * Returns null when a(width, height) gives no rect, or when building the cropped source
     * throws. Either way the frame is skipped.
     */
    public n createLuminanceSource(byte[] data, int width, int height) {
        Rect rect = a(width, height);
        if (rect == null) {
            return null;
        }

        // Go ahead and assume it's YUV rather than die.
        n source = null;
        try {
            source = new n(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
        } catch (Exception e) {

        }

        return source;
    }

    public interface ResultHandler {
        public void handleResult(r rawResult);
    }
    
}
