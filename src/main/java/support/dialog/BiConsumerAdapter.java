/*
 * Adapts a Kotlin Function2 to java.util.function.BiConsumer: accept passes both arguments to the
 * delegate in order and discards its return value. Raw types leave the argument types unchecked.
 */
package support.dialog;

import kotlin.jvm.functions.Function2;

import java.util.function.BiConsumer;

public final class BiConsumerAdapter implements BiConsumer {
    public final int mode;
    public final Function2 function;

    public BiConsumerAdapter(Function2 delegate, int mode) {
        this.mode = mode;
        this.function = delegate;
    }

    @Override // j$.util.function.BiConsumer
    public final void accept(Object obj, Object obj2) {
        // every mode forwards to the same delegate
        switch (this.mode) {
            case 0:
                this.function.invoke(obj, obj2);
                return;
            default:
                this.function.invoke(obj, obj2);
                return;
        }
    }

    /**
     * Composition comes from the interface default, whatever the mode: the returned consumer runs
     * this accept, then after.accept with the same arguments.
     */
    @Override // j$.util.function.BiConsumer
    public final BiConsumer andThen(BiConsumer after) {
        switch (this.mode) {
            case 0:
                return BiConsumer.super.andThen(after);
            default:
                return BiConsumer.super.andThen(after);
        }
    }
}
