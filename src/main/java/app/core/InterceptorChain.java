/*
 * Builds a FastAdapter lazily from the adapter list returned by providers, on the first read
 * through getChain, getState or getValue. A null list is replaced by one empty ItemAdapter. Each
 * added adapter is then linked back to the FastAdapter and given its index as its order, and only
 * then is a full data-set change announced. All three getters return the same instance once it is
 * built.
 */
package app.core;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.LazyKt;
import kotlin.Lazy;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

import com.mikepenz.fastadapter.adapters.ItemAdapter;

public final class InterceptorChain<P, T extends IItem<?>> {
    public final Lazy chain;
    public final Function0<List<IAdapter<? extends T>>> providers;

    public InterceptorChain(Function0<? extends List<? extends IAdapter<? extends T>>> providers) {
        this.providers = (Function0<List<IAdapter<? extends T>>>) (Function0) providers;
        final class ChainInitializer extends Lambda implements Function0 {
            public ChainInitializer() {
                super(0);
            }

            @Override // kotlin.jvm.functions.Function0
            public final FastAdapter invoke() {
                // Providers are invoked only here, inside the lazy initializer, so at most once
                // per chain.
                List collection = InterceptorChain.this.providers.invoke();
                FastAdapter fastAdapter = new FastAdapter();
                if (collection == null) {
                    fastAdapter.addAdapter(0, new ItemAdapter());
                } else {
                    fastAdapter.addAdapters(collection);
                }
                int i = 0;
                // This is the last index to link. A 3-adapter list gives 2 and visits indices 0, 1
                // and 2; an empty list gives -1, so the loop is skipped; a null list gives 0,
                // covering the single ItemAdapter.
                int size = (collection == null ? 1 : collection.size()) - 1;
                if (size >= 0) {
                    while (true) {
                        int i2 = i + 1;
                        IAdapter item = fastAdapter.adapter(i);
                        item.setFastAdapter(fastAdapter);
                        item.setOrder(i);
                        if (i2 <= size) {
                            i = i2;
                        } else {
                            break;
                        }
                    }
                }
                // Notifying after every adapter is linked means observers see the complete set at
                // once.
                fastAdapter.notifyAdapterDataSetChanged();
                return fastAdapter;
            }
        }
        this.chain = (Lazy) LazyKt.lazy(new ChainInitializer());
    }

    public final FastAdapter getChain(KProperty property) {
        Intrinsics.checkNotNullParameter(property, "property");
        return (FastAdapter) this.chain.getValue();
    }

    public final FastAdapter getState(KProperty property) {
        return getChain(property);
    }

    public final FastAdapter getValue(Object thisRef, KProperty property) {
        return getChain(property);
    }
}
