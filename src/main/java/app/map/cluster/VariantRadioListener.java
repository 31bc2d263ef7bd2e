/*
 * Handles checks in the variant radio group. It publishes an event when the second button is
 * chosen, then forces the first button back on.
 */
package app.map.cluster;

import android.widget.RadioGroup;

import kotlin.jvm.internal.Intrinsics;

import app.module.SearchParam;

import ru.cybenia.app.R;
import ru.cybenia.app.presentation.variant.hotel.list.HotelVariantListPresenter;
import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

/**
 * Листенер по выбору варианта
 *
 */
public final class VariantRadioListener implements RadioGroup.OnCheckedChangeListener {
    public VariantRadioListener(HotelVariantListFragment hotelVariantListFragment) {
        this.fragment = hotelVariantListFragment;
    }

    public final HotelVariantListFragment fragment;

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, int i) {
        HotelVariantListFragment hotelVariantListFragment = this.fragment;

        Intrinsics.checkNotNullParameter(hotelVariantListFragment, "this$0");
        // Any other checked id publishes nothing.
        if (i == R.id.variantSecondRadioButton) {

            HotelVariantListPresenter presenter = hotelVariantListFragment.getPresenter();
            presenter.getEventBus().publish(new SearchParam.NoArgsParam10());
        }

        // This runs on every change, so the group always returns to the first button. Trace:
        // picking the second button publishes the event, then check() fires this listener again
        // with the first id. That call publishes nothing and re-checks an already checked button,
        // so no further callback follows.
        radioGroup.check(R.id.variantFirstRadioButton);
    }
}
