/*
 * Names where a file comes from, and gives each constant a fixed source string.
 */
package ru.cybenia.app.domain.model;

import kotlin.enums.EnumEntriesKt;

import kotlin.enums.EnumEntries;

public enum FileSource {

    /**
     * The strings differ from the constant names, for example TRIP carries "order".
     */
    TRIP("order"),
    DIALOG("message"),
    EXPENSE("expense");

    private static final EnumEntries<FileSource> entries = EnumEntriesKt.enumEntries(values());
    private final String source;

    FileSource(String source) {
        this.source = source;
    }

    static public EnumEntries<FileSource> getEntries() {
        return entries;
    }

    public final String getSource() {
        return source;
    }
}
