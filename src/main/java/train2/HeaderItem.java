/*
 * A FastAdapter header row that shows text taken from a string resource. The resource id serves as
 * both the shown text and the starting identifier. All headers share one view type, so header rows
 * can reuse each other's views.
 */
package train2;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.viewbinding.ViewBinding;

import app.binding2.HotelCityHeaderBinding;

import app.task.ViewUtils;

import com.mikepenz.fastadapter.binding.AbstractBindingItem;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.R;

public final class HeaderItem extends AbstractBindingItem {
    public final int headerText;
    public long identifier;

    // The header's string resource id doubles as its identifier.
    public HeaderItem(int headerText2) {
        this.headerText = headerText2;
        this.identifier = headerText2;
    }

    @Override
    public final void bindView(ViewBinding binding, List list) {
        HotelCityHeaderBinding hotelCityHeaderBinding = (HotelCityHeaderBinding) binding;
        Intrinsics.checkNotNullParameter(hotelCityHeaderBinding, "binding");
        Intrinsics.checkNotNullParameter(list, "payloads");
        super.bindView(hotelCityHeaderBinding, list);
        // The string is looked up again on every bind rather than cached, so the text follows the
        // current resources each time the row is rebound.
        hotelCityHeaderBinding.header.setText(ViewUtils.getString(this.headerText));
    }

    @Override
    public final long getIdentifier() {
        return this.identifier;
    }

    @Override
    public final int getType() {
        // The type is a constant, not derived from the text, so every HeaderItem shares one view
        // type while identifiers still differ by resource.
        return R.id.header_item_id;
    }

    @Override
    public final void setIdentifier(long j) {
        // Replaces the identifier taken from the resource id; the shown text still comes from
        // headerText.
        this.identifier = j;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater layoutInflater, ViewGroup viewGroup) {
        return HotelCityHeaderBinding.inflate(layoutInflater, viewGroup);
    }
}
