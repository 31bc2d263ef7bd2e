/*
 * Static helpers that write files into the public Downloads directory and open them with an
 * external app. Base64 text is decoded and written through a FileOutputStream that is closed on
 * both the success and failure paths. Text is written as UTF-8. openFile builds a URI and MIME
 * type for a previously saved file and shows a chooser. The save helpers return false after
 * logging an IOException, and other exceptions propagate.
 */
package app.files;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.util.Base64;
import android.util.Log;

import kotlin.io.CloseableKt;
import androidx.core.content.FileProvider;

import app.trip.ExportFormat;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Locale;

import mi.StringJoiner;

import kotlin.collections.CollectionsKt;

import ru.cybenia.app.R;

import viewbinding.BindingContext;

public final class FileUtils {
    /**
     * Delegates to savePdfFromBase64 with the same arguments.
     */
    public static final boolean decodeBase64ToFile(String base64, String fileName) {
        return savePdfFromBase64(base64, fileName);
    }

    public static final boolean savePdfFromBase64(String base64, String fileName) {
        Intrinsics.checkNotNullParameter(base64, "base64");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            // Flag 0 is Base64.DEFAULT. Malformed input throws IllegalArgumentException, which the
            // IOException handler does not catch.
            byte[] pdfBytes = Base64.decode(base64, 0);
            FileOutputStream fos = new FileOutputStream(downloadsFilePath(fileName));
            Throwable error = null;
            // closePending stays true until the write and flush succeed. The finally block
            // therefore closes the stream only on failure, passing the error so a close failure is
            // added as suppressed rather than replacing it. On success the stream is closed after
            // the block.
            boolean closePending = false;

            boolean saved;
            try {
                closePending = true;
                fos.write(pdfBytes);
                fos.flush();
                saved = true;
                closePending = false;
            } catch (Throwable thrown) {
                error = thrown;
                throw thrown;
            } finally {
                if (closePending) {
                    CloseableKt.closeFinally(fos, error);
                }
            }

            // Reached only on success, with error still null, so an IOException from close is
            // caught below and turns the result into false.
            CloseableKt.closeFinally(fos, error);
            return saved;
        } catch (IOException e) {
            Log.e("TAG", "Failed to generate pdf from base64: " + e.getLocalizedMessage());
            return false;
        }
    }

    public static final String downloadsFilePath(String fileName) {
        // Creates the directory when absent. The mkdirs result is not checked, so a failure
        // surfaces when a stream is opened on the returned path.
        File downloads = new File(getDownloadsDir().getPath());
        if (!downloads.exists()) {
            downloads.mkdirs();
        }
        // The path is the absolute directory path, "/", then the name. For example, "trip.pdf"
        // gives "<downloads>/trip.pdf".
        return StringJoiner.join(downloads.getAbsolutePath(), "/", fileName);
    }

    public static final void openFile(Context context, String fileName, ExportFormat fileType) {
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        Intrinsics.checkNotNullParameter(fileType, "fileType");
        File reportFile =
                new File(downloadsFilePath(fileName));

        // Does nothing when no file with this name has been saved.
        if (reportFile.exists()) {
            // On API 24 and later, a FileProvider content URI is built with this authority, which
            // must match the provider declared in the manifest. Older versions use a plain file
            // URI.
            Uri reportFileUri = Build.VERSION.SDK_INT >= 24 ? FileProvider.getUriForFile(context, "ru.cybenia.app.fileprovider", reportFile) : Uri.fromFile(reportFile);
            Intent openReportIntent = new Intent("android.intent.action.VIEW");
            String mimeType;
            switch (fileType) {
                case EXCEL:
                    mimeType = "application/vnd.openxmlformats-officedocument.spreadsheetml.sheet";
                    break;
                default:
                    // Other formats become "application/" plus the lower-cased type. For example,
                    // a type "PDF" gives "application/pdf".
                    String lowerType = fileType.getType().toLowerCase(Locale.ROOT);
                    Intrinsics.checkNotNullExpressionValue(lowerType, "toLowerCase(...)");
                    mimeType = "application/" + lowerType;
            }

            openReportIntent.setDataAndType(reportFileUri, mimeType);
            // 1073741825 is 0x40000001: FLAG_ACTIVITY_NO_HISTORY (0x40000000) plus
            // FLAG_GRANT_READ_URI_PERMISSION (0x1), which lets the chosen app read the content
            // URI.
            openReportIntent.setFlags(1073741825);
            Intent intent = Intent.createChooser(openReportIntent,
                    context.getString(R.string.travel_plan_open_via));

            try {
                // If no app can handle the intent, the error is logged and not rethrown.
                context.startActivity(intent, null);
            } catch (ActivityNotFoundException e) {
                Log.e("TAG",
                        "Failed to open " + fileType.getType() + "  " + e.getLocalizedMessage());
            }
        }

    }

    public static final boolean saveBase64ToDownloads(String data, String fileName) {
        Intrinsics.checkNotNullParameter(data, "data");
        Intrinsics.checkNotNullParameter(fileName, "fileName");
        try {
            // Uses the same decode and close pattern as savePdfFromBase64, but builds the File
            // from the directory and name and reports an IOException with printStackTrace.
            byte[] pdfBytes = Base64.decode(data, 0);
            File dir = getDownloadsDir();
            if (!dir.exists()) {
                dir.mkdirs();
            }

            File pdfFile = new File(dir, fileName);
            FileOutputStream fos = new FileOutputStream(pdfFile);
            Throwable error = null;
            boolean closePending = false;

            boolean saved;
            try {
                closePending = true;
                fos.write(pdfBytes);
                fos.flush();
                saved = true;
                closePending = false;
            } catch (Throwable thrown) {
                error = thrown;
                throw thrown;
            } finally {
                if (closePending) {
                    CloseableKt.closeFinally(fos, error);
                }
            }

            CloseableKt.closeFinally(fos, error);
            return saved;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final boolean writeTextFile(String content, String prefix,
            String suffix) {
        Intrinsics.checkNotNullParameter(prefix, "prefix");
        Intrinsics.checkNotNullParameter(suffix, "suffix");

        try {
            // The file name is "<prefix>.<suffix>"
            File outFile =
                    new File(getDownloadsDir(),
                            CollectionsKt.joinToString(CollectionsKt.listOf(new String[]{prefix, suffix}), ".", "", "", -1, "...", null));
            // Encoded as UTF-8 bytes. Only prefix and suffix get not-null checks.
            byte[] bytes = content.getBytes(kotlin.text.Charsets.UTF_8);
            Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
            BindingContext.writeBytes(outFile, bytes);
            outFile.createNewFile();
            // Reached only when both file calls returned without an IOException.
            return true;
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final File getDownloadsDir() {
        // Shared public Downloads folder. The returned File may not exist yet, so callers create
        // it before writing.
        File downloads = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
        Intrinsics.checkNotNullExpressionValue(downloads, "getExternalStoragePublicDirectory(...)");
        return downloads;
    }
}
