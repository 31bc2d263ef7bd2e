/*
 * Click handler for the hotel room count list: the tapped DigestItem's digest id is taken as the
 * room count and written straight into the presenter's roomCount field.
 */
package app.selector.items;

import android.view.View;

import com.mikepenz.fastadapter.IAdapter;

import app.digest.ui.DigestItem;
import kotlin.jvm.functions.Function4;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import ru.cybenia.app.ui.fragment.selector.HotelRoomCountSelectorBottomSheetFragment;

public final class HotelRoomCountSelectorClickListener extends Lambda<Boolean> implements Function4<View, IAdapter<DigestItem>, DigestItem, Number, Boolean> {
    public final HotelRoomCountSelectorBottomSheetFragment fragment;

    public HotelRoomCountSelectorClickListener(HotelRoomCountSelectorBottomSheetFragment hotelRoomCountSelectorBottomSheetFragment) {
        super(4);
        this.fragment = hotelRoomCountSelectorBottomSheetFragment;
    }

    @Override // kotlin.jvm.functions.Function4
    public final Boolean invoke(View view, IAdapter<DigestItem> itemCallback, DigestItem digestItem, Number number) {
        DigestItem digestItem2 = digestItem;
        Intrinsics.checkNotNullParameter(itemCallback, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(digestItem2, "item");
        // No type check is needed because the adapter is typed to DigestItem. The id is cast to
        // int and assigned with no range check, so a row whose digest id is 3 sets roomCount to 3.
        this.fragment.getPresenter().roomCount = (int) digestItem2.digest.getId();
        // Returns true for every click; nothing else is notified of the new count here.
        return Boolean.TRUE;
    }
}
