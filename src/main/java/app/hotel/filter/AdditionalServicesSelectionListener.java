/*
 * Reacts to each selection change in the hotel additional-services list by rebuilding the whole
 * selection from the fragment's adapter. It stores the selected digest ids in the presenter's
 * filter, then asks the presenter to recount the matching hotels.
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

public final class AdditionalServicesSelectionListener implements ISelectionListener<DigestItem> {
    public final HotelDetailedFilterFragment fragment;

    public AdditionalServicesSelectionListener(HotelDetailedFilterFragment hotelDetailedFilterFragment) {
        this.fragment = hotelDetailedFilterFragment;
    }

    @Override
    public final void onSelectionChanged(DigestItem listItem, boolean selected) {
        Intrinsics.checkNotNullParameter((DigestItem) listItem, "item");
        HotelDetailedFilterFragment hotelDetailedFilterFragment = this.fragment;
        HotelDetailedFilterFragment.Companion companion = HotelDetailedFilterFragment.companion;
        // The selected set is read back from the adapter's select extension, so the filter
        // reflects every row selected now, not only listItem.
        Set set = SelectExtensionKt.getSelectExtension(hotelDetailedFilterFragment.getHotelAdditionalServicesFastAdapter()).getSelectedItems();
        Collection arrayList = new ArrayList(CollectionUtils.sizeOf(set));
        Iterator it = set.iterator();
        while (it.hasNext()) {
            arrayList.add(Long.valueOf(((DigestItem) it.next()).digest.getId()));
        }
        Set set2 = CollectionsKt.toSet(arrayList);
        // An empty selection is stored as null rather than as an empty set. For example, selected
        // ids {4, 9} stay a two-element set, while no selection gives null.
        if (!(!set2.isEmpty())) {
            set2 = null;
        }
        HotelDetailedFilterPresenter presenter = this.fragment.getPresenter();
        presenter.filter.setHotelAdditionalServicesSelected(set2);
        // Runs after the filter update so the recount sees the new selection.
        presenter.countRemainHotels();
    }
}
