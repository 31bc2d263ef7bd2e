/*
 * Lazily creates one ItemAdapter per holder: StateFactory builds it on the first getState call,
 * and it is returned from then on. The default synchronized lazy keeps concurrent first calls to a
 * single adapter. The property is checked for null but does not choose the adapter.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;
import kotlin.Lazy;

import com.mikepenz.fastadapter.IItem;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class EventHolder<P, T extends IItem<?>> {
    public final Lazy stateLazy;

    public EventHolder() {
        Function0 function0;
        function0 = StateFactory.instance;
        this.stateLazy = (Lazy) LazyKt.lazy(function0);
    }

    public final ItemAdapter getState(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return (ItemAdapter) this.stateLazy.getValue();
    }

    /** Creates the adapter on first access. */
    public static final class StateFactory extends Lambda implements Function0 {
        /**
         * A single stateless instance serves all holders; each invoke builds a fresh adapter.
         */
        public static final StateFactory instance = new StateFactory();

        public StateFactory() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return new ItemAdapter<>();
        }
    }
}
