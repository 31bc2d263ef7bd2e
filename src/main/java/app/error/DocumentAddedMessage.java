/*
 * Builds the info line that names the id of a newly added Firestore document. LogSavedCallback
 * creates one for each successful add and hands it to the logger, which calls invoke to get the
 * text.
 */
package app.error;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class DocumentAddedMessage extends Lambda<Object> implements Function0<Object> {
    public final com.google.firebase.firestore.DocumentReference reference;

    public DocumentAddedMessage(com.google.firebase.firestore.DocumentReference reference) {
        super(0);
        this.reference = reference;
    }

    @Override
    public final Object invoke() {
        StringBuilder sb = new StringBuilder();
        sb.append("DocumentSnapshot added with ID: ");
        String documentId = reference.getId();
        sb.append(documentId);
        return sb.toString();
    }
}
