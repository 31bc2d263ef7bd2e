/*
 * Shows a plain header row in a FastAdapter list, with a count formatted as its text. The
 * identifier starts equal to that count.
 */
package app.hotel.room;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;
import androidx.viewbinding.ViewBinding;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding2.HotelCityHeaderBinding;

import app.task.ViewUtils;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

import ru.cybenia.app.R;

public final class HeaderItem extends AbstractBindingItem {

    public final int count;
    /**
     * Starts as the count, so two headers built with the same count get the same identifier unless
     * setIdentifier changes one of them.
     */
    public long identifier;

    public HeaderItem(final int count) {
        this.count = count;
        this.identifier = count;
    }

    @Override
    public final void bindView(final ViewBinding viewBinding, final List list) {
        final HotelCityHeaderBinding binding = (HotelCityHeaderBinding) viewBinding;
        Intrinsics.checkNotNullParameter(binding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(binding, list);
        // Set on every bind, so a recycled header view always shows this item's count and never a
        // previous item's.
        binding.header.setText(ViewUtils.formatCount(count));
    }

    @Override
    public final ViewBinding createBinding(final LayoutInflater layoutInflater, final ViewGroup container) {
        return HotelCityHeaderBinding.inflate(layoutInflater, container);
    }

    @Override
    public final long getIdentifier() {
        return identifier;
    }

    @Override
    public final int getType() {
        // A fixed id from the app's resources tells this row type apart from the other item types
        // in the same adapter.
        return R.id.header_item_id;
    }

    @Override
    public final void setIdentifier(long identifier) {
        this.identifier = identifier;
    }
}
