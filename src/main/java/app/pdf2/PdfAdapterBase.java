package app.pdf2;

import android.content.Context;

public abstract class PdfAdapterBase extends ub.a_2 {
    /**
     * Every subclass passes the fixed value 1 as the third base-class argument.
     */
    public PdfAdapterBase(Context context, String pdfPath) {
        super(context, pdfPath, 1);
    }
}
