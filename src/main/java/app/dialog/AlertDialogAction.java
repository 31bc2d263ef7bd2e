package app.dialog;

import bd.l_2;

import cd.k_2;

import oc.o_2;

/**
 * Pairs a label with a callback. Equality and hash cover both fields.
 */
public final class AlertDialogAction {
    public final l_2<androidx.appcompat.app.b_2, o_2> callback;
    public final String text;

    public AlertDialogAction(String text, l_2<? super androidx.appcompat.app.b_2, o_2> callback) {
        this.text = text;
        this.callback = (l_2<androidx.appcompat.app.b_2, o_2>) callback;
    }

    public String toString() {
        StringBuilder builder = android.support.v4.media.b_2.a("AlertDialogAction(text=");
        builder.append(this.text);
        builder.append(", callback=");
        builder.append(this.callback);
        builder.append(')');
        return builder.toString();
    }

    public int hashCode() {
        // Throws NullPointerException if text or callback is null, because the constructor accepts
        // both unchecked.
        return this.callback.hashCode() + (this.text.hashCode() * 31);
    }

    public boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof AlertDialogAction)) {
            return false;
        }
        AlertDialogAction that = (AlertDialogAction) other;
        return k_2.b(this.text, that.text) && k_2.b(this.callback, that.callback);
    }
}
