package app.ui.hotel;

import androidx.activity.v_2;

import app.task.a2_2;

import kotlin.jvm.internal.Intrinsics;

import app.digest.ui.DigestPickerItem;

import ru.cybenia.app.ui.fragment.variant.hotel.details.HotelTimeSelectorBottomSheetFragment;

public final class HotelTimeSelectorCallback implements ua.o_2 {
    public final HotelTimeSelectorBottomSheetFragment fragment;

    @Override
    public final void a(ua.j_2 listItem, boolean selected) {
        // A list item of any other type throws ClassCastException here.
        DigestPickerItem digest = (DigestPickerItem) listItem;
        Intrinsics.checkNotNullParameter(digest, "item");
        // Deselection is ignored. Only a selected item starts the job, launched in the scope
        // obtained from the fragment.
        if (selected) {
            a2_2.G(v_2.o(this.fragment),
                    null, null, new HotelTimeSelectedContinuation(this.fragment, digest,null), 3);
        }
    }

    public HotelTimeSelectorCallback(HotelTimeSelectorBottomSheetFragment fragment) {
        this.fragment = fragment;
    }
}
