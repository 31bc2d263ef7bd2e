/*
 * Presenter for the hotel variant container that shows progress on first view attach, then listens
 * on the event bus for three SearchParam types: two switch the view between map and list, and
 * HotelVariantsParam delivers variants and ends the progress. Subscriptions made in
 * onFirstViewAttach are removed in onDestroy.
 */
package ru.cybenia.app.presentation.variant.hotel.list;

import kotlin.jvm.internal.Reflection;

import app.hotel.variantlist.HotelVariantListView;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.domain.model.variant.hotel.HotelSearchFilter;
import ru.cybenia.app.global.presentation.BasePresenter;

import app.events.EventBus;
import app.module.SearchParam;

@InjectViewState
public final class HotelVariantContainerPresenter extends BasePresenter<HotelVariantListView> implements EventBus.Listener {

    public final Lazy lookup = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HotelVariantContainerLookup(this));

    public String searchId = "";

    public HotelSearchFilter filtering;

    public long tripId;

    public final EventBus getEventBus() {
        return (EventBus) lookup.getValue();
    }

    @Override
    public final void onEvent(SearchParam searchParam) {
        // Only the three subscribed types are handled; any other SearchParam reaching here is
        // ignored.
        if (searchParam instanceof SearchParam.NoArgsParam10) {
            getViewState().openMap();
        } else if (searchParam instanceof SearchParam.NoArgsParam9) {
            getViewState().openList();
        } else if (searchParam instanceof SearchParam.HotelVariantsParam) {
            getViewState().finishProgress(((SearchParam.HotelVariantsParam) searchParam).variants);
        }
    }

    @Override
    public final void onDestroy() {
        // Unsubscribing before super.onDestroy stops the bus from delivering events to a destroyed
        // presenter.
        getEventBus().unsubscribe(this);
        super.onDestroy();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        // Progress starts before subscribing, so a HotelVariantsParam that arrives right after can
        // end it.
        getViewState().startProgress();
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam10.class), this);
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.NoArgsParam9.class), this);
        getEventBus().subscribe(Reflection.getOrCreateKotlinClass(SearchParam.HotelVariantsParam.class), this);
    }
}
