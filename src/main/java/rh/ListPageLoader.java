/*
 * Page loader whose pages come from a suspending function reference called with an offset and a
 * limit.
 */
package rh;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function3;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

public final class ListPageLoader<T> extends PageLoader<T> {
    public final kotlin.reflect.KFunction<List<T>> source;

    public ListPageLoader(CoroutineScope coroutineScope, kotlin.reflect.KFunction<List<T>> source, PageCallback<T> pageCallback) {
        super(coroutineScope, pageCallback);
        this.source = source;
    }

    @Override
    public Object loadRange(List<? extends T> list, int limit, Continuation<? super List<? extends T>> continuation) {
        // The offset is the size of the list held so far, or 0 when the list is null, as it is for
        // a first page.
        return ((Function3) this.source).invoke(list != null ? list.size() : 0, limit, continuation);
    }
}
