/*
 * Handles the two click actions of the daily-allowance edit sheet, chosen by the mode given at
 * construction. Mode 0 checks the presenter's start date, end date and sum, then either starts
 * saving or shows a message for the first missing field. Any other mode opens a calendar sheet for
 * the start date. All the values come from the fragment's presenter, so they must be filled in
 * before a save click can succeed.
 */
package talletra;

import fragments.FragmentInstantiator;

import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Reflection;

import app.task.CoroutineLauncher;
import resources.ResourceUtils;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;

import androidx.core.os.BundleKt;

import kotlin.reflect.KClass;
import kotlin.reflect.KProperty;

import mi.StringJoiner;

import moxy.PresenterScopeKt;

import kotlin.Pair;


import app.currencylist.TripExpenseSaver;

import ru.cybenia.app.R;
import ru.cybenia.app.domain.model.TripCity;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.presentation.trips.details.trip_expenses.EditDailyPresenter;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.trips.details.trip_expenses.EditDailyBottomSheetFragment;

public final class EditDailyActionClickListener implements View.OnClickListener {
    /**
     * Branch selector: 0 validates and saves, and every other value opens the start-date calendar.
     */
    public final int mode;
    public final EditDailyBottomSheetFragment fragment;

    public EditDailyActionClickListener(EditDailyBottomSheetFragment editDailyBottomSheetFragment, int i) {
        this.mode = i;
        this.fragment = editDailyBottomSheetFragment;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // In case 0, i starts as the mode value 0 and is reused as the validation flag, set to 1
        // only when every check passes.
        int i = this.mode;
        switch (i) {
            case 0: {
                EditDailyBottomSheetFragment editDailyBottomSheetFragment = this.fragment;
                KProperty<Object>[] properties = EditDailyBottomSheetFragment.delegatedProperties;
                EditDailyPresenter presenter = editDailyBottomSheetFragment.getPresenter();
                // A sum of exactly 0.0 counts as missing, the same as null.
                if (presenter.startDate != null && presenter.endDate != null && presenter.sum != null && !Intrinsics.areEqual(presenter.sum, 0.0)) {
                    i = 1;
                }
                if (i != 0) {
                    // Both dates count, so the range is inclusive
                    int days = (int) ChronoUnit.DAYS.between(editDailyBottomSheetFragment.getPresenter().startDate, editDailyBottomSheetFragment.getPresenter().endDate) + 1;
                    Resources resources = editDailyBottomSheetFragment.getResources();
                    // For an end date three days after the start, between gives 3, so days is 4;
                    // that count picks the plural form and fills the duration_days text.
                    String durationText = resources.getQuantityString(R.plurals.duration_days, days, Integer.valueOf(days));
                    String[] strArr = new String[2];
                    String typeName = ResourceUtils.getString(R.string.trip_expenses_type_daily);
                    TripCity city = editDailyBottomSheetFragment.getPresenter().tripCity;
                    // The first part joins the daily expense type label and the city name with a
                    // comma; null is passed in place of the name when the presenter has no city.
                    strArr[0] = StringJoiner.concat(typeName, ", ", city != null ? city.getName() : null);
                    strArr[1] = StringJoiner.concat("(", durationText, ")");
                    // Joins the two parts with one space, no prefix or postfix and no limit (-1),
                    // so the name reads as type and city followed by the bracketed duration text.
                    String expenseName = CollectionsKt.joinToString(CollectionsKt.listOf(strArr), " ", "", "", -1, "...", null);
                    EditDailyPresenter savingPresenter = editDailyBottomSheetFragment.getPresenter();
                    // Saving runs as a TripExpenseSaver coroutine in the presenter's scope and
                    // carries the built name; the click returns without waiting for it.
                    CoroutineLauncher.launch(PresenterScopeKt.getPresenterScope(savingPresenter), null, null, new TripExpenseSaver(savingPresenter, expenseName, null), 3);
                    return;
                }
                // Reached only when a check failed; the checks run in the order start date, end
                // date, sum, so only the first missing field is reported.
                EditDailyPresenter checkedPresenter = editDailyBottomSheetFragment.getPresenter();
                if (checkedPresenter.startDate == null) {
                    checkedPresenter.showMessage(ResourceUtils.getString(R.string.trip_daily_select_date_from));
                    return;
                } else if (checkedPresenter.endDate == null) {
                    checkedPresenter.showMessage(ResourceUtils.getString(R.string.trip_daily_select_date_to));
                    return;
                } else {
                    Double sum = checkedPresenter.sum;
                    if (sum == null || Intrinsics.areEqual(sum, 0.0)) {
                        checkedPresenter.showMessage(ResourceUtils.getString(R.string.trip_daily_fill_summ));
                        return;
                    }
                    return;
                }
            }
            default: {
                EditDailyBottomSheetFragment editDailyBottomSheetFragment = this.fragment;
                KProperty<Object>[] properties = EditDailyBottomSheetFragment.delegatedProperties;
                CalendarSelectorBottomSheetFragment.Companion companion = CalendarSelectorBottomSheetFragment.Companion;
                // Opens the calendar for the start date: the current start date is preselected,
                // and the allowed range runs from lastStartDate to lastEndDate. Each date is
                // passed as an epoch-day count, or as null when unset.
                KClass kClass = Reflection.getOrCreateKotlinClass(CalendarSelectorBottomSheetFragment.class);
                LocalDate localDate = editDailyBottomSheetFragment.getPresenter().startDate;
                Long defaultDate = localDate != null ? Long.valueOf(localDate.toEpochDay()) : null;
                LocalDate localDate2 = editDailyBottomSheetFragment.getPresenter().lastStartDate;
                Long minDate = localDate2 != null ? Long.valueOf(localDate2.toEpochDay()) : null;
                LocalDate localDate3 = editDailyBottomSheetFragment.getPresenter().lastEndDate;
                Long maxDate = localDate3 != null ? Long.valueOf(localDate3.toEpochDay()) : null;
                // is_return false and multi_point_index 0 mark this as the first-date pick; the
                // end-date picker in EditDailyPickerClickListener sends true and 1 instead.
                Bundle bundle = BundleKt.bundleOf(new Pair<>("default_date", defaultDate), new Pair<>("min_date", minDate), new Pair<>("max_date", maxDate), new Pair<>("service_type", ServiceType.UNKNOWN), new Pair<>("is_return", Boolean.FALSE), new Pair<>("multi_point_index", Integer.valueOf(0)));
                // The sheet is built through the child manager's fragment factory with this bundle
                // and shown under its simple class name as tag.
                String tag = kClass.getSimpleName();
                FragmentManager childFragmentManager = editDailyBottomSheetFragment.getChildFragmentManager();
                Context requireContext = editDailyBottomSheetFragment.requireContext();
                ((CalendarSelectorBottomSheetFragment) FragmentInstantiator.instantiate(kClass, childFragmentManager.getFragmentFactory(), requireContext.getClassLoader(), bundle)).show(editDailyBottomSheetFragment.getChildFragmentManager(), tag);
                return;
            }
        }
    }
}
