/*
 * Returns a CommonService's status through a shared single-argument function, throwing on a null
 * argument before reading it.
 */
package app.trips2;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import kotlin.jvm.functions.Function1;

import ru.cybenia.app.domain.model.service.CommonService;

public final class ServiceStatusMapper extends Lambda implements Function1 {
    /**
     * Holds no state, so one Instance serves every caller.
     */
    public static final ServiceStatusMapper Instance = new ServiceStatusMapper();

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object item) {
        CommonService it = (CommonService) item;
        Intrinsics.checkNotNullParameter(it, "it");
        return it.getStatus();
    }

    public ServiceStatusMapper() {
        super(1);
    }
}
