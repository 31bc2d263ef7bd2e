/*
 * Copies the bitmap width, height and config out of the renderer parameters, so callers can create
 * a page bitmap from those three values.
 */
package app.pdf2;

import android.graphics.Bitmap;

public final class PdfBitmapSpec {
    public final int width;
    public final int height;
    public final Bitmap.Config config;

    public PdfBitmapSpec(es.voghdev.pdfviewpager.library.adapter.PdfRendererParams renderConfig) {
        int poolSize = renderConfig.getOffScreenSize() * 2 + 1;
        width = renderConfig.getWidth();
        height = renderConfig.getHeight();
        config = renderConfig.getConfig();
        Bitmap[] bitmaps = new Bitmap[poolSize];
    }
}
