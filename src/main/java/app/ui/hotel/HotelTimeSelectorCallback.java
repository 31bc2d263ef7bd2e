/*
 * Reacts to a pick in the hotel time selector sheet. Selecting an item launches a coroutine with
 * that item in the sheet fragment's lifecycle scope, so the work is cancelled if that lifecycle is
 * destroyed first.
 */
package app.ui.hotel;

import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.IItem;
import androidx.lifecycle.LifecycleOwnerKt;

import kotlinx.coroutines.BuildersKt;

import kotlin.jvm.internal.Intrinsics;

import app.digest.ui.DigestPickerItem;

import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelTimeSelectorBottomSheetFragment;

public final class HotelTimeSelectorCallback implements ISelectionListener {
    public final HotelTimeSelectorBottomSheetFragment fragment;

    @Override
    public final void onSelectionChanged(IItem listItem, boolean selected) {
        // Items must be DigestPickerItem; any other item type fails the cast.
        DigestPickerItem digest = (DigestPickerItem) listItem;
        Intrinsics.checkNotNullParameter(digest, "item");
        // Deselection events are ignored, so only a newly selected item starts work.
        if (selected) {
            BuildersKt.launch(LifecycleOwnerKt.getLifecycleScope(this.fragment),
                    kotlin.coroutines.EmptyCoroutineContext.INSTANCE, kotlinx.coroutines.CoroutineStart.DEFAULT, new HotelTimeSelectedContinuation(this.fragment, digest,null));
        }
    }

    public HotelTimeSelectorCallback(HotelTimeSelectorBottomSheetFragment fragment) {
        this.fragment = fragment;
    }
}
