/*
 * Builds each pager page by inflating a zoomable image layout. When a renderer is available, it
 * renders the PDF page at that position into a fresh bitmap sized from rendererParams. The view is
 * added to the container only in that case. The inflated view is returned either way as the page's
 * key object.
 */
package app.pdf2;

import com.davemorrissey.labs.subscaleview.ImageSource;
import androidx.viewpager.widget.ViewPager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.pdf.PdfRenderer;
import android.view.View;
import android.view.ViewGroup;

import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import ru.cybenia.app.R;

public final class PdfPagerAdapter extends PdfAdapterBase {
    @Override
    public final Object instantiateItem(ViewGroup container, int position) {
        View viewItem = inflater.inflate(R.layout.view_pdf_page, container, false);
        SubsamplingScaleImageView imageView =
            (SubsamplingScaleImageView) viewItem.findViewById(R.id.subsamplingImageView);

        // With no renderer, or a position past getCount(), the empty inflated view is returned
        // unattached.
        if (renderer != null && getCount() >= position) {
            // PdfRenderer allows only one open page at a time, so the page is opened, rendered and
            // closed within this single call.
            PdfRenderer.Page pdfPage = renderer.openPage(position);
            PdfBitmapSpec pageSize = new PdfBitmapSpec(rendererParams);
            Bitmap bitmap = Bitmap.createBitmap(
                pageSize.width, pageSize.height, pageSize.config
            );
            imageView.setImage(com.davemorrissey.labs.subscaleview.ImageSource.bitmap(bitmap));
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            pdfPage.close();
            ((androidx.viewpager.widget.ViewPager) container).addView(viewItem, 0);
        }

        return viewItem;
    }

    public PdfPagerAdapter(Context context, String pdfPath) {
        super(context, pdfPath);
    }
}
