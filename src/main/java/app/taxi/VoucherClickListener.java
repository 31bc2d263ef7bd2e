/*
 * Handles two kinds of clicks on the taxi voucher sheet, chosen by the kind given at construction.
 * Kind 0 starts a TaxiVoucherSaver job for the sheet's presenter inside that presenter's coroutine
 * scope. Every other kind opens a calendar selector as a child dialog of the sheet. The calendar's
 * default, earliest and latest dates are taken from the same presenter.
 */
package app.taxi;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.FragmentManager;

import fragments.FragmentInstantiator;

import java.time.LocalDate;

import java.util.Arrays;

import kotlin.Pair;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import moxy.PresenterScopeKt;

import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.presentation.trips.details.taxi.TaxiVoucherPresenter;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.taxi.TaxiVoucherBottomSheetFragment;

import app.task.CoroutineLauncher;

import app.taxi.view.TaxiVoucherSaver;

public final class VoucherClickListener implements View.OnClickListener {
    // 0 saves the voucher, any other value opens the date calendar
    public final int kind;
    /**
     * Sheet whose presenter, child fragment manager and context every click uses.
     */
    public final TaxiVoucherBottomSheetFragment fragment;

    public VoucherClickListener(TaxiVoucherBottomSheetFragment taxiVoucherBottomSheetFragment, int kind) {
        this.kind = kind;
        this.fragment = taxiVoucherBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                TaxiVoucherBottomSheetFragment taxiVoucherBottomSheetFragment = this.fragment;
                KProperty<Object>[] delegatedProperties = TaxiVoucherBottomSheetFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(taxiVoucherBottomSheetFragment, "this$0");
                TaxiVoucherPresenter presenter = taxiVoucherBottomSheetFragment.getPresenter();
                // The save runs asynchronously, and onClick returns at once without waiting for
                // its result.
                CoroutineLauncher.launch$default(PresenterScopeKt.getPresenterScope(presenter), null, null, new TaxiVoucherSaver(presenter, null), 3);
                return;
            }
            default: {
                TaxiVoucherBottomSheetFragment taxiVoucherBottomSheetFragment = this.fragment;
                KProperty<Object>[] delegatedProperties = TaxiVoucherBottomSheetFragment.$$delegatedProperties;
                Intrinsics.checkNotNullParameter(taxiVoucherBottomSheetFragment, "this$0");
                CalendarSelectorBottomSheetFragment.Companion companion = CalendarSelectorBottomSheetFragment.Companion;
                LocalDate minDate;
                // For an existing voucher the earliest selectable day is the presenter's endDate;
                // for a new one it is the pickupDate.
                if (taxiVoucherBottomSheetFragment.getPresenter().voucher != null) {
                    minDate = taxiVoucherBottomSheetFragment.getPresenter().endDate;
                } else {
                    minDate = taxiVoucherBottomSheetFragment.getPresenter().pickupDate;
                }
                KClass<?> fragmentClass = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                Pair[] pairs = new Pair[6];
                LocalDate defaultDate = taxiVoucherBottomSheetFragment.getPresenter().startDate;
                // Dates travel as epoch-day longs, or as null when the presenter has none;
                // 1970-01-11 becomes 10.
                Long defaultDay = defaultDate != null ? Long.valueOf(defaultDate.toEpochDay()) : null;
                pairs[0] = new Pair("default_date", defaultDay);
                Long minDay = minDate != null ? Long.valueOf(minDate.toEpochDay()) : null;
                pairs[1] = new Pair("min_date", minDay);
                LocalDate maxDate = taxiVoucherBottomSheetFragment.getPresenter().returnDate;
                Long maxDay = maxDate != null ? Long.valueOf(maxDate.toEpochDay()) : null;
                pairs[2] = new Pair("max_date", maxDay);
                // The remaining arguments are the same on every click: unknown service type,
                // return flag true and multi-point index 1.
                pairs[3] = new Pair("service_type", ServiceType.UNKNOWN);
                pairs[4] = new Pair("is_return", Boolean.TRUE);
                pairs[5] = new Pair("multi_point_index", 1);
                // The qualified class name serves as the fragment tag.
                String tag = fragmentClass.getQualifiedName();
                FragmentManager childFragmentManager = taxiVoucherBottomSheetFragment.getChildFragmentManager();
                Intrinsics.checkNotNullExpressionValue(childFragmentManager, "getChildFragmentManager(...)");
                Context context = taxiVoucherBottomSheetFragment.requireContext();
                Intrinsics.checkNotNullExpressionValue(context, "requireContext(...)");
                // The pairs array is copied and spread into the Bundle. The calendar is then built
                // through the child manager's fragment factory with these arguments and shown
                // under the tag.
                Bundle arguments = BundleKt.bundleOf(Arrays.copyOf(pairs, 6));
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(fragmentClass, childFragmentManager.getFragmentFactory(), context.getClassLoader(), arguments)).show(taxiVoucherBottomSheetFragment.getChildFragmentManager(), tag);
                return;
            }
        }
    }
}
