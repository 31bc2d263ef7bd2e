/*
 * Builds the pipe-separated summary of one saved error report for the log.
 * ErrorReporter.saveErrorReport fills it with the same values it writes to Firestore.
 */
package app.error;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class ErrorKeyBuilder extends Lambda<Object> implements Function0<Object> {
    public final long userId;
    public final String callerName;
    public final String errorClassName;
    public final String httpCode;
    public final String httpMessage;
    public final String soapCode;
    public final String soapMessage;

    @Override
    public final Object invoke() {
        // Every field is followed by "|" and null strings become "null". For example, user 7,
        // caller "load" and an IOException with no HTTP or NetException data give
        // "7|load|java.io.IOException|||||".
        return userId + "|" + callerName + "|" + errorClassName + "|" + httpCode + "|" + httpMessage + "|" + soapCode + "|" + soapMessage + "|";
    }

    public ErrorKeyBuilder(long userId, String callerName, String errorClassName, String httpCode, String httpMessage, String soapCode, String soapMessage) {
        super(0);
        this.userId = userId;
        this.callerName = callerName;
        this.errorClassName = errorClassName;
        this.httpCode = httpCode;
        this.httpMessage = httpMessage;
        this.soapCode = soapCode;
        this.soapMessage = soapMessage;
    }

}
