/*
 * URL-connection downloader that keeps only the folder of the requested destination and always
 * writes to file.pdf there. The transfer runs on a new thread through the library's DownloadTask,
 * and results reach the listener through the handler given to the constructor.
 */
package pdf.viewer;

import es.voghdev.pdfviewpager.library.remote.DownloadFile;
import android.content.Context;
import android.os.Handler;


import java.io.File;

import kotlin.jvm.internal.Intrinsics;

import es.voghdev.pdfviewpager.library.remote.DownloadFileUrlConnectionImpl;

public final class PdfDownloader extends DownloadFileUrlConnectionImpl {
    /**
     * Downloads the file into "file.pdf" inside the folder of the given destination path.
     */
    @Override
    public final void download(String url, String destinationPath) {
        Intrinsics.checkNotNull(destinationPath);
        File destinationFile = new File(destinationPath);
        File parentFile = destinationFile.getParentFile();
        // A destination with no parent folder, such as a bare "abc.pdf", fails this check.
        Intrinsics.checkNotNull(parentFile);
        String parentPath = parentFile.getAbsolutePath();
        // For destinationPath "/cache/abc.pdf" the parent path is "/cache", so the file lands at
        // "/cache/file.pdf".
        String pdfFilePath = parentPath + "/file.pdf";
        (new Thread(new DownloadFileUrlConnectionImpl.DownloadTask(this, pdfFilePath, url))).start();
    }

    public PdfDownloader(Context context, Handler handler, es.voghdev.pdfviewpager.library.remote.DownloadFile.Listener callback) {
        // The context argument is not kept; only the handler and listener go to the base class.
        super(handler, callback);
    }
}
