package app.pdf2;

import android.graphics.Bitmap;

public final class PdfBitmapSpec {
    public final int width;
    public final int height;
    public final Bitmap.Config config;

    public PdfBitmapSpec(ub.b_2 renderConfig) {
        // The pool size is c*2+1; for example, c = 2 gives 5 slots.
        int poolSize = renderConfig.c * 2 + 1;
        width = renderConfig.a;
        height = renderConfig.b;
        config = renderConfig.d;
        Bitmap[] bitmaps = new Bitmap[poolSize];
    }
}
