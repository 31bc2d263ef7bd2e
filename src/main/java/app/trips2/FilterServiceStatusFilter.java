/*
 * Maps a ServiceStatus to the list of FilterService entries whose statuses array contains it,
 * through a stateless function shared as a single Instance. Each call scans every enum entry in
 * declaration order, so the result keeps that order and is empty when no entry lists the status.
 */
package app.trips2;

import kotlin.enums.EnumEntriesKt;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import kotlin.collections.ArraysKt;
import kotlin.enums.EnumEntries;

import java.util.ArrayList;

import ru.cybenia.app.domain.model.service.FilterService;
import ru.cybenia.app.domain.model.service.ServiceStatus;

public final class FilterServiceStatusFilter extends Lambda implements Function1 {
    public static final FilterServiceStatusFilter Instance = new FilterServiceStatusFilter();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object serviceStatus1) {
        ServiceStatus serviceStatus = (ServiceStatus) serviceStatus1;
        // A null status throws here instead of being matched against the arrays.
        Intrinsics.checkNotNullParameter(serviceStatus, "serviceStatus");
        Iterable iterable = FilterServices.allFilterServices;
        // Keep only the filter services whose statuses contain the given status
        ArrayList list = new ArrayList<>();
        for (Object item : iterable) {
            if (ArraysKt.contains(((FilterService) item).getStatuses(), serviceStatus)) {
                list.add(item);
            }
        }
        return list;
    }

    public FilterServiceStatusFilter() {
        // Arity 1 matches Function1's single argument.
        super(1);
    }

    public static final class FilterServices {
        /**
         * Built once from FilterService.values() and reused by every call.
         */
        public static final EnumEntries allFilterServices = (EnumEntries) EnumEntriesKt.enumEntries(FilterService.values());
    }
}
