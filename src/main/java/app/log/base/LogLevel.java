package app.log.base;

/**
 * Declaration order sets severity. Logger2 compares by ordinal, so keep NONE last.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
