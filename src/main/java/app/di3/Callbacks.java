/*
 * Holds an optional close callback taking a T, with Kotlin-style value semantics in which
 * toString, equals and hashCode use only onClose. The field starts as null and neither constructor
 * assigns it, so every instance has onClose null, prints as Callbacks(onClose=null), equals any
 * other Callbacks and hashes to 0.
 */
package app.di3;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class Callbacks<T> {
    public final Function1<T, Unit> onClose = null;

    public Callbacks() {}

    // Default-argument constructor; onClose always stays null.
    public Callbacks(Function1 onClose, int defaultsMask, DefaultConstructorMarker marker) {}

    @Override
    public final String toString() {
        return new StringBuilder("Callbacks(onClose=").append(onClose).append(')').toString();
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        }
        if (!(other instanceof Callbacks)) {
            return false;
        }
        Callbacks callbacks = (Callbacks) other;
        if (!Intrinsics.areEqual(onClose, callbacks.onClose)) {
            return false;
        }
        return true;
    }

    @Override
    public final int hashCode() {
        Function1<T, Unit> onClose = this.onClose;
        return onClose == null ? 0 : onClose.hashCode();
    }
}
