/*
 * Converts a service action payload into a ServiceAction. The label and show flag are copied, and
 * the code text is resolved to a ServiceActionType through ServiceActionType.Companion.fromName.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.payload.service.ServiceActionPayload;
import ru.cybenia.app.domain.model.service.ServiceAction;
import ru.cybenia.app.domain.model.service.ServiceActionType;

public final class ServiceActionMapper extends Lambda<ServiceAction> implements Function1<ServiceActionPayload, ServiceAction> {
    public static final ServiceActionMapper INSTANCE = new ServiceActionMapper();

    @Override
    public final ServiceAction invoke(ServiceActionPayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        String label = response.getLabel();
        ServiceActionType.Companion companion = ServiceActionType.Companion;
        String code = response.getCode();
        // The code is handed to fromName as read, with none of the "" fallbacks used for text in
        // the taxi mappers.
        return new ServiceAction(label, response.getShow(), companion.fromName(code));
    }

    public ServiceActionMapper() {
        super(1);
    }
}
