package app.trips2;

import app.protobuf.l0_2;

import cd.Intrinsics;
import cd.Lambda;

import bd.Function1;

import pc.k_2;
import vc.b_2;

import java.util.ArrayList;

import ru.cybenia.app.domain.model.service.FilterService;
import ru.cybenia.app.domain.model.service.ServiceStatus;

/**
 * Returns a new list on each call, in the order of allFilterServices. The list is empty when no
 * filter service lists the status.
 */
public final class FilterServiceStatusFilter extends Lambda implements Function1 {
    public static final FilterServiceStatusFilter Instance = new FilterServiceStatusFilter();

    @Override // bd.Function1
    public final Object invoke(Object serviceStatus1) {
        ServiceStatus serviceStatus = (ServiceStatus) serviceStatus1;
        Intrinsics.g(serviceStatus, "serviceStatus");
        Iterable iterable = FilterServices.allFilterServices;
        // Keep only the filter services whose statuses contain the given status
        ArrayList list = new ArrayList<>();
        for (Object item : iterable) {
            if (k_2.K(((FilterService) item).getStatuses(), serviceStatus)) {
                list.add(item);
            }
        }
        return list;
    }

    public FilterServiceStatusFilter() {
        super(1);
    }

    /**
     * Holder class: allFilterServices is built once from FilterService.values() when this class is
     * first used, then shared by every call.
     */
    public static final class FilterServices {
        public static final b_2 allFilterServices = (b_2) l0_2.i(FilterService.values());
    }
}
