/*
 * Presenter for the hotel time selector that, on first view attach, calls generateSeed on the view
 * with the direction index, the edgeTime field and a fixed value of 60. The direction index lives
 * in an ObservableProperty keyed by the single entry of the static properties array.
 */
package ru.cybenia.app.presentation.variant.hotel.details;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import app.hotel.view.SeedView;

import properties.ObservableProperty;

import java.time.LocalTime;

import kotlin.reflect.KProperty;

import moxy.InjectViewState;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;

import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class HotelTimeSelectorPresenter extends BasePresenter<SeedView> {

    public final Lazy lookup = LazyKt.lazy(LazyThreadSafetyMode.SYNCHRONIZED, new HotelTimeSelectorLookup(this));

    public final ObservableProperty events = new ObservableProperty<>();

    public LocalTime edgeTime;

    public final int getDirectionIndex() {
        return ((Number) events.getValue(this, properties[0])).intValue();
    }

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        SeedView viewInstance = getViewState();
        int directionIndex = getDirectionIndex();
        LocalTime localTime2 = edgeTime;
        // edgeTime must be assigned before the first attach; otherwise a Kotlin
        // UninitializedPropertyAccessException is thrown and the throw null after it is never
        // reached.
        if (localTime2 != null) {
            viewInstance.generateSeed(directionIndex, localTime2, 60);
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("edgeTime");
            throw null;
        }
    }

    public static final KProperty[] properties = {
            Reflection.property1(new PropertyReference1Impl(HotelTimeSelectorPresenter.class, "directionIndex", "getDirectionIndex()I", 0))
    };
}
