package app.task;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.diff.DiffCallback;

/** Items are the same when their identifiers match, and unchanged when they are equal. */
public final class MySimpleItemDiffCallback<Item extends IItem<?>> implements DiffCallback<Item> {
    @Override
    public boolean areItemsTheSame(Item oldItem, Item newItem) {
        return oldItem.getIdentifier() == newItem.getIdentifier();
    }

    @Override
    public boolean areContentsTheSame(Item oldItem, Item newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    public Object getChangePayload(Item oldItem, int oldItemPosition, Item newItem, int newItemPosition) {
        return null;
    }
}
