/*
 * Shows one tappable row whose text comes from a string resource and whose click runs a handler
 * supplied by the caller. The constructor fixes the label, layout and view type, and getViewHolder
 * builds an AddEntryViewHolder. The holder finds the link text view once, fills it in bindView and
 * clears both text and listener in unbindView, so a recycled row keeps nothing from its last item.
 */
package app.ui.items;

import com.mikepenz.fastadapter.items.AbstractItem;

import com.mikepenz.fastadapter.FastAdapter;
import com.mikepenz.fastadapter.IItem;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.task.ViewUtils;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.cybenia.app.R;

public final class AddEntryItem extends AbstractItem<AddEntryItem.AddEntryViewHolder> {
    public final Function0<Unit> clickHandler;
    public final int labelResId;
    public final int layoutResId;
    public final int itemViewId;

    /**
     * Holds only the row's label view; the item is read from the argument on each bind rather than
     * kept in the holder.
     */
    public final class AddEntryViewHolder extends FastAdapter.ViewHolder {
        public static final int $stable = 0;
        public final TextView linkView;

        public AddEntryViewHolder(View view) {
            super(view);
            View viewFindViewById = view.findViewById(R.id.addEntryLinkView);
            // Throws if the inflated layout has no addEntryLinkView, so that view must be in the
            // layout.
            Intrinsics.checkNotNullExpressionValue(viewFindViewById, "findViewById(...)");
            this.linkView = (TextView) viewFindViewById;
        }

        @Override
        public void bindView(IItem item, List payloads) {
            Intrinsics.checkNotNullParameter(payloads, "payloads");
            TextView textView = this.linkView;
            // The cast throws ClassCastException if another item kind is ever bound to this
            // holder.
            final AddEntryItem addEntryItem = (AddEntryItem) item;
            textView.setText(ViewUtils.getString(addEntryItem.labelResId));
            // A click anywhere on the row runs the item's handler
            this.itemView.setOnClickListener(view -> addEntryItem.clickHandler.invoke());
        }

        @Override
        public void unbindView(IItem item) {
            this.linkView.setText((CharSequence) null);
            this.itemView.setOnClickListener(null);
        }
    }

    public AddEntryItem(int i, Function0 clickHandler) {
        this.labelResId = i;
        this.clickHandler = clickHandler;
        // Layout and view type are fixed resource ids, the same for every instance.
        this.layoutResId = R.layout.item_add_entry;
        this.itemViewId = R.id.add_entry_item_id;
    }

    @Override
    public int getType() {
        return this.itemViewId;
    }

    @Override
    public int getLayoutRes() {
        return this.layoutResId;
    }

    @Override
    public AddEntryViewHolder getViewHolder(View view) {
        return new AddEntryViewHolder(view);
    }
}
