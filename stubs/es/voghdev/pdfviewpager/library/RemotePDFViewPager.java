// Stand-in for pdfviewpager (not served here): only what this app calls.
package es.voghdev.pdfviewpager.library;

import android.content.Context;
import android.net.Uri;

import androidx.viewpager.widget.ViewPager;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;

import java.io.File;

/** A ViewPager that starts downloading its PDF into the cache folder as soon as it is made. */
public class RemotePDFViewPager extends ViewPager {
    protected final DownloadFile.Listener listener;

    public RemotePDFViewPager(Context context, DownloadFile downloadFile, String pdfUrl, DownloadFile.Listener listener) {
        super(context);
        this.listener = listener;
        String name = Uri.parse(pdfUrl).getLastPathSegment();
        File destination = new File(context.getCacheDir(), name == null || name.isEmpty() ? "file.pdf" : name);
        downloadFile.download(pdfUrl, destination.getAbsolutePath());
    }
}
