// Stand-in for TakePhoto (org.devio.takephoto), which is not served here; written from its
// callers. The outcome of a pick: the image (null when the pick failed) and the list of images.
package org.devio.takephoto.model;

import java.util.ArrayList;

public class TResult {
    private final ArrayList<TImage> images = new ArrayList<>();
    private final TImage image;

    private TResult(TImage image) {
        this.image = image;
        if (image != null) {
            images.add(image);
        }
    }

    public static TResult of(TImage image) {
        return new TResult(image);
    }

    /** The images picked; empty when the pick failed. */
    public ArrayList<TImage> a() {
        return images;
    }

    /** The image picked, or null. */
    public TImage b() {
        return image;
    }
}
