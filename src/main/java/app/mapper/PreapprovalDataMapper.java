/*
 * Reduces a PreApprovalNeededResponse to four flags in PreapprovalData, turning every missing
 * value into false. The result object and each of its four nullable Booleans are checked
 * separately, so one absent field does not affect the others.
 */
package app.mapper;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import ru.cybenia.app.data.network.model.response.trip.PreApprovalNeededResponse;
import ru.cybenia.app.domain.model.allevo.PreapprovalData;

/**
 * PreapprovalDataMapper is a mapper for PreApprovalNeededResponse -> PreapprovalData
 */
public final class PreapprovalDataMapper extends Lambda implements Function1 {
    public static final PreapprovalDataMapper INSTANCE = new PreapprovalDataMapper();

    @Override
    public final Object invoke(Object o) {
        PreApprovalNeededResponse response = (PreApprovalNeededResponse) o;
        Intrinsics.checkNotNullParameter(response, "response");
        // Properties
        var isPreApprovalNeeded = false;
        var isBudgetNeeded = false;
        var isCitiesControl = false;
        var isCitiesControlStrict = false;

        var dataResult = response.getResult();
        if (dataResult != null) {
            var isPreApprovalNeeded1 = dataResult.isPreApprovalNeeded();
            if (isPreApprovalNeeded1 != null) {
                // Unboxed only after the null check, so a null Boolean never reaches the
                // primitive.
                isPreApprovalNeeded = isPreApprovalNeeded1;
            }

            // The payload's budget-limit field feeds isBudgetNeeded.
            var isBudgetNeeded1 = dataResult.getBudgetLimit();
            if (isBudgetNeeded1 != null) {
                isBudgetNeeded = isBudgetNeeded1;
            }

            var isCitiesControl1 = dataResult.getCitiesControl();
            if (isCitiesControl1 != null) {
                isCitiesControl = isCitiesControl1;
            }

            var isCitiesControlStrict1 = dataResult.getCitiesControlStrict();
            if (isCitiesControlStrict1 != null) {
                isCitiesControlStrict = isCitiesControlStrict1;
            }
        }
        // Positional order: pre-approval, budget, cities control, strict cities control.
        return new PreapprovalData(isPreApprovalNeeded, isBudgetNeeded, isCitiesControl, isCitiesControlStrict);
    }

    public PreapprovalDataMapper() {
        super(1);
    }
}
