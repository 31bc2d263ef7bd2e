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

import kotlinx.coroutines.CompletedWithCancellation;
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

    /**
     * Builds the method name, then the parameter types inside "(" and ")" with an empty separator,
     * then the return type, all as one string.
     */
    public static final String methodSignature(Method method) {
        return method.getName() + ArraysKt.joinToString(method.getParameterTypes(), "", "(", ")", -1, "...", md.w0_2.q) + yd.d_2.b(method.getReturnType());
    }

    /**
     * Only "$" uses the no-space format, and there the symbol is passed before the price. Every
     * other symbol goes after the price in the spaced format.
     */
    public static final String formatPrice(String currencySymbol, String price) {
        Intrinsics.checkNotNullParameter(currencySymbol, "currencySymbol");
        return Intrinsics.areEqual(currencySymbol, "$") ? ViewUtils.getString(R.string.price_formatted_no_white_space, currencySymbol, price) : ViewUtils.getString(R.string.price_formatted, price, currencySymbol);
    }

    /**
     * Resumes the continuation with value. A continuation that is not a DispatchedContinuation is
     * resumed directly, and onCancellation is not used.
     */
    public static final void resumeWithValue(Continuation continuation, Object value, Function1 onCancellation) {
        boolean resumed;
        if (!(continuation instanceof DispatchedContinuation)) {
            continuation.resumeWith(value);
            return;
        }
        DispatchedContinuation cancellableImpl = (DispatchedContinuation) continuation;
        Object wrapResult = eb.l_2.x(value, onCancellation);
        // When the dispatcher needs another thread, the state and resumeMode are stored before
        // dispatch so the dispatched run can read them.
        if (cancellableImpl.dispatcher.isDispatchNeeded(cancellableImpl.getContext())) {
            cancellableImpl._state = wrapResult;
            cancellableImpl.resumeMode = 1;
            cancellableImpl.dispatcher.dispatch(cancellableImpl.getContext(), cancellableImpl);
            return;
        }
        EventLoop eventLoop = ThreadLocalEventLoop.getEventLoop$kotlinx_coroutines_core();
        // An unconfined loop is already running on this thread, so the continuation is queued
        // rather than nested, which keeps the stack from growing.
        if (eventLoop.isUnconfinedLoopActive()) {
            cancellableImpl._state = wrapResult;
            cancellableImpl.resumeMode = 1;
            eventLoop.dispatchUnconfined(cancellableImpl);
            return;
        }
        // Run on the current thread and drain the unconfined queue afterwards
        eventLoop.incrementUseCount(true);
        try {
            Job job = cancellableImpl.getContext().get(Job.Key.q);
            // A missing Job counts as active. A cancelled Job turns the resume into a failure with
            // its cancellation exception, and a CompletedWithCancellation handler runs first.
            if (job == null || job.isActive()) {
                resumed = false;
            } else {
                CancellationException cancellationException = job.getCancellationException();
                if (wrapResult instanceof CompletedWithCancellation) {
                    ((CompletedWithCancellation) wrapResult).onCancellation.invoke(cancellationException);
                }
                cancellableImpl.resumeWith(ResultKt.createFailure(cancellationException));
                resumed = true;
            }
            if (!resumed) {
                Continuation continuation2 = cancellableImpl.continuation;
                Object obj = cancellableImpl.countOrElement;
                CoroutineContext context = continuation2.getContext();
                // Thread context elements are installed for the resume and restored in finally
                // even if resumeWith throws. When an UndispatchedCoroutine is involved, they are
                // restored only if clearThreadContext returns true.
                Object updateThreadContext = ThreadContextKt.updateThreadContext(context, obj);
                UndispatchedCoroutine updateUndispatchedCompletion = updateThreadContext != ThreadContextKt.NO_THREAD_ELEMENTS ? uf.v_2.d(continuation2, context, updateThreadContext) : null;
                try {
                    cancellableImpl.continuation.resumeWith(value);
                } finally {
                    if (updateUndispatchedCompletion == null || updateUndispatchedCompletion.clearThreadContext()) {
                        ThreadContextKt.restoreThreadContext(context, updateThreadContext);
                    }
                }
            }
            // Drains events queued during the resume so they run here before this call returns.
            do {
            } while (eventLoop.processUnconfinedEvent());
        } catch (Throwable th) {
            // Any throwable goes to the continuation's fatal handler instead of propagating, and
            // the finally step runs on every path after incrementUseCount.
            cancellableImpl.handleFatalException(th, null);
        } finally {
            eventLoop.E0();
        }
    }
}
