/*
 * Camera preview view that decodes barcodes with ZXing. A MultiFormatReader is built with a
 * POSSIBLE_FORMATS hint taken from setFormats, or from SUPPORTED_FORMATS when none is set. Each
 * preview frame goes through onPreviewFrame, which may swap width and height in portrait, crops a
 * luminance source, decodes it and retries on the inverted image. A hit is handed to the main
 * thread, where the result handler is cleared, b() is called and the handler gets the Result; a
 * miss requests one more one-shot frame. resumeCameraPreview installs a new handler and calls c()
 * to start the next round.
 */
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

import com.google.zxing.BarcodeFormat;
import com.google.zxing.BinaryBitmap;
import com.google.zxing.DecodeHintType;
import com.google.zxing.LuminanceSource;
import com.google.zxing.MultiFormatReader;
import com.google.zxing.NotFoundException;
import com.google.zxing.PlanarYUVLuminanceSource;
import com.google.zxing.ReaderException;
import com.google.zxing.Result;
import com.google.zxing.common.HybridBinarizer;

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
     * Default list of all seventeen formats, returned by getFormats while no list has been set.
     */
    public static final List<BarcodeFormat> SUPPORTED_FORMATS;

    static {
        SUPPORTED_FORMATS = new ArrayList<BarcodeFormat>();
        SUPPORTED_FORMATS.add(BarcodeFormat.AZTEC);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODABAR);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_39);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_93);
        SUPPORTED_FORMATS.add(BarcodeFormat.CODE_128);
        SUPPORTED_FORMATS.add(BarcodeFormat.DATA_MATRIX);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_8);
        SUPPORTED_FORMATS.add(BarcodeFormat.EAN_13);
        SUPPORTED_FORMATS.add(BarcodeFormat.ITF);
        SUPPORTED_FORMATS.add(BarcodeFormat.MAXICODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.PDF_417);
        SUPPORTED_FORMATS.add(BarcodeFormat.QR_CODE);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_14);
        SUPPORTED_FORMATS.add(BarcodeFormat.RSS_EXPANDED);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_A);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_E);
        SUPPORTED_FORMATS.add(BarcodeFormat.UPC_EAN_EXTENSION);
    }

    /**
     * Rebuilt whole on each initReader call, so its hints follow the most recent setFormats.
     */
    private MultiFormatReader reader;
    private List<BarcodeFormat> formats;
    private ResultHandler resultHandler;

    public ZXingScannerView(Context context ,AttributeSet attr) {
        super(context, attr);
        initReader();
    }

    /**
     * Passing null falls back to SUPPORTED_FORMATS; the reader is rebuilt at once, so the next
     * frame uses the new list.
     */
    public void setFormats(List<BarcodeFormat> formats){
        this.formats=formats;
        initReader();
    }

    public void setResultHandler(ResultHandler resultHandler){
        this.resultHandler = resultHandler;
    }

    public Collection<BarcodeFormat> getFormats(){
        if(formats == null){
            return SUPPORTED_FORMATS;
        }
        return formats;
    }

    private void initReader(){
        Map<DecodeHintType, Object> hints = new EnumMap<DecodeHintType, Object>(DecodeHintType.class);
        hints.put(DecodeHintType.POSSIBLE_FORMATS, getFormats());
        reader=new MultiFormatReader();
        reader.setHints(hints);
    }

    @Override
    public void onPreviewFrame(byte[] data, Camera camera) {
        // With no handler the frame is dropped and no new one-shot callback is requested, so
        // decoding stays paused until resumeCameraPreview sets a handler.
        if(resultHandler==null){
            return;
        }
        try {
            // Width and height start from the camera's preview size, which describes the layout of
            // the raw frame bytes.
            Camera.Size size = camera.getParameters().getPreviewSize();
            int width = size.width;
            int height = size.height;

            if (f.a(getContext())== Configuration.ORIENTATION_PORTRAIT) {
                int rotationCount = getRotationCount();
                // For a rotation count of 1 or 3 the dimensions swap, so a 1280x720 preview is
                // handled as 720x1280; a count of 0 or 2 keeps them.
                if (rotationCount == 1 || rotationCount == 3) {
                    int tmp = width;
                    width = height;
                    height = tmp;
                }
                data = a(data, camera);
            }
            Result rawResult = null;

            PlanarYUVLuminanceSource source = createLuminanceSource(data, width, height);
            if (source != null) {
                BinaryBitmap bitmap = new BinaryBitmap(new HybridBinarizer(source));
                try {
                    // Reader, null-pointer and index errors on this pass count as no result; reset
                    // in finally clears the reader's state before the next decode.
                    rawResult = reader.decodeWithState(bitmap);
                } catch (ReaderException | NullPointerException | ArrayIndexOutOfBoundsException re) {
                    // continue
                } finally {
                    reader.reset();
                }

                // Only when the first pass finds nothing is a second pass made on source.invert().
                if (rawResult == null) {
                    LuminanceSource invertedSource = source.invert();
                    BinaryBitmap invertedBitmap = new BinaryBitmap(new HybridBinarizer(invertedSource));
                    try {
                        // Only NotFoundException is caught on this pass; any other runtime error
                        // goes to the outer catch.
                        rawResult = reader.decodeWithState(invertedBitmap);
                    } catch (NotFoundException re) {
                        // continue
                    } finally {
                        reader.reset();
                    }
                }
            }

            // A final copy lets the Runnable below capture the result.
            final Result finalRawResult = rawResult;
            if (finalRawResult != null) {
                // Stop the preview and deliver the result on the main thread.
                new Handler(Looper.getMainLooper()).post( new Runnable() {
                    @Override
                    public void run() {
                        // The handler is taken and cleared before b(). Frames already queued then
                        // see null and return early, so at most one result is delivered per
                        // resumeCameraPreview.
                        ResultHandler tmpResultHandler = resultHandler;
                        resultHandler = null;

                        b();
                        if (tmpResultHandler != null) {
                            tmpResultHandler.handleResult(finalRawResult);
                        }
                    }
                });
            }else{
                // A one-shot callback delivers a single frame, so it is registered again after
                // each miss to keep scanning.
                camera.setOneShotPreviewCallback(this);
            }
        } catch(RuntimeException e) {
            // After a runtime error this method registers no new callback, so it receives no
            // further frames until resumeCameraPreview.
            Log.e("ZXingScannerView", e.toString(), e);
        }
    }

    public void resumeCameraPreview(ResultHandler handler){
        // The handler is set before c() so that frames arriving afterwards are decoded rather than
        // dropped.
        resultHandler = handler;
        super.c();
    }

    public PlanarYUVLuminanceSource createLuminanceSource(byte[] data, int width, int height) {
        // A null rect from a(width, height) means no source is made, and the frame is treated as
        // having no code.
        Rect rect = a(width, height);
        if (rect == null) {
            return null;
        }

        // Go ahead and assume it's YUV rather than die.
        PlanarYUVLuminanceSource source = null;
        try {
            // The crop rectangle is passed to ZXing, which throws when the rectangle falls outside
            // the width by height frame; that is caught and source stays null.
            source = new PlanarYUVLuminanceSource(data, width, height, rect.left, rect.top,
                    rect.width(), rect.height(), false);
        } catch (Exception e) {

        }

        return source;
    }

    /**
     * Receives the decoded Result on the main looper thread, after b() has run.
     */
    public interface ResultHandler {
        public void handleResult(Result rawResult);
    }
    
}
