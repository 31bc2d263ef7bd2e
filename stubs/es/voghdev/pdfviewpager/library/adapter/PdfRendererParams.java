// Stand-in for pdfviewpager (not served here): only what this app calls.
package es.voghdev.pdfviewpager.library.adapter;

import android.graphics.Bitmap;

/** Size and format of the bitmaps a page is rendered into, and how many pages are kept off screen. */
public final class PdfRendererParams {
    private final int width, height, offScreenSize;
    private final Bitmap.Config config;

    public PdfRendererParams(int width, int height, int offScreenSize, Bitmap.Config config) {
        this.width = width;
        this.height = height;
        this.offScreenSize = offScreenSize;
        this.config = config;
    }

    public int getWidth() { return width; }

    public int getHeight() { return height; }

    public int getOffScreenSize() { return offScreenSize; }

    public Bitmap.Config getConfig() { return config; }
}
