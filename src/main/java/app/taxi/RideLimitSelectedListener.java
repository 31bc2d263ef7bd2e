/*
 * Stores the ride limit chosen in the taxi ride limit selector into that screen's presenter
 * whenever an item's selection changes.
 */
package app.taxi;

import com.mikepenz.fastadapter.ISelectionListener;
import com.mikepenz.fastadapter.IItem;

import app.digest.ui.DigestItem;

import kotlin.jvm.internal.Intrinsics;

import ru.cybenia.app.domain.model.TaxiRideLimit;
import ru.cybenia.app.presentation.trips.details.taxi.TaxiRideLimitPresenter;
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiRideLimitSelectorBottomSheetFragment;

public final class RideLimitSelectedListener implements ISelectionListener {
    public final TaxiRideLimitSelectorBottomSheetFragment fragment;

    public RideLimitSelectedListener(TaxiRideLimitSelectorBottomSheetFragment taxiRideLimitSelectorBottomSheetFragment) {
        this.fragment = taxiRideLimitSelectorBottomSheetFragment;
    }

    @Override // adapter.FilterItemListener
    public final void onSelectionChanged(IItem listItem, boolean selected) {
        // Each item must be a DigestItem, or the cast throws. The selected flag is not read, so a
        // deselection also assigns the limit for that item.
        DigestItem digestItem = (DigestItem) listItem;
        Intrinsics.checkNotNullParameter(digestItem, "item");
        TaxiRideLimitPresenter presenter = this.fragment.getPresenter();
        // The item's long identifier is narrowed to int and used as the key for
        // TaxiRideLimit.Companion.get.
        long identifier = digestItem.getIdentifier();
        presenter.rideLimit = TaxiRideLimit.Companion.get((int) identifier);
    }
}
