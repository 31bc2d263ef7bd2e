/*
 * Three-argument callback taking a view, a list item and a position. It uses none of them beyond
 * the checks and asks the list fragment's view model to navigate back.
 */
package app.map.cluster;

import android.view.View;

import kotlin.jvm.functions.Function3;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import com.mikepenz.fastadapter.IItem;

import ru.cybenia.app.ui.fragment.variant.hotel.list.HotelVariantListFragment;

public final class ListCallbackHandler extends Lambda implements Function3 {

    public final HotelVariantListFragment fragment;

    public ListCallbackHandler(HotelVariantListFragment hotelVariantListFragment) {
        super(3);
        this.fragment = hotelVariantListFragment;
    }

    @Override
    public final Object invoke(Object o1, Object o2, Object o3) {
        View view = (View) o1;
        IItem listItem = (IItem) o2;

        ((Number) o3).intValue();
        // A null view or item throws here, before navigation, so navigateBack runs only with
        // non-null arguments.
        Intrinsics.checkNotNullParameter(view, "<anonymous parameter 0>");
        Intrinsics.checkNotNullParameter(listItem, "<anonymous parameter 1>");
        HotelVariantListFragment hotelVariantListFragment = this.fragment;
        hotelVariantListFragment.getViewModel().navigateBack();

        return Unit.INSTANCE;
    }
}
