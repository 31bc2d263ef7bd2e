package app.log.base;

/**
 * Declaration order sets severity. Logger compares by ordinal, so keep NONE last.
 */
public enum LogLevel {
    DEBUG,
    INFO,
    ERROR,
    NONE
}
