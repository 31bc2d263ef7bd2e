/*
 * Orders TripExpenseItem rows by their service type, treating a missing service as a null type.
 * compareValues ranks null before any non-null type and otherwise uses the type's natural
 * ordering.
 */
package app.trip.items;

import java.util.Comparator;

import ru.cybenia.app.domain.model.service.CommonService;
import ru.cybenia.app.domain.model.service.ServiceType;

public final class ServiceTypeComparator<T> implements Comparator {
    @Override
    public final int compare(Object obj, Object obj2) {
        CommonService commonService = ((TripExpenseItem) obj).service;
        ServiceType type = commonService != null ? commonService.getType() : null;
        CommonService commonService2 = ((TripExpenseItem) obj2).service;
        return kotlin.comparisons.ComparisonsKt.compareValues(type, commonService2 != null ? commonService2.getType() : null);
    }
}
