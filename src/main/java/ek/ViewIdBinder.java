package ek;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.listeners.ClickEventHook;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/** Click on the view [viewId] of a list row: runs the handler with the view, the item and its position, or with no arguments. */
public final class ViewIdBinder<Item extends IItem<? extends RecyclerView.ViewHolder>> extends ClickEventHook<Item> {
    private final int viewId;
    private final Object handler;

    public ViewIdBinder(int viewId, Object handler) {
        this.viewId = viewId;
        this.handler = handler;
    }

    @Override
    public View onBind(RecyclerView.ViewHolder viewHolder) {
        return viewHolder.itemView.findViewById(viewId);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View v, int position, FastAdapter<Item> fastAdapter, Item item) {
        if (handler instanceof Function3) {
            ((Function3<Object, Object, Object, Object>) handler).invoke(v, item, position);
        } else if (handler instanceof Function0) {
            ((Function0<?>) handler).invoke();
        }
    }
}
