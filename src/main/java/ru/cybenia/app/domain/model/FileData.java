/*
 * Describes a file as bytes, a name, a type string and a size. Its companion adapts
 * TripExpenseFile and TripFile into this shape by copying their name, type and content into an
 * anonymous implementation.
 */
package ru.cybenia.app.domain.model;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.service.TripFile;

public interface FileData {
    /**
     * The single companion instance holds the factory methods.
     */
    public static final Companion Companion = FileData.Companion.$$INSTANCE;

    byte[] getContent();

    String getFileName();

    String getFiletype();

    long getSize();

    final public static class Companion {
        public static final Companion $$INSTANCE = new Companion();


        private Companion() {
        }

        /**
         * Reads the file's name, type and content once, when the wrapper is built, so later getter
         * calls do not consult the source object again.
         */
        public final FileData fromTripExpenseFile(TripExpenseFile file) {
            Intrinsics.checkNotNullParameter(file, "file");
            return new FileData() {
                private final String fileName = file.getFileName();
                private final String filetype = file.getType();
                private final byte[] content = file.getContent();
                // getContent() is called a second time here, and size is the byte length of that
                // array, so content must be non-null. For example, a 2048-byte content gives size
                // 2048.
                private final long size = file.getContent().length;

                @Override
                public byte[] getContent() {
                    return content;
                }

                @Override
                public String getFileName() {
                    return fileName;
                }

                @Override
                public String getFiletype() {
                    return filetype;
                }

                @Override
                public long getSize() {
                    return size;
                }
            };
        }

        /**
         * Builds the same wrapper for a TripFile, reading name, type and content once at creation.
         */
        public final FileData fromTripFile(TripFile file) {
            Intrinsics.checkNotNullParameter(file, "file");
            return new FileData() {
                private final String fileName = file.getFileName();
                private final String filetype = file.getType();
                private final byte[] content = file.getContent();
                // Size is the content length in bytes, so the file's content must be non-null when
                // the wrapper is built.
                private final long size = file.getContent().length;

                @Override
                public byte[] getContent() {
                    return content;
                }

                @Override
                public String getFileName() {
                    return fileName;
                }

                @Override
                public String getFiletype() {
                    return filetype;
                }

                @Override
                public long getSize() {
                    return size;
                }
            };
        }
    }
}
