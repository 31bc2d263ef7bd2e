/*
 * Static helpers: a JVM-style signature string for a reflected method, a price formatter that
 * orders its arguments by currency symbol, and a pass-through that resumes a coroutine
 * continuation in cancellable mode.
 */
package app.core;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;

import app.task.ViewUtils;

import java.lang.reflect.Method;
import java.util.concurrent.CancellationException;

import kotlin.ResultKt;

import kotlin.collections.ArraysKt;

import ru.cybenia.app.R;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.CoroutineContext;

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectClassUtilKt;
import kotlinx.coroutines.EventLoop;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.ThreadLocalEventLoop;
import kotlinx.coroutines.UndispatchedCoroutine;

import kotlinx.coroutines.internal.DispatchedContinuation;
import kotlinx.coroutines.internal.Symbol;
import kotlinx.coroutines.internal.ThreadContextKt;

public final class AppUtils {
    public static final int[] mapAttrs = {R.attr.assetName, R.attr.panEnabled, R.attr.quickScaleEnabled, R.attr.src, R.attr.tileBackgroundColor, R.attr.zoomEnabled};
    public static final Symbol undefinedToken = new Symbol("UNDEFINED");
    public static final Symbol reusableClaimedToken = new Symbol("REUSABLE_CLAIMED");

    public static final String methodSignature(Method method) {
        // Builds the name, then the parameter descriptors joined with no separator inside
        // parentheses, then the return descriptor; the -1 limit means nothing is truncated. For
        // example, foo(int, String) returning void gives foo(ILjava/lang/String;)V.
        return method.getName() + ArraysKt.joinToString(method.getParameterTypes(), "", "(", ")", -1, "...", (Function1<Class<?>, CharSequence>) ReflectClassUtilKt::getDesc) + ReflectClassUtilKt.getDesc(method.getReturnType());
    }

    public static final String formatPrice(String currencySymbol, String price) {
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        // Only an exact "$" selects the no-whitespace resource, with the symbol as the first
        // argument. Any other symbol uses the other resource with the price first, so ("€", "10")
        // passes ("10", "€"). The price itself is not null-checked here.
        return Intrinsics.areEqual(currencySymbol, "$") ? ViewUtils.getString(R.string.price_formatted_no_white_space, currencySymbol, price) : ViewUtils.getString(R.string.price_formatted, price, currencySymbol);
    }

    /**
     * Resumes the continuation with value through kotlinx's resumeCancellableWith (this was an inlined
     * copy of it); onCancellation is no longer part of that function.
     */
    public static final void resumeWithValue(Continuation continuation, Object value, Function1 onCancellation) {
        kotlinx.coroutines.internal.DispatchedContinuationKt.resumeCancellableWith(continuation, value);
    }
}
