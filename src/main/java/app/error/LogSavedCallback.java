/*
 * Success listener for the Firestore add in saveErrorReport. It receives the new document
 * reference and logs its id at info level through DocumentAddedMessage.
 */
package app.error;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class LogSavedCallback extends Lambda<Unit> implements Function1<com.google.firebase.firestore.DocumentReference, Unit> {
    public static final LogSavedCallback instance = new LogSavedCallback();

    public LogSavedCallback() {
        super(1);
    }

    @Override
    public final Unit invoke(com.google.firebase.firestore.DocumentReference reference) {
        AppLog.log.info(new DocumentAddedMessage(reference));
        return Unit.INSTANCE;
    }
}
