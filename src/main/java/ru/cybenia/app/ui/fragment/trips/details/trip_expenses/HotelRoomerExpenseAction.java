/*
 * A deferred action that asks the expense report presenter to print the document for one hotel
 * roomer, passing the roomer's service id and its own id.
 */
package ru.cybenia.app.ui.fragment.trips.details.trip_expenses;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

import ru.cybenia.app.domain.model.service.hotel.HotelRoomer;
import ru.cybenia.app.presentation.trips.details.trip_expenses.ExpenseReportPresenter;

public final class HotelRoomerExpenseAction extends Lambda implements Function0 {
    public final HotelRoomer $roomer;
    public final ExpenseReportFragment this$0;

    public HotelRoomerExpenseAction(ExpenseReportFragment expenseReportFragment, HotelRoomer hotelRoomer) {
        super(0);
        this.this$0 = expenseReportFragment;
        this.$roomer = hotelRoomer;
    }

    @Override
    public final Object invoke() {
        ExpenseReportPresenter presenter = this.this$0.getPresenter();
        HotelRoomer hotelRoomer = this.$roomer;
        // A null roomer sends 0 for both values instead of skipping the call; both values are
        // narrowed to int to match printTripDocument.
        int serviceId = hotelRoomer != null ? (int) hotelRoomer.getServiceId() : 0;
        HotelRoomer hotelRoomer2 = this.$roomer;
        // Example: a roomer with service id 12 and id 40 prints as (12, 40).
        presenter.printTripDocument(serviceId, hotelRoomer2 != null ? (int) hotelRoomer2.getId() : 0);
        return Unit.INSTANCE;
    }
}
