/*
 * Maps one TransferCustomerPayload to a TransferCustomer through a stateless Function1 singleton.
 * Ids, external number and names are copied directly. Both amounts are rounded with
 * roundToTwoDecimals, and the gender string is resolved through Gender.Companion after a
 * null-to-empty fallback.
 */
package app.mapper;

import app.flow.KotlinExtensionsKt;

import java.math.BigDecimal;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.payload.service.TransferCustomerPayload;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.transfer.TransferCustomer;

public final class TransferCustomerMapper extends Lambda implements Function1 {
    public static final TransferCustomerMapper INSTANCE = new TransferCustomerMapper();

    public TransferCustomerMapper() {
        super(1);
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        String userGender;
        TransferCustomerPayload transferCustomerPayload = (TransferCustomerPayload) obj;
        // A null payload is rejected before any field is read.
        Intrinsics.checkNotNullParameter(transferCustomerPayload, "response");
        long id = transferCustomerPayload.getId();
        long userId = transferCustomerPayload.getUserId();
        long serviceId = transferCustomerPayload.getServiceId();
        long transferServiceId = transferCustomerPayload.getTransferServiceId();
        // Cost and fee are both rounded the same way, so a fee of 3.5 becomes
        // roundToTwoDecimals(3.5).
        BigDecimal totalCost = KotlinExtensionsKt.roundToTwoDecimals(transferCustomerPayload.getTotalCost());
        BigDecimal fee = KotlinExtensionsKt.roundToTwoDecimals(transferCustomerPayload.getFee());
        String extNumber = transferCustomerPayload.getExtNumber();
        String customerFirstName = transferCustomerPayload.getCustomerFirstName();
        String customerLastName = transferCustomerPayload.getCustomerLastName();
        Gender.Companion companion = Gender.Companion;
        // Only the gender gets a fallback: null becomes "" before the lookup, while the names and
        // the external number may stay null.
        String rawUserGender = transferCustomerPayload.getUserGender();
        if (rawUserGender == null) {
            userGender = "";
        } else {
            userGender = rawUserGender;
        }
        // The resolved gender goes into the third constructor slot, between userId and serviceId,
        // unlike the reading order above.
        return new TransferCustomer(id, userId, companion.get(userGender), serviceId, transferServiceId, totalCost, fee, extNumber, customerFirstName, customerLastName);
    }
}
