/*
 * Filter predicate that passes an AlraBex variant when the presenter's applied direction list is
 * null or contains the variant's flight direction.
 */
package app.service.alrabex;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter;

public final class DirectionFilterPredicate extends Lambda<Boolean> implements Function1<AlraBexVariant, Boolean> {
    public final AlraBexVariantListPresenter presenter;

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(AlraBexVariant alraBexVariant) {
        AlraBexVariant variant = alraBexVariant;
        Intrinsics.checkNotNullParameter(variant, "variant");
        // The filter is read from the presenter on each call, so the latest applied filter is
        // always used.
        List<AlraBexVariant.Direction> direction = this.presenter.appliedFilter.getDirection();
        // A null list matches every variant and an empty list matches none; membership uses the
        // elements' equals.
        return Boolean.valueOf(direction == null || direction.contains(variant.getFlightDirection()));
    }

    public DirectionFilterPredicate(AlraBexVariantListPresenter alraBexVariantListPresenter) {
        super(1);
        this.presenter = alraBexVariantListPresenter;
    }
}
