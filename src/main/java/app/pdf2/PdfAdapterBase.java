/*
 * Narrows the library pager adapter's constructor to a context and a PDF path, and always passes 1
 * as the third argument.
 */
package app.pdf2;

import android.content.Context;

public abstract class PdfAdapterBase extends es.voghdev.pdfviewpager.library.adapter.BasePDFPagerAdapter {
    public PdfAdapterBase(Context context, String pdfPath) {
        super(context, pdfPath, 1);
    }
}
