/*
 * FastAdapter event hook for the row holding the variant radio buttons. onBind locates the button
 * group in the row, and attachEvent installs a VariantRadioListener bound to the list fragment.
 */
package app.map.cluster;

import android.view.View;
import android.widget.RadioGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.listeners.CustomEventHook;

import kotlin.jvm.internal.Intrinsics;

import com.mikepenz.fastadapter.IItem;

import ru.cybenia.app.R;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

/**
 * Привязчик для выбора вариантов
 *
 */
public final class VariantButtonsBinder extends CustomEventHook<IItem<? extends RecyclerView.ViewHolder>> {
    public VariantButtonsBinder(HotelVariantListFragment hotelVariantListFragment) {
        this.fragment = hotelVariantListFragment;
    }

    public final HotelVariantListFragment fragment;

    @Override
    public final View onBind(RecyclerView.ViewHolder holder) {
        return holder.itemView.findViewById(R.id.variantButtonsContainer);
    }

    @Override
    public final void attachEvent(View view, RecyclerView.ViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(view, "view");
        // The cast assumes variantButtonsContainer is a RadioGroup; any other view type throws
        // ClassCastException.
        RadioGroup radioGroup = (RadioGroup) view;
        // setOnCheckedChangeListener replaces any earlier listener, so rebinding the row still
        // leaves just one.
        radioGroup.setOnCheckedChangeListener(new VariantRadioListener(this.fragment));
    }
}
