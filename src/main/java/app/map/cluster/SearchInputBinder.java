package app.map.cluster;

import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import bb.b_2;

import cd.k_2;

import ua.j_2;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

public final class SearchInputBinder extends b_2<j_2<? extends RecyclerView.c0_2>> {
    public final HotelVariantListFragment fragment;

    public SearchInputBinder(HotelVariantListFragment hotelVariantListFragment) {
        this.fragment = hotelVariantListFragment;
    }

    @Override
    public final View a(RecyclerView.c0_2 holder) {
        // Returns null if the holder's layout has no searchInputView.
        return holder.a.findViewById(R.id.searchInputView);
    }

    @Override
    public final void c(View view, RecyclerView.c0_2 viewHolder) {
        k_2.g(view, "view");
        EditText editText = (EditText) view;

        // addTextChangedListener adds rather than replaces, so each call to c on the same EditText
        // stacks another watcher. The editor action listener is replaced instead.
        editText.addTextChangedListener(new SearchQueryWatcher(this.fragment, editText));
        editText.setOnEditorActionListener(new SearchEditorActionListener(this.fragment, editText));
    }
}
