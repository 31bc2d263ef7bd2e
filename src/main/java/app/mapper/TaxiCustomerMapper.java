/*
 * Maps a taxi customer payload, whose fields may all be null, into a TaxiCustomer with defaults in
 * place of missing values. Missing ids become 0 and missing text becomes "". A missing birth date
 * becomes ServiceMappers.EPOCH_DATE, and the sex text is resolved to a Gender.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.time.LocalDate;

import app.update.DateFunctions;

import ru.cybenia.app.data.network.model.response.payload.service.TaxiCustomerPayload;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.taxi.TaxiCustomer;

public final class TaxiCustomerMapper extends Lambda<TaxiCustomer> implements Function1<TaxiCustomerPayload, TaxiCustomer> {
    public static final TaxiCustomerMapper INSTANCE = new TaxiCustomerMapper();

    @Override
    public final TaxiCustomer invoke(TaxiCustomerPayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        Long userId = response.getUserId();
        // voucherIdValue starts at 0 and is overwritten only when the payload has a voucher id.
        long voucherIdValue = 0;
        // Long ids unbox to long and Integer ids to int, each with 0 for null, so callers cannot
        // tell a missing id from a real 0.
        long userIdValue = userId != null ? userId.longValue() : 0L;
        Long serviceId = response.getServiceId();
        long serviceIdValue = serviceId != null ? serviceId.longValue() : 0L;
        Integer customerId = response.getCustomerId();
        int customerIdValue = customerId != null ? customerId.intValue() : 0;
        Integer customerServiceId = response.getCustomerServiceId();
        int customerServiceIdValue = customerServiceId != null ? customerServiceId.intValue() : 0;
        Long customerOrderId = response.getCustomerOrderId();
        long customerOrderIdValue = customerOrderId != null ? customerOrderId.longValue() : 0L;
        String description = response.getDescription();
        if (description == null) {
            description = "";
        }
        Long voucherId = response.getVoucherId();
        if (voucherId != null) {
            voucherIdValue = voucherId.longValue();
        }
        String userFirstName = response.getUserFirstName();
        if (userFirstName == null) {
            userFirstName = "";
        }
        String userLastName = response.getUserLastName();
        if (userLastName == null) {
            userLastName = "";
        }
        String userMiddleName = response.getUserMiddleName();
        if (userMiddleName == null) {
            userMiddleName = "";
        }
        String userBirthDate = response.getUserBirthDate();
        // Only null leads to EPOCH_DATE; any non-null text, even a malformed one, goes to
        // parseLocalDate, and that method decides the outcome.
        LocalDate birthDate = userBirthDate != null ? DateFunctions.parseLocalDate(userBirthDate, false) : ServiceMappers.EPOCH_DATE;
        Gender.Companion companion = Gender.Companion;
        String sex = response.getSex();
        if (sex == null) {
            // As in HotelRoomerMapper, a null sex becomes "" so Gender.Companion.get never
            // receives null.
            sex = "";
        }
        // Arguments are positional and follow the read order, with voucherIdValue placed between
        // description and the three name parts.
        return new TaxiCustomer(userIdValue, serviceIdValue, customerIdValue, customerServiceIdValue, customerOrderIdValue, description, voucherIdValue, userFirstName, userLastName, userMiddleName, birthDate, companion.get(sex));
    }

    public TaxiCustomerMapper() {
        super(1);
    }
}
