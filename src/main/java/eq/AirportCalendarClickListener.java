/*
 * Handles clicks on the checkout fragment's airport and date fields by opening a bottom sheet
 * chosen by the listener's mode. Mode 0 opens the airport selector for a departure point at
 * multi-point index 1. Any other mode opens the calendar selector, preset with the presenter's
 * first date, for multi-point index 0. Both branches build the sheet with FragmentInstantiator
 * from its Kotlin class, the child fragment manager's fragment factory, the context class loader
 * and a bundle of key/value pairs. The sheet is then shown in the fragment's child manager under
 * its simple class name.
 */
package eq;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import java.time.LocalDate;

import java.util.Arrays;

import androidx.core.os.BundleKt;

import kotlin.reflect.KClass;

import kotlin.Pair;

import ru.cybenia.app.domain.model.RoutePointDirection;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.ui.fragment.selector.AirportSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.alrabex.checkout.AlraBexCheckoutFragment;

public final class AirportCalendarClickListener implements View.OnClickListener {
    /**
     * Selects the branch in onClick: 0 for the airport sheet, every other value for the calendar
     * sheet.
     */
    public final int mode;
    public final AlraBexCheckoutFragment fragment;

    public AirportCalendarClickListener(AlraBexCheckoutFragment alraBexCheckoutFragment, int mode) {
        this.mode = mode;
        this.fragment = alraBexCheckoutFragment;
    }

    /**
     * Reads both fields into locals and runs exactly one branch per click; each branch returns
     * right after showing its sheet.
     */
    public final void onClick(View view) {
        int mode = this.mode;
        AlraBexCheckoutFragment alraBexCheckoutFragment = this.fragment;
        switch (mode) {
            case 0:
                AlraBexCheckoutFragment.Companion companion = AlraBexCheckoutFragment.Companion;
                // Throws before anything is built if the stored fragment is null.
                Intrinsics.checkNotNullParameter(alraBexCheckoutFragment, "this$0");
                KClass airportClass = Reflection.getOrCreateKotlinClass(AirportSelectorBottomSheetFragment.class);
                Pair[] pairArr = new Pair[2];
                pairArr[0] = new Pair("direction", RoutePointDirection.DEPARTURE);
                pairArr[1] = new Pair("multi_point_index", 1);
                String airportTag = airportClass.getSimpleName();
                FragmentManager childFragmentManager = alraBexCheckoutFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                // requireContext throws IllegalStateException when the fragment is not attached,
                // so a click after detach fails here and no sheet is shown.
                Context requireContext = alraBexCheckoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext(...)");
                ((AirportSelectorBottomSheetFragment) FragmentInstantiator.instantiate(airportClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr, 2)))).show(alraBexCheckoutFragment.getChildFragmentManager(), airportTag);
                return;
            default:
                AlraBexCheckoutFragment.Companion companion2 = AlraBexCheckoutFragment.Companion;
                Intrinsics.checkNotNullParameter(alraBexCheckoutFragment, "this$0");
                KClass calendarClass = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                Pair[] pairArr2 = new Pair[3];
                LocalDate localDate = alraBexCheckoutFragment.getPresenter().firstDate;
                // The first date is passed as a Long count of days since the epoch. With no first
                // date the key is still put, with a null value.
                pairArr2[0] = new Pair("default_date", localDate != null ? Long.valueOf(localDate.toEpochDay()) : null);
                pairArr2[1] = new Pair("service_type", ServiceType.UNKNOWN);
                pairArr2[2] = new Pair("multi_point_index", 0);
                String calendarTag = calendarClass.getSimpleName();
                FragmentManager childFragmentManager2 = alraBexCheckoutFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager2, "getChildFragmentManager(...)");
                Context requireContext2 = alraBexCheckoutFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(requireContext2, "requireContext(...)");
                CalendarSelectorBottomSheetFragment calendarSelectorBottomSheetFragment = (CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(calendarClass, childFragmentManager2.getFragmentFactory(), requireContext2.getClassLoader(), BundleKt.bundleOf(Arrays.copyOf(pairArr2, 3)));
                // Showing the sheet through the child fragment manager ties it to this fragment
                // rather than the activity; the tag is the class's simple name.
                calendarSelectorBottomSheetFragment.show(alraBexCheckoutFragment.getChildFragmentManager(), calendarTag);
                return;
        }
    }
}
