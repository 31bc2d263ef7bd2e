/*
 * Keeps the presenter's amenities filter in step with the amenities list. On every selection
 * change it collects the digest ids of all selected rows, stores them as the selected amenities
 * and triggers a recount of the remaining hotels.
 */
package app.hotel.filter;

import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.IItem;
import kotlin.collections.CollectionsKt;
import collections.CollectionUtils;
import app.digest.ui.DigestItem;
import kotlin.jvm.internal.Intrinsics;
import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.Set;
import com.mikepenz.fastadapter.select.SelectExtensionKt;
import ru.cybenia.app.presentation.variant.hotel.filter.HotelDetailedFilterPresenter;
import ru.cybenia.app.ui.fragment.variant.hotel.filters.HotelDetailedFilterFragment;

public final class AmenitiesSelectionListener implements ISelectionListener<DigestItem> {
    public final HotelDetailedFilterFragment fragment;

    public AmenitiesSelectionListener(HotelDetailedFilterFragment hotelDetailedFilterFragment) {
        this.fragment = hotelDetailedFilterFragment;
    }

    @Override
    public final void onSelectionChanged(DigestItem listItem, boolean selected) {
        Intrinsics.checkNotNullParameter((DigestItem) listItem, "item");
        HotelDetailedFilterFragment hotelDetailedFilterFragment = this.fragment;
        HotelDetailedFilterFragment.Companion companion = HotelDetailedFilterFragment.companion;
        // Builds the new filter from the amenities adapter's whole current selection rather than
        // from the changed item.
        Set set = SelectExtensionKt.getSelectExtension(hotelDetailedFilterFragment.getHotelAmenitiesFastAdapter()).getSelectedItems();
        Collection arrayList = new ArrayList(CollectionUtils.sizeOf(set));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((DigestItem) it.next()).digest.getId()));
        }
        // Converting to a set drops duplicate ids. An empty result is then replaced by null before
        // it reaches the filter.
        Set set2 = CollectionsKt.toSet(arrayList);
        if (!(!set2.isEmpty())) {
            set2 = null;
        }
        HotelDetailedFilterPresenter presenter = this.fragment.getPresenter();
        // The filter is set first so that countRemainHotels works with the updated amenities.
        presenter.filter.setHotelAmenitiesSelected(set2);
        presenter.countRemainHotels();
    }
}
