/*
 * Wraps a FastAdapter SelectExtension and forwards selection reads and deselection to it.
 */
package selection;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItem;
import com.mikepenz.fastadapter.select.SelectExtension;

import java.util.Iterator;

/** The seat list's selection, read as the selected items rather than their positions. */
public final class SeatSelectExtension<Item extends IItem<? extends RecyclerView.ViewHolder>> {
    /**
     * The extension that every call goes to, fixed at construction.
     */
    public final SelectExtension<Item> extension;

    public SeatSelectExtension(SelectExtension<Item> extension) {
        this.extension = extension;
    }

    /**
     * Returns the same set as getSelectedItems; both ask the extension each time.
     */
    public java.util.Set<Item> getSelections() {
        return extension.getSelectedItems();
    }

    public java.util.Set<Item> getSelectedItems() {
        return extension.getSelectedItems();
    }

    /**
     * Forwards all three arguments unchanged to the extension's deselect.
     */
    public void deselect(Item item, int position, Iterator<Integer> entries) {
        extension.deselect(item, position, entries);
    }
}
