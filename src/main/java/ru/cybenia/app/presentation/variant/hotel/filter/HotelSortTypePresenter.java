/*
 * Presenter for choosing a hotel sort type that, on first view attach, tells the view to select
 * the stored sortType, skipping the call when no sort type was set.
 */
package ru.cybenia.app.presentation.variant.hotel.filter;

import kotlin.jvm.internal.Intrinsics;

import hotel.filter.HotelSortView;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.variant.hotel.HotelSortType;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class HotelSortTypePresenter extends BasePresenter<HotelSortView> {

    public final Lazy lookup = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HotelSortTypeLookup(this));

    public HotelSortType sortType;

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        HotelSortType sortType = this.sortType;
        if (sortType != null) {
            HotelSortView selectSortType = getViewState();
            // Kotlin's null check throws a NullPointerException naming getViewState(...) if the
            // view state is null.
            Intrinsics.checkNotNullExpressionValue(selectSortType, "getViewState(...)");
            selectSortType.selectSortType(sortType);
        }
    }
}
