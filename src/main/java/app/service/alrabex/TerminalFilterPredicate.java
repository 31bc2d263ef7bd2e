/*
 * Filter predicate that passes an AlraBex variant when its terminal id is among the ids of the
 * terminals in the presenter's applied filter. When no terminal filter is set, every variant
 * passes.
 */
package app.service.alrabex;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;

import ru.cybenia.app.domain.model.variant.alrabex.AlraBexTerminal;
import ru.cybenia.app.domain.model.variant.alrabex.AlraBexVariant;
import ru.cybenia.app.presentation.variant.alrabex.list.AlraBexVariantListPresenter;

public final class TerminalFilterPredicate extends Lambda<Boolean> implements Function1<AlraBexVariant, Boolean> {
    public final AlraBexVariantListPresenter presenter;

    @Override // kotlin.jvm.functions.Function1
    public Boolean invoke(AlraBexVariant alraBexVariant) {
        AlraBexVariant variant = alraBexVariant;
        Intrinsics.checkNotNullParameter(variant, "variant");
        Iterable<AlraBexTerminal> terminals = this.presenter.appliedFilter.getTerminals();
        if (terminals != null) {
            // Capacity is the terminal count when the iterable is a collection, otherwise 10. Ids
            // are boxed to Long before the list is searched.
            ArrayList arrayList = new ArrayList(CollectionsKt.collectionSizeOrDefault(terminals, 10));
            for (AlraBexTerminal alraBexTerminal : terminals) {
                arrayList.add(Long.valueOf(alraBexTerminal.getId()));
            }
            // Matching is by id only. For terminals with ids 3 and 7, a variant at terminal 7
            // passes and one at terminal 5 fails; an empty terminal list passes nothing.
            return Boolean.valueOf(arrayList.contains(variant.getAlraBexTerminal().getId()));
        }
        return Boolean.TRUE;
    }

    public TerminalFilterPredicate(AlraBexVariantListPresenter alraBexVariantListPresenter) {
        super(1);
        this.presenter = alraBexVariantListPresenter;
    }
}
