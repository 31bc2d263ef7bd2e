package functions;

import kotlin.jvm.functions.Function3;

/**
 * Three-argument list callback (view, item, position), a kotlin Function3. Implementations override
 * invoke, or onFileRemoveClick (the name the chat's attachment list calls).
 */
public interface FilterDelegate extends Function3<Object, Object, Object, Object> {
    @Override
    default Object invoke(Object view, Object item, Object position) {
        return onFileRemoveClick(view, item, position);
    }

    default Object onFileRemoveClick(Object view, Object item, Object position) {
        throw new UnsupportedOperationException("FilterDelegate: neither invoke nor onFileRemoveClick is implemented");
    }
}
