/*
 * Filter predicate over AlraBex variants. It keeps a variant when the presenter's applied category
 * list is unset or contains the variant's category type.
 */
package app.service.alrabex;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.List;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter;

public final class CategoryFilterPredicate extends Lambda<Boolean> implements Function1<AlraBexVariant, Boolean> {
    public final AlraBexVariantListPresenter presenter;

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(AlraBexVariant alraBexVariant) {
        AlraBexVariant variant = alraBexVariant;
        Intrinsics.checkNotNullParameter(variant, "variant");
        // The filter is read on every call, so a change to appliedFilter affects later checks
        // without building a new predicate.
        List<AlraBexVariant.AlraBexCategory.HallCategoryType> category = this.presenter.appliedFilter.getCategory();
        // A null list means no category filter and passes every variant; an empty list passes
        // none.
        return Boolean.valueOf(category == null || category.contains(variant.getCategory().getType()));
    }

    public CategoryFilterPredicate(AlraBexVariantListPresenter alraBexVariantListPresenter) {
        super(1);
        this.presenter = alraBexVariantListPresenter;
    }
}
