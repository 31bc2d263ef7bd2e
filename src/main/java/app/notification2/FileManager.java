/*
 * Reads, creates and writes files through Android storage APIs. readFileData asks the content
 * resolver for a URI's display name, size and MIME type, then reads that many bytes from the URI
 * into a FileDataImpl. createImageFile makes a uniquely named JPEG file in the app's DCIM files
 * directory, and saveToCache writes a FileData's bytes into the external cache directory. Checked
 * exceptions from these calls leave undeclared through sneakyThrow.
 */
package app.notification2;

import android.content.ContentResolver;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;

import kotlin.io.CloseableKt;

import app.locale.LocalizedStrings;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.io.InputStream;
import java.text.SimpleDateFormat;
import java.util.Date;

import ru.cybenia.app.domain.model.FileData;

public final class FileManager {
    public final ContentResolver contentResolver;
    public final ContextWrapper contextWrapper;
    public final String[] projection;

    public FileManager(Context context) {
        Intrinsics.checkNotNullParameter(context, "context");
        ContentResolver contentResolver = context.getContentResolver();
        Intrinsics.checkNotNull(contentResolver);
        this.contentResolver = contentResolver;
        this.contextWrapper = new ContextWrapper(context);
        // Columns for readFileData's query; the row is then read by column name, not by position.
        this.projection = new String[]{"_display_name", "_size", "mime_type", "flags"};
    }

    public final FileData readFileData(Uri uri) {
        try {
            Intrinsics.checkNotNullParameter(uri, "uri");
            Cursor cursor = this.contentResolver.query(uri, this.projection, null, null, null);
            FileDataImpl fileDataImpl = null;
            // A null cursor skips all reading, and the method returns null.
            if (cursor != null) {
                try {
                    cursor.moveToFirst();
                    int nameIndex = cursor.getColumnIndex("_display_name");
                    String fileName = cursor.isNull(nameIndex) ? null : cursor.getString(nameIndex);
                    int sizeIndex = cursor.getColumnIndex("_size");
                    Long size;
                    if (cursor.isNull(sizeIndex)) {
                        size = null;
                    } else {
                        size = cursor.getLong(sizeIndex);
                    }
                    // A missing size becomes 0, which gives an empty content array, and no bytes
                    // are read.
                    long sizeValue = size != null ? size.longValue() : 0L;
                    int typeIndex = cursor.getColumnIndex("mime_type");
                    String fileType = cursor.isNull(typeIndex) ? null : cursor.getString(typeIndex);
                    // The long is cast to int: e.g. 3,000,000,000 becomes -1,294,967,296, and the
                    // allocation below then throws NegativeArraySizeException.
                    int length = (int) sizeValue;
                    byte[] content = new byte[length];
                    try (InputStream stream = this.contentResolver.openInputStream(uri)) {
                        if (stream != null) {
                            // A single read may return fewer bytes than requested.
                            int offset = 0;
                            while (offset < length) {
                                int count = stream.read(content, offset, length - offset);
                                // If the stream ends early, the rest of the array stays
                                // zero-filled.
                                if (count < 0) {
                                    break;
                                }
                                offset += count;
                            }
                        }
                    }
                    fileDataImpl = new FileDataImpl(fileName, fileType, content);
                } catch (Throwable e) {
                    // Closes the cursor while keeping the original throwable, with any close
                    // failure added to it as suppressed, then rethrows.
                    try {
                        throw e;
                    } finally {
                        CloseableKt.closeFinally(cursor, e);
                    }
                }
                CloseableKt.closeFinally(cursor, null);
            }
            return fileDataImpl;
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final File createImageFile(Context context) {
        try {
            String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmm_ss", LocalizedStrings.INSTANCE.getCurrentLocale()).format(new Date());
            Intrinsics.checkNotNullExpressionValue(timeStamp, "format(...)");
            // createTempFile puts random characters between prefix and suffix, so calls in the
            // same second get distinct names; a null external directory makes it use the default
            // temporary directory.
            return File.createTempFile("JPEG_" + timeStamp, ".jpg", context.getExternalFilesDir(Environment.DIRECTORY_DCIM));
        } catch (Throwable thrown) {
            throw sneakyThrow(thrown);
        }
    }

    public final File saveToCache(FileData fileData) {
        File file;
        Intrinsics.checkNotNullParameter(fileData, "fileData");
        byte[] content = fileData.getContent();
        if (content != null) {
            // getName keeps only the last path part, so e.g. docs/a.pdf is written as a.pdf;
            // writeBytes replaces an existing file of that name.
            file = new File(this.contextWrapper.getExternalCacheDir(), new File(fileData.getFileName()).getName());
            Intrinsics.checkNotNull(content);
            kotlin.io.FilesKt.writeBytes(file, content);
        } else {
            file = null;
        }
        return file;
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // Never returns normally; the RuntimeException return type lets callers write throw
        // sneakyThrow(...) so the method visibly ends there.
        throw (T) thrown;
    }
}
