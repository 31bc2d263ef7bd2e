package ru.cybenia.app.domain.model;

import app.protobuf.l0_2;

import vc.EnumEntries;

public enum FileSource {

    /**
     * The source strings differ from the constant names: TRIP gives "order" and DIALOG gives
     * "message".
     */
    TRIP("order"),
    DIALOG("message"),
    EXPENSE("expense");

    private static final EnumEntries<FileSource> entries = l0_2.i(values());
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
