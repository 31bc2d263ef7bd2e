/*
 * Handles two picker clicks of the daily-allowance sheet, chosen by mode. Mode 0 opens a city
 * selector, and any other mode opens a calendar sheet for the end date. Each sheet is built
 * through the fragment's child manager with a bundle of arguments and shown under its simple class
 * name.
 */
package talletra;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.jvm.internal.Reflection;

import java.time.LocalDate;

import androidx.core.os.BundleKt;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import kotlin.Pair;

import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.selector.HotelCitySelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditDailyBottomSheetFragment;

public final class EditDailyPickerClickListener implements View.OnClickListener {
    /**
     * 0 opens the city selector; any other value opens the end-date calendar.
     */
    public final int mode;
    public final EditDailyBottomSheetFragment fragment;

    public EditDailyPickerClickListener(EditDailyBottomSheetFragment editDailyBottomSheetFragment, int i) {
        this.mode = i;
        this.fragment = editDailyBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.mode) {
            case 0: {
                EditDailyBottomSheetFragment editDailyBottomSheetFragment = this.fragment;
                KProperty<Object>[] properties = EditDailyBottomSheetFragment.delegatedProperties;
                KClass kClass = Reflection.getOrCreateKotlinClass(HotelCitySelectorBottomSheetFragment.class);
                // show_only_cities set to true is the only argument the city selector gets.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("show_only_cities", Boolean.TRUE));
                String tag = kClass.getSimpleName();
                FragmentManager childFragmentManager = editDailyBottomSheetFragment.getChildFragmentManager();
                Context requireContext = editDailyBottomSheetFragment.requireContext();
                ((HotelCitySelectorBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), bundle)).show(editDailyBottomSheetFragment.getChildFragmentManager(), tag);
                return;
            }
            // Mirrors the start-date calendar in EditDailyActionClickListener, with the same
            // allowed range from lastStartDate to lastEndDate, but the current end date is
            // preselected.
            default: {
                EditDailyBottomSheetFragment editDailyBottomSheetFragment = this.fragment;
                KProperty<Object>[] properties = EditDailyBottomSheetFragment.delegatedProperties;
                CalendarSelectorBottomSheetFragment.Companion companion = CalendarSelectorBottomSheetFragment.Companion;
                KClass kClass = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                LocalDate localDate = editDailyBottomSheetFragment.getPresenter().lastStartDate;
                // Dates travel as epoch-day counts, so an unset date is passed on as a null bundle
                // value rather than left out.
                Long minDate = localDate != null ? Long.valueOf(localDate.toEpochDay()) : null;
                LocalDate localDate2 = editDailyBottomSheetFragment.getPresenter().lastEndDate;
                Long maxDate = localDate2 != null ? Long.valueOf(localDate2.toEpochDay()) : null;
                LocalDate localDate3 = editDailyBottomSheetFragment.getPresenter().endDate;
                // is_return true and multi_point_index 1 set this pick apart from the start-date
                // pick, which sends false and 0.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("min_date", minDate), new Pair<>("max_date", maxDate), new Pair<>("default_date", localDate3 != null ? Long.valueOf(localDate3.toEpochDay()) : null), new Pair<>("service_type", ServiceType.UNKNOWN), new Pair<>("is_return", Boolean.TRUE), new Pair<>("multi_point_index", Integer.valueOf(1)));
                String tag = kClass.getSimpleName();
                FragmentManager childFragmentManager = editDailyBottomSheetFragment.getChildFragmentManager();
                Context requireContext = editDailyBottomSheetFragment.requireContext();
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), bundle)).show(editDailyBottomSheetFragment.getChildFragmentManager(), tag);
                return;
            }
        }
    }
}
