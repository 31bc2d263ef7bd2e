package app.di2;

import android.app.Application;
import android.content.Context;

import bd.p_2;

import cd.k_2;
import cd.m_2;

public final class ApplicationProvider extends m_2 implements p_2 {
    public final Context context;

    public ApplicationProvider(Context context) {
        super(2);
        this.context = context;
    }

    @Override
    public final Object I(Object scope, Object parameters) {
        ih.a_2 scopeContext = (ih.a_2) scope;
        fh.a_2 parameterHolder = (fh.a_2) parameters;
        k_2.g(scopeContext, "$this$single");
        k_2.g(parameterHolder, "it");
        // The cast throws ClassCastException unless the stored context is an Application, so pass
        // the application context.
        return (Application) this.context;
    }
}
