/*
 * Presenter for a train variant's carriages that, on first view attach, initializes the view's
 * pager with the trip id, filter, variant and sorted carriage classes, then moves to
 * carriageClass's tab when one is set. filter and variant must be assigned before that attach.
 */
package ru.cybenia.app.presentation.variant.train.carriages;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import train3.TorraVanView;

import properties.ObservableProperty;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import collections.CollectionUtils;
import kotlin.collections.CollectionsKt;

import ru.cybenia.app.domain.model.service.train.CarriageClass;
import ru.cybenia.app.domain.model.variant.train.TrainTicketFilter;
import ru.cybenia.app.domain.model.variant.train.TorraVan;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class TrainCarriagesPresenter extends BasePresenter<TorraVanView> {

    public ru.cybenia.app.domain.model.variant.train.TrainTicketFilter filter;
    public final ObservableProperty events = new ObservableProperty<>();

    public TorraVan variant;

    public CarriageClass carriageClass;

    // Carriage classes of the variant, sorted by their declaration order.
    public final List<CarriageClass> getCarriageClasses() {
        Iterable classes;
        List types;
        Collection destination;
        TorraVan variant2 = variant;
        if (variant2 != null) {
            classes = variant2.getClasses();
            destination = new ArrayList(CollectionUtils.collectionSizeOrDefault(classes));
            for (TorraVan.TorraVanClass it : (Iterable<TorraVan.TorraVanClass>) classes) {
                destination.add(it.getType());
            }
            types = (List) destination;
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("variant");
            throw null;
        }
        // sortedWith returns a new sorted list and keeps duplicate classes; a variant with no
        // classes gives an empty list.
        return CollectionsKt.sortedWith(types, new CarriageClassComparator());
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        TorraVanView viewInstance = getViewState();
        // Index 0 of the static tripId array names the tripId property for the delegate; the boxed
        // value is widened through Number to long.
        long tripId2 = ((Number) events.getValue(this, tripId[0])).longValue();
        ru.cybenia.app.domain.model.variant.train.TrainTicketFilter trainTicketFilter = filter;
        if (trainTicketFilter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("filtering");
            throw null;
        } else if (variant != null) {
            viewInstance.initPager(tripId2, trainTicketFilter, variant, getCarriageClasses());
            CarriageClass carriageClass2 = carriageClass;
            if (carriageClass2 != null) {
                // The index comes from a freshly sorted list in the same order passed to
                // initPager; for example, classes declared third, first and second sort to first,
                // second, third, so selecting the second gives tab 1. A class absent from the
                // variant gives -1, passed on unchanged.
                getViewState().updateCurrentTab(getCarriageClasses().indexOf(carriageClass2));
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("variant");
            throw null;
        }
    }

    public static final KProperty[] tripId = {Reflection.property1(new PropertyReference1Impl(TrainCarriagesPresenter.class, "tripId", "getTripId()J", 0))};
}
