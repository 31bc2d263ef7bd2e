/*
 * Click handler for the bus variant list. When the clicked item is a BusVariantItem, it opens the
 * checkout fragment in place of the current screen. It passes the chosen variant, the presenter's
 * current filter and the trip id as named arguments. For any other item it does nothing and
 * reports the click as not handled.
 */
package variant.bus.action;

import android.view.View;

import kotlin.jvm.functions.Function4;


import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import app.bus.seats.BusVariantItem;

import kotlin.reflect.KClass;

import app.navigation2.AppNavigator;

import kotlin.Pair;

import app.navigation4.FragmentScreenKt;

import ru.cybenia.app.domain.model.variant.BusVariant;
import ru.cybenia.app.domain.model.variant.bus.BusTicketFilter;
import ru.cybenia.app.presentation.variant.bus.list.BusVariantListPresenter;
import ru.cybenia.app.ui.fragment.variant.bus.checkout.BusVariantCheckoutFragment;
import ru.cybenia.app.ui.fragment.variant.bus.list.BusVariantListFragment;

import com.mikepenz.fastadapter.IAdapter;
import com.mikepenz.fastadapter.IItem;

public final class BusVariantCheckoutAction extends Lambda<Boolean> implements Function4<View, IAdapter, IItem, Integer, Boolean> {
    public final BusVariantListFragment fragment;

    public BusVariantCheckoutAction(BusVariantListFragment busVariantListFragment) {
        super(4);
        this.fragment = busVariantListFragment;
    }

    @Override
    public final Boolean invoke(View view, IAdapter adapter, IItem item, Integer position) {
        // Unboxing throws NullPointerException if the position is null. The value itself is not
        // used.
        position.intValue();
        Intrinsics.checkNotNullParameter(adapter, "<anonymous parameter 1>");
        Intrinsics.checkNotNullParameter(item, "item");
        boolean isVariantItem = item instanceof BusVariantItem;
        if (isVariantItem) {
            AppNavigator flowViewModel = this.fragment.getFlowViewModel();
            BusVariant busVariant = (BusVariant) ((BusVariantItem) item).getModel();
            BusTicketFilter filtering = this.fragment.getPresenter().getFiltering();
            BusVariantListPresenter presenter = this.fragment.getPresenter();
            // The trip id is read through the presenter's delegate stored at index 0 of its
            // delegated properties and unboxed as a long.
            long tripId = ((Number) presenter.tripIdDelegate.getValue(presenter, BusVariantListPresenter.delegatedProperties[0])).longValue();
            Intrinsics.checkNotNullParameter(busVariant, "variant");
            BusVariantCheckoutFragment.Companion companion = BusVariantCheckoutFragment.Companion;
            KClass kClass = Reflection.getOrCreateKotlinClass(BusVariantCheckoutFragment.class);
            Pair[] pairArr = new Pair[3];
            // The checkout fragment receives its three values under the keys "variant",
            // "filtering" and "trip_id".
            pairArr[0] = new Pair("variant", busVariant);
            pairArr[1] = new Pair("filtering", filtering);
            Long tripIdValue = Long.valueOf(tripId);
            pairArr[2] = new Pair("trip_id", tripIdValue);
            flowViewModel.replaceWith(FragmentScreenKt.fragmentScreen(kClass, pairArr));
            // isVariantItem is always true at this point, so the click is reported as handled.
            return Boolean.valueOf(isVariantItem);
        }
        // Items that are not variants leave navigation untouched and report the click as not
        // handled.
        return false;
    }
}
