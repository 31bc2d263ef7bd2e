/*
 * Filter predicate that passes an AlraBex variant when the presenter's applied flight-type list is
 * null or contains the variant's flight type.
 */
package app.service.alrabex;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ru.cybenia.app.domain.model.variant.alrabex.FlightType;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter;

public final class FlightTypeFilterPredicate extends Lambda<Boolean> implements Function1<AlraBexVariant, Boolean> {
    public final AlraBexVariantListPresenter presenter;

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(AlraBexVariant alraBexVariant) {
        AlraBexVariant variant = alraBexVariant;
        // A null variant throws here, before the filter is read.
        Intrinsics.checkNotNullParameter(variant, "variant");
        List<FlightType> flightType = this.presenter.appliedFilter.getFlightType();
        // For a filter of [X], a variant of type X passes and any other type fails. With null
        // every variant passes; with an empty list none do.
        return Boolean.valueOf(flightType == null || flightType.contains(variant.getFlightType()));
    }

    public FlightTypeFilterPredicate(AlraBexVariantListPresenter alraBexVariantListPresenter) {
        super(1);
        this.presenter = alraBexVariantListPresenter;
    }
}
