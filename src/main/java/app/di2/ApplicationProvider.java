/*
 * Supplies the singleton's value: invoking it with a scope and a parameter holder returns the
 * captured context cast to Application, the same object on every call.
 */
package app.di2;

import android.app.Application;
import android.content.Context;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class ApplicationProvider extends Lambda implements Function2 {
    public final Context context;

    public ApplicationProvider(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object invoke(Object scope, Object parameters) {
        ih.a_2 scopeContext = (ih.a_2) scope;
        fh.a_2 parameterHolder = (fh.a_2) parameters;
        Intrinsics.checkNotNullParameter(scopeContext, "$this$single");
        Intrinsics.checkNotNullParameter(parameterHolder, "it");
        // The cast throws ClassCastException unless the context given to the constructor is an
        // Application instance.
        return (Application) this.context;
    }
}
