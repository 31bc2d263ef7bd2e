/*
 * Builds the option lists for a train filter screen from the loaded variants and sends them, with
 * the current filter, to the view on first attach. The filter must be set through setFilter before
 * that attach, since getFilter throws while it is unset. Variants start as an empty list, which
 * yields empty brand and type lists and no two-storey option. The service field lazily resolves an
 * EventBus through EventBusProvider, with this presenter as the Koin holder.
 */
package ru.cybenia.app.presentation.variant.train.filter;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.jvm.internal.Intrinsics;

import welsator.TrainFilterView;

import java.util.ArrayList;
import java.util.List;

import moxy.InjectViewState;

import kotlin.collections.CollectionsKt;
import kotlin.collections.EmptyList;

import ru.cybenia.app.domain.model.variant.train.TrainDetailedFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;
import ru.cybenia.app.global.presentation.BasePresenter;

import kotlin.text.StringsKt;

@InjectViewState
public final class TrainDetailedFilterPresenter extends BasePresenter<TrainFilterView> {

    /**
     * Built on the first getValue only, under a lock, so the Koin lookup runs at most once per
     * presenter.
     */
    public final Lazy service;
    public List<TorraVan> variants;
    public TrainDetailedFilter filter;

    public TrainDetailedFilterPresenter() {
        service = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new EventBusProvider(this));
        variants = EmptyList.INSTANCE;
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();

        // Non-blank brands of all variants
        ArrayList<String> brandList = new ArrayList<>();
        // A variant whose brand fails the StringsKt.isBlank check is dropped the same way as one with a null
        // brand.
        for (TorraVan variant : variants) {
            String brand = variant.getBrand();
            if (StringsKt.isBlank(brand)) {
                brand = null;
            }
            if (brand != null) {
                brandList.add(brand);
            }
        }
        // distinct keeps first-seen order, so brands [A, B, A] become [A, B].
        List<String> brands = CollectionsKt.distinct(brandList);

        // Carriage class types of all variants
        ArrayList classList = new ArrayList<>();
        for (TorraVan variant : variants) {
            CollectionsKt.addAll(classList, variant.getClasses());
        }
        // The size of the collected class list is used as the initial capacity, so the list never
        // has to grow.
        ArrayList typeList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(classList, 10));
        for (TorraVan.TorraVanClass trainClass : (ArrayList<TorraVan.TorraVanClass>) classList) {
            typeList.add(trainClass.getType());
        }
        // Duplicate types are collapsed in first-seen order, as with the brands.
        List types = CollectionsKt.distinct(typeList);

        // Stays false for an empty variant list; the loop stops at the first two-storey variant.
        boolean showTwoStorey = false;
        for (TorraVan variant : variants) {
            if (variant.getTwoStorey()) {
                showTwoStorey = true;
                break;
            }
        }

        // This throws if setFilter was never called, and then the view gets no update.
        getViewState().updateFilter(getFilter(), brands, types, showTwoStorey);
    }

    public final TrainDetailedFilter getFilter() {
        TrainDetailedFilter filter = this.filter;
        if (filter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filter");
        }
        return filter;
    }

    public final void setFilter(TrainDetailedFilter filter) {
        Intrinsics.checkNotNullParameter(filter, "<set-?>");
        this.filter = filter;
    }
}
