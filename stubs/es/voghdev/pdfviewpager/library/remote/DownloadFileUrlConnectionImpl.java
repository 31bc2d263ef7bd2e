// Stand-in for pdfviewpager (not served here): only what this app calls.
package es.voghdev.pdfviewpager.library.remote;

import android.content.Context;
import android.os.Handler;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URL;
import java.net.URLConnection;

/** Copies a URL into a file on a worker thread and reports to the listener on the handler's thread. */
public class DownloadFileUrlConnectionImpl implements DownloadFile {
    protected final Handler uiThread;
    protected final Listener listener;

    public DownloadFileUrlConnectionImpl(Context context, Handler uiThread, Listener listener) { this(uiThread, listener); }

    public DownloadFileUrlConnectionImpl(Handler uiThread, Listener listener) {
        this.uiThread = uiThread;
        this.listener = listener;
    }

    @Override
    public void download(String url, String destinationPath) {
        new Thread(new DownloadTask(this, destinationPath, url)).start();
    }

    public static class DownloadTask implements Runnable {
        private final DownloadFileUrlConnectionImpl owner;
        private final String destinationPath, url;

        public DownloadTask(DownloadFileUrlConnectionImpl owner, String destinationPath, String url) {
            this.owner = owner;
            this.destinationPath = destinationPath;
            this.url = url;
        }

        @Override
        public void run() {
            File file = new File(destinationPath);
            try {
                if (file.getParentFile() != null) file.getParentFile().mkdirs();
                URLConnection connection = new URL(url).openConnection();
                int total = connection.getContentLength(), done = 0, read;
                byte[] buffer = new byte[8192];
                try (InputStream in = connection.getInputStream(); OutputStream out = new FileOutputStream(file)) {
                    while ((read = in.read(buffer)) != -1) {
                        out.write(buffer, 0, read);
                        final int progress = done += read;
                        owner.uiThread.post(() -> owner.listener.onProgressUpdate(progress, total));
                    }
                }
                owner.uiThread.post(() -> owner.listener.onSuccess(url, file.getAbsolutePath()));
            } catch (Exception e) {
                file.delete();
                owner.uiThread.post(() -> owner.listener.onFailure(e));
            }
        }
    }
}
