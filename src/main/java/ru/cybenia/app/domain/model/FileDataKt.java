/*
 * Adds helpers over FileData: an image check, Base64 export, and a wrapper that exposes a File as
 * FileData.
 */
package ru.cybenia.app.domain.model;

import android.util.Base64;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;

import t2.a_2;

import kotlin.text.StringsKt;

import kotlin.io.FilesKt;

import strings.StringJoiner;

public final class FileDataKt {

    public static final boolean isImage(FileData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        // The match is case-sensitive: "image/png" passes and "Image/png" does not.
        return StringsKt.startsWith(data.getFiletype(), "image", false);
    }

    public static final String base64(FileData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        byte[] content = data.getContent();
        // Flag 2 is Base64.NO_WRAP, so the result has no line breaks; null content gives null
        // instead of throwing.
        return content != null ? Base64.encodeToString(content, 2) : null;
    }

    public static final boolean isValidImage(FileData data) {
        Intrinsics.checkNotNullParameter(data, "<this>");
        // A file counts as a valid image only if its type starts with "image" and its content is
        // present.
        return isImage(data) && data.getContent() != null;
    }

    public static final FileData toFileData(final File file, final String filetype) {
        Intrinsics.checkNotNullParameter(file, "<this>");
        Intrinsics.checkNotNullParameter(filetype, "filetype");
        // The returned wrapper holds no cached values, so each getter recomputes its result from
        // the File every time it is called.
        return new FileData() {
            @Override
            public byte[] getContent() {
                // a_2.t is called again on every getContent call, and again by getSize.
                return a_2.t(file);
            }

            @Override
            public String getFiletype() {
                // Passes filetype, "/" and the file extension to StringJoiner.a.
                return StringJoiner.a(filetype, "/", FilesKt.getExtension(file));
            }

            @Override
            public String getFileName() {
                String name = file.getName();
                // A null name becomes an empty string.
                return name == null ? "" : name;
            }

            @Override
            public long getSize() {
                return a_2.t(file).length;
            }
        };
    }
}
