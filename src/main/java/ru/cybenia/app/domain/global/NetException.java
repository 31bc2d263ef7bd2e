/*
 * Wraps a failure cause together with an integer code and detail text, and takes its message from
 * the cause.
 */
package ru.cybenia.app.domain.global;

public final class NetException extends Exception {
    public final String details;
    public final int code;

    public NetException(Throwable cause, int code, String details) {
        super(cause.getMessage(), cause);
        this.code = code;
        this.details = details;
    }
}
