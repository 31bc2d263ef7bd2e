/*
 * FastAdapter event hook for the list's search row. onBind finds the search input in the row, and
 * attachEvent then adds a text watcher that submits the query and an editor action listener that
 * hides the keyboard.
 */
package app.map.cluster;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.listeners.CustomEventHook;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.IItem;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

public final class SearchInputBinder extends CustomEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    public final HotelVariantListFragment fragment;

    public SearchInputBinder(HotelVariantListFragment hotelVariantListFragment) {
        this.fragment = hotelVariantListFragment;
    }

    @Override
    public final View onBind(RecyclerView.ViewHolder holder) {
        // findViewById returns null for rows that lack this view id.
        return holder.itemView.findViewById(R.id.searchInputView);
    }

    @Override
    public final void attachEvent(View view, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast assumes searchInputView is an EditText; any other view type throws
        // ClassCastException.
        EditText editText = (EditText) view;

        // addTextChangedListener adds to any watchers already present, while
        // setOnEditorActionListener replaces the previous listener.
        editText.addTextChangedListener(new SearchQueryWatcher(this.fragment, editText));
        editText.setOnEditorActionListener(new SearchEditorActionListener(this.fragment, editText));
    }
}
