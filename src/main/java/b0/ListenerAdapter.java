/*
 * Adapts a Kotlin two-argument function to FragmentResultListener. Each result's request key and
 * bundle are passed straight through, and the function's return value is dropped.
 */
package b0;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.FragmentResultListener;

import kotlin.jvm.functions.Function2;

/** Hands a fragment result, its key and bundle, to a Kotlin function. */
public final class ListenerAdapter implements FragmentResultListener {
    /**
     * Any return type fits, since onFragmentResult discards it.
     */
    public final Function2<? super String, ? super Bundle, ?> function;
    public final int kind;

    public ListenerAdapter(Function2<? super String, ? super Bundle, ?> function, int kind) {
        this.function = function;
        this.kind = kind;
    }

    @Override
    public void onFragmentResult(@NonNull String requestKey, @NonNull Bundle result) {
        function.invoke(requestKey, result);
    }
}
