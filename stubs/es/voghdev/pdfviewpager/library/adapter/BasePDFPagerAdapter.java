// Stand-in for pdfviewpager (not served here): only what this app calls.
package es.voghdev.pdfviewpager.library.adapter;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.viewpager.widget.PagerAdapter;

import com.davemorrissey.labs.subscaleview.ImageSource;
import com.davemorrissey.labs.subscaleview.SubsamplingScaleImageView;

import java.io.File;
import java.io.IOException;

/**
 * Pages of the PDF at pdfPath (absolute, or relative to the cache folder), each rendered at twice
 * its size into a bitmap shown by a zoomable SubsamplingScaleImageView.
 */
public class BasePDFPagerAdapter extends PagerAdapter {
    protected static final float RENDER_QUALITY = 2f;
    protected final Context context;
    protected final String pdfPath;
    protected final LayoutInflater inflater;
    protected PdfRenderer renderer;
    protected PdfRendererParams rendererParams;

    public BasePDFPagerAdapter(Context context, String pdfPath, int offScreenSize) {
        this.context = context;
        this.pdfPath = pdfPath;
        this.inflater = LayoutInflater.from(context);
        try {
            File file = new File(pdfPath);
            if (!file.isAbsolute()) file = new File(context.getCacheDir(), pdfPath);
            renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
            if (renderer.getPageCount() > 0) {
                PdfRenderer.Page page = renderer.openPage(0);
                rendererParams = new PdfRendererParams((int) (page.getWidth() * RENDER_QUALITY),
                        (int) (page.getHeight() * RENDER_QUALITY), offScreenSize, Bitmap.Config.ARGB_8888);
                page.close();
            }
        } catch (IOException | SecurityException e) {
            renderer = null;
        }
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        SubsamplingScaleImageView view = new SubsamplingScaleImageView(container.getContext());
        if (renderer != null && rendererParams != null && position < getCount()) {
            PdfRenderer.Page page = renderer.openPage(position);
            // Allocates a new bitmap for every page shown in this stub, whereas pdfviewpager
            // reuses bitmaps from a pool sized by offScreenSize.
            Bitmap bitmap = Bitmap.createBitmap(rendererParams.getWidth(), rendererParams.getHeight(), rendererParams.getConfig());
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            view.setImage(ImageSource.bitmap(bitmap));
        }
        container.addView(view, 0);
        return view;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    @Override
    public int getCount() { return renderer == null ? 0 : renderer.getPageCount(); }

    @Override
    public boolean isViewFromObject(View view, Object object) { return view == object; }
}
