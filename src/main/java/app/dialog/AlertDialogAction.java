/*
 * Holds one dialog button: its label text and a callback that takes an AlertDialog, with value
 * equality, hashing and toString over both fields.
 */
package app.dialog;

import androidx.appcompat.app.AlertDialog;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import kotlin.Unit;

public final class AlertDialogAction {
    public final Function1<AlertDialog, Unit> callback;
    public final String text;

    public AlertDialogAction(String text, Function1<? super AlertDialog, Unit> callback) {
        this.text = text;
        // The cast narrows the wildcard type; a function that accepts a supertype of AlertDialog
        // also accepts an AlertDialog.
        this.callback = (Function1<AlertDialog, Unit>) callback;
    }

    public String toString() {
        StringBuilder builder = new StringBuilder("AlertDialogAction(text=");
        builder.append(this.text);
        builder.append(", callback=");
        builder.append(this.callback);
        builder.append(')');
        return builder.toString();
    }

    public int hashCode() {
        // Needs both fields non-null. For text "OK", text.hashCode() is 79 * 31 + 75 = 2524, so
        // the result is callback.hashCode() + 78244.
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
        // Callbacks compare with their own equals, which is identity for lambda objects that don't
        // override it. Two actions built with separate lambdas therefore differ even when their
        // text is equal.
        return Intrinsics.areEqual(this.text, that.text) && Intrinsics.areEqual(this.callback, that.callback);
    }
}
