package app.core;

import bd.Function0;

import cd.Intrinsics;
import cd.Lambda;

import jd.KProperty;

import oc.LazyKt;
import oc.l_2;

import ua.IItem;

import va.ItemAdapter;

/**
 * Property delegate that creates one ItemAdapter on the first getState and returns that same
 * adapter afterwards.
 */
public final class EventHolder<P, T extends IItem<?>> {
    public final l_2 stateLazy;

    public EventHolder() {
        Function0 function0;
        // The factory is a shared singleton, but each holder keeps its own lazy, so every holder
        // gets a distinct adapter.
        function0 = StateFactory.instance;
        this.stateLazy = (l_2) LazyKt.lazy(function0);
    }

    public final ItemAdapter getState(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return (ItemAdapter) this.stateLazy.getValue();
    }

    /** Creates the adapter on first access. */
    public static final class StateFactory extends Lambda implements Function0 {
        public static final StateFactory instance = new StateFactory();

        public StateFactory() {
            super(0);
        }

        @Override // bd.Function0
        public final Object invoke() {
            return new ItemAdapter<>();
        }
    }
}
