package app.core;

import bd.Function0;

import cd.Intrinsics;
import cd.Lambda;

import jd.KProperty;

import oc.LazyKt;
import oc.l_2;

import ua.IItem;

/**
 * Property delegate whose value is built by StateFactory on the first getState and then reused on
 * every later read.
 */
public final class AnalyticsHolder<P, T extends IItem<?>> {
    public final l_2 stateLazy;

    public AnalyticsHolder() {
        Function0 function0;
        // The factory is a shared singleton, but each holder keeps its own lazy, so two holders
        // never share one value.
        function0 = StateFactory.instance;
        this.stateLazy = (l_2) LazyKt.lazy(function0);
    }

    public final va.a_2 getState(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return (va.a_2) this.stateLazy.getValue();
    }

    /** Creates the adapter on first access. */
    public static final class StateFactory extends Lambda implements Function0 {
        public static final StateFactory instance = new StateFactory();

        public StateFactory() {
            super(0);
        }

        @Override // bd.Function0
        public final Object invoke() {
            return new va.a_2<>(null, 1, null);
        }
    }
}
