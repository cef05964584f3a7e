// Stand-in for TakePhoto (org.devio.takephoto), which is not served here; written from its
// callers. One picked or taken image.
package org.devio.takephoto.model;

public class TImage {
    private final String originalPath;
    private final String compressPath;

    public TImage(String originalPath, String compressPath) {
        this.originalPath = originalPath;
        this.compressPath = compressPath;
    }

    /** Where the image came from: the picked Uri, or the photo's file path. */
    public String a() {
        return originalPath;
    }

    /** The path of the image file in the app's cache, ready to read. */
    public String b() {
        return compressPath;
    }
}
