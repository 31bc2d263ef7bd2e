/*
 * Converts a pre-approval orders response into a list of TripPreApproved, one per order in payload
 * order. Two Double amounts are rounded through KotlinExtensionsKt.roundToTwoDecimals, two date
 * strings are parsed by DateFunctions.parseLocalDateTime, and every other field is copied with a
 * fallback. Unlike AcceptationSchemesMapper, a missing result is not an error here.
 */
package app.mapper;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.update.DateFunctions;

import app.flow.KotlinExtensionsKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;

import java.math.BigDecimal;
import java.util.ArrayList;

import kotlin.collections.EmptyList;

import ru.cybenia.app.data.network.model.response.trip.GetOrdersForPreApprovalResponse;
import ru.cybenia.app.domain.model.allevo.TripPreApproved;

/**
 * PreApprovedTripsMapper is a mapper for GetOrdersForPreApprovalResponse -> java.util.List<TripPreApproved>
 */
public final class PreApprovedTripsMapper extends Lambda implements Function1 {
    
    /**
     * Shared instance; the class declares no instance fields of its own, so invoke depends only on
     * its argument.
     */
    public static final PreApprovedTripsMapper INSTANCE = new PreApprovedTripsMapper();

    /**
     * A missing result or order list yields EmptyList.INSTANCE. Inside each order every nullable field gets a
     * default, so each payload entry always yields exactly one trip.
     */
    @Override
    public final Object invoke(Object o) {
        GetOrdersForPreApprovalResponse response = (GetOrdersForPreApprovalResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        var result = response.getResult();

        // A null result and a null order list both end up as null here and take the same early
        // return.
        Iterable preApprovedTrips = result != null ? result.getOrders() : null;

        if (preApprovedTrips == null) {
            return EmptyList.INSTANCE;
        }
        ArrayList<TripPreApproved> trips = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(preApprovedTrips, 10));
        for (GetOrdersForPreApprovalResponse.PreApprovedTripPayload tripPayload : (Iterable<GetOrdersForPreApprovalResponse.PreApprovedTripPayload>) preApprovedTrips) {
            // A missing trip id becomes 0L, so several trips without an id all share id 0.
            var id = tripPayload.getTripId() != null ? tripPayload.getTripId() : 0L;

            var description = tripPayload.getDescription() != null ? tripPayload.getDescription() : "";

            var tripAim = tripPayload.getTripAim() != null ? tripPayload.getTripAim() : "";

            var destinationCity = tripPayload.getDestinationCity() != null ? tripPayload.getDestinationCity() : "";

            var totalTravelBudget = tripPayload.getTotalTravelBudget();
            // A null amount becomes BigDecimal.ZERO; otherwise the Double is unboxed and rounded
            // to two decimals.
            var totalTravelBudgetDecimal = totalTravelBudget != null ? KotlinExtensionsKt.roundToTwoDecimals(totalTravelBudget.doubleValue()) : BigDecimal.ZERO;
            // Throws if roundToTwoDecimals returned null, so the constructor never receives a null
            // budget.
            Intrinsics.checkNotNull(totalTravelBudgetDecimal);

            Double totalTripBudget = tripPayload.getTotal();
            // Same rule as the travel budget, applied to the order's total.
            var totalTripBudgetDecimal = totalTripBudget != null ? KotlinExtensionsKt.roundToTwoDecimals(totalTripBudget.doubleValue()) : BigDecimal.ZERO;
            Intrinsics.checkNotNull(totalTripBudgetDecimal);

            var startDate = tripPayload.getStartDate();
            // A missing date becomes 1970-01-01T00:00; when start and end are both missing, both
            // get this value, so the trip spans zero time.
            var startDateLocalDateTime = startDate != null ? DateFunctions.parseLocalDateTime(startDate, false) : LocalDateTime.of(LocalDate.of(1970, 1, 1), LocalTime.of(0, 0));
            Intrinsics.checkNotNull(startDateLocalDateTime);

            var endDate = tripPayload.getEndDate();
            var endDateLocalDateTime = endDate != null ? DateFunctions.parseLocalDateTime(endDate, false) : LocalDateTime.of(LocalDate.of(1970, 1, 1), LocalTime.of(0, 0));
            Intrinsics.checkNotNull(endDateLocalDateTime);

            var budgetLimit = tripPayload.getBudgetLimit();
            // A missing budget-limit flag counts as false.
            var isBudgetLimit = budgetLimit != null ? budgetLimit.booleanValue() : false;

            // Arguments are positional: both budgets come in travel-then-total order before the
            // two dates.
            trips.add(new TripPreApproved(id, description, tripAim, destinationCity, totalTravelBudgetDecimal, totalTripBudgetDecimal, startDateLocalDateTime, endDateLocalDateTime, isBudgetLimit));
        }
        return trips;
    }

    public PreApprovedTripsMapper() {
        super(1);
    }
}
