package ru.cybenia.app.ui;

import androidx.lifecycle.Observer;

import bd.l_2;

import cd.g_2;
import cd.k_2;

import oc.a_2;

public final class FunctionObserver implements Observer, g_2 {
    public final l_2 function;

    @Override
    public final boolean equals(Object obj) {
        // Only objects that are both Observer and g_2 can match, and the result then rests on
        // comparing the two wrapped functions.
        if (!(obj instanceof Observer) || !(obj instanceof g_2)) {
            return false;
        }
        return k_2.b(this.function, ((g_2) obj).a());
    }

    @Override
    public final int hashCode() {
        // The hash uses the wrapped function alone, in line with equals.
        return this.function.hashCode();
    }

    public FunctionObserver(l_2 function1) {
        this.function = function1;
    }

    @Override // cd.g_2
    public final a_2<?> a() {
        return this.function;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object obj) {
        this.function.invoke(obj);
    }
}
