/*
 * Runs when the storage permission request answers: builds a PdfDownloader posting through a
 * main-looper Handler and a RemotePDFViewPager for the file URI, and stores both on the fragment.
 * Both take the fragment's downloadCallback, so download results go to the fragment's listener,
 * which installs the adapter once the file is on disk. The boxed result is unwrapped and passed to
 * the boolean overload.
 */
package pdf.viewer;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

/**
 * Creates the downloader and the PDF pager once the permission request has answered.
 */
public final class AttachDownloaderAction extends Lambda implements Function1 {
    public final PdfViewerFragment fragment;
    public final Uri fileUri;

    @Override
    public final Object invoke(Object result) {
        this.invoke(((Boolean) result).booleanValue());
        return Unit.INSTANCE;
    }

    public final void invoke(boolean granted) {
        PdfViewerFragment target = this.fragment;
        Context context = this.fragment.requireContext();
        Looper mainLooper = Looper.getMainLooper();
        // The Handler is bound to the main looper, so results the downloader posts through it run
        // on the UI thread.
        Handler handler = new Handler(mainLooper);
        target.downloader = new PdfDownloader(context, handler, this.fragment.downloadCallback);
        target = this.fragment;
        Context pagerContext = this.fragment.requireContext();
        es.voghdev.pdfviewpager.library.remote.DownloadFile downloader = this.fragment.downloader;
        // The downloader was assigned just above, so this check only guards the field's non-null
        // contract.
        if (downloader == null) {
            Intrinsics.throwUninitializedPropertyAccessException("downloader");
            throw null;
        }

        String url = fileUri.toString();
        es.voghdev.pdfviewpager.library.remote.DownloadFile.Listener callback = this.fragment.downloadCallback;
        // Creating the pager hands it the downloader and URL; its later success callback needs
        // this field already set.
        target.pdfViewPager = new es.voghdev.pdfviewpager.library.RemotePDFViewPager(pagerContext, downloader, url, callback);
    }

    public AttachDownloaderAction(PdfViewerFragment fragment, Uri fileUri) {
        super(1);
        this.fragment = fragment;
        this.fileUri = fileUri;
    }
}
