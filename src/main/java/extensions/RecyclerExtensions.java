package extensions;

import androidx.recyclerview.widget.RecyclerView;

import app.core.InterceptorChain;

import kotlin.reflect.KProperty;

/** Java entry that puts a delegated fast adapter on a list. */
public final class RecyclerExtensions {
    private RecyclerExtensions() {
    }

    /** Sets the adapter and returns how many item decorations the list already has (0 on its first binding). */
    public static int bindAdapter(InterceptorChain<?, ?> holder, KProperty<?> property, RecyclerView recyclerView) {
        recyclerView.setAdapter(holder.getChain(property));
        return recyclerView.getItemDecorationCount();
    }
}
