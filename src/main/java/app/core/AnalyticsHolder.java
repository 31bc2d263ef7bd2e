/*
 * Holds one FastItemAdapter per instance. StateFactory builds it the first time getState or
 * getValue is read, and the same adapter is returned after that. The lazy uses Kotlin's default
 * synchronized mode, so concurrent first reads still build a single adapter. The property argument
 * is only checked for null and does not choose the adapter.
 */
package app.core;

import com.mikepenz.fastadapter.adapters.FastItemAdapter;
import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;
import kotlin.Lazy;

import com.mikepenz.fastadapter.IItem;

public final class AnalyticsHolder<P, T extends IItem<?>> {
    public final Lazy stateLazy;

    public AnalyticsHolder() {
        Function0 function0;
        function0 = StateFactory.instance;
        this.stateLazy = (Lazy) LazyKt.lazy(function0);
    }

    public final FastItemAdapter getState(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return (FastItemAdapter) this.stateLazy.getValue();
    }

    /**
     * Read-delegate entry point for a Kotlin "by" clause; it returns the same adapter as getState.
     */
    public final FastItemAdapter getValue(KProperty property) {
        return getState(property);
    }

    /** Creates the adapter on first access. */
    public static final class StateFactory extends Lambda implements Function0 {
        /**
         * One stateless instance is shared by every holder, but each holder's lazy calls invoke at
         * most once, so each holder still gets its own adapter.
         */
        public static final StateFactory instance = new StateFactory();

        public StateFactory() {
            super(0);
        }

        @Override // kotlin.jvm.functions.Function0
        public final Object invoke() {
            return new FastItemAdapter<>();
        }
    }
}
