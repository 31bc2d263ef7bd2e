package files;

import android.content.Context;
import app.trip.ExportFormat;

/** Java entry to opening a downloaded report file. */
public final class FileOpener {
    private FileOpener() {
    }

    public static void openFile(Context context, String fileName, ExportFormat format) {
        OpenFileKt.openFile(context, fileName, format);
    }
}
