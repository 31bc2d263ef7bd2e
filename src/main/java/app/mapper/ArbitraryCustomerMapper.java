/*
 * Converts an arbitrary customer payload into an ArbitraryCustomer. It rounds the total cost and
 * fee to two decimals, parses the birth date and resolves gender through Gender.Companion.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.payload.service.ArbitraryCustomerPayload;
import ru.cybenia.app.domain.model.Gender;
import ru.cybenia.app.domain.model.service.arbitrary.ArbitraryCustomer;

import app.update.DateFunctions;
import app.flow.KotlinExtensionsKt;

public final class ArbitraryCustomerMapper extends Lambda<ArbitraryCustomer> implements Function1<ArbitraryCustomerPayload, ArbitraryCustomer> {
    public static final ArbitraryCustomerMapper INSTANCE = new ArbitraryCustomerMapper();

    public ArbitraryCustomerMapper() {
        super(1);
    }

    @Override
    public final ArbitraryCustomer invoke(ArbitraryCustomerPayload response) {
        Intrinsics.checkNotNullParameter(response, "response");
        long id = response.getId();
        long userId = response.getUserId();
        Gender.Companion companion = Gender.Companion;
        String userGender = response.getUserGender();
        // Gender is the only field with a fallback: a null value is looked up as the empty string.
        if (userGender == null) {
            userGender = "";
        }
        // The argument between first name and last name is always null, and the birth date is
        // parsed with no fallback value.
        return new ArbitraryCustomer(id, response.getServiceId(), response.getArbitraryServiceId(), userId, companion.get(userGender), KotlinExtensionsKt.roundToTwoDecimals(response.getTotalCost()), KotlinExtensionsKt.roundToTwoDecimals(response.getFee()), response.getNumber(), response.getUserFirstName(), null, response.getUserLastName(), DateFunctions.parseLocalDate(response.getUserBirthDate(), false));
    }
}
