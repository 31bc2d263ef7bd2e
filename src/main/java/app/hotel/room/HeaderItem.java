package app.hotel.room;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import app.binding2.HotelCityHeaderBinding;

import app.task.ViewUtils;

import cd.k_2;

import java.util.List;

import ru.cybenia.app.R;

public final class HeaderItem extends wa.a_2 {

    public final int count;
    public long identifier;

    public HeaderItem(final int count) {
        this.count = count;
        this.identifier = count;
    }

    @Override
    public final void p(final s1.a_2 viewBinding, final List list) {
        final HotelCityHeaderBinding binding = (HotelCityHeaderBinding) viewBinding;
        k_2.g(binding, "binding");
        k_2.g(list, "payloads");
        super.p(binding, list);
        binding.header.setText(ViewUtils.formatCount(count));
    }

    @Override
    public final s1.a_2 r(final LayoutInflater layoutInflater, final ViewGroup container) {
        return HotelCityHeaderBinding.inflate(layoutInflater, container);
    }

    @Override
    public final long getIdentifier() {
        return identifier;
    }

    @Override
    public final int getType() {
        return R.id.header_item_id;
    }

    @Override
    public final void k(long identifier) {
        this.identifier = identifier;
    }
}
