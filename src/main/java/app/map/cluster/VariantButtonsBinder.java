package app.map.cluster;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import bb.b_2;

import cd.k_2;

import ua.j_2;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

/**
 * Привязчик для выбора вариантов
 *
 */
public final class VariantButtonsBinder extends b_2<j_2<? extends RecyclerView.c0_2>> {
    public VariantButtonsBinder(HotelVariantListFragment hotelVariantListFragment) {
        this.fragment = hotelVariantListFragment;
    }

    public final HotelVariantListFragment fragment;

    @Override
    public final View a(RecyclerView.c0_2 holder) {
        // The view with this id must be a RadioGroup, or the cast in c throws ClassCastException.
        return holder.a.findViewById(R.id.variantButtonsContainer);
    }

    @Override
    public final void c(View view, RecyclerView.c0_2 viewHolder) {
        k_2.g(view, "view");
        RadioGroup radioGroup = (RadioGroup) view;
        // setOnCheckedChangeListener replaces any earlier listener, so repeated calls still leave
        // exactly one.
        radioGroup.setOnCheckedChangeListener(new VariantRadioListener(this.fragment));
    }
}
