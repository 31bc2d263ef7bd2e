/*
 * Presenter for the details of one air-ticket variant. The caller assigns the public variant
 * field, and on the first view attach that variant goes to the view state through populateVariant.
 */
package ru.cybenia.app.presentation.variant.avia.details;

import app.avia4.AviaView;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;

import moxy.InjectViewState;


import kotlin.reflect.KProperty;

import ru.cybenia.app.domain.model.variant.avia.AviaVariant;
import ru.cybenia.app.global.presentation.BasePresenter;

@InjectViewState
public final class AviaVariantFlightDetailsPresenter extends BasePresenter<AviaView> {

    // References to the delegated currencySymbol and tripId properties
    public static final KProperty<Object>[] $$delegatedProperties = new KProperty[]{
            Reflection.property1(new PropertyReference1Impl(AviaVariantFlightDetailsPresenter.class, "currencySymbol", "getCurrencySymbol()Ljava/lang/String;", 0)),
            Reflection.property1(new PropertyReference1Impl(AviaVariantFlightDetailsPresenter.class, "tripId", "getTripId()J", 0))};

    /**
     * Must be set before the first view attach, because onFirstViewAttach passes it on as is; if
     * it is still null, the view receives null.
     */
    public AviaVariant variant;

    /**
     * A Kotlin not-null delegate, so reading it through getValue before any setValue throws
     * IllegalStateException.
     */
    public final kotlin.properties.ReadWriteProperty pendingActions = kotlin.properties.Delegates.INSTANCE.notNull();

    @Override
    public final void onFirstViewAttach() {
        super.onFirstViewAttach();
        this.getViewState().populateVariant(this.variant);
    }
}
