/*
 * Adapts a Kotlin Function1 to a Play services OnSuccessListener: onSuccess checks that the
 * callback is non-null and passes the task result straight to it. Both branches of the mode switch
 * do the same thing, so mode never changes behaviour.
 */
package app.error;

import com.google.android.gms.tasks.OnSuccessListener;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;


public final class SuccessCallbackAdapter implements OnSuccessListener {
    public final int mode;
    public final Function1 callback;

    public SuccessCallbackAdapter(Function1 callback, int mode) {
        this.mode = mode;
        this.callback = callback;
    }

    @Override
    public final void onSuccess(Object listener) {
        switch (mode) {
            case 0:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(listener);
                return;
            default:
                Intrinsics.checkNotNullParameter(this.callback, "$tmp0");
                this.callback.invoke(listener);
                return;
        }
    }
}
