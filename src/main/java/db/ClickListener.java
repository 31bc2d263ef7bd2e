/*
 * Turns a click on a date field into a calendar bottom sheet. onClick picks the fragment type by
 * kind, reads the current date from the filter and the allowed range from that fragment's
 * presenter, then calls showCalendar. showCalendar packs the values into the sheet's arguments and
 * shows it on the fragment's child fragment manager. target and filter are plain Objects, so they
 * must match kind or the casts throw ClassCastException.
 */
package db;

import android.view.View;

import androidx.core.os.BundleKt;
import androidx.fragment.app.Fragment;

import java.time.LocalDate;

import kotlin.Pair;
import ru.cybenia.app.domain.model.service.ServiceType;
import ru.cybenia.app.domain.model.variant.avia.AviaTicketFilter;
import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.presentation.service.create.additional.avia.AdditionalServiceAviaPresenter;
import ru.cybenia.app.presentation.service.create.additional.hotel.AdditionalServiceHotelPresenter;
import ru.cybenia.app.presentation.service.create.additional.train.AdditionalServiceTrainPresenter;
import ru.cybenia.app.ui.fragment.selector.CalendarSelectorBottomSheetFragment;
import ru.cybenia.app.ui.fragment.variant.additional.avia.AdditionalServiceAviaFragment;
import ru.cybenia.app.ui.fragment.variant.additional.hotel.AdditionalServiceHotelFragment;
import ru.cybenia.app.ui.fragment.variant.additional.train.AdditionalServiceTrainFragment;

/**
 * Click listener shared by the booking pages (an R8-merged lambda group): the date field opens the
 * calendar for the filter shown. The calendar answers with a DateParam whose count is the
 * multi_point_index given here.
 */
public final class ClickListener implements View.OnClickListener {
    public final Object target;
    public final Object filter;
    /**
     * Only 4 (avia), 5 (hotel) and 6 (train) are handled; any other value is accepted here and
     * throws only when clicked.
     */
    public final int kind;

    public ClickListener(Object target, Object filter, int kind) {
        this.target = target;
        this.filter = filter;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        switch (kind) {
            case 4: {
                AdditionalServiceAviaFragment fragment = (AdditionalServiceAviaFragment) target;
                AdditionalServiceAviaPresenter presenter = fragment.requirePresenter();
                // Avia opens on the filter's first date, dateAt(0), bounded by the presenter's
                // start and end dates, and is sent as outbound point 0.
                showCalendar(fragment, ((AviaTicketFilter) filter).dateAt(0), presenter.getStartDate(), presenter.getEndDate(),
                        ServiceType.AVIA, false, 0);
                break;
            }
            case 5: {
                AdditionalServiceHotelFragment fragment = (AdditionalServiceHotelFragment) target;
                AdditionalServiceHotelPresenter presenter = fragment.requirePresenter();
                HotelSearchFilter hotelFilter = (HotelSearchFilter) filter;
                LocalDate checkIn = hotelFilter.getCheckInDate();
                // Hotel edits check-out, so it is sent as a return with point index 1. Its lower
                // bound is the check-in date when set, otherwise the presenter's minimum; for
                // example, check-in on the 10th makes the 10th the minimum.
                showCalendar(fragment, hotelFilter.getCheckOutDate(), checkIn != null ? checkIn : presenter.getMinDate(),
                        presenter.getMaxDate(), ServiceType.HOTEL, true, 1);
                break;
            }
            case 6: {
                AdditionalServiceTrainFragment fragment = (AdditionalServiceTrainFragment) target;
                AdditionalServiceTrainPresenter presenter = fragment.requirePresenter();
                // Train reads the presenter's dateFrom and dateTo fields directly, where the other
                // two cases call getters.
                showCalendar(fragment, ((TrainTicketFilter) filter).getDate(), presenter.dateFrom, presenter.dateTo,
                        ServiceType.TRAIN, false, 0);
                break;
            }
            default:
                // The message carries both kind and target, so a log shows which screen passed an
                // unknown value.
                throw new IllegalStateException("No click action " + kind + " for " + target);
        }
    }

    /** Dates travel as epoch days; an unset one is left out, so the calendar takes its default. */
    public static void showCalendar(Fragment fragment, LocalDate selected, LocalDate min, LocalDate max,
                                    ServiceType serviceType, boolean isReturn, int pointIndex) {
        CalendarSelectorBottomSheetFragment sheet = new CalendarSelectorBottomSheetFragment();
        // A null date is sent as -1, so every date key is always present; for example, no max date
        // gives max_date -1. bundleOf stores the ServiceType enum as a Serializable.
        sheet.setArguments(BundleKt.bundleOf(
                new Pair<>("default_date", selected != null ? selected.toEpochDay() : -1L),
                new Pair<>("min_date", min != null ? min.toEpochDay() : -1L),
                new Pair<>("max_date", max != null ? max.toEpochDay() : -1L),
                new Pair<>("service_type", serviceType),
                new Pair<>("is_return", isReturn),
                new Pair<>("multi_point_index", pointIndex)));
        // Using the child fragment manager ties the sheet to the calling fragment; the simple
        // class name serves as its tag.
        sheet.show(fragment.getChildFragmentManager(), CalendarSelectorBottomSheetFragment.class.getSimpleName());
    }
}
